// Part of the server stand-in: not the real server, only what the app needs.
package com.tencent.stub.server;

import FenneTia.TPassiveFeed;

/**
 * One passive feed item aimed at an account: a comment or reply (feedtype 1), a praise (2) or an
 * @mention (3) by another account, as the passive feed list sends it.
 */
final class Passive {
	final long seq;
	final long target;
	final TPassiveFeed feed;

	Passive(long seq, long target, TPassiveFeed feed) {
		this.seq = seq;
		this.target = target;
		this.feed = feed;
	}
}
