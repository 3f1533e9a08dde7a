// Part of the server stand-in: not the real server, only what the app's SDK needs.
package com.tencent.stub.server;

import com.tencent.qphone.base.remote.ToServiceMsg;

/**
 * Answers the SSO requests of one or more commands (see {@link StubServer#addHandler}).
 */
public interface SsoHandler {
	/**
	 * Returns the WUP body of the reply, sent back with result 1000 under the request's seq, cmd
	 * and uin; null sends no reply.
	 */
	byte[] handle(ToServiceMsg request) throws Exception;
}
