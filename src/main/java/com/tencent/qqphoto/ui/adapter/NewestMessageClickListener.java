/*
 * Handles taps on a message row's image, content and nickname views, reading the feed last bound
 * into the holder. The adapter's context must be a QpaiMainActivity for the openPage calls and an
 * Activity for the reply screen.
 */
package com.tencent.qqphoto.ui.adapter;

import FenneTia.SvcResponseUserConfig;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.ui.CommentReplyListActivity;
import com.tencent.qqphoto.ui.QpaiMainActivity;
import com.tencent.qqphoto.ui.model.PhotoFeed;

final class NewestMessageClickListener	implements android.view.View.OnClickListener
	{
				final NewestMessageViewHolder holder;
				
				NewestMessageClickListener(NewestMessageViewHolder messageViewHolder){
				    this.holder = messageViewHolder;
				}

				@Override
				public final void onClick(View v) {					
					switch(v.getId()){
					default:
						return;
					case R.id.newest_message_image:
					case R.id.newest_message_content:{
						PhotoFeed feed = new PhotoFeed(holder.feed);
						// Recorded so that NewestMessagesAdapter.removeComment can later drop this
						// feed by its comment id.
						holder.adapter.currentCommentId = holder.feed.getSCommentID();
						// Feed type 1 opens the reply list with request code 2, and type 3 opens
						// page 8 with the photo. Any other type only records the comment id.
						if(holder.feed.getFeedtype() == 1){
							Intent intent = new Intent(holder.adapter.context, CommentReplyListActivity.class);
							intent.putExtra("suipai.photo", feed);
							intent.putExtra("comment.id", holder.feed.getSCommentID());
							((Activity) holder.adapter.context).startActivityForResult(intent, 2);
						}else if(holder.feed.getFeedtype() == 3){
							((QpaiMainActivity)holder.adapter.context).openPage(8, feed);
						}
						break;
					}
					case R.id.newest_message_nickname:{
						SvcResponseUserConfig user = new SvcResponseUserConfig();
						user.setIUin(holder.feed.getIUin());
						user.setSNick(holder.feed.getSNick());
						((QpaiMainActivity)holder.adapter.context).openPage(9, user);
						break;
					}
					}
				}
			}
