/*
 * Summarizes a file or a directory tree. countFiles recursively counts regular files to size the
 * result array, then scanFiles walks the tree again with an explicit stack, summing lengths and
 * filling the array. The reported count comes from the first pass, so changes between the passes
 * can leave null slots or omit files.
 */
package com.tencent.qqphoto.http;

import java.io.File;
import java.util.Stack;

/**
 * 文件扫描器
 * 
 */
public final class FileScanner {

    //原理：使用栈遍历目录树
    public static FileSummary scanFiles(File f) {
        int fileCount = countFiles(f);
        long fileSize = 0;
        File[] files = new File[fileCount];
        // 如果是一个文件
        try {
            if (!f.isDirectory()) {
                if (f.exists()) {
                    fileSize += f.length();
                    files[0] = f;
                }
            }
            // 如果是一个文件夹，需要遍历其中的文件和子文件夹
            else {
                Stack<File> scan = new Stack<File>();
                scan.clear();
                scan.push(f);
                int index = 0;
                for (; !scan.isEmpty();) {
                    File[] fileArray = scan.pop().listFiles();
                    if (fileArray == null)
                        continue;
                    for (int i = 0; i < fileArray.length; i++) {
                        if (fileArray[i].isDirectory()) {
                            scan.push(fileArray[i]);
                        }
                        // 如果是一个文件，那么需要转移到结果集中间，而且需要记录当前长度。
                        else {
                            fileSize += fileArray[i].length();
                            // Guards against more files appearing than were counted; the extra
                            // files still add to the total size.
                            if (index < fileCount)
                                files[index] = fileArray[i];
                            index++;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // Exceptions during the walk are swallowed, so a partial summary can be returned.
        return new FileSummary(fileCount, fileSize, files);
    }

    private static int countFiles(File f) {
        // 如果是一个文件，不需要进行求文件的数目
        if (!f.isDirectory())
            return f.exists() ? 1 : 0;
        // 如果是文件夹，那么进行递归计算
        File[] fl = f.listFiles();
        // Unreadable directories count as zero.
        if (fl == null) {
            return 0;
        } else {
            // 每个子项先计为一个文件
            int rs = fl.length;
            // Each entry starts as one, and a subdirectory's one is replaced by its own file
            // count, so a directory holding a.txt and sub/ with two files gives 2 + (2 - 1) = 3.
            for (int i = 0; i < fl.length; i++) {
                if (fl[i].isDirectory()) {
                    // 子文件夹本身就是一个文件夹，需要减1
                    rs += countFiles(fl[i]) - 1;
                }
            }
            return rs;
        }
    }
}
