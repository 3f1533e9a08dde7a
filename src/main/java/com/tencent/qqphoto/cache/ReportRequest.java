package com.tencent.qqphoto.cache;

/**
 * Fire-and-forget GET. Errors are ignored and the default type 1 reads the body as a string.
 */
final class ReportRequest extends AsyncHttpRequest {
    private final String url;

    ReportRequest(String url) {
        // set before the superclass constructor, which reads getUrl()
        this.url = url;
        super();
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
