/*
 * Encodes and decodes one signature entry: the type as a long at JCE tag 0 and the raw bytes at
 * tag 1, both read and written in that order.
 */
package Security;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * One signature of a RespondCustomSig: its type (1 = sig content, 12 = encrypted session key)
 * and bytes. Both tags (0, 1) are required.
 */
public final class CustomSigContent extends JceStruct {
	/**
	 * One-byte prototype that only selects the byte array read. The bytes stored in SigContent
	 * come from the stream.
	 */
	static byte[] cache_SigContent;
	public long ulSigType = 0L;
	public byte[] SigContent = null;

	public CustomSigContent() {
	}

	/**
	 * The clone shares the SigContent array, because Object.clone copies only the reference.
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
		_ds.display(this.ulSigType, "ulSigType");
		_ds.display(this.SigContent, "SigContent");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof CustomSigContent)) {
			return false;
		}
		CustomSigContent o = (CustomSigContent) _o;
		return JceUtil.equals(this.ulSigType, o.ulSigType)
				&& JceUtil.equals(this.SigContent, o.SigContent);
	}

	public final void readFrom(JceInputStream _is) {
		this.ulSigType = _is.read(this.ulSigType, 0, true);
		if (cache_SigContent == null) {
			cache_SigContent = new byte[1];
			cache_SigContent[0] = 0;
		}
		// Required, so an entry without bytes fails to decode rather than leaving SigContent null.
		this.SigContent = _is.read(cache_SigContent, 1, true);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.ulSigType, 0);
		_os.write(this.SigContent, 1);
	}
}
