/*
 * Holds the state of one HTTP download and sends each lifecycle event to every callback in its
 * list. That state covers the target, the save file, the resume offset and the retry settings.
 * start launches a single DownloadThread, using the running flag as a guard. While that thread
 * works it reads shouldContinue, downloadedBytes, contentLength and bufferSize from this task.
 * resetState clears the flags so that a later start can launch a fresh thread. requestStop only
 * clears shouldContinue, so the thread stops at its next check; cancel also resets the counters
 * and tells every callback.
 */
package com.tencent.qphone.base.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

class DownloadTask
{
	/**
	 * Number of bytes read between progress callbacks, not the size of the read buffer; resetState
	 * puts it back to 10240.
	 */
	int bufferSize;
	/**
	 * -1 means the length is unknown, and isComplete then treats the download as finished.
	 */
	long contentLength;
	/**
	 * Bytes already saved, which is also the start of the Range header for the next request.
	 */
	AtomicLong downloadedBytes;
	String host;
	ArrayList listeners;
	int maxRetries;
	int retryDelayMs;
	String path;
	int port;
	String savePath;
	AtomicBoolean running;
	/**
	 * Cleared by requestStop, cancel and resetState; once it is false the thread stops reading and
	 * run stops retrying.
	 */
	AtomicBoolean shouldContinue;
	boolean useProxy;
	String url;

	public DownloadTask(String url, String host, int port, String path, String savePath, long continueSize, DownloadCallback callback, int maxRetries, int retryDelayMs, boolean useProxy)
	{
		this.running = new AtomicBoolean();
		this.listeners = new ArrayList();
		this.bufferSize = 10240;
		this.contentLength = -1;
		this.downloadedBytes = new AtomicLong();
		this.shouldContinue = new AtomicBoolean(true);
		this.maxRetries = 1;
		this.retryDelayMs = 30000;
		this.url = url;
		this.host = host;
		this.port = port;
		this.path = path;
		this.savePath = savePath;
		// A resume size of zero or less starts from byte 0.
		this.downloadedBytes.set(continueSize <= 0L ? 0L : continueSize);
		this.listeners.add(callback);
		// Non-positive values keep the defaults of one retry and a 30000 ms delay; download passes
		// -1 for both.
		if (maxRetries > 0)
			this.maxRetries = maxRetries;
		if (retryDelayMs > 0)
			this.retryDelayMs = retryDelayMs;
		this.useProxy = useProxy;
	}

	final void notifyLength(long length)
	{
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext())
			((DownloadCallback)iterator.next()).onContentLength(length);
	}

	final void notifyProgress(long downloaded)
	{
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext())
			((DownloadCallback)iterator.next()).onProgress(downloaded);
	}

	/**
	 * Complete means the saved file exists with exactly contentLength bytes; with an unknown
	 * length it returns true without looking at the file.
	 */
	final boolean isComplete()
	{
		boolean flag = true;
		if (this.contentLength != -1L)
		{
			File file = new File(this.savePath);
			if ((!file.exists()) || (file.length() != this.contentLength))
				flag = false;
		}
		return flag;
	}

	final void notifySuccess()
	{
		// State is reset before the callbacks run, so running is already false inside onSuccess.
		resetState();
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext())
			((DownloadCallback)iterator.next()).onSuccess();
	}

	final void notifyFailure()
	{
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext())
			((DownloadCallback)iterator.next()).onFailure();
	}

	private void notifyStart()
	{
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext())
			((DownloadCallback)iterator.next()).onStart();
	}

	public void requestStop()
	{
		this.shouldContinue.set(false);
	}

	/**
	 * The check of running is repeated under the lock, so concurrent calls launch at most one
	 * thread. notifyStart still fires when a thread was already running, but not for a caller that
	 * loses the race inside the lock.
	 */
	public void start()
	{
	      if(!running.get())
	      {
	          synchronized(this)
	          {
	              if(running.get())
	              {
	                  return;
	              }
	              DownloadThread thread = new DownloadThread(this);
	              thread.setName((new StringBuilder()).append(url).append("_downer").toString());
	              // Set again here because an earlier requestStop or resetState may have cleared
	              // it.
	              shouldContinue.set(true);
	              running.set(true);
	              thread.start();
	          }
	      }
	      notifyStart();
	}

	void resetState()
	{
		this.shouldContinue.set(false);
		this.downloadedBytes.set(0L);
		this.running.set(false);
		this.bufferSize = 10240;
	}

	void cancel()
	{
		resetState();
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext())
			((DownloadCallback)iterator.next()).onCancel();
	}
}
