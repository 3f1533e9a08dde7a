/*
 * Replaces the SSO server address list used by the network connection wrapper with addresses
 * parsed from the given strings, kept in the same order.
 */
package com.tencent.qphone.base.util;

import com.tencent.qphone.base.kernel.GlobalManagerImpl;
import com.tencent.qphone.base.kernel.SsoAddress;

import java.util.ArrayList;

public class TestHelper {

	public static void changeServiceList(String[] list) {
		ArrayList<SsoAddress> addresses = new ArrayList<SsoAddress>();

		// A null array throws NullPointerException here; SsoAddress.parse converts each entry.
		for (String item : list) {
			addresses.add(SsoAddress.parse(item));
		}

		GlobalManagerImpl.getNetConnWrapper().setTestSso(addresses);
	}
}
