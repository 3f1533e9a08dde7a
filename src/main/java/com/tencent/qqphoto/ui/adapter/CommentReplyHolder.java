/*
 * Holds the child views of one reply row, found once when the row is inflated. It also holds the
 * adapter, which listeners and image callbacks use to reach the context and the delete setting.
 */
package com.tencent.qqphoto.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphoto.R;

/**
 * 评论的回复列表的Holder
 * @File CommentReplyHolder.java
 * @Package com.tencent.qqphoto.ui.adapter
 *
 */
final class CommentReplyHolder {

    final CommentReplyAdapter adapter;
    ImageView icon;

    TextView nick;

    TextView date;

    TextView content;

    /**
     * Kept as a plain View, since only its visibility and click listener are used.
     */
    View delete;


    public CommentReplyHolder(CommentReplyAdapter adapter, View convertView) {
        this.adapter = adapter;
        icon = (ImageView) convertView.findViewById(R.id.icon);
        nick = (TextView) convertView.findViewById(R.id.nick);
        date = (TextView) convertView.findViewById(R.id.date);
        content = (TextView) convertView.findViewById(R.id.content);
        delete = convertView.findViewById(R.id.delete);
    }

}
