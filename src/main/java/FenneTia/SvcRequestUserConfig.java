/*
 * Pairs a SvcRequestHead with a user id and encodes the pair to and from tagged JCE binary. The
 * head goes under tag 0 and iUin under tag 1; both are read as required, in the same order in
 * readFrom and writeTo.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SvcRequestUserConfig extends JceStruct {
    public SvcRequestHead requestHead;
    /**
     * Held at the top level and also inside requestHead, which has its own iUin; the two are set
     * separately.
     */
    public long iUin;

    public SvcRequestUserConfig() {
        this.requestHead = null;
        this.iUin = 0L;
    }

    /**
     * Resets the fields and then assigns them, so the object holds exactly the head and id that
     * were passed.
     */
    public SvcRequestUserConfig(SvcRequestHead requestHead, long iUin) {
        this.requestHead = null;
        this.iUin = 0L;
        this.requestHead = requestHead;
        this.iUin = iUin;
    }

    public String className() {
        return "FenneTia.SvcRequestUserConfig";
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
    }
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SvcRequestUserConfig)) {
            return false;
        }
        SvcRequestUserConfig mapkey = (SvcRequestUserConfig) o;

        return (
                JceUtil.equals(requestHead, mapkey.requestHead) &&
                JceUtil.equals(iUin, mapkey.iUin)
        );
    }
    /**
     * Decoding prototype for tag 0, created once on the first readFrom and then shared by all
     * instances.
     */
    static SvcRequestHead cache_requestHead;

    public void readFrom(JceInputStream _is) {
        if (cache_requestHead == null) {
            cache_requestHead = new SvcRequestHead();
        }

        this.requestHead = (SvcRequestHead) _is.read(cache_requestHead, 0, true);
        this.iUin = _is.read(this.iUin, 1, true);
    }

    public void writeTo(JceOutputStream _os) {
        // Written without a null check, and the no-argument constructor leaves requestHead null,
        // so assign it before calling writeTo.
        _os.write(this.requestHead, 0);
        _os.write(this.iUin, 1);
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

}
