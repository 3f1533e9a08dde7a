/*
 * Lists message feeds as rows built and bound by NewestMessageViewHolder, and a null list counts
 * as empty. The holder's click listener stores the tapped feed's comment id in currentCommentId.
 * removeComment later removes the first feed with that id and refreshes the list.
 */
package com.tencent.qqphoto.ui.adapter;

import FenneTia.TPassiveFeed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.qqphoto.R;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;

public final class NewestMessagesAdapter extends BaseAdapter{
	Context context;
	private List feeds;
	private LayoutInflater inflater;
	SimpleDateFormat shortTimeFormat = new SimpleDateFormat("MM-dd HH:mm");
	/**
	 * Used by the view holder: its leading four-digit year lets bind drop the year for times in
	 * the current year.
	 */
	SimpleDateFormat fullTimeFormat = new SimpleDateFormat("yyyy MM-dd HH:mm");
	String currentCommentId;
	
	public NewestMessagesAdapter(Context context){
		this.inflater = LayoutInflater.from(context);
		this.context = context;
	}
	
	public final void setFeeds(List list){
		this.feeds = list;
		this.notifyDataSetChanged();
	}
	
	private TPassiveFeed getFeed(int i){
		return (TPassiveFeed)feeds.get(i);
	}

	@Override
	public final int getCount() {
		return this.feeds == null ? 0 : this.feeds.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.getFeed(position);
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		NewestMessageViewHolder holder;
		TPassiveFeed feed;
		
		if(convertView == null){
			convertView = inflater.inflate(R.layout.newest_messages_item, null);
			holder = new NewestMessageViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (NewestMessageViewHolder) convertView.getTag();
		}
		
		feed = this.getFeed(position);
		// A null element leaves the recycled row showing its previous binding.
		if(feed != null){
			holder.bind(feed);
		}
		return convertView;
	}

	public final void removeComment() {
		for(Iterator iterator = this.feeds.iterator(); iterator.hasNext();){
			TPassiveFeed feed = (TPassiveFeed)iterator.next();
			if(feed.getSCommentID().equals(currentCommentId)){
				this.feeds.remove(feed);
				this.notifyDataSetChanged();
				// Stops iterating right after removing through the list rather than through the
				// iterator, a change a fail-fast iterator would otherwise reject on its next step.
				break;
			}
		}
	}
}
