/*
 * Builds a vertical list of comment rows for the current photo of a PhotoFeed, rebuilding every
 * child view on each bindComments call. When the photo's comment count exceeds the comments
 * loaded, a "show all" row with a CommentClickListener is added first. Each comment row shows a
 * reply count and one spannable text made of the commenter name and the content, each range
 * carrying its own colour and click span. The adapter set by setListener and the bound feed are
 * kept in package-visible fields, and the click listeners are built with a reference to this view.
 */
package com.tencent.qqphoto.ui.widget;

import FenneTia.TSuiPaiPhotoCmt;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.span.MentionUtil;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.ui.adapter.PhotoCommentAdapter;
import com.tencent.qqphoto.ui.model.PhotoFeed;
import com.tencent.qqphoto.ui.model.PhotoItem;

public class FriendsDynamicCommentList extends LinearLayout {
	
	Context context;
	
	public FriendsDynamicCommentList(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		setBackgroundResource(R.drawable.friends_dynamic_comment_bg);
		setOrientation(LinearLayout.VERTICAL);
	}
	
	public static void reset() {
	}
	
	PhotoCommentAdapter listener;
	
	public final void setListener(PhotoCommentAdapter listener) {
		this.listener = listener;
	}
	
	PhotoFeed commentData;
	
	private LayoutInflater inflater;
	
	public final void bindComments(PhotoFeed photos) {
		// Views are cleared first so that rebinding never stacks old rows. A feed with no current
		// photo, or with zero comments, leaves the list empty and hidden.
		this.removeAllViews();
		
		PhotoItem photoItem = photos.currentPhoto();
		if (photoItem == null || photoItem.commentCount <= 0) {
			this.setVisibility(View.GONE);
			return;
		}
		
		this.setVisibility(View.VISIBLE);
		commentData = photos;
		
// 더 보기
		if (photoItem.commentCount > photoItem.comments.size()) {
			// The "more" row appears only when the count exceeds the loaded list. For example, 12
			// comments with 3 loaded puts the total 12 into the show_all text.
			View view = inflater.inflate(R.layout.comment_list_item_more, null);
			TextView showAll = (TextView) view.findViewById(R.id.show_all);
			showAll.setText(context.getString(R.string.friends_dynamic_comment_show_all, photoItem.commentCount));
			showAll.setOnClickListener(new CommentClickListener(this));
			this.addView(view);
		}
		
		int count = photoItem.comments.size();
		for (int i = 0; i < count; i++) {
			View view = inflater.inflate(R.layout.comment_list_item, null);
			
			TextView replyCount = (TextView) view.findViewById(R.id.count);
			TextView content = (TextView) view.findViewById(R.id.content);

			TSuiPaiPhotoCmt photoComment = (TSuiPaiPhotoCmt) photoItem.comments.get(i);
			
			int replyCnt = photoComment.getIReplyCnt();
			if (replyCnt > 0) {
				// Concatenating with "" turns the int into its decimal text. A zero count uses
				// INVISIBLE, so the view keeps its space in the row.
				replyCount.setText(replyCnt + "");
			} else {
				replyCount.setVisibility(View.INVISIBLE);
			}
				
			// The display name is looked up by the commenter's uin as a string, with the comment's
			// nick passed as the default.
			String name = SuiPaiApplication.getConfigOrDefault(photoComment.iCommentUin + "", photoComment.getSCommentNick());
			// Three spaces separate name and content. The span offsets below add "   ".length() so
			// that the gap gets neither colour nor click.
			String replyContent = "   " + photoComment.getSContent();
			
			int nameLength = name.length();
			int contentLength = replyContent.length();
			
			// For name "Ann" (3 chars) and content "   hi" (5 chars), the text is 8 chars long:
			// the name spans 0–3 and the content spans 6–8.
			Spannable span = new SpannableString(name + replyContent);
			
			// Mention spans are applied first; the name and content ranges are then layered on top
			// of them.
			MentionUtil.applySpans(span, context);
			
			span.setSpan(new ForegroundColorSpan(0xff1c95c2), 0, nameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			span.setSpan(new UserClickListener(this, photoComment), 0, nameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			span.setSpan(new ForegroundColorSpan(0xff999999), nameLength + "   ".length(), nameLength + contentLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// This span is INCLUSIVE_INCLUSIVE while the others are exclusive, so text inserted at
			// either end of the content range would fall inside it.
			span.setSpan(new ReplyClickListener(this, photoComment), nameLength + "   ".length(), nameLength + contentLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			
			content.setText(span);
			content.setMovementMethod(PhotoLinkMovementMethod.getInstance());
			
			this.addView(view);
			
			// The last comment row hides its divider, so the list does not end with a separator.
			if (i + 1 == count) {
				view.findViewById(R.id.divider).setVisibility(View.GONE);
			}
		}
	}
}
