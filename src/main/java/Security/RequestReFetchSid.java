/*
 * Carries two byte arrays under JCE tags 0 and 1. readFrom fills them in tag order, passing a
 * lazily built static one-byte default for each, and writeTo emits the same tags, so the two
 * methods must change together.
 */
package Security;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RequestReFetchSid extends JceStruct {
    /**
     * Both defaults are made once, on the first readFrom, and then reused by every instance.
     */
    static byte[] defaultA3Data;
    static byte[] defaultReserve;
    public byte[] a3Data = null;
    public byte[] reserveData = null;

	public RequestReFetchSid() {
	}
	/**
	 * Stores the given array references as they are, without copying.
	 */
	public RequestReFetchSid(byte[] a3Data, byte[] reserveData) {
		this.a3Data = a3Data;
		this.reserveData = reserveData;
	}

	public final String getClassName() {
		return "Security.RequestReFetchSid";
	}
	public final void setA3Data(byte[] a3Data) {
		this.a3Data = a3Data;
	}
	public final void setReserveData(byte[] reserveData) {
		this.reserveData = reserveData;
	}
	public final byte[] getA3Data() {
		return a3Data;
	}
	public final byte[] getReserveData() {
		return reserveData;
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
		_ds.display(this.a3Data, "A3");
		_ds.display(this.reserveData, "reserve");
	}
	public final boolean equals(Object _o) {
		if (!(_o instanceof RequestReFetchSid)) {
			return false;
		}
		RequestReFetchSid o = (RequestReFetchSid)_o;
		// The && chain stops when a3Data differs, so reserveData is compared only when a3Data
		// matches.
		return 
		JceUtil.equals(this.a3Data, o.a3Data) 
		&& JceUtil.equals(this.reserveData, o.reserveData);
	}
	public final void readFrom(JceInputStream _is) {
		if (defaultA3Data == null) {
			defaultA3Data = new byte[1];
			((byte[])defaultA3Data)[0] = 0;
		}
		this.a3Data = (byte[])_is.read(defaultA3Data, 0, true);
		// Built just before its own read and separately from defaultA3Data, so each null check
		// guards only its own field.
		if (defaultReserve == null) {
			defaultReserve = new byte[1];
			((byte[])defaultReserve)[0] = 0;
		}
		this.reserveData = (byte[])_is.read(defaultReserve, 1, true);
	}
	public final void writeTo(JceOutputStream _os) {
		_os.write(this.a3Data, 0);
		_os.write(this.reserveData, 1);
	}
}
