/*
 * Caches a praise row's icon, nick and date views so that rebinding a recycled row skips the
 * lookups. The adapter link gives listeners and callbacks its context.
 */
package com.tencent.qqphoto.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphoto.R;

final class PraiseViewHolder {

	final PraiseListAdapter adapter;
	ImageView icon;
	TextView date;
	TextView nick;

	public PraiseViewHolder(PraiseListAdapter adapter, View convertView) {
		this.adapter = adapter;
		icon = (ImageView) convertView.findViewById(R.id.icon);
		nick = (TextView) convertView.findViewById(R.id.nick);
		date = (TextView) convertView.findViewById(R.id.date);
	}
}
