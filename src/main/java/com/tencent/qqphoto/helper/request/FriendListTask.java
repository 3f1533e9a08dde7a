/*
 * Runs on the FriendListCache handler after refreshFriendList. It tries loadCachedData first. On a
 * miss it either starts a network fetch with a 10000 timeout, if connected, or registers a
 * FriendListRequest under 10076 and calls notifyNoLogin.
 */
package com.tencent.qqphoto.helper.request;

import com.tencent.qqphoto.helper.FriendListRequest;
import com.tencent.qqphoto.helper.SuiPaiApplication;

final class FriendListTask
implements Runnable
{
  final FriendListCache owner;
  private final int timeout = 10000;
  private final int type = 0;
  
  FriendListTask(FriendListCache owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    try
    {
      // True means the callback already received cached data, so nothing else runs.
      if(!owner.loadCachedData("FriendListReq"))
      {
	      if(owner.isNetworkConnected())
	      {
	        // Stamped before the request; getLastReportTime returns this value.
	        FriendListCache.lastSyncTime = System.currentTimeMillis();
	        owner.friendListHelper.GetFriendList(new StringBuilder(String.valueOf(owner.ownerUin)).toString(), this.type, this.timeout);
	        FriendListCache.placeholder();
	        // Returns so the offline branch below runs only when there is no network.
	        return;
	      }
	
		  String uin = new StringBuilder(String.valueOf(owner.ownerUin)).toString();
		  
		  SuiPaiApplication.putCallback(10076, new FriendListRequest(owner.friendListHelper, 10076, uin, this.timeout));
		  owner.notifyNoLogin();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
