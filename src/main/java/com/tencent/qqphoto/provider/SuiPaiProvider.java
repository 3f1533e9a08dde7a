/*
 * Serves the five SQLite tables created by DatabaseHelper through Android's ContentProvider
 * interface, one URI path per table plus a /<id> form for a single row. delete, query and update
 * classify the URI with URI_MATCHER and take the table name from tableNames for a whole table or
 * from the first path segment for a row; insert uses tableNames alone. Each operation runs in a
 * transaction, and any exception ends it unmarked, so the work rolls back, then is rethrown as
 * IllegalArgumentException.
 */
package com.tencent.qqphoto.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.tencent.qqphoto.provider.db.Authority;
import com.tencent.qqphoto.provider.db.CacheData;
import com.tencent.qqphoto.provider.db.CacheUpload;
import com.tencent.qqphoto.provider.db.DatabaseHelper;
import com.tencent.qqphoto.provider.db.FriendUin;
import com.tencent.qqphoto.provider.db.LoginLog;
import com.tencent.qqphoto.provider.db.UploadTask;

import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class SuiPaiProvider extends ContentProvider {

	/**
	 * Set in onCreate; SQLiteOpenHelper opens the database file only on the first
	 * getWritableDatabase or getReadableDatabase call below.
	 */
	private DatabaseHelper dbHelper;
	private static final UriMatcher URI_MATCHER;
	// Even match codes address a whole table, odd ones a single row by _id.
	static {
		// match returns -1 for an unregistered URI, and -1 % 2 is -1 in Java, so query and update
		// reach their default branch while delete first takes its single-row path and then rejects
		// the code in its switch.
		URI_MATCHER = new UriMatcher(-1);
		URI_MATCHER.addURI(Authority.authority, "upload_task", 0);
		URI_MATCHER.addURI(Authority.authority, "upload_task/#", 1);
		URI_MATCHER.addURI(Authority.authority, "cache_data", 2);
		URI_MATCHER.addURI(Authority.authority, "cache_data/#", 3);
		URI_MATCHER.addURI(Authority.authority, "login_log", 4);
		URI_MATCHER.addURI(Authority.authority, "login_log/#", 5);
		URI_MATCHER.addURI(Authority.authority, "friend_uin", 6);
		URI_MATCHER.addURI(Authority.authority, "friend_uin/#", 7);
		URI_MATCHER.addURI(Authority.authority, "cache_upload", 8);
		URI_MATCHER.addURI(Authority.authority, "cache_upload/#", 9);
	}
	
	static HashMap pathMap = new HashMap();
	/**
	 * Keyed by each table's CONTENT_URI, so a whole-table URI resolves only when it equals that
	 * URI exactly, with no query string or fragment; anything else yields null.
	 */
	static HashMap tableNames;
	static
	{
		tableNames = new HashMap();
	    tableNames.put(UploadTask.CONTENT_URI, "upload_task");
	    tableNames.put(CacheData.CONTENT_URI, "cache_data");
	    tableNames.put(LoginLog.CONTENT_URI, "login_log");
	    tableNames.put(FriendUin.CONTENT_URI, "friend_uin");
	    tableNames.put(CacheUpload.CONTENT_URI, "cache_upload");
	}

	/**
	 * Deletes the rows matching selection in a whole table, or the one row named by a row URI, and
	 * returns the count from SQLiteDatabase.delete; observers of the request URI are notified
	 * afterwards, even when the count is 0.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count = 0;
		SQLiteDatabase sQLiteDatabase =  dbHelper.getWritableDatabase();
		sQLiteDatabase.beginTransaction();
		try
		{
			int type = URI_MATCHER.match(uri);
	        String tableName;
	        if (type % 2 == 0)
	        {
	          tableName = (String)tableNames.get(uri);
	        } 
	        else 
	        {
	         List pathSegments = uri.getPathSegments();
	         selection = new StringBuilder().append("_id=").append((String)pathSegments.get(1)).toString();
	         tableName = (String)pathSegments.get(0);
	        }
			// All ten codes run the same delete; the switch only rejects codes outside 0 to 9.
			switch (type) {
			case 0:
				count = sQLiteDatabase.delete(tableName, selection, selectionArgs);
				break;
			case 1:
				count = sQLiteDatabase.delete(tableName, selection, selectionArgs);
				break;
			case 2:
				count = sQLiteDatabase.delete(tableName, selection, selectionArgs);
				break;
			case 3:
				count = sQLiteDatabase.delete(tableName, selection, selectionArgs);
				break;
			case 4:
				count = sQLiteDatabase.delete(tableName, selection, selectionArgs);
				break;
			case 5:
				count = sQLiteDatabase.delete(tableName, selection, selectionArgs);
				break;
			case 6:
				count = sQLiteDatabase.delete(tableName, selection, selectionArgs);
				break;
			case 7:
				count = sQLiteDatabase.delete(tableName, selection, selectionArgs);
				break;
			case 8:
				count = sQLiteDatabase.delete(tableName, selection, selectionArgs);
				break;
			case 9:
				count = sQLiteDatabase.delete(tableName, selection, selectionArgs);
				break;
			default: 
				throw new IllegalArgumentException("Unknown URI " + uri);
			}
			sQLiteDatabase.setTransactionSuccessful();
		}
		catch(Exception ex)
		{
			// Ending without setTransactionSuccessful rolls back any deletion before the exception
			// is rethrown.
			sQLiteDatabase.endTransaction();
			throw new IllegalArgumentException("Error SQL " + uri);   
		}
		sQLiteDatabase.endTransaction();
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}
	
	@Override
	public String getType(Uri uri) {
        return null;
	}

	/**
	 * Returns the request URI with the new row id appended, so row 12 in upload_task gives
	 * .../upload_task/12. SQLiteDatabase.insert returns -1 on a failed insert, which leaves the
	 * result null and skips the change notification.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri resultUri = null;
		SQLiteDatabase sQLiteDatabase =  dbHelper.getWritableDatabase();
		sQLiteDatabase.beginTransaction();
		try
		{
			String tableName = (String)tableNames.get(uri);
			long rowId = sQLiteDatabase.insert(tableName, null, values);
			if (rowId > 0L)
	        {
				resultUri = ContentUris.withAppendedId(uri, rowId);
	        }
			sQLiteDatabase.setTransactionSuccessful();
		}
		catch(Exception ex)
		{
			String sss = ex.toString();
			Log.v("SuiPaiProvider",sss);
			sQLiteDatabase.endTransaction();
			throw new IllegalArgumentException("Error " + ex.toString());
		}
		sQLiteDatabase.endTransaction();
		
		if (resultUri != null)
		{
			getContext().getContentResolver().notifyChange(resultUri, null);
		}
		return resultUri;
	}

	/**
	 * A failure while building the helper is rethrown rather than reported by returning false.
	 */
	@Override
	public boolean onCreate() {
		Context context = getContext();
		try
		{
			dbHelper = new DatabaseHelper(context);
			return true;
		}
		catch(Exception ex)
		{
			throw new IllegalArgumentException("Error: onCreate of SuiPaiProvider");   
		}
	}

	/**
	 * A whole-table URI keeps projection, selection, selectionArgs and sortOrder; a row URI keeps
	 * only projection. The read transaction is ended before the cursor is returned.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor cursor = null;
		SQLiteDatabase sQLiteDatabase =  dbHelper.getReadableDatabase();
		sQLiteDatabase.beginTransaction();
		try
		{
			String strId = null, tableName = null;
			// Only parity matters here: code 2 (cache_data) becomes 0 and code 3 (cache_data/#)
			// becomes 1.
			int type = URI_MATCHER.match(uri) % 2;
		    switch (type)
		    {
		    case 0:
		    	tableName = (String)tableNames.get(uri);
		    	break;
			case 1:
				List pathSegments = uri.getPathSegments();
				strId = (String)pathSegments.get(1);
		        selection = new StringBuilder().append("_id=").append(strId).toString();
				tableName = (String)pathSegments.get(0);
		        break;
		    default:
		        throw new IllegalArgumentException("Unknown URI " + uri);
		    }
		    switch(type)
		    {
		    case 0:
		    	cursor = sQLiteDatabase.query(tableName, projection, selection, selectionArgs,
						null, null, sortOrder);
				break;
		    case 1:
		    	// selectionArgs and sortOrder are dropped because the selection is now the literal
		    	// _id=<id> built above.
		    	cursor = sQLiteDatabase.query(tableName, projection, selection, null,
						null, null, null);
		    	break;
		    default:
		    	break;
		    }
			sQLiteDatabase.setTransactionSuccessful();
		}
		catch(Exception ex)
		{
			sQLiteDatabase.endTransaction();
			throw new IllegalArgumentException("Unknown URI " + ex);
		}
		sQLiteDatabase.endTransaction();
		return cursor;
	}

	/**
	 * Returns the updated row count; a row URI replaces selection with _id=<id> and passes no
	 * selectionArgs, and observers of the request URI are notified once the transaction ends.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int count = 0;
		SQLiteDatabase sQLiteDatabase =  dbHelper.getWritableDatabase();
		sQLiteDatabase.beginTransaction();
		try
		{
			String strId, tableName = null;
			int type = URI_MATCHER.match(uri) % 2;
		    switch (type)
		    {
		    case 0:
		    	tableName = (String)tableNames.get(uri);
		        count = sQLiteDatabase.update(tableName, values, selection, selectionArgs);
		        break;
			case 1:
				List pathSegments = uri.getPathSegments();
				strId = (String)pathSegments.get(1);
		        selection = new StringBuilder().append("_id=").append(strId).toString();
				tableName = (String)pathSegments.get(0);
		        count = sQLiteDatabase.update(tableName, values, selection, null);
		        break;
			default:
		        throw new IllegalArgumentException("Unknown URI " + uri);
		    }
			sQLiteDatabase.setTransactionSuccessful();
		}
		catch(Exception ex)
		{
			sQLiteDatabase.endTransaction();
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		sQLiteDatabase.endTransaction();
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}
}
