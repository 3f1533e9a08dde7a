/*
 * Lists TSuiPaiPhotoPraise entries as rows with avatar, nick and time. setItems replaces the list
 * and addItems appends, creating the list if it is absent, and both refresh the view. The nick and
 * avatar listeners are created fresh in each getView, so a recycled row always opens its current
 * user.
 */
package com.tencent.qqphoto.ui.adapter;

import FenneTia.TSuiPaiPhotoPraise;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.cache.BitmapCache;
import com.tencent.qqphoto.image.CommonUtil;

import java.util.ArrayList;

public final class PraiseListAdapter extends BaseAdapter {

	Context context;
	private LayoutInflater inflater;
	private ArrayList items;

	/**
	 * The Activity is later cast to QpaiMainActivity by the click listeners and used by the image
	 * callback for runOnUiThread.
	 */
	public PraiseListAdapter(Activity context) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	public void setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public void addItems(ArrayList more) {
		if (items == null)
			items = new ArrayList();
		items.addAll(more);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PraiseViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.praise_list_item, null);
			holder = new PraiseViewHolder(this, convertView);
			convertView.setTag(holder);
		} else
			holder = (PraiseViewHolder) convertView.getTag();

		TSuiPaiPhotoPraise praise = (TSuiPaiPhotoPraise) getItem(position);
		String url = CommonUtil.getAvatarUrl(praise.iUin, CommonUtil.maxCount);
		// The tag is set before loading so PraiseImageRunnable can match it; on a cache miss the
		// default icon stays until then.
		holder.icon.setTag(url);
		Bitmap bitmap = BitmapCache.loadBitmap(url,
				new PraiseImageCallback(holder));
		if (bitmap == null)
			holder.icon.setImageResource(R.drawable.default_icon);
		else
			holder.icon.setImageBitmap(bitmap);

		holder.nick.setText(praise.sNick);
		holder.date.setText(CommonUtil.formatTime(praise.time));
		holder.nick.setOnClickListener(new PraiseNickClickListener(holder, praise));
		holder.icon.setOnClickListener(new PraiseAvatarClickListener(holder, praise));
		return convertView;
	}
}
