/*
 * Describes video info as a JCE struct: an int bitmap at tag 0, a description string at tag 1 and
 * a long total at tag 2. writeTo emits the tags in ascending order and readFrom reads the same
 * tags back. Of the three, only the total is required when decoding.
 */
package AlviRen;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class QpaiVideoInfo extends JceStruct {


    public int iBitmap = 0;
    public String sDesc = "";
    public long iTotal = 0;


    public QpaiVideoInfo() {
    }

    public QpaiVideoInfo(int iBitmap, String sDesc, long iTotal) {
        this.iBitmap = iBitmap;
        this.sDesc = sDesc;
        this.iTotal = iTotal;
    }

    /**
     * iBitmap and iTotal are primitives and are always written; sDesc is left out when null, and
     * readFrom tolerates that because tag 1 is optional.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iBitmap, 0);
        if (this.sDesc != null) {
            jceOutputStream.write(this.sDesc, 1);
        }
        jceOutputStream.write(this.iTotal, 2);
    }

    public final void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes the current field value as its default. If tag 0 is absent,
        // iBitmap keeps whatever it held before, so 7 stays 7. A missing tag 2 is an error because
        // it is required.
        this.iBitmap = jceInputStream.read(this.iBitmap, 0, false);
        this.sDesc = jceInputStream.readString(1, false);
        this.iTotal = jceInputStream.read(this.iTotal, 2, true);
    }

    public final void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iBitmap, "iBitmap");
        jceDisplayer.display(this.sDesc, "sDesc");
        jceDisplayer.display(this.iTotal, "iTotal");
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof QpaiVideoInfo)) {
            return false;
        }
        QpaiVideoInfo qpaiVideoInfo = (QpaiVideoInfo) obj;
        return JceUtil.equals(this.iBitmap, qpaiVideoInfo.iBitmap) && JceUtil.equals(this.sDesc, qpaiVideoInfo.sDesc) && JceUtil.equals(this.iTotal, qpaiVideoInfo.iTotal);
    }

    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public final int getIBitmap() {
        return this.iBitmap;
    }

    public final void setIBitmap(int iBitmap) {
        this.iBitmap = iBitmap;
    }

    public final String getSDesc() {
        return this.sDesc;
    }

    public final void setSDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public final long getITotal() {
        return this.iTotal;
    }

    public final void setITotal(long iTotal) {
        this.iTotal = iTotal;
    }

    public final String className() {
        return "AlviRen.QpaiVideoInfo";
    }
}
