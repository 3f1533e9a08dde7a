/*
 * Looks up a comment row's five views once per inflated layout, so getView can rebind recycled
 * rows without searching again. The adapter link lets callbacks and listeners reach its context.
 */
package com.tencent.qqphoto.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphoto.R;

final class CommentViewHolder {

	final CommentAdapter adapter;
	ImageView icon;
	TextView date;
	TextView nick;
	TextView content;
	TextView replyCount;

	public CommentViewHolder(CommentAdapter adapter, View layout) {
		this.adapter = adapter;
		icon = (ImageView) layout.findViewById(R.id.icon);
		nick = (TextView) layout.findViewById(R.id.nick);
		date = (TextView) layout.findViewById(R.id.date);
		content = (TextView) layout.findViewById(R.id.content);
		replyCount = (TextView) layout.findViewById(R.id.reply_count);
	}
}
