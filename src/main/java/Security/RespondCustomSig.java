/*
 * Decodes and encodes the custom signature reply, whose only field is a required JCE list of
 * CustomSigContent at tag 0. readFrom builds a one-element template list once and reuses it; the
 * stream uses it only to learn the element type.
 */
package Security;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Custom signature reply (key "RespondCustomSig"): the required list of CustomSigContent at tag
 * 0.
 */
public final class RespondCustomSig extends JceStruct {
	static ArrayList<CustomSigContent> cache_SigList;
	public ArrayList<CustomSigContent> SigList = null;

	public RespondCustomSig() {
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
		_ds.display(this.SigList, "SigList");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof RespondCustomSig)) {
			return false;
		}
		RespondCustomSig o = (RespondCustomSig) _o;
		return JceUtil.equals(this.SigList, o.SigList);
	}

	public final void readFrom(JceInputStream _is) {
		if (cache_SigList == null) {
			cache_SigList = new ArrayList<CustomSigContent>();
			cache_SigList.add(new CustomSigContent());
		}
		// The cast is unchecked because the stream's read returns an untyped result; the element
		// type comes from the template's single CustomSigContent, and a missing tag 0 fails the
		// read.
		this.SigList = (ArrayList<CustomSigContent>) _is.read(cache_SigList, 0, true);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.SigList, 0);
	}
}
