/*
 * Posts form fields and file attachments to a URL as one multipart/form-data request and hands
 * back the response body. upload delegates to uploadBytes. uploadBytes first works out the exact
 * body size so it can send a Content-Length header, then opens the connection and writes the field
 * parts, each attachment part and the closing boundary in that same layout. The body is returned
 * only for HTTP 200; any other status or any exception yields an empty result, and attachment
 * streams are closed on both paths.
 */
package com.tencent.qqphoto.http;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class MultipartUploader {

    private static int retryLimit = 20;

    /**
     * Decodes the response bytes with the platform default charset, so a failed or non-200 upload
     * comes back as an empty string rather than null.
     */
    public static String upload(String url, Map<String, String> params, UploadAttachment[] attachments) {

        String uploadBuffer = new String("");

        byte[] bytes = uploadBytes(url, params, attachments);
        return new String(bytes);
    }

    /**
     * A null params map or attachments array throws inside the try, so the caller gets an empty
     * array rather than an exception.
     */
    private static byte[] uploadBytes(String url, Map<String, String> params, UploadAttachment[] attachments) {

        String CRLF = "\r\n";
        // The boundary must not occur inside any field value or file data, since the body is split
        // into parts on it.
        final String BOUNDARY = "---------------------------7da2137580612";
        HttpURLConnection httpUrlConnection = null;
        byte[] result = new byte[0];

        try {

            int N_TIME = retryLimit;

            // 求附件部分的数据长度(含图片或文件数据)-------------------------------------------
            int attachment_size = 0;
            for (int i = 0, l = attachments.length; i < l; i++) {

                UploadAttachment attachment = attachments[i];
                // Rebuilds the header the write loop sends, plus one extra CRLF that stands for
                // the line break written after the data, so the count matches the bytes sent; a
                // header of H bytes with a 100-byte payload adds H + 100 + 2.
                String buffer = "--" + BOUNDARY + CRLF
                        + "Content-Disposition: form-data;name=\""
                        + attachment.getFileName() + "\";filename=\""
                        + attachment.getName() + "\"" + CRLF
                        + "Content-Type: " + attachment.getMimeType() + CRLF + CRLF
                        + CRLF;
                attachment_size += buffer.getBytes().length;
                if (attachment.getStream() != null) {
                    // For a stream the size comes from getFile().length(), so the stream has to
                    // yield exactly that many bytes for Content-Length to match the body.
                    attachment_size += attachment.getFile().length();
                } else {
                    attachment_size += attachment.getBytes() == null ? 0 : attachment.getBytes().length;
                }
            }

            StringBuilder param_buffer = new StringBuilder();
            // 参数编码 ----------------------------------------------
            for (Map.Entry<String, String> entry : params.entrySet()) {
                param_buffer.append("--").append(BOUNDARY).append(CRLF);
                param_buffer.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + CRLF + CRLF);
                param_buffer.append(entry.getValue()).append(CRLF);
            }

            // 计算长度 ----------------------------------------
            int content_length = param_buffer.toString().getBytes().length // 参数
                    + attachment_size + ("--" + BOUNDARY + "--" + CRLF).getBytes().length;

            // content_length now covers the field block, every attachment part and the closing
            // boundary line, which is the whole body, and it is sent as a header before any of it
            // is written.
            URL url_obj = new URL(url);

            httpUrlConnection = (HttpURLConnection) url_obj.openConnection();
            httpUrlConnection.setReadTimeout(60000);
            httpUrlConnection.setDoInput(true);
            httpUrlConnection.setDoOutput(true);
            httpUrlConnection.setUseCaches(false);
            httpUrlConnection.setRequestMethod("POST");

            httpUrlConnection.setRequestProperty("connection", "keep-alive");
            httpUrlConnection.setRequestProperty("Charsert", "UTF-8");
            httpUrlConnection.setRequestProperty("Content-Length", content_length + "");
            // This boundary must be the one written between parts, or the server cannot split
            // them.
            httpUrlConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

            // Writes below follow the order used for the size count: fields, then attachments,
            // then the closing boundary.
            DataOutputStream output = new DataOutputStream(httpUrlConnection.getOutputStream());

            // param
            output.write(param_buffer.toString().getBytes());

            for (int i = 0, l = attachments.length; i < l; i++) {

                UploadAttachment attachment = attachments[i];
                String buffer = "--" + BOUNDARY + CRLF
                        + "Content-Disposition: form-data;name=\""
                        + attachment.getFileName() + "\";filename=\""
                        + attachment.getName() + "\"" + CRLF
                        + "Content-Type: " + attachment.getMimeType() + CRLF
                        + CRLF;
                output.write(buffer.getBytes());
                // 数据编码
                // 分块读取输入流并写入
                if (attachment.getStream() != null) {
                    // Copies the stream in 1024-byte chunks so a large file is never held whole in
                    // memory, then closes it, so a stream can be uploaded only once.
                    byte[] temp = new byte[1024];
                    int size = -1;
                    while ((size = attachment.getStream().read(temp, 0, 1024)) != -1) {
                        output.write(temp, 0, size);
                    }
                    attachment.getStream().close();
                } else {
                    output.write(attachment.getBytes(), 0,
                            attachment.getBytes().length);
                }
                // The CRLF ending the part's data; this is the extra CRLF counted in the size
                // loop.
                output.write(CRLF.getBytes());
            }
            output.write(("--" + BOUNDARY + "--" + CRLF).getBytes());

            output.flush();
            output.close();

            // Only status 200 reads the body, so other success codes such as 201 also return an
            // empty array.
            int res_code = httpUrlConnection.getResponseCode();
            if (res_code == HttpURLConnection.HTTP_OK) {
                InputStream input = httpUrlConnection.getInputStream();
                result = StreamUtil.readAll(input);
                input.close();
            }
        } catch (Exception e) {
            // 出错时直接返回当前结果
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
            // Each close is guarded on its own so one failing stream does not keep the rest from
            // being closed.
            if (attachments != null) {
                for (UploadAttachment attachment : attachments) {
                    try {
                        if (attachment != null && attachment.getStream() != null) {
                            attachment.getStream().close();
                        }
                    } catch (Exception ignored) {
                        // 忽略关闭流时的异常
                    }
                }
            }
            // result is still the empty array unless the body had already been read before the
            // exception.
            return result;
        }
        try {
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }
        } catch (Exception e) {
            // 忽略断开连接时的异常
        }
        return result;
    }
}
