/*
 * Runs one download on its own thread. Each attempt sends an HTTP GET with a Range header built
 * from downloadedBytes, streams the body into the save file, and reports length, progress and
 * success through the task. run keeps attempting until an attempt returns true or shouldContinue
 * is cleared. It sleeps retryDelayMs between failures and reports failure once maxRetries is
 * exceeded. When the loop ends it resets the task state.
 */
package com.tencent.qphone.base.util;

import android.net.Proxy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

class DownloadThread extends Thread
{

	final DownloadTask task;
	/**
	 * Content-Length is used only on the first response of a download that starts at zero, because
	 * a ranged response reports only the remaining bytes.
	 */
	boolean firstAttempt;
	int retryCount;

	DownloadThread(DownloadTask downloadtask)
	{
		super();
		firstAttempt = true;
		retryCount = 0;
		task = downloadtask;
	}

	// returns true when the download finished or was stopped, false when it should be retried
	private boolean attemptDownload()
	{
		boolean flag = false;
		ProxyHttpClient proxyhttpclient = new ProxyHttpClient(task.host, task.port);
		// The system default proxy is applied only when the task allows it and Android reports
		// both a host and a port.
		String s = Proxy.getDefaultHost();
		int i = Proxy.getDefaultPort();
		if (s != null && i != -1 && task.useProxy)
		{
			HttpHost httphost = new HttpHost(s, i);
			proxyhttpclient.getParams().setParameter("http.route.default-proxy", httphost);
		}
		try
		{
			HttpGet httpget = new HttpGet(task.url);
			// Resumes from the bytes already saved; with 0 the whole body is requested.
			httpget.setHeader("RANGE", "bytes=" + task.downloadedBytes.get() + "-");
			httpget.setURI(new URI(task.url));
			HttpResponse httpresponse = proxyhttpclient.sendRequest(httpget);
			Header[] aheader = httpresponse.getAllHeaders();
			boolean hasContentRange = false;
			for (int l = 0; l < aheader.length; l++)
			{
				Header header = aheader[l];
				if ("Content-Range".equals(header.getName()))
					hasContentRange = true;
				if (firstAttempt && task.downloadedBytes.get() == 0L
						&& "Content-Length".equals(header.getName()))
				{
					task.contentLength = Integer.parseInt(header.getValue());
					task.notifyLength(task.contentLength);
				}
			}
			firstAttempt = false;
			// Without Content-Range the server sent the full body, so writing restarts at offset
			// 0.
			if (!hasContentRange)
				task.downloadedBytes.set(0L);
			DownloadFileWriter downloadfilewriter = new DownloadFileWriter(task.savePath, task.downloadedBytes.get());
			HttpEntity httpentity = httpresponse.getEntity();
			// A missing body counts as a failed attempt and goes back to the retry loop.
			if (httpentity == null)
				return flag;
			InputStream inputstream = httpentity.getContent();
			try
			{
				byte[] buffer = new byte[1024];
				int k = 0;
				while (true)
				{
					int read = inputstream.read(buffer, 0, 1024);
					if (read > 0)
					{
						// Adds the count the writer reports, not the count read.
						task.downloadedBytes.set(task.downloadedBytes.get() + downloadfilewriter.write(buffer, 0, read));
						k += read;
						// Progress fires about once per bufferSize bytes; with 10240 and full
						// 1024-byte reads, that is every tenth read.
						if (k >= task.bufferSize)
						{
							k = 0;
							task.notifyProgress(task.downloadedBytes.get());
						}
						// After a stop request the attempt is marked done, so run does not retry
						// it.
						if (task.shouldContinue.get())
							continue;
						flag = true;
					}
					// Reached when read returns no bytes or after a stop. A complete file means
					// success; at end of stream an incomplete file leaves flag false, and the
					// attempt is retried.
					if (task.isComplete())
					{
						task.notifySuccess();
						flag = true;
					}
					break;
				}
			} catch (Exception exception)
			{
				// A read or write error aborts the request, and the attempt returns whatever flag
				// held.
				httpget.abort();
			} finally
			{
				try
				{
					inputstream.close();
				} catch (IOException ioexception)
				{
				}
			}
		} catch (Exception exception)
		{
			QLog.d("HttpDownloadUtil", "do download error " + exception, exception);
		} finally
		{
			// Each attempt builds a fresh client, so its connection manager is shut down every
			// time.
			proxyhttpclient.getConnectionManager().shutdown();
		}
		return flag;
	}

	@Override
	public void run()
	{
		File file = new File(task.savePath);
		// A download that starts from zero deletes any leftover file first.
		if (task.downloadedBytes.get() == 0L && file.exists())
			file.delete();
		// retryCount is never reset inside this thread. With maxRetries 1, a first failure sleeps
		// and retries, and a second failure gives 2 > 1, which reports failure, so there are two
		// attempts in all.
		while (task.shouldContinue.get() && !attemptDownload())
		{
			retryCount = 1 + retryCount;
			if (retryCount <= task.maxRetries)
			{
				try
				{
					sleep(task.retryDelayMs);
				} catch (InterruptedException interruptedexception)
				{
					// An interrupt is only logged, and the next attempt still runs.
					QLog.d("HttpDownloadUtil", "thread sleep error ", interruptedexception);
				}
				continue;
			}
			task.notifyFailure();
			break;
		}
		task.resetState();
	}
}
