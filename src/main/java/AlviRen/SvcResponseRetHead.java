/*
 * Holds a reply's result header: an int code, a description string, a short version, a long time
 * value and an extend string. writeTo emits the five tags in ascending order. readFrom decodes
 * them with the code, version and time required and both strings optional.
 */
package AlviRen;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Result header, nested at tag 0 of AlviRenVideoInfoRsp. Tags 0 to 4 must match between writeTo
 * and readFrom.
 */
public final class SvcResponseRetHead extends JceStruct {

    /**
     * Sits at tag 0 and is required on decode; writeTo always emits it, including when it is 0.
     */
    public int retCode = 0;
    public String resultDes = "";
    public short versionCode = 0;
    public long serverTime = 0;
    public String extend = "";


    public SvcResponseRetHead() {
    }

    public SvcResponseRetHead(int retCode, String resultDes, short versionCode, long serverTime, String extend) {
        this.retCode = retCode;
        this.resultDes = resultDes;
        this.versionCode = versionCode;
        this.serverTime = serverTime;
        this.extend = extend;
    }

    /**
     * retCode, versionCode and serverTime are primitives and are always written. resultDes and
     * extend are omitted when null, which readFrom accepts because tags 1 and 4 are optional.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.retCode, 0);
        if (this.resultDes != null) {
            jceOutputStream.write(this.resultDes, 1);
        }
        jceOutputStream.write(this.versionCode, 2);
        jceOutputStream.write(this.serverTime, 3);
        if (this.extend != null) {
            jceOutputStream.write(this.extend, 4);
        }
    }

    public final void readFrom(JceInputStream jceInputStream) {
        // A missing tag 0, 2 or 3 is a decode error. The primitive reads pass the current field
        // value as a fallback, but readString takes no default, so the string fields get no
        // fallback value.
        this.retCode = jceInputStream.read(this.retCode, 0, true);
        this.resultDes = jceInputStream.readString(1, false);
        this.versionCode = jceInputStream.read(this.versionCode, 2, true);
        this.serverTime = jceInputStream.read(this.serverTime, 3, true);
        this.extend = jceInputStream.readString(4, false);
    }

    public final void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.retCode, "retCode");
        jceDisplayer.display(this.resultDes, "resultDes");
        jceDisplayer.display(this.versionCode, "versionCode");
        jceDisplayer.display(this.serverTime, "serverTime");
        jceDisplayer.display(this.extend, "extend");
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof SvcResponseRetHead)) {
            return false;
        }
        SvcResponseRetHead svcResponseRetHead = (SvcResponseRetHead) obj;
        // Equality compares all five fields in declaration order and stops at the first mismatch.
        return JceUtil.equals(this.retCode, svcResponseRetHead.retCode) && JceUtil.equals(this.resultDes, svcResponseRetHead.resultDes) && JceUtil.equals(this.versionCode, svcResponseRetHead.versionCode) && JceUtil.equals(this.serverTime, svcResponseRetHead.serverTime) && JceUtil.equals(this.extend, svcResponseRetHead.extend);
    }

    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // The assert marks this branch as unexpected; with assertions off the method returns
            // null.
            assert false;
            return null;
        }
    }

    public final int getRetCode() {
        return this.retCode;
    }

    public final void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public final String getResultDes() {
        return this.resultDes;
    }

    public final void setResultDes(String resultDes) {
        this.resultDes = resultDes;
    }

    public final short getVersionCode() {
        return this.versionCode;
    }

    public final void setVersionCode(short versionCode) {
        this.versionCode = versionCode;
    }

    public final long getServerTime() {
        return this.serverTime;
    }

    public final void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public final String getExtend() {
        return this.extend;
    }

    public final void setExtend(String extend) {
        this.extend = extend;
    }

    public final String className() {
        return "AlviRen.SvcResponseRetHead";
    }
}
