/*
 * Lets an optional FromServiceMsgFilter intercept results: onActionResult hands each result to
 * onFilterActionResult unless a filter is set and its doFilter returns true.
 */
package com.tencent.qphone.base.util;

import com.tencent.qphone.base.FromServiceMsgFilter;
import com.tencent.qphone.base.remote.FromServiceMsg;

public abstract class FilterActionListener extends BaseActionListener {
	/**
	 * Null means no filtering; setFilter(null) removes a filter.
	 */
	protected FromServiceMsgFilter filter;

	public FromServiceMsgFilter getFilter() {
		return filter;
	}

	@Override
	public void onActionResult(FromServiceMsg resp) {
		if (filter == null || !filter.doFilter(resp, this))
			this.onFilterActionResult(resp);
	}

	public abstract void onFilterActionResult(FromServiceMsg resp);

	public void setFilter(FromServiceMsgFilter filter) {
		this.filter = filter;
	}
}
