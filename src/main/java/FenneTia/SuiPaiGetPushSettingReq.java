/*
 * Request record carrying a single SvcRequestHead under tag 0. writeTo encodes it, and readFrom
 * decodes it as a required tag. equals, display and the accessors all work on that one field.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SuiPaiGetPushSettingReq extends JceStruct {
	/**
	 * Prototype telling the reader which struct type to decode for tag 0. It is shared by all
	 * instances and created on the first readFrom that finds it null.
	 */
	static SvcRequestHead cache_requestHead;
	public SvcRequestHead requestHead = null;

	public SuiPaiGetPushSettingReq() {
	}

	public SuiPaiGetPushSettingReq(SvcRequestHead requestHead) {
		this.requestHead = requestHead;
	}

	public final String className() {
		return "FenneTia.SuiPaiGetPushSettingReq";
	}

	@Override
	public final Object clone() {
		Object copy = null;
		try {
			copy = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return copy;
	}

	@Override
	public final void display(StringBuilder builder, int level) {
		new JceDisplayer(builder, level).display(this.requestHead, "requestHead");
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof SuiPaiGetPushSettingReq)) {
			return false;
		}
		SuiPaiGetPushSettingReq other = (SuiPaiGetPushSettingReq) obj;
		return JceUtil.equals(this.requestHead, other.requestHead);
	}

	public final SvcRequestHead getRequestHead() {
		return this.requestHead;
	}

	@Override
	public final void readFrom(JceInputStream stream) {
		if (cache_requestHead == null) {
			cache_requestHead = new SvcRequestHead();
		}
		this.requestHead = ((SvcRequestHead) stream.read(cache_requestHead, 0, true));
	}

	public final void setRequestHead(SvcRequestHead requestHead) {
		this.requestHead = requestHead;
	}

	@Override
	public final void writeTo(JceOutputStream stream) {
		stream.write(this.requestHead, 0);
	}
}
