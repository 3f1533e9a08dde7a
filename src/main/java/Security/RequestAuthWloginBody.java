/*
 * Holds the six fields of a password login request and moves them to and from the JCE tagged
 * encoding. writeTo emits tags 0 to 5 in field order, and readFrom reads them back in the same
 * order, each as required. The static cache arrays are shared by all instances and serve only as
 * one-byte type templates that tell the stream a byte array is expected; they are filled lazily on
 * the first read and never changed afterwards. display and equals walk the same six fields in tag
 * order.
 */
package Security;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Password login body, sent under the key "RequestAuthWlogin". Its first three fields are those
 * of RequestAuth; all six are required, tags 0 to 5.
 */
public final class RequestAuthWloginBody extends JceStruct {
	/**
	 * Created on the first readFrom call; a required read never hands these templates back, since
	 * a missing tag fails the read instead.
	 */
	static byte[] cache_authData;
	static byte[] cache_ksid;
	static byte[] cache_ssoData;
	/**
	 * The encrypted A1 block.
	 */
	public byte[] authData = null;
	public int vpicType = 0;
	public int vpicFormat = 0;
	public byte[] ksid = null;
	public int businessType = 0;
	public byte[] ssoData = null;

	public RequestAuthWloginBody() {
	}

	/**
	 * Stores the given arrays as they are, without copying, so later changes by the caller show up
	 * in what writeTo emits.
	 */
	public RequestAuthWloginBody(byte[] authData, int vpicType, int vpicFormat, byte[] ksid, int businessType, byte[] ssoData) {
		this.authData = authData;
		this.vpicType = vpicType;
		this.vpicFormat = vpicFormat;
		this.ksid = ksid;
		this.businessType = businessType;
		this.ssoData = ssoData;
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
		_ds.display(this.authData, "authData");
		_ds.display(this.vpicType, "vpicType");
		_ds.display(this.vpicFormat, "vpicFormat");
		_ds.display(this.ksid, "ksid");
		_ds.display(this.businessType, "businessType");
		_ds.display(this.ssoData, "ssoData");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof RequestAuthWloginBody)) {
			return false;
		}
		RequestAuthWloginBody o = (RequestAuthWloginBody) _o;
		return JceUtil.equals(this.authData, o.authData)
				&& JceUtil.equals(this.vpicType, o.vpicType)
				&& JceUtil.equals(this.vpicFormat, o.vpicFormat)
				&& JceUtil.equals(this.ksid, o.ksid)
				&& JceUtil.equals(this.businessType, o.businessType)
				&& JceUtil.equals(this.ssoData, o.ssoData);
	}

	public final void readFrom(JceInputStream _is) {
		if (cache_authData == null) {
			cache_authData = new byte[1];
			cache_authData[0] = 0;
		}
		// Tags are read in ascending order, as written, because the input stream only scans
		// forward to find a tag; reordering these reads would make later lookups miss.
		this.authData = _is.read(cache_authData, 0, true);
		this.vpicType = _is.read(this.vpicType, 1, true);
		this.vpicFormat = _is.read(this.vpicFormat, 2, true);
		if (cache_ksid == null) {
			cache_ksid = new byte[1];
			cache_ksid[0] = 0;
		}
		this.ksid = _is.read(cache_ksid, 3, true);
		this.businessType = _is.read(this.businessType, 4, true);
		if (cache_ssoData == null) {
			cache_ssoData = new byte[1];
			cache_ssoData[0] = 0;
		}
		this.ssoData = _is.read(cache_ssoData, 5, true);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.authData, 0);
		_os.write(this.vpicType, 1);
		_os.write(this.vpicFormat, 2);
		_os.write(this.ksid, 3);
		_os.write(this.businessType, 4);
		_os.write(this.ssoData, 5);
	}
}
