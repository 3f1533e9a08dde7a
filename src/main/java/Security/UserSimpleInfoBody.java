/*
 * Holds the account details of a login reply as four optional JCE fields: three byte arrays and
 * the alias string at tags 0 to 3. readFrom passes each array's current value as its default, so
 * absent arrays stay as they were, which is null on a fresh instance. writeTo emits the fields in
 * tag order, and display and equals follow that order.
 */
package Security;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Account details sent with a login reply, under the key "UserSimpleInfo". All tags (0 to 3)
 * are optional.
 */
public final class UserSimpleInfoBody extends JceStruct {
	public byte[] d1Data = null;
	public byte[] storeString = null;
	public String alias = "";
	public byte[] nickBytes = null;

	public UserSimpleInfoBody() {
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
		_ds.display(this.d1Data, "d1Data");
		_ds.display(this.storeString, "storeString");
		_ds.display(this.alias, "alias");
		_ds.display(this.nickBytes, "nickBytes");
	}

	public final boolean equals(Object _o) {
		if (!(_o instanceof UserSimpleInfoBody)) {
			return false;
		}
		UserSimpleInfoBody o = (UserSimpleInfoBody) _o;
		return JceUtil.equals(this.d1Data, o.d1Data)
				&& JceUtil.equals(this.storeString, o.storeString)
				&& JceUtil.equals(this.alias, o.alias)
				&& JceUtil.equals(this.nickBytes, o.nickBytes);
	}

	public final void readFrom(JceInputStream _is) {
		// An absent optional array keeps the field's current value.
		this.d1Data = _is.read(this.d1Data, 0, false);
		this.storeString = _is.read(this.storeString, 1, false);
		// alias is read without a default from this object, so an absent tag 2 does not keep its
		// previous value the way the arrays do.
		this.alias = _is.readString(2, false);
		this.nickBytes = _is.read(this.nickBytes, 3, false);
	}

	public final void writeTo(JceOutputStream _os) {
		_os.write(this.d1Data, 0);
		_os.write(this.storeString, 1);
		_os.write(this.alias, 2);
		_os.write(this.nickBytes, 3);
	}
}
