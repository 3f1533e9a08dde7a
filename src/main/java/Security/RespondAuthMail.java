/*
 * Holds one byte array and two strings under JCE tags 1, 2 and 3; tag 0 is not used. readFrom and
 * writeTo walk those tags in the same order, display labels each field in snake case, and equals
 * compares all three. A static one-byte array, built on the first readFrom, serves as the
 * byte-array default for every instance.
 */
package Security;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RespondAuthMail extends JceStruct {
    static byte[] defaultVpicBin;
    public byte[] vpicBin = null;
    public String vpicTips = "";
    public String vpicSid = "";

	public RespondAuthMail() {
	}
	public RespondAuthMail(byte[] vpicBin, String vpicTips, String vpicSid) {
		this.vpicBin = vpicBin;
		this.vpicTips = vpicTips;
		this.vpicSid = vpicSid;
	}

	public final String getClassName() {
		return "Security.RespondAuthMail";
	}
	public final void setVpicTips(String vpicTips) {
		this.vpicTips = vpicTips;
	}
	public final void setVpicBin(byte[] vpicBin) {
		this.vpicBin = vpicBin;
	}
	public final void setVpicSid(String vpicSid) {
		this.vpicSid = vpicSid;
	}
	public final byte[] getVpicBin() {
		return vpicBin;
	}
	public final String getVpicTips() {
		return vpicTips;
	}

	/**
	 * Returns null if super.clone fails while assertions are disabled.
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
	public final String getVpicSid() {
		return vpicSid;
	}

	public final void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vpicBin, "vpic_bin");
		_ds.display(this.vpicTips, "vpic_tips");
		_ds.display(this.vpicSid, "vpic_sid");
	}
	public final boolean equals(Object _o) {
		if (!(_o instanceof RespondAuthMail)) {
			return false;
		}
		RespondAuthMail o = (RespondAuthMail)_o;
		return 
		JceUtil.equals(this.vpicBin, o.vpicBin) 
		&& JceUtil.equals(this.vpicTips, o.vpicTips) 
		&& JceUtil.equals(this.vpicSid, o.vpicSid);
	}
	public final void readFrom(JceInputStream _is) {
		if (defaultVpicBin == null) {
			defaultVpicBin = new byte[1];
			((byte[])defaultVpicBin)[0] = 0;
		}
		// Reads from tag 1, not 0, so a value written under tag 0 would not land in vpicBin.
		this.vpicBin = (byte[])_is.read(defaultVpicBin, 1, true);
		this.vpicTips = _is.readString(2, true);
		this.vpicSid = _is.readString(3, true);
	}
	public final void writeTo(JceOutputStream _os) {
		// Keeps the numbering from 1 to 3 that readFrom expects; shifting it would break decoding
		// of data written with these tags.
		_os.write(this.vpicBin, 1);
		_os.write(this.vpicTips, 2);
		_os.write(this.vpicSid, 3);
	}
}
