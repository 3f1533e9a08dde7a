/*
 * Decodes the SDK config reply and can write it back out. It has four required ints at JCE tags 0
 * to 3, then the optional confContent string at tag 4. readFrom and writeTo walk the tags in the
 * same ascending order. No code here looks at updateFlag; the fields are only carried.
 */
package KQQConfig;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * SDK config reply, under the key "SDKConfRes". When updateFlag is 1, confContent holds the new
 * config as "key=value" lines. The ints (tags 0 to 3) are required, confContent (tag 4) is
 * optional.
 */
public final class SdkConfigRes extends JceStruct {
	public int confVersion = 0;
	public int sdkLastTime = 0;
	public int getEspLastTime = 0;
	public int updateFlag = 0;
	/**
	 * Starts as the empty string. readFrom replaces it with whatever readString returns for tag 4,
	 * which is optional.
	 */
	public String confContent = "";

	public SdkConfigRes() {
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
		_ds.display(this.confVersion, "confVersion");
		_ds.display(this.sdkLastTime, "sdkLastTime");
		_ds.display(this.getEspLastTime, "getEspLastTime");
		_ds.display(this.updateFlag, "updateFlag");
		_ds.display(this.confContent, "confContent");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof SdkConfigRes)) {
			return false;
		}
		SdkConfigRes o = (SdkConfigRes) _o;
		return JceUtil.equals(this.confVersion, o.confVersion)
				&& JceUtil.equals(this.sdkLastTime, o.sdkLastTime)
				&& JceUtil.equals(this.getEspLastTime, o.getEspLastTime)
				&& JceUtil.equals(this.updateFlag, o.updateFlag)
				&& JceUtil.equals(this.confContent, o.confContent);
	}

	/**
	 * confVersion, sdkLastTime and getEspLastTime mirror the first three fields of SDKConfReq, at
	 * the same tags 0 to 2 and in the same order.
	 */
	public final void readFrom(JceInputStream _is) {
		this.confVersion = _is.read(this.confVersion, 0, true);
		this.sdkLastTime = _is.read(this.sdkLastTime, 1, true);
		this.getEspLastTime = _is.read(this.getEspLastTime, 2, true);
		this.updateFlag = _is.read(this.updateFlag, 3, true);
		// This is the only optional read, so a reply that carries no new config still decodes.
		this.confContent = _is.readString(4, false);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.confVersion, 0);
		_os.write(this.sdkLastTime, 1);
		_os.write(this.getEspLastTime, 2);
		_os.write(this.updateFlag, 3);
		_os.write(this.confContent, 4);
	}
}
