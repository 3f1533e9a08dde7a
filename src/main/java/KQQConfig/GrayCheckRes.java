/*
 * Decodes and encodes the single status int of a gray check reply at JCE tag 0.
 */
package KQQConfig;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Gray check reply, under the key "res". status 1 means the uin is refused. Tag 0 is required.
 */
public final class GrayCheckRes extends JceStruct {
	/**
	 * Stays 0 until readFrom fills it. A missing tag 0 makes the read fail rather than leaving
	 * this default in place.
	 */
	public int status = 0;

	public GrayCheckRes() {
	}

	/**
	 * Object.clone copies the int, so the copy is independent of the original.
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
		_ds.display(this.status, "status");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof GrayCheckRes)) {
			return false;
		}
		GrayCheckRes o = (GrayCheckRes) _o;
		return JceUtil.equals(this.status, o.status);
	}

	public final void readFrom(JceInputStream _is) {
		this.status = _is.read(this.status, 0, true);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.status, 0);
	}
}
