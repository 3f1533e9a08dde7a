/*
 * Static logging front end over android.util.Log, with a file path beside it. isDebug is a false
 * constant, so d, i, v and w produce nothing. e reaches Log.e because its level 7 passes LOG_LEVEL
 * 5, and t and print bypass both gates. init and logToFile have empty bodies, so calls routed to
 * file output have no effect.
 */
package com.tencent.qphone.base.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;

public class QLog
{
	public static final boolean isDebug = false;
	/**
	 * Each method compares its own number against this constant: d uses 5, i 6, e 7, w 4 and v 2.
	 * With a value of 5 only d, i and e pass, since for example 4 >= 5 is false.
	 */
	public static final int LOG_LEVEL = 5;
	private static final long MAX_SIZE = 0x400000L;
	private static final String LOG_TAG = QLog.class.getSimpleName();
	public static SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
	public static boolean isLogToFile = false;
	private static String LOG_FILE = "sdk.log";
	private static File logFile;
	private static FileWriter writer;
	private static int logIndex = 0;

	public static void d(String msg)
	{
		if (isDebug)
		{
			if (5 >= LOG_LEVEL)
				Log.d(LOG_TAG, msg);
			logToFile(LOG_TAG, msg);
		}
	}

	public static void d(String tag, String msg)
	{
		if (isDebug)
		{
			if (5 >= LOG_LEVEL)
				Log.d(tag, msg);
			logToFile(tag, msg);
		}
	}

	public static void d(String tag, String msg, Throwable throwable)
	{
		if (isDebug)
		{
			if (5 >= LOG_LEVEL)
				Log.d(tag, msg, throwable);
			logToFile(tag, msg, throwable);
		}
	}

	public static void e(String msg)
	{
		if (7 >= LOG_LEVEL)
			Log.e(LOG_TAG, msg);
		if (isDebug)
			logToFile(LOG_TAG, msg);
	}

	public static void e(String tag, String msg)
	{
		if (7 >= LOG_LEVEL)
			Log.e(tag, msg);
		if (isDebug)
			logToFile(tag, msg);
	}

	/**
	 * Unlike the two e overloads above, the file call is nested inside the level check; with
	 * LOG_LEVEL 5 the outcome is the same.
	 */
	public static void e(String tag, String msg, Throwable throwable)
	{
		if (7 >= LOG_LEVEL)
		{
			Log.e(tag, msg, throwable);
			if (isDebug)
				logToFile(tag, msg, throwable);
		}
	}

	public static void i(String msg)
	{
		if (isDebug)
		{
			if (6 >= LOG_LEVEL)
				Log.i(LOG_TAG, msg);
			logToFile(LOG_TAG, msg);
		}
	}

	public static void i(String tag, String msg)
	{
		if (isDebug)
		{
			if (6 >= LOG_LEVEL)
				Log.i(tag, msg);
			logToFile(tag, msg);
		}
	}

	public static void i(String tag, String msg, Throwable throwable)
	{
		if (isDebug)
		{
			if (6 >= LOG_LEVEL)
				Log.i(tag, msg, throwable);
			logToFile(tag, msg, throwable);
		}
	}

	public static void init(Context context) {}

	private static void logToFile(String tag, String msg) {}

	private static void logToFile(String tag, String msg, Throwable throwable) {}

	/**
	 * Writes to stdout whatever isDebug is set to; appending through StringBuilder turns a null
	 * obj into "null".
	 */
	public static void print(Object obj)
	{
		System.out.println(obj);
		logToFile("print", (new StringBuilder()).append(obj).toString());
	}

	/**
	 * Logs at error level with no level or debug check.
	 */
	public static void t(String msg, Throwable throwable)
	{
		Log.e(LOG_TAG, msg, throwable);
	}

	public static void v(String msg)
	{
		if (isDebug)
		{
			// 2 >= 5 is false, so v never reaches Log.v even with isDebug on; only the file call
			// would run.
			if (2 >= LOG_LEVEL)
				Log.v(LOG_TAG, msg);
			logToFile(LOG_TAG, msg);
		}
	}

	public static void v(String tag, String msg)
	{
		if (isDebug)
		{
			if (2 >= LOG_LEVEL)
				Log.v(tag, msg);
			logToFile(tag, msg);
		}
	}

	public static void v(String tag, String msg, Throwable throwable)
	{
		if (isDebug)
		{
			if (2 >= LOG_LEVEL)
				Log.v(tag, msg, throwable);
			logToFile(tag, msg, throwable);
		}
	}

	public static void w(String msg)
	{
		if (isDebug)
		{
			// 4 >= 5 is false, so w reaches only the file call, even with isDebug on.
			if (4 >= LOG_LEVEL)
				Log.w(LOG_TAG, msg);
			logToFile(LOG_TAG, msg);
		}
	}

	public static void w(String tag, String msg)
	{
		if (isDebug)
		{
			if (4 >= LOG_LEVEL)
				Log.w(tag, msg);
			logToFile(tag, msg);
		}
	}

	public static void w(String tag, String msg, Throwable throwable)
	{
		if (isDebug)
		{
			if (4 >= LOG_LEVEL)
				Log.w(tag, msg, throwable);
			logToFile(tag, msg, throwable);
		}
	}

}
