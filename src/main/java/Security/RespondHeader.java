package Security;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Header of every login-family reply (key "RespondHeader"). uin, resultCode and cmdId (tags 0
 * to 2) are required; the other fields are optional and keep their defaults when absent.
 */
public final class RespondHeader extends JceStruct {
	public String uin = "";
	public int resultCode = 0;
	public int cmdId = 0;
	/**
	 * Length of the sid at the end of the body decrypted from authKey; 0 means 24 bytes.
	 */
	public int nameLen = 0;
	public int wupRequestId = 0;
	public int verifyAppSeq = 0;
	public byte[] sessionKey = null;
	/**
	 * The account's new auth key, also read through getEncKey() as the encrypted session body.
	 */
	public byte[] authKey = null;
	public byte[] d1 = null;

	public RespondHeader() {
	}

	/**
	 * The result code under the name the login code reads it by.
	 */
	public final int getRetCode() {
		return resultCode;
	}

	public final int getVerifyAppSeq() {
		return verifyAppSeq;
	}

	public final byte[] getD1Bytes() {
		return d1;
	}

	public final byte[] getEncKey() {
		return authKey;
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
		_ds.display(this.uin, "uin");
		_ds.display(this.resultCode, "resultCode");
		_ds.display(this.cmdId, "cmdId");
		_ds.display(this.nameLen, "nameLen");
		_ds.display(this.wupRequestId, "wupRequestId");
		_ds.display(this.verifyAppSeq, "verifyAppSeq");
		_ds.display(this.sessionKey, "sessionKey");
		_ds.display(this.authKey, "authKey");
		_ds.display(this.d1, "d1");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof RespondHeader)) {
			return false;
		}
		RespondHeader o = (RespondHeader) _o;
		return JceUtil.equals(this.uin, o.uin)
				&& JceUtil.equals(this.resultCode, o.resultCode)
				&& JceUtil.equals(this.cmdId, o.cmdId)
				&& JceUtil.equals(this.nameLen, o.nameLen)
				&& JceUtil.equals(this.wupRequestId, o.wupRequestId)
				&& JceUtil.equals(this.verifyAppSeq, o.verifyAppSeq)
				&& JceUtil.equals(this.sessionKey, o.sessionKey)
				&& JceUtil.equals(this.authKey, o.authKey)
				&& JceUtil.equals(this.d1, o.d1);
	}

	public final void readFrom(JceInputStream _is) {
		this.uin = _is.readString(0, true);
		this.resultCode = _is.read(this.resultCode, 1, true);
		this.cmdId = _is.read(this.cmdId, 2, true);
		this.nameLen = _is.read(this.nameLen, 3, false);
		this.wupRequestId = _is.read(this.wupRequestId, 4, false);
		this.verifyAppSeq = _is.read(this.verifyAppSeq, 5, false);
		// An absent optional array keeps the field's current value.
		this.sessionKey = _is.read(this.sessionKey, 6, false);
		this.authKey = _is.read(this.authKey, 7, false);
		this.d1 = _is.read(this.d1, 8, false);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.uin, 0);
		_os.write(this.resultCode, 1);
		_os.write(this.cmdId, 2);
		_os.write(this.nameLen, 3);
		_os.write(this.wupRequestId, 4);
		_os.write(this.verifyAppSeq, 5);
		_os.write(this.sessionKey, 6);
		_os.write(this.authKey, 7);
		_os.write(this.d1, 8);
	}
}
