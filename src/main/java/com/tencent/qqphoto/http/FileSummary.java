package com.tencent.qqphoto.http;

import java.io.File;

/**
 * 文件简要概表
 * 
 */
public final class FileSummary {

    /**
     *  整个文件数目
     */
    public int count;

    /**
     * 整个文件大小
     */
    public long totalSize;

    /**
     * 表示单独的文件集合
     */
    public File[] files;

    /**
     * 初始化
     * @param count   文件数目
     * @param totalSize  文件字节数
     * @param files  文件列表
     */
    public FileSummary(int count, long totalSize, File[] files) {
        this.count = count;
        this.totalSize = totalSize;
        this.files = files;
    }
}
