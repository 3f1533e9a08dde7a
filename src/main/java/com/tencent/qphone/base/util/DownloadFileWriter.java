package com.tencent.qphone.base.util;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Writes a download into its file from a resume offset on. The file is cut to the offset at the
 * start, and each write opens and closes it, so nothing stays open when a download stops.
 */
class DownloadFileWriter {
	private final String path;
	private long position;

	DownloadFileWriter(String path, long offset) throws IOException {
		this.path = path;
		this.position = offset;
		RandomAccessFile file = new RandomAccessFile(path, "rw");
		try {
			file.setLength(offset);
		} finally {
			file.close();
		}
	}

	/**
	 * Returns the number of bytes written, always len.
	 */
	int write(byte[] buffer, int off, int len) throws IOException {
		RandomAccessFile file = new RandomAccessFile(path, "rw");
		try {
			file.seek(position);
			file.write(buffer, off, len);
		} finally {
			file.close();
		}
		position += len;
		return len;
	}
}
