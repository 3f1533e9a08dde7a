/*
 * An Apache DefaultHttpClient that sends absolute-URI requests to the host and port given at
 * construction rather than the host in the URI. It keeps the URI's scheme. For a relative URI it
 * passes a null target and leaves routing to the client.
 */
package com.tencent.qphone.base.util;

import java.io.IOException;
import java.net.URI;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

class ProxyHttpClient extends DefaultHttpClient
{
  String host;
  int port;

  public ProxyHttpClient(String host, int port)
  {
    this.host = host;
    this.port = port;
  }

  /**
   * Only the scheme is taken from the URI; host and port come from the constructor.
   */
  private HttpHost resolveProxyHost(HttpUriRequest request)
  {
    URI uri = request.getURI();
    return uri.isAbsolute() ? new HttpHost(this.host, this.port, uri.getScheme()) : null;
  }

  public final HttpResponse sendRequest(HttpUriRequest request) throws IOException
  {
    return sendRequestWithContext(request, null);
  }

  public final HttpResponse sendRequestWithContext(HttpUriRequest request, HttpContext context) throws IOException
  {
    // A null request is rejected before resolveProxyHost would read its URI.
    if (request == null)
      throw new IllegalArgumentException("Request must not be null.");
    return execute(resolveProxyHost(request), request, context);
  }
}
