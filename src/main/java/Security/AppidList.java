/*
 * Encodes and decodes a list of app ids as two JCE fields: the long nReserved at tag 0, then
 * AppidVector, a list of longs, at tag 1.
 */
package Security;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * The app ids a custom signature request is for (key "AppidList"). Both tags (0, 1) are
 * required.
 */
public final class AppidList extends JceStruct {
	/**
	 * Holds one boxed 0L so the stream decodes the list's elements as longs. readFrom builds it on
	 * first use, and all instances share it.
	 */
	static ArrayList<Long> cache_AppidVector;
	public long nReserved = 0L;
	public ArrayList<Long> AppidVector = null;

	public AppidList() {
	}

	/**
	 * Shallow copy; AppidVector is shared with the original.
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
		_ds.display(this.nReserved, "nReserved");
		_ds.display(this.AppidVector, "AppidVector");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof AppidList)) {
			return false;
		}
		AppidList o = (AppidList) _o;
		return JceUtil.equals(this.nReserved, o.nReserved)
				&& JceUtil.equals(this.AppidVector, o.AppidVector);
	}

	public final void readFrom(JceInputStream _is) {
		this.nReserved = _is.read(this.nReserved, 0, true);
		if (cache_AppidVector == null) {
			cache_AppidVector = new ArrayList<Long>();
			cache_AppidVector.add(0L);
		}
		// Unchecked cast; the list the stream returns is stored as it is.
		this.AppidVector = (ArrayList<Long>) _is.read(cache_AppidVector, 1, true);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.nReserved, 0);
		_os.write(this.AppidVector, 1);
	}
}
