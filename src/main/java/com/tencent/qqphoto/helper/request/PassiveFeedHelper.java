/*
 * Builds paged GetPassiveFeedListReq requests for three feed types (1, 2 and 3, chosen by the
 * load/refresh method pairs) and posts them through the inherited PhotoRequest calls.
 * PassiveFeedListener receives the replies. The helper and its listener share pageNo, sicParam and
 * feedType: the request reads them, and after a good reply the listener adds step to pageNo and
 * stores the server's sicParam. Refresh methods reset to page 1 with an empty sicParam before
 * requesting. Load methods continue from whatever state the last reply left.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.GetPassiveFeedListReq;

import android.content.Context;

import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.BusinessHelper;
import com.tencent.qqphoto.helper.PhotoRequest;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.image.PrefEditor;

public final class PassiveFeedHelper extends PhotoRequest
{
  private final String label = "最新消息";
  /**
   * Added to pageNo by the listener after each successful reply, so with 1 the pages requested go
   * 1, 2, 3 and so on.
   */
  int step = 1;
  private final int pageSize = 10;
  int pageNo = 1;
  /**
   * Continuation value sent back to the server with each request; it is replaced from every
   * successful response and cleared by the refresh methods.
   */
  String sicParam = "";
  /**
   * Holds the type of the most recent request, so a reply is keyed and timed under whichever type
   * was requested last.
   */
  int feedType = 0;
  private final BusinessActionListener listener = new PassiveFeedListener(this);

  public PassiveFeedHelper(Context context, RequestCallback callback)
  {
    super(context, callback);
    // The listener passed here is the one that gets every reply for requests this helper posts.
    this.helper = new BusinessHelper(this.context, SuiPaiApplication.getApplicationAppid(), this.listener);
  }

  // Remembers the newest feed time of the current feed type, only for the first page.
  void saveNewTime(long newTime)
  {
    // Only page 1 writes a time. This relies on the listener calling this method before it
    // increments pageNo; a first-page reply therefore still sees 1.
    if ((this.pageNo == 1) && (this.context != null))
    {
      PrefEditor prefs = new PrefEditor(this.context, "qpai.pref");
      // Each type gets its own key with the user's uin string appended, so types and accounts keep
      // separate times; any other feedType stores nothing but still reaches commit.
      switch (this.feedType)
      {
      case 1:
        prefs.putLong("get_passive_time" + SuiPaiApplication.getUinString(), newTime);
        break;
      case 2:
        prefs.putLong("get_praise_time" + SuiPaiApplication.getUinString(), newTime);
        break;
      case 3:
        prefs.putLong("get_alter_time" + SuiPaiApplication.getUinString(), newTime);
        break;
      default:
        break;
      }
      prefs.commit();
    }
  }

  private void requestFeed(int feedType)
  {
    try
    {
      // Set before the request is built, because the listener reads feedType later to build the
      // cache key for this reply.
      this.feedType = feedType;
      this.pendingRequest = new GetPassiveFeedListReq(SuiPaiApplication.getRequestHead(), SuiPaiApplication.uin, this.pageNo, this.pageSize, this.sicParam, this.feedType);
      // The post key carries the type, e.g. type 2 gives "GetPassiveFeedListReq&2", the same
      // string the listener uses when saving or dispatching results.
      postRequest("GetPassiveFeedListReq" + "&" + this.feedType);
    }
    catch (Exception e)
    {
      // A failure while building or posting is only printed; the callback hears nothing.
      e.printStackTrace();
    }
  }

  @Override
  public final Object buildRequestData()
  {
    return this.pendingRequest;
  }

  @Override
  public final String getDataKey()
  {
    return "GetPassiveFeedListReq";
  }

  @Override
  public final String getFuncName()
  {
    return "get_passive_feed_list";
  }

  @Override
  public final String getResultKey()
  {
    return "GetPassiveFeedListRsp";
  }

  @Override
  protected final boolean hasCachedData()
  {
    return true;
  }

  public final void loadAlterFeeds()
  {
    requestFeed(3);
  }

  public final void loadPassiveFeeds()
  {
    requestFeed(1);
  }

  public final void loadPraiseFeeds()
  {
    requestFeed(2);
  }

  public final void refreshAlterFeeds()
  {
    // Both paging fields must be reset before requestFeed, which copies them into the new request.
    this.pageNo = 1;
    this.sicParam = "";
    requestFeed(3);
  }

  public final void refreshPassiveFeeds()
  {
    this.pageNo = 1;
    this.sicParam = "";
    requestFeed(1);
  }

  public final void refreshPraiseFeeds()
  {
    this.pageNo = 1;
    this.sicParam = "";
    requestFeed(2);
  }
}
