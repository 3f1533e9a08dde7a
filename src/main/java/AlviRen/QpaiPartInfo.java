/*
 * Describes one slice of a file that is uploaded in parts, and moves it through JCE. writeTo emits
 * the eight fields at tags 0 to 7 in order, and readFrom reads them back in that same order. The
 * offset, length and total are longs, so a file larger than the int range still fits. readFrom
 * does not check these numbers against each other, so a part with iOffset 200, iLength 50 and
 * iTotal 250 is taken exactly as sent.
 */
package AlviRen;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * One part of an uploaded file: the bytes in vData start at iOffset, iLength long, of a file of
 * iTotal bytes; the part is number iPartNum (from 0) of iCount. sExt (tag 6) is optional, the
 * rest required.
 */
public final class QpaiPartInfo extends JceStruct {
    /**
     * Shared prototype that readFrom builds the first time it runs. It only tells the stream to
     * decode tag 7 as a byte array; the bytes that end up in vData come from the stream, not from
     * this single zero byte.
     */
    static byte[] cache_vData;
    public int iVersion = 0;
    public long iOffset = 0L;
    public long iLength = 0L;
    public long iTotal = 0L;
    public int iPartNum = 0;
    public int iCount = 0;
    public String sExt = "";
    public byte[] vData = null;

    public QpaiPartInfo() {
    }

    /**
     * Keeps the reference to the caller's vData array rather than a copy, so later writes to that
     * array change this part. For a 250-byte file cut into 100-byte parts, the last call would
     * pass iOffset 200, iLength 50, iTotal 250, iPartNum 2 and iCount 3.
     */
    public QpaiPartInfo(int iVersion, long iOffset, long iLength, long iTotal, int iPartNum, int iCount, String sExt, byte[] vData) {
        this.iVersion = iVersion;
        this.iOffset = iOffset;
        this.iLength = iLength;
        this.iTotal = iTotal;
        this.iPartNum = iPartNum;
        this.iCount = iCount;
        this.sExt = sExt;
        this.vData = vData;
    }

    /**
     * The copy shares vData with the original, because Object.clone copies only the array
     * reference.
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
        _ds.display(this.iVersion, "iVersion");
        _ds.display(this.iOffset, "iOffset");
        _ds.display(this.iLength, "iLength");
        _ds.display(this.iTotal, "iTotal");
        _ds.display(this.iPartNum, "iPartNum");
        _ds.display(this.iCount, "iCount");
        _ds.display(this.sExt, "sExt");
        _ds.display(this.vData, "vData");
    }

    public final boolean equals(Object _o) {
        if (!(_o instanceof QpaiPartInfo)) {
            return false;
        }
        QpaiPartInfo o = (QpaiPartInfo) _o;
        return JceUtil.equals(this.iVersion, o.iVersion)
                && JceUtil.equals(this.iOffset, o.iOffset)
                && JceUtil.equals(this.iLength, o.iLength)
                && JceUtil.equals(this.iTotal, o.iTotal)
                && JceUtil.equals(this.iPartNum, o.iPartNum)
                && JceUtil.equals(this.iCount, o.iCount)
                && JceUtil.equals(this.sExt, o.sExt)
                && JceUtil.equals(this.vData, o.vData);
    }

    public final void readFrom(JceInputStream _is) {
        this.iVersion = _is.read(this.iVersion, 0, true);
        this.iOffset = _is.read(this.iOffset, 1, true);
        this.iLength = _is.read(this.iLength, 2, true);
        this.iTotal = _is.read(this.iTotal, 3, true);
        this.iPartNum = _is.read(this.iPartNum, 4, true);
        this.iCount = _is.read(this.iCount, 5, true);
        this.sExt = _is.readString(6, false);
        if (cache_vData == null) {
            cache_vData = new byte[1];
            cache_vData[0] = 0;
        }
        // Read last because tag 7 comes after sExt in the stream. vData is required, so a part
        // without data fails to decode.
        this.vData = _is.read(cache_vData, 7, true);
    }

    public final void writeTo(JceOutputStream _os) {
        _os.write(this.iVersion, 0);
        _os.write(this.iOffset, 1);
        _os.write(this.iLength, 2);
        _os.write(this.iTotal, 3);
        _os.write(this.iPartNum, 4);
        _os.write(this.iCount, 5);
        _os.write(this.sExt, 6);
        _os.write(this.vData, 7);
    }
}
