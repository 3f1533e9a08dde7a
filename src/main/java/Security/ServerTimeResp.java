/*
 * Decodes and encodes the time reply as a single required JCE int at tag 0, which getServerTime
 * returns unchanged.
 */
package Security;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Reply to the time request, under the key "RespondGetServerTime": the seconds the client adds
 * to its own clock, at tag 0 (required).
 */
public final class ServerTimeResp extends JceStruct {
	/**
	 * Stays 0 until a readFrom call succeeds.
	 */
	public int serverTime = 0;

	public ServerTimeResp() {
	}

	public final int getServerTime() {
		return serverTime;
	}

	public final Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	public final void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.serverTime, "serverTime");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof ServerTimeResp)) {
			return false;
		}
		ServerTimeResp o = (ServerTimeResp) _o;
		return JceUtil.equals(this.serverTime, o.serverTime);
	}

	public final void readFrom(JceInputStream _is) {
		// The current value is passed only to select the int read, and a missing tag 0 fails
		// rather than keeping 0. Example: a reply whose tag 0 holds 30 gives getServerTime() ==
		// 30.
		this.serverTime = _is.read(this.serverTime, 0, true);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.serverTime, 0);
	}
}
