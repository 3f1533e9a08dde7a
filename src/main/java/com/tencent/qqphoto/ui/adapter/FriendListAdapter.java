/*
 * List adapter for a flat friend list set through setFriends, recycling rows through FriendHolder.
 * Each row tags its icon with the friend's avatar URL and shows a cached bitmap, or a default icon
 * while FriendImageCallback loads it. It labels the row with the remark and the uin.
 */
package com.tencent.qqphoto.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.cache.BitmapCache;
import com.tencent.qqphoto.image.CommonUtil;

import friendlist.FriendInfo;

import java.util.List;

/**
 * 用于显示QQ好友列表
 * 
 * @File FriendListAdapter.java
 * @Package com.tencent.qqphoto.ui.adapter
 * 
 */
public final class FriendListAdapter extends BaseAdapter {

	Context context;
	private LayoutInflater inflater;
	/**
	 * Null until setFriends is called; getCount returns 0 while it is null.
	 */
	private List friends;

	public FriendListAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	private FriendInfo getFriend(int position) {
		return (FriendInfo) friends.get(position);
	}

	/**
	 * @param friends
	 *            the friends to set
	 */
	public final void setFriends(List friends) {
		this.friends = friends;
		this.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return friends == null ? 0 : friends.size();
	}

	@Override
	public final Object getItem(int position) {
		return getFriend(position);
	}

	@Override
	public final long getItemId(int position) {
		// Every row reports id 0, so ids do not tell rows apart.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		FriendHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.friend_list_item, null);
			holder = new FriendHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (FriendHolder) convertView.getTag();
		}

		FriendInfo friend = getFriend(position);
		if (friend != null) {
			String path = CommonUtil.getAvatarUrl(friend.getFriendUin(), CommonUtil.maxCount);
			// Set before loading, so FriendImageTask can reject a bitmap meant for an earlier
			// occupant of this view.
			holder.icon.setTag(path);
			Bitmap bitmap = BitmapCache.loadBitmap(path, new FriendImageCallback(holder));
			// Null from the cache means not loaded yet; the default icon also clears the image a
			// recycled row showed before.
			if (bitmap == null) {
				holder.icon.setImageResource(R.drawable.default_icon);
			} else {
			    holder.icon.setImageBitmap(bitmap);
			}
			// Example: remark X with uin 100 gives "X  (100)", with two spaces here against one in
			// the grouped list.
			holder.nick.setText(friend.getRemark()+"  ("+friend.getFriendUin() + ")");
		}
		return convertView;
	}

}
