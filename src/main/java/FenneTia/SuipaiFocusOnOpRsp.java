/*
 * Carries the result of a focus operation, made of a response head, a user id, the operation code
 * as a long and a result value, and encodes it to and from tagged JCE binary. Tags 0 to 3 follow
 * field order in both readFrom and writeTo, and every field except focusRes is read as required.
 * The fields are declared after the methods but are ordinary instance state.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SuipaiFocusOnOpRsp extends JceStruct {

    public SuipaiFocusOnOpRsp() {
        this.responseHead = null;
        this.iUin = 0L;
        this.op = 0;
        this.focusRes = 0;
    }

    /**
     * Each field is reset to its default before the arguments are copied in, so each value passed,
     * a null head included, is what the object holds.
     */
    public SuipaiFocusOnOpRsp(SvcResponseRetHead responseHead, long iUin, long op, int focusRes) {
        this.responseHead = null;
        this.iUin = 0L;
        this.op = 0;
        this.focusRes = 0;
        this.responseHead = responseHead;
        this.iUin = iUin;
        this.op = op;
        this.focusRes = focusRes;
    }

    public String className() {
        return "FenneTia.SuipaiFocusOnOpRsp";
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
		_out.display(responseHead, "responseHead");
        _out.display(iUin, "iUin");
        _out.display(op, "op");
        _out.display(focusRes, "focusRes");
    }
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SuipaiFocusOnOpRsp)) {
            return false;
        }
        SuipaiFocusOnOpRsp mapkey = (SuipaiFocusOnOpRsp) o;

        return (
                JceUtil.equals(responseHead, mapkey.responseHead) &&
                JceUtil.equals(iUin, mapkey.iUin) &&
                JceUtil.equals(op, mapkey.op) &&
                JceUtil.equals(focusRes, mapkey.focusRes)
        );
    }
    /**
     * Shared prototype telling the decoder to build a SvcResponseRetHead; created on the first
     * readFrom.
     */
    static SvcResponseRetHead cache_responseHead;

    public void readFrom(JceInputStream _is) {
        if (cache_responseHead == null) {
            cache_responseHead = new SvcResponseRetHead();
        }

        this.responseHead = (SvcResponseRetHead) _is.read(cache_responseHead, 0, true);
        this.iUin = _is.read(this.iUin, 1, true);
        this.op = _is.read(this.op, 2, true);
        // Optional tag: when tag 3 is absent, focusRes keeps its current value.
        this.focusRes = _is.read(this.focusRes, 3, false);
    }

    public void writeTo(JceOutputStream _os) {
        // No field is guarded by a null check here, unlike the optional strings in SvcRequestHead.
        _os.write(this.responseHead, 0);
        _os.write(this.iUin, 1);
        _os.write(this.op, 2);
        _os.write(this.focusRes, 3);
    }
    public SvcResponseRetHead responseHead;
    public long iUin;
    /**
     * Declared long, so the read at tag 2 is given a long and decodes a long, while the request
     * class keeps op as an int.
     */
    public long op;
    public int focusRes;

    public int getFocusRes() {
        return focusRes;
    }

    public void setFocusRes(int focusRes) {
        this.focusRes = focusRes;
    }

    public long getIUin() {
        return iUin;
    }

    public void setIUin(long iUin) {
        this.iUin = iUin;
    }

    public long getOp() {
        return op;
    }

    public void setOp(long op) {
        this.op = op;
    }

    public SvcResponseRetHead getResponseHead() {
        return responseHead;
    }

    public void setResponseHead(SvcResponseRetHead responseHead) {
        this.responseHead = responseHead;
    }
}
