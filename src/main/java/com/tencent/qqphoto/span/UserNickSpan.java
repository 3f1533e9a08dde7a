/*
 * Opens a mentioned user's page when the mention text is tapped, picking the action from the type
 * of the context the span was built with.
 */
package com.tencent.qqphoto.span;

import FenneTia.SvcResponseUserConfig;

import android.content.Context;
import android.view.View;

import com.tencent.qqphoto.ui.CommentListActivity;
import com.tencent.qqphoto.ui.CommentReplyListActivity;
import com.tencent.qqphoto.ui.QpaiMainActivity;

final class UserNickSpan extends TextLinkSpan
{
  private final Context context;
  private final MentionData mention;

  UserNickSpan(MentionData mentionData, Context context)
  {
    super();
    this.mention = mentionData;
    this.context = context;
  }

  @Override
  public final void onClick(View widget)
  {
	  // Only uin and nick are filled in; a context other than the three activities checked makes
	  // the tap do nothing.
	  SvcResponseUserConfig userConfig = new SvcResponseUserConfig();
	  userConfig.iUin=mention.uin;
	  userConfig.sNick=mention.nick;
    if ( context instanceof QpaiMainActivity )
	    ((QpaiMainActivity)context).openPage(9,userConfig);
	  else if (context instanceof CommentReplyListActivity){
		  ((CommentReplyListActivity)context).finishWithUser(userConfig);
	  }else if (context instanceof CommentListActivity){
	    ((CommentListActivity)context).finishWithUser(userConfig);
	  }
  }
}
