/*
 * Serializable record of one file upload: the file and its size, an identifying hash, the target
 * album or upload path, and counters and flags for progress, retries and state. The two
 * constructors derive the hash from different inputs and start from different values; toString
 * gives a one-line summary.
 */
package com.tencent.qqphoto.ui.model;

import com.qq.taf.jce.HexUtil;
import com.tencent.qphone.base.util.MD5;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.image.PhotoUtil;

import java.io.File;
import java.io.Serializable;

public final class PhotoUploadTask implements Serializable {
	public int attempts;
	public String albumId;
	public String albumName;
	public long start;
	public long total;
	public File file;
	public int progress;
	public String md5;
	public int errorCode;
	public String serverUrl;
	public int type;
	public int source;
	public String uploadPath;
	public int uploadState;
	private static String tag;
	
	public String remark;
	
	public boolean hashed = false;
	public boolean paused = false;
	public boolean cancelled = false;
	public boolean finished = false;

	static {
		tag = "UploadFile";
	}

	/**
	 * Album name is the parent directory's name, so the file needs a parent path or getParentFile
	 * returns null and this throws. md5 is the lowercase hex of PhotoUtil.sampleFileBytes(file);
	 * attempts starts at 0.
	 */
	public PhotoUploadTask(File file, boolean hashed) {
		this.remark = "";
		this.start = 0L;
		this.attempts = 0;
		this.errorCode = 0;
		this.progress = 0;
		this.file = file;
		this.hashed = hashed;
		this.albumName = file.getParentFile().getName();
		this.albumId = "";
		this.type = 0;
		this.source = 0;
		this.uploadPath = "";
		this.uploadState = 0;
		this.md5 = HexUtil.bytes2HexStr(PhotoUtil.sampleFileBytes(file))
				.toLowerCase();
		this.serverUrl = "";
		this.start = 0L;
		this.total = file.length();
		this.paused = false;
		this.cancelled = false;
		this.attempts = 0;
		this.errorCode = 0;
		this.progress = 0;
	}

	/**
	 * The hash comes from MD5.toMD5 over path, last-modified time and SuiPaiApplication.uin
	 * joined, not from file bytes, so touching the file or another uin changes it; attempts starts
	 * at 1 and album fields stay empty.
	 */
	public PhotoUploadTask(File file, int type, int source,
			String uploadPath) {
		this.remark = "";
		this.start = 0L;
		this.attempts = 0;
		this.errorCode = 0;
		this.progress = 0;
		this.file = file;
		this.hashed = false;
		this.albumName = "";
		this.albumId = "";
		this.type = type;
		this.source = source;
		this.uploadPath = uploadPath;
		this.uploadState = 0;
		StringBuilder sb = new StringBuilder(file.getPath());
		sb.append(file.lastModified());
		sb.append(SuiPaiApplication.uin);
		this.md5 = MD5.toMD5(sb.toString());
		this.serverUrl = "";

		this.start = 0;
		this.total = file.length();
		this.paused = false;
		this.cancelled = false;
		this.attempts = 1;
		this.errorCode = 0;
	}

	protected final void finalize() throws Throwable {
		super.finalize();
	}

	/**
	 * Size is read from the file at call time, so it can differ from total, which was fixed at
	 * construction.
	 */
	public final String toString() {
		StringBuilder sBuilder = new StringBuilder("Path: ");
		sBuilder.append(this.file.getPath());
		sBuilder.append(" size: ").append(this.file.length());
		sBuilder.append(" sMd5: ").append(this.md5);
		sBuilder.append(" AlbumId: ").append(this.albumId);
		sBuilder.append(" iStart: ").append(this.start);
		sBuilder.append(" iTotal: ").append(this.total);
		return sBuilder.toString();
	}
}
