package com.tencent.qqphoto.cache;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Builds an HttpGet or HttpPost on first use from getUrl() and getMethod(), so subclasses may set
 * the fields getUrl() reads in their constructors. execute() then fetches synchronously and stores
 * the status, length, type and content according to getResponseType(). After release() the
 * getters throw.
 */
public abstract class HttpRequest {
    private String contentType;
    private Object content;
    private long contentLength = -1;
    private int statusCode = -1;
    private String requestUrl;
    private HttpUriRequest request;
    private boolean released = false;
    private DefaultHttpClient streamClient;

    public abstract String getMethod();

    public abstract String getUrl();

    /**
     * Calls the overridable getUrl() and getMethod(). getUrl() must not return null.
     */
    private void buildRequest() {
        StringBuilder requestUrlBuilder = new StringBuilder();
        String url = getUrl();
        // Both branches append the url unchanged; no scheme is added.
        if (url.startsWith("http://")) {
            requestUrlBuilder.append(url);
        } else {
            requestUrlBuilder.append(url);
        }
        if ("GET".equalsIgnoreCase(getMethod())) {
            List<NameValuePair> params = new ArrayList();
            if (params.size() > 0) {
                requestUrlBuilder.append("?");
                requestUrlBuilder.append(URLEncodedUtils.format(params, "utf-8"));
            }
        }
        // Surrounding whitespace is trimmed because URI would reject it.
        this.requestUrl = requestUrlBuilder.toString().trim();
        // A malformed url leaves request null. execute() then throws URISyntaxException, which is
        // reported as an I/O error.
        try {
            URI uri = new URI(this.requestUrl);
            String httpMethod = getMethod();
            if ("GET".equalsIgnoreCase(httpMethod)) {
                this.request = new HttpGet(uri);
            } else if ("POST".equalsIgnoreCase(httpMethod)) {
                this.request = new HttpPost(uri);
            } else {
                // Escapes buildRequest, since only URISyntaxException is caught.
                throw new IllegalArgumentException("execute(), method " + httpMethod + " not supported.");
            }
        } catch (URISyntaxException e) {
        }
    }

    /**
     * 1 is a UTF-8 string, 2 is byte[], 3 is a raw InputStream. Any other value makes execute()
     * throw.
     */
    protected int getResponseType() {
        return 1;
    }

    public final HttpUriRequest getRequest() {
        if (!this.released) {
            if (this.request == null) {
                buildRequest();
            }
            return this.request;
        }
        throw new IllegalStateException("connection is already released.");
    }

    public final Object getContent() {
        if (!this.released) {
            return this.content;
        }
        throw new IllegalStateException("connection is already released.");
    }

    public final long getContentLength() {
        if (!this.released) {
            return this.contentLength;
        }
        throw new IllegalStateException("connection is already released.");
    }

    /**
     * Safe to call twice. It does not close a type 3 stream; that belongs to the caller, before
     * this shuts down the stream's client.
     * handleResult calls this after onSuccess, so content must not be used afterwards.
     */
    public final void release() {
        if (!this.released) {
            this.statusCode = -1;
            this.contentLength = -1;
            this.contentType = null;
            this.requestUrl = null;
            this.content = null;
            this.released = true;
            if (this.streamClient != null) {
                this.streamClient.getConnectionManager().shutdown();
                this.streamClient = null;
            }
        }
    }

    /**
     * Blocking network call on a new DefaultHttpClient. Android forbids it on the main thread.
     */
    public final void execute() throws URISyntaxException, IOException {
        if (this.request == null && !this.released) {
            buildRequest();
        }
        if (this.request == null) {
            if (!this.released) {
                throw new URISyntaxException(this.requestUrl, "");
            }
            throw new IllegalStateException("connection is already released.");
        }
        DefaultHttpClient httpClient = new DefaultHttpClient();
        try {
            HttpResponse httpResponse = httpClient.execute(this.request);
            StatusLine statusLine = httpResponse.getStatusLine();
            if (statusLine != null) {
                this.statusCode = statusLine.getStatusCode();
            }
            // A not-found or server-error reply is a failure, not content.
            if (this.statusCode >= HttpStatus.SC_BAD_REQUEST) {
                throw new IOException("HTTP status " + this.statusCode);
            }
            HttpEntity httpEntity = httpResponse.getEntity();
            if (httpEntity != null) {
                // -1 when the server sent no length.
                this.contentLength = httpEntity.getContentLength();
                Header header = httpEntity.getContentType();
                if (header != null) {
                    this.contentType = header.getValue();
                }
                int responseType = getResponseType();
                if (1 == responseType) {
                    this.content = EntityUtils.toString(httpEntity, "utf-8");
                } else if (2 == responseType) {
                    this.content = EntityUtils.toByteArray(httpEntity);
                } else if (3 == responseType) {
                    // The stream stays tied to the connection until it is read and closed.
                    this.content = httpEntity.getContent();
                    this.streamClient = httpClient;
                } else {
                    throw new IllegalArgumentException("execute(), unknown response type " + responseType);
                }
            }
        } finally {
            if (this.streamClient != httpClient) {
                httpClient.getConnectionManager().shutdown();
            }
        }
    }
}
