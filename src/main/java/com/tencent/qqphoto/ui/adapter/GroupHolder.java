/*
 * Holds the name and arrow icon views of one friend group header, looked up once when the header
 * is inflated, with a reference back to FriendGroupAdapter.
 */
package com.tencent.qqphoto.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphoto.R;

/**
 * 用于显示好友分组的Holder
 * 
 * @File GroupHolder.java
 * @Package com.tencent.qqphoto.ui.adapter
 * 
 */
final class GroupHolder {

	ImageView icon;

	TextView name;

	final FriendGroupAdapter adapter;

	public GroupHolder(FriendGroupAdapter adapter, View convertView) {
		this.adapter = adapter;
		this.name = (TextView) convertView
				.findViewById(R.id.friend_list_group_item_name);
		this.icon = (ImageView) convertView
				.findViewById(R.id.friend_list_group_item_image);
	}

}
