/*
 * Wraps a single int, clientTime, as a JCE struct under tag 0, with matching writeTo and readFrom,
 * one display line and a one-field equals.
 */
package Security;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RequestGetServerTime extends JceStruct {
    public int clientTime = 0;

	public RequestGetServerTime() {
	}
	public RequestGetServerTime(int clientTime) {
		this.clientTime = clientTime;
	}

	public final String getClassName() {
		return "Security.RequestGetServerTime";
	}
	public final void setClientTime(int clientTime) {
		this.clientTime = clientTime;
	}
	public final int getClientTime() {
		return clientTime;
	}

	public final Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch (CloneNotSupportedException ex) {
			assert(false);
		}
		return o;
	}

	public final void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.clientTime, "clientTime");
	}
	/**
	 * The instanceof check rejects null and other types before the cast.
	 */
	public final boolean equals(Object _o) {
		if (!(_o instanceof RequestGetServerTime)) {
			return false;
		}
		RequestGetServerTime o = (RequestGetServerTime)_o;
		return 
		JceUtil.equals(this.clientTime, o.clientTime);
	}
	public final void readFrom(JceInputStream _is) {
		// The current field value is passed as the default argument, so a fresh object supplies 0;
		// the required flag is true.
		this.clientTime = _is.read(this.clientTime, 0, true);
	}
	public final void writeTo(JceOutputStream _os) {
		// Tag 0 here must match the tag readFrom reads.
		_os.write(this.clientTime, 0);
	}
}
