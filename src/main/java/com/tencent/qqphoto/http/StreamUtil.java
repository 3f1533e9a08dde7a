/*
 * Reads a stream to its end in 1 KB chunks and returns all the bytes, closing the stream even when
 * a read fails; an empty stream yields an empty array.
 */
package com.tencent.qqphoto.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtil {

    public static byte[] readAll(InputStream stream) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] oneBytes = new byte[1024];
        try {
            while (true) {
                int len = stream.read(oneBytes);
                if (len == -1)
                    break;
                bos.write(oneBytes, 0, len);
            }
            bos.close();
        } finally {
            stream.close();
        }
        return bos.toByteArray();
    }

}
