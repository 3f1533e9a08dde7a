/*
 * Polls a TimeoutQueue on a fixed period and passes expired entries to one MsgCallback, until the
 * thread is interrupted.
 */
package com.tencent.qphone.base.kernel;

import com.tencent.qphone.base.util.QLog;

/**
 * Worker loop of TimeoutQueue.startWorker: checks the queue, then sleeps delay ms, until
 * interrupted.
 */
class TimeoutCheckTask implements Runnable {
	private final TimeoutQueue queue;
	private final MsgCallback callback;
	private final int delay;

	TimeoutCheckTask(TimeoutQueue queue, MsgCallback callback, int delay) {
		this.queue = queue;
		this.callback = callback;
		this.delay = delay;
	}

	@Override
	public void run() {
		while (true) {
			// Checks before the first sleep, so entries already expired at start are reported at
			// once.
			queue.checkTimeouts(callback);
			// An interrupt during checkTimeouts leaves the flag set, so this sleep throws at once
			// and the loop still ends.
			try {
				Thread.sleep(delay);
			} catch (InterruptedException e) {
				QLog.d("TimeoutDetector", "timeout worker stopped");
				return;
			}
		}
	}
}
