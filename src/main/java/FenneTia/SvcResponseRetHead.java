/*
 * Holds the common response header (a return code, result text, version code, server time and
 * extension text) and encodes it to and from tagged JCE binary. readFrom and writeTo both use tags
 * 0 to 4 in field order. retCode, versionCode and serverTime are read as required, and the two
 * strings as optional. The response structs here decode it at their tag 0 through a shared
 * prototype.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SvcResponseRetHead extends JceStruct {

    /** 后台返回错误码 */
    public int retCode;
    /** 结果描述 */
    public String resultDes;
    /** 返回的versionId */
    public short versionCode;
    /** 后台服务器端时间 */
    public long serverTime;
    /** 后台返回扩展 */
    public String extend;

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getResultDes() {
        return resultDes;
    }

    public void setResultDes(String resultDes) {
        this.resultDes = resultDes;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public short getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(short versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Strings default to empty rather than null, so a default header writes all five tags.
     */
    public SvcResponseRetHead() {
        this.retCode = 0;
        this.resultDes = "";
        this.versionCode = 0;
        this.serverTime = 0L;
        this.extend = "";
    }

    /**
     * Defaults are set first and then the arguments; a null resultDes or extend passed here makes
     * writeTo leave out tag 1 or tag 4.
     */
    public SvcResponseRetHead(int retCode, String resultDes, short versionCode, long serverTime, String extend) {
        this.retCode = 0;
        this.resultDes = "";
        this.versionCode = 0;
        this.serverTime = 0L;
        this.extend = "";
        this.retCode = retCode;
        this.resultDes = resultDes;
        this.versionCode = versionCode;
        this.serverTime = serverTime;
        this.extend = extend;
    }

    public String className() {
        return "FenneTia.SvcResponseRetHead";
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
		_out.display(retCode, "retCode");
        _out.display(resultDes, "resultDes");
        _out.display(versionCode, "versionCode");
        _out.display(serverTime, "serverTime");
        _out.display(extend, "extend");
    }
    @Override
    public boolean equals(Object o) {
        // Another type or null gives false; otherwise all five fields must match through
        // JceUtil.equals.
        if (!(o instanceof SvcResponseRetHead)) {
            return false;
        }
        SvcResponseRetHead mapkey = (SvcResponseRetHead) o;

        return (
                JceUtil.equals(retCode, mapkey.retCode) &&
                JceUtil.equals(resultDes, mapkey.resultDes) &&
                JceUtil.equals(versionCode, mapkey.versionCode) &&
                JceUtil.equals(serverTime, mapkey.serverTime) &&
                JceUtil.equals(extend, mapkey.extend)
        );
    }

    public void readFrom(JceInputStream _is) {
        this.retCode = _is.read(this.retCode, 0, true);
        // Tag 1 is optional while tags 0, 2 and 3 are required, so a header without result text
        // still decodes.
        this.resultDes = _is.readString(1, false);
        // Passing the short field picks the short overload, and the value read replaces the old
        // one.
        this.versionCode = _is.read(this.versionCode, 2, true);
        this.serverTime = _is.read(this.serverTime, 3, true);
        this.extend = _is.readString(4, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.retCode, 0);
        // Only the two string fields are guarded; numeric tags 0, 2 and 3 are always written,
        // which matches their required reads.
        if (this.resultDes != null) {
            _os.write(this.resultDes, 1);
        }

        _os.write(this.versionCode, 2);
        _os.write(this.serverTime, 3);
        if (this.extend != null) {
            _os.write(this.extend, 4);
        }
    }
}
