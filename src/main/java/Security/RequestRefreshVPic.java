/*
 * Carries the picture type and format of a verify picture refresh as two required JCE ints at tag
 * 0 and tag 1. writeTo and readFrom handle them in that order, and display and equals follow the
 * same order.
 */
package Security;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Asks for a new verify picture (key "RequestRefreshVPic"). Two required ints at tags 0 and 1.
 */
public final class RequestRefreshVPic extends JceStruct {
	public int vpicType = 0;
	public int vpicFormat = 0;

	public RequestRefreshVPic() {
	}

	/**
	 * The first argument is vpicType (tag 0) and the second is vpicFormat (tag 1); both are ints,
	 * so mixing them up is not caught at compile time.
	 */
	public RequestRefreshVPic(int vpicType, int vpicFormat) {
		this.vpicType = vpicType;
		this.vpicFormat = vpicFormat;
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
		_ds.display(this.vpicType, "vpicType");
		_ds.display(this.vpicFormat, "vpicFormat");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof RequestRefreshVPic)) {
			return false;
		}
		RequestRefreshVPic o = (RequestRefreshVPic) _o;
		return JceUtil.equals(this.vpicType, o.vpicType)
				&& JceUtil.equals(this.vpicFormat, o.vpicFormat);
	}

	public final void readFrom(JceInputStream _is) {
		this.vpicType = _is.read(this.vpicType, 0, true);
		this.vpicFormat = _is.read(this.vpicFormat, 1, true);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.vpicType, 0);
		_os.write(this.vpicFormat, 1);
	}
}
