/*
 * Reports whether an album-id fetch succeeded, along with its result object.
 */
package com.tencent.qqphoto.helper.request;

public interface SyncResultCallback
{
  void onSyncResult(boolean success, Object result);
}
