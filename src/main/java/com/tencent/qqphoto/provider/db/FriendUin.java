/*
 * Gives the content URI of the friend_uin table, one of the keys in SuiPaiProvider's tableNames
 * map.
 */
package com.tencent.qqphoto.provider.db;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

public final class FriendUin implements BaseColumns 
{
	public static final Uri CONTENT_URI = Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + Authority.authority + "/friend_uin");
}
