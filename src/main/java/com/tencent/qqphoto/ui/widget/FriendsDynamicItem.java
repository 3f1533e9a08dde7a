/*
 * Builds one feed row: it inflates the item layout and wires the avatar, nickname, more, praise
 * and comment controls to small listener classes that read this view's package-visible fields.
 * bindPhoto fills the row from a PhotoFeed: header, avatar and image strip first, then bind shows
 * the current photo's date, description and refer text, and updatePraise refreshes comments and
 * praise. bind and updatePraise can also run alone when only the current photo changes.
 * setCommentCallback and bindPhoto must run before clicks, because the listeners use
 * commentCallback and photoData without null checks. Avatar bitmaps arrive through
 * PhotoLoadCallback and are drawn only if the avatar tag still matches.
 */
package com.tencent.qqphoto.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.cache.BitmapCache;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.image.CommonUtil;
import com.tencent.qqphoto.span.MentionUtil;
import com.tencent.qqphoto.ui.ActivityPanel;
import com.tencent.qqphoto.ui.MyQpaiPage;
import com.tencent.qqphoto.ui.adapter.PhotoCommentAdapter;
import com.tencent.qqphoto.ui.model.PhotoFeed;
import com.tencent.qqphoto.ui.model.PhotoItem;

public final class FriendsDynamicItem extends LinearLayout {
	/**
	 * Package-visible for the listeners; several of them cast it to Activity or QpaiMainActivity.
	 */
	Context context;	
	LayoutInflater inflater;

	ImageView personPhoto;
	/**
	 * Null until MoreClickListener builds the dialog on the first click; it is reused afterwards.
	 */
	Dialog moreMenu;
	
	/**
	 * The feed from the last bindPhoto call; every listener and updatePraise read the current
	 * photo from it.
	 */
	PhotoFeed photoData;
	PhotoCommentAdapter commentCallback;
	/**
	 * The hosting panel; only a MyQpaiPage with isSelf set shows the more button and the delete
	 * entry.
	 */
	ActivityPanel owner;
	
	private View titleBar;
	private TextView updateDate;
	private TextView nickName;
	private TextView description;
	private TextView referText;
	private NetworkImageView networkImage;
	private FriendsDynamicCommentList commentList;
	private TextView praiseShow;

	private Button praiseButton;
	private Button commentButton;
	private Button moreButton;
	private View buttons;

	public FriendsDynamicItem(Context context, ActivityPanel _owner) {
		super(context);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.owner = _owner;
		
		// 初始化基础对象
		View dynamicView = inflater.inflate(R.layout.friends_dynamic_item, null);
		// dynamicView was inflated without a parent, so its root layout params are ignored;
		// addView at the end gives it fill-parent size instead.
		titleBar = dynamicView.findViewById(R.id.title);
		// 允许保存其绘制缓存
		titleBar.setDrawingCacheEnabled(true);
		
		
		personPhoto = (ImageView) dynamicView.findViewById(R.id.id_tittle_item_person_photo);
		nickName = (TextView) dynamicView.findViewById(R.id.id_tittle_item_nick_name);
		updateDate = (TextView) dynamicView.findViewById(R.id.id_tittle_item_update_date);
		description = (TextView) dynamicView.findViewById(R.id.id_photo_description);
		referText = (TextView) dynamicView.findViewById(R.id.refer);
		networkImage = (NetworkImageView) dynamicView.findViewById(R.id.network_image);
		commentList = (FriendsDynamicCommentList) dynamicView.findViewById(R.id.comment_list);
		praiseShow = (TextView)dynamicView.findViewById(R.id.praise_show); 	
		praiseButton = (Button) dynamicView.findViewById(R.id.praise_btn);
		
		
		moreButton = (Button) dynamicView.findViewById(R.id.more_btn);
		commentButton = (Button) dynamicView.findViewById(R.id.comment_btn);		
		buttons = dynamicView.findViewById(R.id.buttons);
		// 更多按钮只针对本人的动态
		if (owner instanceof MyQpaiPage && ((MyQpaiPage)owner).isSelf) {
			moreButton.setVisibility(View.VISIBLE);
		} else {
			moreButton.setVisibility(View.GONE);
		}
		
		// 设置监听器
		personPhoto.setOnClickListener(new PhotoClickListener(this));
		nickName.setOnClickListener(new NickClickListener(this));
		moreButton.setOnClickListener(new MoreClickListener(this));
		praiseButton.setOnClickListener(new PraiseClickListener(this));
		commentButton.setOnClickListener(new CommentClickListener2(this));
		
		// 加入布局
		addView(dynamicView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	}
	
	/**
	 * 释放评论列表对象
	 */
	public void releaseComments() {
		// Delegates to the comment list's reset, so the list's contents for the current feed are
		// dropped.
		commentList.reset();
	}
	
	/**
	 * 设置评论等回调对象
	 */
	public void setCommentCallback(PhotoCommentAdapter _commentCallback) {
		this.commentCallback = _commentCallback;
		// The comment list gets the same adapter as its listener, so replacing the callback must
		// go through this method to keep both in step.
		commentList.setListener(commentCallback);
	}
	
	// 绑定一条feed的数据
	public void bindPhoto(PhotoFeed photoFeed) {
		
		// Stored first because bind, updatePraise and every click listener read the current photo
		// from photoData.
		this.photoData = photoFeed;
		// photoItem为当前显示的图片
		PhotoItem photoItem = photoData.currentPhoto();
		Bitmap bitmap;
		// The whole buttons container is hidden when no user is logged in.
		buttons.setVisibility(SuiPaiApplication.getInstance().isLoggedIn() ? VISIBLE : GONE);
		String ownerHead = CommonUtil.getAvatarUrl(photoFeed.ownerUin, CommonUtil.pageSize);
		// The avatar URL is kept as the tag; PhotoSetRunnable draws a late bitmap only if its URL
		// still equals this tag, so a rebound row never shows the previous owner's avatar.
		personPhoto.setTag(ownerHead);
		// When loadBitmap returns null the default icon stays until PhotoLoadCallback posts the
		// loaded bitmap.
		bitmap = BitmapCache.loadBitmap(ownerHead, new PhotoLoadCallback(FriendsDynamicItem.this));
		if (bitmap == null) {
			personPhoto.setImageResource(R.drawable.default_icon);
		} else {
			personPhoto.setImageBitmap(bitmap);
		}
		// The name comes from getConfigOrDefault, keyed by the owner uin as a string, with the
		// feed's own nick as the fallback argument.
		nickName.setText(SuiPaiApplication.getConfigOrDefault(Long.toString(photoFeed.ownerUin), photoFeed.ownerNick));
		
		networkImage.bindData(photoFeed, this, owner);
		bind(photoItem);
	}

	/**
	 * Shows the date, description, refer text, comments and praise line of photoItem, the feed's
	 * current photo, without rebinding the image strip; used when another photo of the strip is
	 * selected.
	 */
	public void bind(PhotoItem photoItem) {
		// 发表时间和描述为当前图片
		if (photoItem == null) {
			// With no current photo every per-photo field is cleared or hidden; updatePraise below
			// then does nothing, because it requires a non-null current photo.
			updateDate.setText("");
			description.setVisibility(View.GONE);
			referText.setText("");
			commentList.setVisibility(View.GONE);
			praiseShow.setVisibility(View.GONE);
		} else {
			// photoItem is never null in this branch, so only a publishTime of zero gives an empty
			// date.
			updateDate.setText(photoItem == null || photoItem.publishTime == 0? "" :CommonUtil.formatTime(photoItem.publishTime));
			// A null or empty description hides the view rather than leaving a blank line.
			if (photoItem.description == null || photoItem.description.equals("")) {
				description.setVisibility(View.GONE);
			} else {
				description.setVisibility(View.VISIBLE);
				SpannableString string = new SpannableString(photoItem.description);
				// applySpans works on the SpannableString itself before it is set as the text; its
				// return value is not used.
				MentionUtil.applySpans(string, context);
				description.setText(string);
			}
			referText.setText(photoItem.refer);
		}
		// Runs for both branches; updatePraise itself checks that the photo is still the feed's
		// current one.
		updatePraise(photoItem);
	}

	/**
	 * Refreshes the comment list, the praise line and the praise button icon, but only when
	 * currentPhoto is the feed's current photo; otherwise nothing changes. For example,
	 * praiseCount 3 with praiseState 1 shows the icon, the count text and the R.string.i suffix,
	 * and switches the button to the praised icon.
	 */
	public void updatePraise(PhotoItem currentPhoto) {
		PhotoItem photoItem = photoData.currentPhoto();
		// The unpraised icon is the default; only a non-zero count together with a non-zero
		// praiseState replaces it.
		int index = R.drawable.friends_dynamic_btn_src_prise;
		if (photoItem != null && currentPhoto == photoItem) {
			commentList.bindComments(photoData);
			
			// currentPhoto cannot be null here; a zero count hides the line and resets the button
			// to the unpraised icon whatever praiseState holds.
			if (currentPhoto == null || currentPhoto.praiseCount == 0) {
				praiseShow.setVisibility(View.GONE);
				praiseButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.friends_dynamic_btn_src_prise,0,0,0);
			} else {
				praiseShow.setVisibility(View.VISIBLE);
				// A fresh listener replaces the old one on every refresh; it opens page 10 with
				// the feed.
				praiseShow.setOnClickListener(new PraiseShowClickListener(this));
				TextView textView = praiseShow;
				Resources resources = context.getResources();
				// The two leading spaces matter: the image span set on range 0 to 1 covers the
				// first space with the praise icon, and the second space separates the icon from
				// the text.
				String praiseString = "  "+resources.getString(R.string.all_praise,currentPhoto.praiseCount);
				// 如果已赞,使用已赞图标
				if (currentPhoto.praiseState != 0) {
					praiseString = praiseString + resources.getString(R.string.i);
					index = R.drawable.friends_dynamic_btn_src_prised;
				}
				SpannableString spannableString = new SpannableString(praiseString);
				//赞icon显示
				ImageSpan imageSpan = new ImageSpan(context, R.drawable.friends_dynamic_prise_image,ImageSpan.ALIGN_BASELINE);
				spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				praiseButton.setCompoundDrawablesWithIntrinsicBounds(index,0,0,0);
				textView.setText(spannableString);
			}			
		}
	}
}
