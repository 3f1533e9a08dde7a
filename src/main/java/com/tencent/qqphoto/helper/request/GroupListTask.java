/*
 * Same flow as FriendListTask, for the group list. Cache first; on a miss it calls GetGroupList
 * when connected, otherwise it registers a FriendListRequest under 10075 and calls notifyNoLogin.
 */
package com.tencent.qqphoto.helper.request;

import com.tencent.qqphoto.helper.FriendListRequest;
import com.tencent.qqphoto.helper.SuiPaiApplication;

final class GroupListTask
implements Runnable
{
  final FriendListCache owner;
  /**
   * Passed both to GetGroupList and to the deferred FriendListRequest; FriendListTask uses 10000
   * instead.
   */
  private final int timeout = 127;
  private final int type = 0;
  
  GroupListTask(FriendListCache owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    try
    {
      // A true result means cached group data already went to the callback.
      if(!owner.loadCachedData("groupListReq"))
      {
	      if(owner.isNetworkConnected())
	      {
	        // Updates the same static timestamp as FriendListTask, so whichever fetch ran last
	        // sets getLastReportTime.
	        FriendListCache.lastSyncTime = System.currentTimeMillis();
	        owner.friendListHelper.GetGroupList(new StringBuilder(String.valueOf(owner.ownerUin)).toString(), this.type, this.timeout);
	        FriendListCache.placeholder();
	      }
	      else
	      {
	        String uin = new StringBuilder(String.valueOf(owner.ownerUin)).toString();
	        
	        SuiPaiApplication.putCallback(10075, new FriendListRequest(owner.friendListHelper, 10075, uin, this.timeout));
	        owner.notifyNoLogin();
	      }
      }      
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
