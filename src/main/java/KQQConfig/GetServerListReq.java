/*
 * Wraps the server list request for JCE. uinList goes out at tag 0 and ssoTime at tag 1, and
 * readFrom reads them back in that order.
 */
package KQQConfig;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Asks the config service for the SSO server list (key "GetServerListReq"). ssoTime is the time
 * of the list the client already has. Both tags (0, 1) are required.
 */
public final class GetServerListReq extends JceStruct {
	/**
	 * Prototype holding one empty string, which tells the stream that uinList holds strings.
	 * readFrom builds it on first use, and every instance shares it.
	 */
	static ArrayList<String> cache_uinList;
	public ArrayList<String> uinList = null;
	public int ssoTime = 0;

	public GetServerListReq() {
	}

	/**
	 * Shallow copy: the clone and the original share one uinList.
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
		_ds.display(this.uinList, "uinList");
		_ds.display(this.ssoTime, "ssoTime");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof GetServerListReq)) {
			return false;
		}
		GetServerListReq o = (GetServerListReq) _o;
		return JceUtil.equals(this.uinList, o.uinList)
				&& JceUtil.equals(this.ssoTime, o.ssoTime);
	}

	public final void readFrom(JceInputStream _is) {
		if (cache_uinList == null) {
			cache_uinList = new ArrayList<String>();
			cache_uinList.add("");
		}
		this.uinList = (ArrayList<String>) _is.read(cache_uinList, 0, true);
		this.ssoTime = _is.read(this.ssoTime, 1, true);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.uinList, 0);
		_os.write(this.ssoTime, 1);
	}
}
