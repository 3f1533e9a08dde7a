/*
 * Runnable that scheduleRetry posts with a 10 second delay; when run, it passes the command id,
 * the second constructor argument, the limit and the elapsed time to StatReporter.report.
 */
package com.tencent.qqphoto.helper;

import com.tencent.qqphoto.cache.StatReporter;

final class DelayedReportTask implements Runnable {

	private final java.lang.Long value;
	private final java.lang.Long limit;
	private final java.lang.Long uin;
	private final java.lang.Long elapsed;
	private final String key;

	DelayedReportTask(String key, java.lang.Long uin,
			java.lang.Long value, java.lang.Long limit, java.lang.Long elapsed) {
		super();
		this.key = key;
		this.uin = uin;
		this.value = value;
		this.limit = limit;
		this.elapsed = elapsed;
	}

	@Override
	public final void run() {
		StatReporter.report(key, uin, limit, elapsed);
	}
}
