/*
 * Caches the four views of one message row and binds a TPassiveFeed into them: the image from the
 * feed's URL through BitmapCache, the nickname, a time string and the content with mention spans.
 * A single click listener is shared by the image, nickname and content views. It reads the feed
 * field, so it acts on the most recent bind.
 */
package com.tencent.qqphoto.ui.adapter;

import FenneTia.TPassiveFeed;

import android.graphics.Bitmap;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.cache.BitmapCache;
import com.tencent.qqphoto.span.MentionUtil;
import com.tencent.qqphoto.helper.SuiPaiApplication;

import java.util.Calendar;

final class NewestMessageViewHolder{
		final NewestMessagesAdapter adapter;
		private View.OnClickListener clickListener;
		ImageView imageView;
		TextView nicknameView;
		TextView contentView;
		TextView timeView;
		TPassiveFeed feed;
		
		public NewestMessageViewHolder(NewestMessagesAdapter newestMessagesAdapter, View convertView) {
			this.adapter = newestMessagesAdapter;
			clickListener = new NewestMessageClickListener(this);
			imageView = (ImageView) convertView.findViewById(R.id.newest_message_image);
			nicknameView = (TextView) convertView.findViewById(R.id.newest_message_nickname);
			timeView = (TextView) convertView.findViewById(R.id.newest_message_time);
			contentView = (TextView) convertView.findViewById(R.id.newest_message_content);
		}
		
		public final void bind(TPassiveFeed feed2){
			this.feed = feed2;
			String url = feed.getSSURL();
			// Tagged before loading so that NewestMessageAvatarRunnable can drop an image meant
			// for an earlier feed of this recycled row.
			imageView.setTag(url);
			Bitmap bmp = BitmapCache.loadBitmap(url, new NewestMessageAvatarCallback(this));
			if(bmp == null){
				imageView.setImageResource(R.drawable.newest_message_item_default);
			} else {
				imageView.setImageBitmap(bmp);
			}
			
			imageView.setOnClickListener(clickListener);
			nicknameView.setText(SuiPaiApplication.getConfigOrDefault(feed.getIUin() + "", feed.getSNick()));
			nicknameView.setOnClickListener(clickListener);
			// The feed time is in seconds. The first four characters of the formatted string are
			// the year; when they match the current year, only the remaining month, day and time
			// part is shown.
			String time = adapter.fullTimeFormat.format(feed.getITime() * 1000L).toString();
			Calendar date = Calendar.getInstance();
			if(time.substring(0, 4).trim().equals(date.get(Calendar.YEAR)+"")){
				timeView.setText(time.substring(4, time.length()).trim());
			} else {
				timeView.setText(time);
			}


			if("".equals(feed.getSContent().trim()) && feed.getFeedtype() == 3){
				contentView.setText(R.string.text_at_default_content);
			}else{
				SpannableString span = new SpannableString(feed.getSContent() + " ");
				MentionUtil.applySpans(span, adapter.context);
				contentView.setText(span);
			}
			contentView.setOnClickListener(clickListener);
		}
	}
