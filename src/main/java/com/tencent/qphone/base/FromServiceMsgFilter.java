package com.tencent.qphone.base;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.util.FilterActionListener;

/**
 * Looks at a reply before a FilterActionListener handles it.
 */
public interface FromServiceMsgFilter {

	/**
	 * Returns true when the filter has dealt with the reply, so the listener does not.
	 */
	boolean doFilter(FromServiceMsg msg, FilterActionListener listener);
}
