/*
 * Text input screen for writing a comment or a reply, with an emoji picker and @mention insertion.
 * onCreate sets the title by whether a comment id was passed and wires the click, check and text
 * listeners. It then pads the emoji table to whole pages of 40 before building the page icons and
 * the gallery adapter. Friends picked with request code 100 come back through onActivityResult and
 * are written as mention tokens at the cursor via insertText. onResume shows either the soft
 * keyboard or the face gallery, depending on the input-method switch.
 */
package com.tencent.qqphoto.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.image.EmojiEntry;
import com.tencent.qqphoto.image.EmojiTable;
import com.tencent.qqphoto.span.MentionUtil;
import com.tencent.qqphoto.ui.widget.HeadBar;
import com.tencent.qqphoto.ui.widget.MyGallery;
import com.tencent.qqphoto.ui.widget.ResizeRelativeLayout;

import friendlist.FriendInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentInputActivity extends QpaiActivity
{
	String commentId;
	Context context;
	HashMap faces;
	private MyGallery facesGallery;
	String nick;
	int counter;
	private String[] pageLabels;
	private List pageIcons = new ArrayList();
	
	/**
	 * These fields are static, so the page count and current page are shared by every instance of
	 * this activity and survive between openings.
	 */
	static int pageCount = 0;
	private static int currentPage = 0;
	private static int pageSize = 40;
	
	View.OnClickListener clickListener = new CommentInputClickListener(this);
	LinearLayout facesLayout;
	CheckBox inputMethodSwitch;
	TextView textNumber;
	EditText inputText;
	private CompoundButton.OnCheckedChangeListener checkedListener = new CommentInputCheckListener(this);

	protected Handler handler = new CommentInputHandler(this);
	
	public final void checkFacesPage(int page)
	{
		// Only pages 0 to 2 move the radio group. Any other page, or an empty icon list, leaves it
		// unchanged.
		if ((this.pageIcons != null) && (this.pageIcons.size() != 0))
		{
			switch (page)
			{
			case 0:
				((RadioGroup)findViewById(R.id.faces_navigation)).check(R.id.faces_0);
				break;
			case 1:
				((RadioGroup)findViewById(R.id.faces_navigation)).check(R.id.faces_1);
				break;
			case 2:
				((RadioGroup)findViewById(R.id.faces_navigation)).check(R.id.faces_2);
			}
		}
	}

	public final void insertText(CharSequence text)
	{
		// Inserts at the selection start, so when a range is selected the new text goes before it.
		int selectIndex = this.inputText.getSelectionStart();
		this.inputText.getText().insert(selectIndex, text);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{

		// Request 10070 posts the refresh runnable after 2 seconds, whatever the result code.
		if (requestCode == 10070)
		{
			this.handler.postDelayed(new CommentInputRefreshRunnable(this), 2000);
		}

		if (resultCode == Activity.RESULT_OK)
		{
			switch (requestCode)
			{
			case 100:
				FriendInfo info = (FriendInfo) data.getSerializableExtra("friend_info");
				// The token is inserted only if the current display length plus the friend's
				// remark length stays within 140. Otherwise the pick is dropped without notice.
				if (MentionUtil.displayLength(inputText.getText().toString()) + info.remark.length() <= 140)
				{
					insertText(String.format("@{uin:%d,nick:%s}", info.friendUin, MentionUtil.escape(info.remark)));
				}
			}
		}
	}

	public void onCreate(Bundle cicle)
	{
		super.onCreate(cicle);
		setContentView(R.layout.comment_input_layout);

		this.context = this;

		Intent intent = getIntent();
		this.commentId = intent.getStringExtra("comment.id");
		if (this.commentId == null)
		{
			((HeadBar)findViewById(R.id.header)).setTitle(R.string.comment);
		}
		else
		{
			((HeadBar)findViewById(R.id.header)).setTitle(R.string.reply);
		}

		this.inputText = (EditText) findViewById(R.id.input);
		this.facesLayout = (LinearLayout) findViewById(R.id.fases_layout);
		this.inputMethodSwitch = (CheckBox) findViewById(R.id.input_method_switch);
		this.inputMethodSwitch.setOnCheckedChangeListener(this.checkedListener);
		this.textNumber = (TextView) findViewById(R.id.comment_input_text_num);
		findViewById(R.id.comment_input_at).setOnClickListener(this.clickListener);
		findViewById(R.id.left_btn).setOnClickListener(this.clickListener);
		findViewById(R.id.right_btn).setOnClickListener(this.clickListener);

		((ResizeRelativeLayout) findViewById(R.id.root)).setSizeListener(new CommentInputSelectionListener(this));
		this.inputText.addTextChangedListener(new CommentInputTextWatcher(this));
		this.facesGallery = (MyGallery) findViewById(R.id.faces);
		// faces refers to the same map object as EmojiTable.emojis, so the padding below is added
		// to that shared table and stays for later openings.
		this.faces = EmojiTable.emojis;
		// Pad the face table with placeholder entries up to whole pages
		int faceCount = this.faces.size();
		// Example: 105 faces gives 105 % 40 = 25, so 15 placeholders make 120 entries and 3 pages.
		// An exact multiple of 40 adds none, and an empty table gets one full page of 40.
		int size = faceCount % pageSize;
		if (size > 0)
		{
			size = pageSize - size;
		}
		else if (faceCount <= 0)
		{
			size = pageSize;
		}
		
		int index = 0;
		while (index < size)
		{
			// Placeholder keys continue on from the table's size before padding.
			this.faces.put(faceCount + index, new EmojiEntry(faceCount + index, "木有", true, 12));
			++index;
		}

		pageCount = (int) Math.ceil((float) this.faces.size() / pageSize);
		this.pageIcons.clear();
		this.pageLabels= new String[pageCount];
		index = 0;
		while (index < pageCount)
		{
			int checkedPage = CommentInputActivity.currentPage;
			// A stored page beyond the new page count falls back to page 0, and only that page's
			// icon is drawn as checked.
			if (checkedPage >= CommentInputActivity.pageCount)
			{
				checkedPage = 0;
			}
						
			this.pageIcons.add(checkedPage == index ? R.drawable.input_faces_btn_src_checked : R.drawable.input_faces_btn_src_unchecked);
			this.pageLabels[index] = String.valueOf(index);
			++index;
		}

		this.facesGallery.setAdapter(new CommentInputFaceAdapter(this, (byte) 0));
		this.facesGallery.setOnItemSelectedListener(new CommentInputSpinnerListener(this));
	}

	protected void onResume()
	{
		super.onResume();
		if (!this.inputMethodSwitch.isChecked())
		{
			this.inputText.requestFocus();
			// The keyboard runnable is posted 150 ms after focus is requested on the input.
			new Handler().postDelayed(new CommentInputShowKeyboardRunnable(this), 150);
		}
		else
		{
			this.facesGallery.setVisibility(View.VISIBLE);
		}
	}
}
