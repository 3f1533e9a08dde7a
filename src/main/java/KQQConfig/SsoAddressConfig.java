/*
 * Decodes and encodes one server address as six required JCE fields at tags 0 to 5: protocolType,
 * host, port, path, priority and flag, read and written in that order.
 */
package KQQConfig;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * One SSO server in a ServerListRes. protocolType 0 is http and 1 is socket. All tags (0 to 5)
 * are required.
 */
public final class SsoAddressConfig extends JceStruct {
	public int protocolType = 0;
	/**
	 * host and path are strings read with readString. port is a separate int, so the address is
	 * not stored as one combined string.
	 */
	public String host = "";
	public int port = 0;
	public String path = "";
	/**
	 * priority and flag are bytes, so each holds -128 to 127. The byte overload of read is chosen
	 * from the field type.
	 */
	public byte priority = 0;
	public byte flag = 0;

	public SsoAddressConfig() {
	}

	/**
	 * Object.clone copies every field, and all fields are primitives or immutable strings, so the
	 * copy is independent.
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
		_ds.display(this.protocolType, "protocolType");
		_ds.display(this.host, "host");
		_ds.display(this.port, "port");
		_ds.display(this.path, "path");
		_ds.display(this.priority, "priority");
		_ds.display(this.flag, "flag");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof SsoAddressConfig)) {
			return false;
		}
		SsoAddressConfig o = (SsoAddressConfig) _o;
		return JceUtil.equals(this.protocolType, o.protocolType)
				&& JceUtil.equals(this.host, o.host)
				&& JceUtil.equals(this.port, o.port)
				&& JceUtil.equals(this.path, o.path)
				&& JceUtil.equals(this.priority, o.priority)
				&& JceUtil.equals(this.flag, o.flag);
	}

	public final void readFrom(JceInputStream _is) {
		this.protocolType = _is.read(this.protocolType, 0, true);
		this.host = _is.readString(1, true);
		this.port = _is.read(this.port, 2, true);
		this.path = _is.readString(3, true);
		this.priority = _is.read(this.priority, 4, true);
		this.flag = _is.read(this.flag, 5, true);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.protocolType, 0);
		_os.write(this.host, 1);
		_os.write(this.port, 2);
		_os.write(this.path, 3);
		_os.write(this.priority, 4);
		_os.write(this.flag, 5);
	}
}
