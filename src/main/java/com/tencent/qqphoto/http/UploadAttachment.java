/*
 * Holds an upload part: a form field name, a file name and byte content, with the MIME type fixed
 * to application/octet-stream. The only constructor sets bytes, so getStream and getFile return
 * null for every instance.
 */
package com.tencent.qqphoto.http;

import java.io.File;
import java.io.InputStream;

/**
 * 上传的多媒体文件
 * 
 */
public final class UploadAttachment {

    private File file;

    private InputStream stream;

    private byte[] bytes;

    private String mimeType;

    private String name;

    private String fileName;

    public UploadAttachment(String name, byte[] bytes, String fileName) {
        this.mimeType = "application/octet-stream";
        // The array is stored as given, so later changes by the caller show through getBytes.
        this.bytes = bytes;
        this.name = name;
        this.fileName = fileName;
    }

    /**
     * 上传文件的名称
     */
    public final String getName() {
        return name;
    }

    /**
     * 上传文件的文件名
     */
    public final String getFileName() {
        return fileName;
    }

    /**
     * mimeType = "application/octet-stream";
     */
    public final String getMimeType() {
        return mimeType;
    }

    public final InputStream getStream() {
        return stream;
    }

    public final byte[] getBytes() {
        return bytes;
    }

    public final File getFile() {
        return file;
    }

}
