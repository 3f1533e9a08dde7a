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

  public ProxyHttpClient(String paramString, int paramInt)
  {
    this.host = paramString;
    this.port = paramInt;
  }

  private HttpHost resolveProxyHost(HttpUriRequest paramHttpUriRequest)
  {
    URI localURI = paramHttpUriRequest.getURI();
    return localURI.isAbsolute() ? new HttpHost(this.host, this.port, localURI.getScheme()) : null;
  }

  public final HttpResponse sendRequest(HttpUriRequest paramHttpUriRequest) throws IOException
  {
    return sendRequestWithContext(paramHttpUriRequest, null);
  }

  public final HttpResponse sendRequestWithContext(HttpUriRequest paramHttpUriRequest, HttpContext paramHttpContext) throws IOException
  {
    if (paramHttpUriRequest == null)
      throw new IllegalArgumentException("Request must not be null.");
    return execute(resolveProxyHost(paramHttpUriRequest), paramHttpUriRequest, paramHttpContext);
  }
}
