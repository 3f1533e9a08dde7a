/*
 * Holds the icon and nickname views of one row in the flat friend list, looked up once at
 * inflation, and the adapter the image callback uses to reach its context.
 */
package com.tencent.qqphoto.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphoto.R;

/**
 * 用于显示Friend列表的ListView的Holder
 * 
 * @File FriendHolder.java
 * @Package com.tencent.qqphoto.ui.adapter
 * 
 */
final class FriendHolder {

	ImageView icon;

	TextView nick;
	final FriendListAdapter adapter;

	public FriendHolder(FriendListAdapter adapter, View convertView) {
		this.adapter = adapter;
		this.icon = (ImageView) convertView
				.findViewById(R.id.friend_list_item_icon);
		this.nick = (TextView) convertView
				.findViewById(R.id.friend_list_item_nick);
	}

}
