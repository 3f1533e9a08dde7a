package friendlist;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Troop list reply, under the key "GTLRESP". The app reads nothing from it, so it has no
 * fields.
 */
public final class GetTroopListResp extends JceStruct {

	public GetTroopListResp() {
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
	}

	public final boolean equals(Object _o) {
		return _o instanceof GetTroopListResp;
	}

	public final void readFrom(JceInputStream _is) {
	}

	public final void writeTo(JceOutputStream _os) {
	}
}
