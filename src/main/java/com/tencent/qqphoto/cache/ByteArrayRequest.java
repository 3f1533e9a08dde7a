/*
 * GET request whose body is handed whole to a ByteArrayCallback. A timeout and an I/O failure both
 * arrive as the argument-less onError.
 */
package com.tencent.qqphoto.cache;

/**
 * Response type 2 makes execute() hold the whole body as byte[].
 */
final class ByteArrayRequest extends BytesRequest {
    private final ByteArrayCallback callback;
    private final String url;

    ByteArrayRequest(ByteArrayCallback cb, String url) {
        this.callback = cb;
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
        // Passes null when the response had no entity, because execute then leaves content unset.
        this.callback.onSuccess((byte[]) hr.getContent());
    }

    @Override
    public final void onError(String content) {
        // The message is dropped; the callback cannot tell a timeout from an I/O error.
        this.callback.onError();
    }

    @Override
    public final int getResponseType() {
        return 2;
    }
}
