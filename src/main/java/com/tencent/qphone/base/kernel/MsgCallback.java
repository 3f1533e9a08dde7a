package com.tencent.qphone.base.kernel;

/**
 * Called by TimeoutQueue for each entry whose deadline has passed.
 */
public interface MsgCallback {

	void onTimeout(Object payload, long deadline);
}
