/*
 * Decodes the server list reply: a list of SsoAddressConfig at JCE tag 0, followed by the ssoTime
 * int at tag 1. writeTo emits them in the same order.
 */
package KQQConfig;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Server list reply, under the key "GetServerListRes2": the SSO servers and the time of this
 * list. Both tags (0, 1) are required.
 */
public final class ServerListRes extends JceStruct {
	/**
	 * A single blank SsoAddressConfig, built lazily by readFrom, from which the stream learns the
	 * element type of serverList.
	 */
	static ArrayList<SsoAddressConfig> cache_serverList;
	public ArrayList<SsoAddressConfig> serverList = null;
	public int ssoTime = 0;

	public ServerListRes() {
	}

	/**
	 * Shallow copy; serverList and its SsoAddressConfig elements are shared with the original.
	 */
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
		_ds.display(this.serverList, "serverList");
		_ds.display(this.ssoTime, "ssoTime");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof ServerListRes)) {
			return false;
		}
		ServerListRes o = (ServerListRes) _o;
		return JceUtil.equals(this.serverList, o.serverList)
				&& JceUtil.equals(this.ssoTime, o.ssoTime);
	}

	public final void readFrom(JceInputStream _is) {
		if (cache_serverList == null) {
			cache_serverList = new ArrayList<SsoAddressConfig>();
			cache_serverList.add(new SsoAddressConfig());
		}
		this.serverList = (ArrayList<SsoAddressConfig>) _is.read(cache_serverList, 0, true);
		this.ssoTime = _is.read(this.ssoTime, 1, true);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.serverList, 0);
		_os.write(this.ssoTime, 1);
	}
}
