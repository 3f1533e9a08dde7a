/*
 * Carries a focus operation request made of a SvcRequestHead, a user id, an operation code, a type
 * and an optional list, and moves them to and from the tagged JCE binary form. writeTo and
 * readFrom use tags 0 to 4 in field order; head, iUin and op are read as required, and type and
 * focusVec as optional. Two static prototypes tell the reader which types to decode, and they are
 * built lazily on the first readFrom.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SuipaiFocusOnOpReq extends JceStruct {

    public SvcRequestHead requestHead;
    public long iUin;
    public int op;
    public int type;
    public ArrayList focusVec;

    public SuipaiFocusOnOpReq() {
        this.requestHead = null;
        this.iUin = 0L;
        this.op = 0;
        this.type = 0;
        this.focusVec = null;
    }

    /**
     * Fields are first reset to the same defaults as the no-argument constructor and then
     * overwritten by the arguments, so the object ends up holding exactly what was passed, nulls
     * included.
     */
    public SuipaiFocusOnOpReq(SvcRequestHead requestHead, long iUin, int op, int type, ArrayList focusVec) {
        this.requestHead = null;
        this.iUin = 0L;
        this.op = 0;
        this.type = 0;
        this.focusVec = null;
        this.requestHead = requestHead;
        this.iUin = iUin;
        this.op = op;
        this.type = type;
        this.focusVec = focusVec;
    }

    public String className() {
        return "FenneTia.SuipaiFocusOnOpReq";
    }

    public Object clone() {
        Object retobj = null;

        try {
            retobj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }

        return retobj;
    }
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _out = new JceDisplayer(_os, _level);
		_out.display(requestHead, "requestHead");
        _out.display(iUin, "iUin");
        _out.display(op, "op");
        _out.display(type, "type");
        _out.display(focusVec, "focusVec");
    }
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SuipaiFocusOnOpReq)) {
            return false;
        }
        SuipaiFocusOnOpReq mapkey = (SuipaiFocusOnOpReq) o;

        return (
                JceUtil.equals(requestHead, mapkey.requestHead) &&
                JceUtil.equals(iUin, mapkey.iUin) &&
                JceUtil.equals(op, mapkey.op) &&
                JceUtil.equals(type, mapkey.type) &&
                JceUtil.equals(focusVec, mapkey.focusVec)
        );
    }
    /**
     * Prototype list whose single element marks the list's element type as String for the decoder;
     * shared by all instances.
     */
    static ArrayList cache_focusVec;
    static SvcRequestHead cache_requestHead;

    public void readFrom(JceInputStream _is) {
        if (cache_requestHead == null) {
            cache_requestHead = new SvcRequestHead();
        }

        this.requestHead = (SvcRequestHead) _is.read(cache_requestHead, 0, true);
        this.iUin = _is.read(this.iUin, 1, true);
        this.op = _is.read(this.op, 2, true);
        // Optional tag: if it is absent, read returns the value passed in, so type keeps whatever
        // it held before, which is 0 for a new object.
        this.type = _is.read(this.type, 3, false);
        if (cache_focusVec == null) {
            cache_focusVec = new ArrayList();
            cache_focusVec.add("");
        }

        // The shared prototype only supplies the element type; the value stored through the setter
        // is whatever read returns for tag 4.
        setFocusVec((ArrayList) _is.read(cache_focusVec, 4, false));
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.requestHead, 0);
        _os.write(this.iUin, 1);
        _os.write(this.op, 2);
        _os.write(this.type, 3);
        // A null list is left out of the output, which readFrom accepts because tag 4 is optional;
        // type is always written even though it is optional on read.
        if (this.focusVec != null) {
            _os.write(this.focusVec, 4);
        }

    }

    /**
	 * @return the focusVec
	 */
    public ArrayList getFocusVec() {
        return focusVec;
    }

	/**
	 * @param focusVec the focusVec to set
	 */
    public void setFocusVec(ArrayList focusVec) {
        this.focusVec = focusVec;
    }

	/**
	 * @return the iUin
	 */
    public long getIUin() {
        return iUin;
    }

	/**
	 * @param iUin the iUin to set
	 */
    public void setIUin(long iUin) {
        this.iUin = iUin;
    }

	/**
	 * @return the op
	 */
    public int getOp() {
        return op;
    }

	/**
	 * @param op the op to set
	 */
    public void setOp(int op) {
        this.op = op;
    }

	/**
	 * @return the requestHead
	 */
    public SvcRequestHead getRequestHead() {
        return requestHead;
    }

	/**
	 * @param requestHead the requestHead to set
	 */
    public void setRequestHead(SvcRequestHead requestHead) {
        this.requestHead = requestHead;
    }

	/**
	 * @return the type
	 */
    public int getType() {
        return type;
    }

	/**
	 * @param type the type to set
	 */
    public void setType(int type) {
        this.type = type;
    }

}
