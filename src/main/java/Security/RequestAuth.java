/*
 * Holds one byte array and two ints and maps them to JCE tags 0, 1 and 2. writeTo and readFrom
 * must keep the same tag-to-field pairing, because the stream matches values by tag. display
 * prints the fields under fixed labels, and equals compares them field by field.
 */
package Security;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RequestAuth extends JceStruct {
    /**
     * Created on the first readFrom call and then shared by every instance. It is passed to read
     * so that the byte-array overload is chosen and has a fallback argument.
     */
    static byte[] defaultAuthData;
    public byte[] authData = null;
    public int vpicType = 0;
    public int vpicFormat = 0;

	public RequestAuth() {
	}
	public RequestAuth(byte[] authData, int vpicType, int vpicFormat) {
		this.authData = authData;
		this.vpicType = vpicType;
		this.vpicFormat = vpicFormat;
	}

	public final String getClassName() {
		return "Security.RequestAuth";
	}
	public final void setVpicType(int vpicType) {
		this.vpicType = vpicType;
	}
	public final void setAuthData(byte[] authData) {
		this.authData = authData;
	}
	public final void setVpicFormat(int vpicFormat) {
		this.vpicFormat = vpicFormat;
	}
	public final byte[] getAuthData() {
		return authData;
	}
	public final int getVpicType() {
		return vpicType;
	}

	/**
	 * If super.clone throws, the assert stops only when assertions are enabled; otherwise o stays
	 * null and null is returned.
	 */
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
	public final int getVpicFormat() {
		return vpicFormat;
	}

	public final void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// Labels are written as given and need not match field names, e.g. authData prints as A1.
		_ds.display(this.authData, "A1");
		_ds.display(this.vpicType, "vpic_type");
		_ds.display(this.vpicFormat, "vpic_format");
	}
	public final boolean equals(Object _o) {
		if (!(_o instanceof RequestAuth)) {
			return false;
		}
		RequestAuth o = (RequestAuth)_o;
		return 
		JceUtil.equals(this.authData, o.authData) 
		&& JceUtil.equals(this.vpicType, o.vpicType) 
		&& JceUtil.equals(this.vpicFormat, o.vpicFormat);
	}
	/**
	 * Reads tags 0 to 2 in the order writeTo writes them, each with the required flag set to true.
	 */
	public final void readFrom(JceInputStream _is) {
		if (defaultAuthData == null) {
			defaultAuthData = new byte[1];
			((byte[])defaultAuthData)[0] = 0;
		}
		this.authData = (byte[])_is.read(defaultAuthData, 0, true);
		this.vpicType = _is.read(this.vpicType, 1, true);
		this.vpicFormat = _is.read(this.vpicFormat, 2, true);
	}
	public final void writeTo(JceOutputStream _os) {
		_os.write(this.authData, 0);
		_os.write(this.vpicType, 1);
		_os.write(this.vpicFormat, 2);
	}
}
