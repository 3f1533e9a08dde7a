/*
 * Creates and versions the SQLite file behind the provider. The constructor fixes the file name
 * suipai.db and schema version 14; onCreate builds the five tables the provider serves, and
 * onUpgrade drops all five and calls onCreate again. Each table has an autoincrement _id key,
 * matching the BaseColumns _id that the provider's row URIs select on.
 */
package com.tencent.qqphoto.provider.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class DatabaseHelper extends SQLiteOpenHelper
{
	private static String dbPathPrefix="";
	private static String dbSuffix="";
	/**
	 * SQLiteOpenHelper resolves this relative name inside the app's database directory.
	 */
	private static String DB_NAME = "suipai.db";
	
	/**
	 * Version 14 is compared with the version stored in the file: a lower stored version triggers
	 * onUpgrade on the next open, and a new file triggers onCreate.
	 */
	public DatabaseHelper(Context context)
	{
		super(context, DB_NAME, null, 14);   
	}
	
	@Override
	public final void onCreate(SQLiteDatabase sqliteDatabase)
	{
		// This buffer repeats the five CREATE statements only so they can be logged at verbose
		// level; it is never executed.
		StringBuffer buffer = new StringBuffer("");
		buffer.append("CREATE TABLE upload_task (_id INTEGER PRIMARY KEY AUTOINCREMENT,");
		buffer.append("owner_uin TEXT,");
		buffer.append("file_url TEXT,");
		buffer.append("to_server TEXT,");
		buffer.append("description TEXT,");
		buffer.append("effect_id TEXT,");
		buffer.append("share_type INTEGER,");
		buffer.append("status INT NOT NULL DEFAULT 0);");
		buffer.append("\n");
		buffer.append("CREATE TABLE cache_data (_id INTEGER PRIMARY KEY AUTOINCREMENT,");
		buffer.append("owner_uin TEXT,");
		buffer.append("req_key TEXT,");
		buffer.append("res_key TEXT,");
		buffer.append("res_content BYTE,");
		buffer.append("res_date TEXT);");
		buffer.append("\n");
		buffer.append("CREATE TABLE login_log (_id INTEGER PRIMARY KEY AUTOINCREMENT,");
		buffer.append("uin TEXT,");
		buffer.append("pwd BYTE,");
		buffer.append("nick TEXT,");
		buffer.append("is_focus INT NOT NULL DEFAULT 0,");
		buffer.append("auto_login INT NOT NULL DEFAULT 0,");
		buffer.append("auto_sync INT NOT NULL DEFAULT 0,");
		buffer.append("auto_sync_time TEXT,");
		buffer.append("time TEXT);");
		buffer.append("\n");
		buffer.append("CREATE TABLE friend_uin (_id INTEGER PRIMARY KEY AUTOINCREMENT,");
		buffer.append("owner_uin TEXT,");
		buffer.append("uin TEXT,");
		buffer.append("nick TEXT,");
		buffer.append("bei_zhu TEXT,");
		buffer.append("nick_pin_yin TEXT,");
		buffer.append("bei_zhu_pin_yin TEXT,");
		buffer.append("data_type INT,");
		buffer.append("enclosed INT,");
		buffer.append("create_time TEXT);");
		buffer.append("\n");
		buffer.append("CREATE TABLE cache_upload (_id INTEGER PRIMARY KEY AUTOINCREMENT,");
		buffer.append("owner_uin TEXT,");
		buffer.append("res_id TEXT,");
		buffer.append("res_start TEXT,");
		buffer.append("res_cookie TEXT,");
		buffer.append("res_time TEXT);");
		buffer.append("\n");
		Log.v("SuiPaiDatabaseHelper",buffer.toString());
		
		// execSQL runs a single statement per call, so each table gets its own call; these strings
		// must stay in step with the logged copy above and with the names in onUpgrade.
		sqliteDatabase.execSQL(new StringBuilder().append("CREATE TABLE upload_task (_id INTEGER PRIMARY KEY AUTOINCREMENT,").append("owner_uin TEXT,").append("file_url TEXT,").append("to_server TEXT,").append("description TEXT,").append("effect_id TEXT,").append("share_type INTEGER,").append("status INT NOT NULL DEFAULT 0);").toString());
		sqliteDatabase.execSQL(new StringBuilder().append("CREATE TABLE cache_data (_id INTEGER PRIMARY KEY AUTOINCREMENT,").append("owner_uin TEXT,").append("req_key TEXT,").append("res_key TEXT,").append("res_content BYTE,").append("res_date TEXT);").toString());
		sqliteDatabase.execSQL(new StringBuilder().append("CREATE TABLE login_log (_id INTEGER PRIMARY KEY AUTOINCREMENT,").append("uin TEXT,").append("pwd BYTE,").append("nick TEXT,").append("is_focus INT NOT NULL DEFAULT 0,").append("auto_login INT NOT NULL DEFAULT 0,").append("auto_sync INT NOT NULL DEFAULT 0,").append("auto_sync_time TEXT,").append("time TEXT);").toString());
		sqliteDatabase.execSQL(new StringBuilder().append("CREATE TABLE friend_uin (_id INTEGER PRIMARY KEY AUTOINCREMENT,").append("owner_uin TEXT,").append("uin TEXT,").append("nick TEXT,").append("bei_zhu TEXT,").append("nick_pin_yin TEXT,").append("bei_zhu_pin_yin TEXT,").append("data_type INT,").append("enclosed INT,").append("create_time TEXT);").toString());
		sqliteDatabase.execSQL(new StringBuilder().append("CREATE TABLE cache_upload (_id INTEGER PRIMARY KEY AUTOINCREMENT,").append("owner_uin TEXT,").append("res_id TEXT,").append("res_start TEXT,").append("res_cookie TEXT,").append("res_time TEXT);").toString());
	}

	/**
	 * Discards every row in all five tables on any upgrade, whatever the old version, and leaves
	 * an empty schema.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase sqliteDatabase, int oldVersion, int newVersion)
	{
		// Must list every table onCreate creates; a table missing here would survive the drop and
		// make the following CREATE TABLE fail because it already exists.
		String[] regex = { "upload_task", "cache_data", "login_log", "friend_uin", "cache_upload"};
		for (String tableName : regex)
		{
			// IF EXISTS stops the drop from failing when an older schema lacked one of these
			// tables.
			sqliteDatabase.execSQL("DROP TABLE IF EXISTS " + tableName);
		}
		onCreate(sqliteDatabase);
	}
}
