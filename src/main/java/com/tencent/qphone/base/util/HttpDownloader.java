package com.tencent.qphone.base.util;

import java.util.concurrent.ConcurrentHashMap;

public class HttpDownloader
{
	public static final String HTTP_PREFIX = "http://";
	public static final String LOG_TAG = "HttpDownloadUtil";
	/**
	 * Keyed by the exact URL string; nothing in this class removes an entry.
	 */
	static ConcurrentHashMap tasks = new ConcurrentHashMap();

	public static void cancel(String url)
	{
		// URLs with no task are ignored.
		if (tasks.containsKey(url))
			((DownloadTask) tasks.get(url)).cancel();
	}

	public static void setBufferSize(String url, int bufferSize)
	{
		// Changes the progress interval of a live task; resetState restores 10240 when the task
		// ends.
		if (tasks.containsKey(url))
			((DownloadTask) tasks.get(url)).bufferSize = bufferSize;
	}

	/**
	 * 下载
	 * 
	 */
	public static void download(String url, String path,
			long continueSize, DownloadCallback cb, boolean useProxy)
	{
		// Passing -1 for both keeps the task defaults of one retry and 30000 ms.
		downloadWithRetry(url, path, continueSize, cb, -1, -1,
				useProxy);
	}

	/**
	 * 带有重试机制的下载
	 * 
	 */
	public static void downloadWithRetry(String url, String path, long continueSize,
			DownloadCallback cb, int maxRetries, int retryDelayMs,
			boolean useProxy)
	{
		String host;
		int port;
		String file;

		if (!url.startsWith("http://"))
			throw new RuntimeException("httpUrl must start with http://");
		if ((path.endsWith("/")) || (path.endsWith("\\")))
			throw new RuntimeException("savePath must endWith fileName!");

		// 验证url, 取出host, port, file
		int firstSlashOffset = url.indexOf("/", HTTP_PREFIX.length());
		// The search starts after the prefix, so -1 means there is no path; the path then becomes
		// "/", and the port is taken from any colon in the host.
		if (firstSlashOffset <= 0)
		{
			host = url.substring(HTTP_PREFIX.length());
			file = "/";
			port = 80;
			int firstColonOffset = host.indexOf(":");
			if (firstColonOffset > 0)
			{
				// Text after the first colon must be a number, otherwise NumberFormatException
				// reaches the caller; for host:81/f the port is 81 and the path is /f.
				port = Integer.parseInt(host.substring(firstColonOffset + 1));
				host = host.substring(0, firstColonOffset);
			}
		}
		else
		{
			host = url.substring(HTTP_PREFIX.length(), firstSlashOffset);
			file = url.substring(firstSlashOffset);
			if (file.length() == 0)
				file = "/";
			port = 80;
			int firstColonOffset = host.indexOf(":");
			if (firstColonOffset > 0)
			{
				port = Integer.parseInt(host.substring(firstColonOffset + 1));
				host = host.substring(0, firstColonOffset);
			}
		}

		// An existing task keeps its original settings and callback, and cb is not added to it.
		if (!tasks.containsKey(url))
		{
			DownloadTask downloadTask = new DownloadTask(url, host, port,
					file, path, continueSize, cb, maxRetries, retryDelayMs,
					useProxy);
			tasks.put(url, downloadTask);
		}
		((DownloadTask) tasks.get(url)).start();
	}
}
