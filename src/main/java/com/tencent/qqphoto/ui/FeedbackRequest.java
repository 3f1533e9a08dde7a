package com.tencent.qqphoto.ui;

import com.tencent.qqphoto.cache.AsyncHttpRequest;
import com.tencent.qqphoto.cache.HttpRequest;
import com.tencent.qqphoto.helper.SuiPaiApplication;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

/**
 * Posts one feedback text as a form (uin, content) to the feedback address, and tells the
 * screen's handler the outcome: message 0 when the server has answered, 1 on an error or timeout.
 * Must be built on the main thread, like every AsyncHttpRequest.
 */
final class FeedbackRequest extends AsyncHttpRequest
{
    final SuggestionFeedbackActivity activity;
    private final String url;

    FeedbackRequest(SuggestionFeedbackActivity activity, String url, String content)
    {
        this.activity = activity;
        this.url = url;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("uin", SuiPaiApplication.getUinString()));
        params.add(new BasicNameValuePair("content", content));
        try
        {
            ((HttpPost) getRequest()).setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final String getUrl()
    {
        return url;
    }

    @Override
    public final String getMethod()
    {
        return "POST";
    }

    @Override
    protected final void onSuccess(HttpRequest request)
    {
        activity.handler.sendEmptyMessage(0);
    }

    @Override
    public final void onError(String message)
    {
        activity.handler.sendEmptyMessage(1);
    }
}
