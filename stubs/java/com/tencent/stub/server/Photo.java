// Part of the server stand-in: not the real server, only what the app needs.
package com.tencent.stub.server;

import java.util.ArrayList;
import java.util.List;

import FenneTia.TSuiPaiPhoto;
import FenneTia.TSuiPaiPhotoCmt;
import FenneTia.TSuiPaiPhotoPraise;

/**
 * A stored photo: its bytes, the md5 key it was uploaded under, its album, the record the replies
 * carry (with the URLs the stand-in serves it at), its comments (oldest first, each with its
 * replies) and its praises (oldest first).
 */
final class Photo {
	final long seq;
	final Album album;
	final String md5;
	final byte[] bytes;
	final TSuiPaiPhoto info;
	final List<TSuiPaiPhotoCmt> comments = new ArrayList<>();
	final List<TSuiPaiPhotoPraise> praises = new ArrayList<>();

	Photo(long seq, Album album, String md5, byte[] bytes, TSuiPaiPhoto info) {
		this.seq = seq;
		this.album = album;
		this.md5 = md5;
		this.bytes = bytes;
		this.info = info;
	}

	String id() {
		return info.sPhotoId;
	}

	long owner() {
		return info.iUin;
	}
}
