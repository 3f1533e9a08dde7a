/*
 * Holds the icon and nickname views of one friend row in the grouped list, found once at
 * inflation, and the adapter through which image callbacks reach the activity.
 */
package com.tencent.qqphoto.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphoto.R;

/**
 * 用于显示Friend列表的ListView的Holder
 * 
 * @File FriendChildHolder.java
 * @Package com.tencent.qqphoto.ui.adapter
 * 
 */
final class FriendChildHolder {

	ImageView icon;

	TextView nick;

	final FriendGroupAdapter adapter;

	public FriendChildHolder(FriendGroupAdapter adapter, View convertView) {
		this.adapter = adapter;
		this.icon = (ImageView) convertView
				.findViewById(R.id.friend_list_item_icon);
		this.nick = (TextView) convertView
				.findViewById(R.id.friend_list_item_nick);
	}

}
