/*
 * Runs each AsyncHttpRequest on the thumbnail pool. It arms the timeout on the request's handler,
 * runs the blocking execute(), and reports 12 or 13 through handleResult. The timeout therefore
 * counts from when the task starts on the pool, not from when it was queued.
 */
package com.tencent.qqphoto.cache;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;

final class RequestTask implements Runnable {
    final AsyncHttpRequest request;
    private final int delayMillis;

    RequestTask(AsyncHttpRequest request, int t) {
        this.request = request;
        this.delayMillis = t;
    }

    @Override
    public final void run() {
        this.request.handler.postDelayed(this.request.timeoutTask, (long) this.delayMillis);
        // For POST, getRequest builds the HttpPost so a url-encoded form entity can be attached
        // before execute.
        if ("POST".equalsIgnoreCase(this.request.getMethod())) {
            HttpPost he = (HttpPost) this.request.getRequest();
            List<NameValuePair> formparams = new ArrayList<>();
            if (formparams.size() > 0) {
                try {
                    he.setEntity(new UrlEncodedFormEntity(formparams, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                }
            }
        }
        try {
            this.request.execute();
            this.request.handleResult(this.request, 12);
        } catch (Exception e2) {
            this.request.handleResult(this.request, 13);
        }
    }
}
