/*
 * Keeps a per-user SQLite table on external storage that records cloud photo ids with a path,
 * date, auto flag and times counter. The constructor opens or creates the database and precompiles
 * one lookup and one upsert statement. savePhoto and hasPhoto reuse those statements, while
 * getLatestGroup and getMaxTimes run aggregate queries over the same table. Every public method
 * first checks that the database opened; if it did not, the method does nothing or returns its
 * empty result.
 */
package com.tencent.qqphoto.helper.db;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;

import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.image.CommonUtil;
import com.tencent.qqphoto.ui.model.IndexedId;

import java.io.File;

/**
 * 数据库缓存
 */
public final class CloudPhotoCache {	
	/**
	 * Shared by all instances, so only one constructor at a time creates the folder, database and
	 * table.
	 */
	private final static Object lock = new Object();
	
	public static int STATUS_NONE = 0;
	public static int STATUS_READY = 1;
	
	/**
	 * The table name includes the application's uin value read at construction time, so each user
	 * gets a separate table inside the same database file.
	 */
	private String tableName = "cloud_photo_" + SuiPaiApplication.uin; 
	private SQLiteDatabase database;
	
	private SQLiteStatement queryStatement;
	private SQLiteStatement insertStatement;
	
	public static int pendingCount = 0;
	
	public CloudPhotoCache() {
		synchronized(lock) {
			String sdcardPath = CommonUtil.getSdcardPath(); 
			// With no sdcard path, database stays null and every method below falls back to its
			// empty result.
			if (sdcardPath != null)
				try {
					// The qpai folder may not exist yet on a fresh install.
					new File(sdcardPath + "qpai").mkdirs();
					database = SQLiteDatabase.openOrCreateDatabase(sdcardPath + "qpai/cloud_photo.db", null);
					database.execSQL("CREATE TABLE  if not exists " + tableName + 
							" (photoid VARCHAR COLLATE NOCASE, " +
							"path VARCHAR, " +
							"date LONG, " +
							"auto INTEGER, " +
							"times INTERGER, "+
							"PRIMARY KEY(photoid) " +
							")");
					database.setVersion(2);
					
					this.queryStatement = database.compileStatement("SELECT path FROM " + tableName + " WHERE photoid = ?");
					// INSERT OR REPLACE with photoid as primary key (compared case-insensitively
					// through NOCASE) overwrites the existing row for an id instead of failing on
					// a duplicate.
					this.insertStatement = this.database.compileStatement("INSERT OR REPLACE INTO " + tableName + " (photoid, path, date, auto, times) VALUES (?, ?, ?, ?, ?)");
					
				} catch (SQLiteException sqlex) {
					// A failure while opening or creating the schema clears database, so all later
					// calls become no-ops.
					database = null;
				} catch (SQLException sqlex) {
					database = null;
				}
		}
	}
	
	/**
	 * Returns the row count and newest date of the non-auto rows (auto = 0) in the batch with the
	 * highest times, or null when that batch has none. Example: if times 3 holds two auto=0 rows
	 * dated 10 and 20, the result is IndexedId(2, 20).
	 */
	public IndexedId getLatestGroup() {
		IndexedId group = null;
		if (database != null) {
			int count = 0;
			long pivot = 0;
			String sql = "select count(*),max(date) from " + tableName + " where auto = 0 and times = (select max(times) from "+tableName+")";
			Cursor cursor = database.rawQuery(sql, null);
			if (cursor.moveToFirst()) {
				count = cursor.getInt(0);
				pivot = cursor.getLong(1);
			}
			// A zero count also covers an empty table, where max(times) is NULL and no row
			// matches.
			if (count != 0) group = new IndexedId(count, pivot);
			cursor.close();
		}
		return group;
	}
	
	/**
	 * Binds all five columns on the shared insert statement and executes it. Any exception is
	 * swallowed, so the caller is not told about a failed write.
	 */
	public void savePhoto(String photoId, String photoPath, long date, int auto, int times) {
		if (database != null && this.insertStatement != null) {
			this.insertStatement.bindString(1, photoId);
			this.insertStatement.bindString(2, photoPath);
			this.insertStatement.bindLong(3, date);
			this.insertStatement.bindLong(4, auto);
			this.insertStatement.bindLong(5, times);
			try {
				this.insertStatement.execute();
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * simpleQueryForString throws when no row matches, and the catch turns that into false. A
	 * matched row gives true when its path is non-null.
	 */
	public boolean hasPhoto(String photoId) {
		boolean result = false;
		if (database != null && this.queryStatement != null) {
			this.queryStatement.bindString(1, photoId);
			try {
				String path = this.queryStatement.simpleQueryForString();
				result = path != null;
			} catch (Exception e) {
		     }
		}
		return result;
	}
	
	public void close() {
		if (database != null) {
			database.close();
		}
	}
	
	/**
	 * Returns the highest times value, or 0 when the database did not open or the query returns no
	 * row.
	 */
	public int getMaxTimes(){
		int times = 0;
		if (database != null) {
			String sql = "select max(times) from " + tableName;
			Cursor cursor = database.rawQuery(sql, null);
			if (cursor.moveToFirst()) {
				times = cursor.getInt(0);
			}
			cursor.close();
		}

		return times;
		
	}
}
