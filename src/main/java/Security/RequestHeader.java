/*
 * Models the header of a login-family request as nine required JCE fields, with numbers and
 * strings interleaved at tags 0 to 8. writeTo emits every field in tag order, readFrom reads them
 * back in the same order, and display and equals visit them in that order too. Adding a field
 * therefore means touching all four methods and the full constructor, using the next free tag. No
 * static templates are needed because ints and strings carry their own type in the read calls.
 */
package Security;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Header sent first in every login-family packet (key "RequestHeader"). cmdId names the login
 * step; requestId and seqNo come back in the reply header as wupRequestId and verifyAppSeq. All
 * nine fields are required, tags 0 to 8.
 */
public final class RequestHeader extends JceStruct {
	public int version = 0;
	public int cmdId = 0;
	public int requestId = 0;
	public int seqNo = 0;
	public String uin = "";
	public int appId = 0;
	public String appIdStr = "";
	public String clientVer = "";
	public int reserved = 0;

	public RequestHeader() {
	}

	/**
	 * Arguments follow tag order, so swapping two int arguments, such as requestId and seqNo,
	 * still compiles but puts the values under the wrong tags.
	 */
	public RequestHeader(int version, int cmdId, int requestId, int seqNo, String uin, int appId, String appIdStr, String clientVer, int reserved) {
		this.version = version;
		this.cmdId = cmdId;
		this.requestId = requestId;
		this.seqNo = seqNo;
		this.uin = uin;
		this.appId = appId;
		this.appIdStr = appIdStr;
		this.clientVer = clientVer;
		this.reserved = reserved;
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
		_ds.display(this.version, "version");
		_ds.display(this.cmdId, "cmdId");
		_ds.display(this.requestId, "requestId");
		_ds.display(this.seqNo, "seqNo");
		_ds.display(this.uin, "uin");
		_ds.display(this.appId, "appId");
		_ds.display(this.appIdStr, "appIdStr");
		_ds.display(this.clientVer, "clientVer");
		_ds.display(this.reserved, "reserved");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof RequestHeader)) {
			return false;
		}
		RequestHeader o = (RequestHeader) _o;
		return JceUtil.equals(this.version, o.version)
				&& JceUtil.equals(this.cmdId, o.cmdId)
				&& JceUtil.equals(this.requestId, o.requestId)
				&& JceUtil.equals(this.seqNo, o.seqNo)
				&& JceUtil.equals(this.uin, o.uin)
				&& JceUtil.equals(this.appId, o.appId)
				&& JceUtil.equals(this.appIdStr, o.appIdStr)
				&& JceUtil.equals(this.clientVer, o.clientVer)
				&& JceUtil.equals(this.reserved, o.reserved);
	}

	public final void readFrom(JceInputStream _is) {
		this.version = _is.read(this.version, 0, true);
		this.cmdId = _is.read(this.cmdId, 1, true);
		this.requestId = _is.read(this.requestId, 2, true);
		this.seqNo = _is.read(this.seqNo, 3, true);
		// Strings come from readString, which needs no template. A missing required tag stops the
		// whole read, leaving the fields already read set and the rest unchanged.
		this.uin = _is.readString(4, true);
		this.appId = _is.read(this.appId, 5, true);
		this.appIdStr = _is.readString(6, true);
		this.clientVer = _is.readString(7, true);
		this.reserved = _is.read(this.reserved, 8, true);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.version, 0);
		_os.write(this.cmdId, 1);
		_os.write(this.requestId, 2);
		_os.write(this.seqNo, 3);
		_os.write(this.uin, 4);
		_os.write(this.appId, 5);
		_os.write(this.appIdStr, 6);
		_os.write(this.clientVer, 7);
		_os.write(this.reserved, 8);
	}
}
