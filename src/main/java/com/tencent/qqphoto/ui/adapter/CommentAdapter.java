/*
 * Backs a comment list in which each row shows the author's avatar, nick, time and reply count,
 * plus content with mention spans. The list is replaced, extended or trimmed by the public
 * methods, and each of them refreshes the view. setReplyCount and removeSelected act on the
 * selected comment, so it must be set first. Avatars load by URL through BitmapCache, and the
 * icon's tag carries that URL.
 */
package com.tencent.qqphoto.ui.adapter;

import FenneTia.TSuiPaiPhotoCmt;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.cache.BitmapCache;
import com.tencent.qqphoto.ui.model.PhotoFeed;
import com.tencent.qqphoto.image.CommonUtil;
import com.tencent.qqphoto.span.MentionUtil;

import java.util.ArrayList;

public final class CommentAdapter extends BaseAdapter {

	private ArrayList comments;
	Context context;
	/**
	 * The comment that setReplyCount and removeSelected act on; it must be set before either is
	 * called.
	 */
	TSuiPaiPhotoCmt selected;
	private LayoutInflater inflater;
	PhotoFeed listener;

	public CommentAdapter(Context context, PhotoFeed listener) {
		comments = null;
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.listener = listener;
	}

	private TSuiPaiPhotoCmt getComment(int i) {
		return comments != null ? (TSuiPaiPhotoCmt)comments.get(i) : null;
	}

	public ArrayList getComments() {
		return comments;
	}

	public void setReplyCount(int count) {
		// Updates the selected comment in place, so its row shows the new count after the redraw.
		selected.setIReplyCnt(count);
		notifyDataSetChanged();
	}

	public void addComment(TSuiPaiPhotoCmt comment) {
		// Appends to the list given to setComments, which must have run first because no list is
		// created here.
		comments.add(comment);
		notifyDataSetChanged();
	}

	public void setComments(ArrayList comments) {
		this.comments = comments;
		notifyDataSetChanged();
	}

	public void removeSelected() {
		// Removes the first element equal to selected.
		comments.remove(selected);
		notifyDataSetChanged();
	}

	public void addComments(ArrayList list2) {
		comments.addAll(list2);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return comments != null ? comments.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		return getComment(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		CommentViewHolder holder;
		if(view == null) {
			view = inflater.inflate(R.layout.comment_item, null);
			holder = new CommentViewHolder(this, view);
			view.setTag(holder);
		} else {
			holder = (CommentViewHolder) view.getTag();
		}
		TSuiPaiPhotoCmt comment = getComment(i);
		if(comment != null) {
			// The URL is derived from the author's uin, and it also tags the icon for
			// CommentImageRunnable's match.
			String url = CommonUtil.getAvatarUrl(comment.getICommentUin(), CommonUtil.maxCount);
			holder.icon.setTag(url);
			Bitmap bitmap = BitmapCache.loadBitmap(url, new CommentImageCallback(holder));
			if(bitmap == null)
				holder.icon.setImageResource(R.drawable.default_icon);
			else
				holder.icon.setImageBitmap(bitmap);

			// The nick comes from SuiPaiApplication, keyed by the uin as a string, with the
			// comment's nick passed as the second argument.
			String config = SuiPaiApplication.getConfigOrDefault(new StringBuilder(String.valueOf(comment.iCommentUin)).toString(), comment.getSCommentNick());
			holder.nick.setText(config);
		    holder.date.setText(CommonUtil.formatTime(comment.getICommentTime()));
			// INVISIBLE: with zero replies the count is hidden but keeps its space, so rows
			// stay aligned.
			if(comment.getIReplyCnt() == 0) {
				holder.replyCount.setVisibility(View.INVISIBLE);
			} else {
				holder.replyCount.setVisibility(View.VISIBLE);
				holder.replyCount.setText(new StringBuilder(String.valueOf(comment.getIReplyCnt())).toString());
			}

			// The nick and the avatar both open the author. A fresh listener per bind keeps
			// recycled rows pointing at their current comment.
			holder.nick.setOnClickListener(new CommentAuthorClickListener(holder, comment));
			holder.icon.setOnClickListener(new CommentAuthorClickListener(holder, comment));
			SpannableString spanText = new SpannableString(comment.getSContent());
			MentionUtil.applySpans(spanText, holder.adapter.context);
			// A span covering the whole content, added after the mention spans, carries a
			// CommentReplyClickListener2 for this comment.
			spanText.setSpan(new CommentReplyClickListener2(holder, comment), 0,
					spanText.length(), 33);
			holder.content.setText(spanText);
			holder.content.setMovementMethod(com.tencent.qqphoto.ui.widget.PhotoLinkMovementMethod.getInstance());
		}
		return view;
	}
}
