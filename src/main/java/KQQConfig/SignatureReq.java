/*
 * Encodes and decodes a signature check request: the signatures list at tag 0, the uins list at
 * tag 1, and the ints base and lcid at tags 2 and 3. readFrom reads in that tag order and decodes
 * both lists through static prototypes, each holding one string. Only uins may be absent from the
 * stream.
 */
package KQQConfig;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Signature check request, sent under the key "req". uins is optional (tag 1) and left out when
 * no account is known; the other fields are required.
 */
public final class SignatureReq extends JceStruct {
	/**
	 * Each prototype holds one empty string so the stream knows the lists hold strings. Every
	 * instance shares both prototypes.
	 */
	static ArrayList<String> cache_signatures;
	static ArrayList<String> cache_uins;
	public ArrayList<String> signatures = null;
	public ArrayList<String> uins = null;
	public int base = 0;
	public int lcid = 0;

	public SignatureReq() {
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
		_ds.display(this.signatures, "signatures");
		_ds.display(this.uins, "uins");
		_ds.display(this.base, "base");
		_ds.display(this.lcid, "lcid");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof SignatureReq)) {
			return false;
		}
		SignatureReq o = (SignatureReq) _o;
		return JceUtil.equals(this.signatures, o.signatures)
				&& JceUtil.equals(this.uins, o.uins)
				&& JceUtil.equals(this.base, o.base)
				&& JceUtil.equals(this.lcid, o.lcid);
	}

	public final void readFrom(JceInputStream _is) {
		if (cache_signatures == null) {
			cache_signatures = new ArrayList<String>();
			cache_signatures.add("");
		}
		this.signatures = (ArrayList<String>) _is.read(cache_signatures, 0, true);
		// The prototype is built even when tag 1 turns out to be absent, because it must exist
		// before the read is tried.
		if (cache_uins == null) {
			cache_uins = new ArrayList<String>();
			cache_uins.add("");
		}
		this.uins = (ArrayList<String>) _is.read(cache_uins, 1, false);
		// base and lcid come after the optional list, so they still decode when uins was left out.
		this.base = _is.read(this.base, 2, true);
		this.lcid = _is.read(this.lcid, 3, true);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.signatures, 0);
		_os.write(this.uins, 1);
		_os.write(this.base, 2);
		_os.write(this.lcid, 3);
	}
}
