/*
 * List adapter for the replies under one comment, reading rows straight from that comment's reply
 * list. Each row shows the replier's avatar, loaded through BitmapCache with a
 * CommentReplyImageCallback. It also shows a nickname from app config that falls back to the
 * reply's nick, a formatted time, and the content with mention spans. Clicks on the nick or the
 * avatar go to user listeners. A delete button with a confirmation step appears only when the
 * adapter was built for the comment's owner. addReply and removeReply edit the comment in place.
 */
package com.tencent.qqphoto.ui.adapter;

import FenneTia.TSuiPaiCmtReply;
import FenneTia.TSuiPaiPhotoCmt;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.cache.BitmapCache;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.image.CommonUtil;
import com.tencent.qqphoto.span.MentionUtil;
import com.tencent.qqphoto.ui.widget.PhotoLinkMovementMethod;

/**
 * 评论的回复列表的适配器
 * 
 * @File CommentReplyAdapter.java
 * @Package com.tencent.qqphoto.ui.adapter
 * 
 */
public final class CommentReplyAdapter extends BaseAdapter {

	/**
	 * Owned by the caller and changed in place by addReply and removeReply; null until setComment
	 * is called.
	 */
	private TSuiPaiPhotoCmt comment;
	private LayoutInflater inflater;
	Context context;
	/**
	 * Fixed at construction from isOwner; decides whether every row shows the delete button.
	 */
	private boolean showDelete;

	/**
	 * @param isOwner
	 *            是否是当前评论的主人,允许删除回复
	 */
	public CommentReplyAdapter(Context context, boolean isOwner) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.comment = null;
		this.showDelete = isOwner;
	}

	/**
	 * Replacing the comment refreshes the list; passing null empties it, because getCount then
	 * returns 0.
	 */
	public final void setComment(TSuiPaiPhotoCmt item) {
		this.comment = item;
		this.notifyDataSetChanged();
	}

	/**
	 * A comment must be set first. IReplyCnt is reset from the list size after each change so the
	 * count stays in step with the list.
	 */
	public final void addReply(TSuiPaiCmtReply reply) {
		comment.getVReply().add(reply);
		comment.setIReplyCnt(comment.getVReply().size());
		this.notifyDataSetChanged();
	}

	/**
	 * Removes the first reply equal to the given one; if none matches, the list stays as it is,
	 * but the count is still reset and the view refreshed.
	 */
	public final void removeReply(TSuiPaiCmtReply reply) {
		comment.getVReply().remove(reply);
		comment.setIReplyCnt(comment.getVReply().size());
		this.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		// Reads the size of the loaded reply list, since IReplyCnt may count replies that are not
		// loaded.
		return comment == null ? 0 : comment.getVReply().size();
	}

	/**
	 * Assumes a comment is set and that position lies within the reply list.
	 */
	private TSuiPaiCmtReply getReply(int position) {
		return (TSuiPaiCmtReply) comment.getVReply().get(position);
	}

	@Override
	public final Object getItem(int position) {
		return getReply(position);
	}

	@Override
	public final long getItemId(int p) {
		return p;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		CommentReplyHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.comment_reply_item, null);
			holder = new CommentReplyHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (CommentReplyHolder) convertView.getTag();
		}

		final TSuiPaiCmtReply reply = getReply(position);
		if (reply != null) {
			// The avatar URL goes into the icon's tag before loading, so CommentReplyImageTask can
			// discard a bitmap that arrives after the view was reused.
			String path = CommonUtil.getAvatarUrl(reply.getIReplyUin(),
					CommonUtil.maxCount);
			holder.icon.setTag(path);
			Bitmap bitmap = BitmapCache.loadBitmap(path,
					new CommentReplyImageCallback(holder));
			if (bitmap == null) {
				holder.icon.setImageResource(R.drawable.default_icon);
			} else {
				holder.icon.setImageBitmap(bitmap);
			}
			// The nickname is looked up in app config by the replier's uin as a string, with the
			// reply's own nick as the fallback.
			holder.nick.setText(SuiPaiApplication
					.getConfigOrDefault(reply.iReplyUin + "",
							reply.getSReplyNick()));
			// New listeners are bound on every call, so a recycled view never acts on the reply it
			// showed earlier.
			holder.nick.setOnClickListener(new ReplyUserClickListener(holder,reply));
			holder.icon.setOnClickListener(new ReplyIconClickListener(holder,reply));
			holder.date.setText(CommonUtil.formatTime(reply.getIReplyTime()));
			SpannableString span = new SpannableString(reply.getSContent());
			// Mentions in the content become spans, and the link movement method makes them
			// respond to taps.
			MentionUtil.applySpans(span, holder.adapter.context);
			holder.content.setText(span);
			holder.content.setMovementMethod(PhotoLinkMovementMethod.getInstance());

			//控制删除
			if(holder.adapter.showDelete) {
				holder.delete.setVisibility(View.VISIBLE);
				holder.delete.setOnClickListener(new ReplyDeleteClickListener(holder,reply));
			}else {
				holder.delete.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

}
