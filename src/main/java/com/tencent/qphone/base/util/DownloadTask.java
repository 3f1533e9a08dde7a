package com.tencent.qphone.base.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

class DownloadTask
{
	int bufferSize;
	long contentLength;
	AtomicLong downloadedBytes;
	String host;
	ArrayList listeners;
	int maxRetries;
	int retryDelayMs;
	String path;
	int port;
	String savePath;
	AtomicBoolean running;
	AtomicBoolean shouldContinue;
	boolean useProxy;
	String url;

	public DownloadTask(String paramString1, String paramString2, int paramInt1, String paramString3, String paramString4, long paramLong, DownloadCallback paramDownloadCallback, int paramInt2, int paramInt3, boolean paramBoolean)
	{
		this.running = new AtomicBoolean();
		this.listeners = new ArrayList();
		this.bufferSize = 10240;
		this.contentLength = -1;
		this.downloadedBytes = new AtomicLong();
		this.shouldContinue = new AtomicBoolean(true);
		this.maxRetries = 1;
		this.retryDelayMs = 30000;
		this.url = paramString1;
		this.host = paramString2;
		this.port = paramInt1;
		this.path = paramString3;
		this.savePath = paramString4;
		this.downloadedBytes.set(paramLong <= 0L ? 0L : paramLong);
		this.listeners.add(paramDownloadCallback);
		if (paramInt2 > 0)
			this.maxRetries = paramInt2;
		if (paramInt3 > 0)
			this.retryDelayMs = paramInt3;
		this.useProxy = paramBoolean;
	}

	final void notifyLength(long paramLong)
	{
		Iterator localIterator = this.listeners.iterator();
		while (localIterator.hasNext())
			((DownloadCallback)localIterator.next()).onContentLength(paramLong);
	}

	final void notifyProgress(long paramLong)
	{
		Iterator localIterator = this.listeners.iterator();
		while (localIterator.hasNext())
			((DownloadCallback)localIterator.next()).onProgress(paramLong);
	}

	final boolean isComplete()
	{
		boolean flag = true;
		if (this.contentLength != -1L)
		{
			File localFile = new File(this.savePath);
			if ((!localFile.exists()) || (localFile.length() != this.contentLength))
				flag = false;
		}
		return flag;
	}

	final void notifySuccess()
	{
		resetState();
		Iterator localIterator = this.listeners.iterator();
		while (localIterator.hasNext())
			((DownloadCallback)localIterator.next()).onSuccess();
	}

	final void notifyFailure()
	{
		Iterator localIterator = this.listeners.iterator();
		while (localIterator.hasNext())
			((DownloadCallback)localIterator.next()).onFailure();
	}

	private void notifyStopped()
	{
		Iterator localIterator = this.listeners.iterator();
		while (localIterator.hasNext())
			((DownloadCallback)localIterator.next()).onStart();
	}

	public void requestStop()
	{
		this.shouldContinue.set(false);
	}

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
	              shouldContinue.set(true);
	              running.set(true);
	              thread.start();
	          }
	      }
	      notifyStopped();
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
		Iterator localIterator = this.listeners.iterator();
		while (localIterator.hasNext())
			((DownloadCallback)localIterator.next()).onCancel();
	}
}
