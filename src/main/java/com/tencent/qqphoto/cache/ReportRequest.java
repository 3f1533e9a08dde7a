/*
 * Sends a GET for StatReporter and ignores the reply. The default response type reads the body as
 * a UTF-8 string, which onSuccess discards, and errors are ignored.
 */
package com.tencent.qqphoto.cache;

final class ReportRequest extends AsyncHttpRequest {
    private final String url;

    ReportRequest(String url) {
        this.url = url;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final String getMethod() {
        return "GET";
    }

    @Override
    protected final void onSuccess(HttpRequest hr) {
        hr.getContent().toString();
    }

    @Override
    public final void onError(String content) {
    }
}
