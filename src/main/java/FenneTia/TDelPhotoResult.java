/*
 * Pairs a photo ID string with an integer ret as a two-field JCE struct. readFrom and writeTo
 * handle tags 0 and 1 in that order, and both tags are required on read.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TDelPhotoResult extends JceStruct {

    public String sPhotoID;
    public int ret;

    public TDelPhotoResult() {
        this.sPhotoID = "";
        this.ret = 0;
    }

    /**
     * Defaults are set first and then overwritten, so both fields end up exactly as passed, null
     * included.
     */
    public TDelPhotoResult(String sPhotoID, int ret) {
        this.sPhotoID = "";
        this.ret = 0;
        this.sPhotoID = sPhotoID;
        this.ret = ret;
    }

    public final String className() {
        return "FenneTia.TDelPhotoResult";
    }

    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public final void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sPhotoID, "sPhotoID");
        jceDisplayer.display(this.ret, "ret");
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof TDelPhotoResult)) {
            return false;
        }
        TDelPhotoResult tDelPhotoResult = (TDelPhotoResult) obj;
        return JceUtil.equals(this.sPhotoID, tDelPhotoResult.sPhotoID) && JceUtil.equals(this.ret, tDelPhotoResult.ret);
    }

    public final int getRet() {
        return this.ret;
    }

    public final String getSPhotoID() {
        return this.sPhotoID;
    }

    /**
     * Both tags are required, so a stream missing either one raises an error. The current ret
     * value is passed only because the read signature takes a fallback.
     */
    public final void readFrom(JceInputStream jceInputStream) {
        this.sPhotoID = jceInputStream.readString(0, true);
        this.ret = jceInputStream.read(this.ret, 1, true);
    }

    public final void setRet(int ret) {
        this.ret = ret;
    }

    public final void setSPhotoID(String sPhotoID) {
        this.sPhotoID = sPhotoID;
    }

    /**
     * sPhotoID is written before ret, at the tags readFrom expects; changing either tag number
     * breaks reading by any peer that still uses the old one.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.sPhotoID, 0);
        jceOutputStream.write(this.ret, 1);
    }
}
