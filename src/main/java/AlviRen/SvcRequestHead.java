/*
 * Holds eight request-header values as a JCE struct, tagged 0 through 7 in declaration order.
 * writeTo encodes them in ascending tag order and readFrom decodes the same tags. On decode,
 * versionId, license and iUin (tags 0, 1 and 3) are required and the rest are optional. display,
 * equals and the accessors walk the same eight fields, so a new field needs a matching entry in
 * each of them.
 */
package AlviRen;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SvcRequestHead extends JceStruct {

    public short versionId = 0;
    public String license = "";
    public String extend = "";
    public long iUin = 0;
    public short configId = 0;
    public int source = 0;
    public String sMobileOS = "";
    public String sAppName = "";

    public SvcRequestHead() {
    }

    public SvcRequestHead(short versionId, String license, String extend, long iUin, short configId, int source, String sMobileOS, String sAppName) {
        this.versionId = versionId;
        this.license = license;
        this.extend = extend;
        this.iUin = iUin;
        this.configId = configId;
        this.source = source;
        this.sMobileOS = sMobileOS;
        this.sAppName = sAppName;
    }

    /**
     * license is written without a null check and is required on decode, so it must be non-null
     * before writeTo. extend, sMobileOS and sAppName are skipped when null. configId and source
     * are primitives and are always written, even though readFrom treats them as optional.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.versionId, 0);
        jceOutputStream.write(this.license, 1);
        if (this.extend != null) {
            jceOutputStream.write(this.extend, 2);
        }
        // iUin is a long at tag 3; JCE writes it in the narrowest width that holds the value, so
        // small numbers take fewer bytes.
        jceOutputStream.write(this.iUin, 3);
        jceOutputStream.write(this.configId, 4);
        jceOutputStream.write(this.source, 5);
        if (this.sMobileOS != null) {
            jceOutputStream.write(this.sMobileOS, 6);
        }
        if (this.sAppName != null) {
            jceOutputStream.write(this.sAppName, 7);
        }
    }

    public final void readFrom(JceInputStream jceInputStream) {
        // Optional primitives fall back to their current value when their tag is absent. A stream
        // carrying only tags 0, 1 and 3 leaves configId and source as they were, which is 0 on a
        // new instance. A missing tag 0, 1 or 3 is a decode error.
        this.versionId = jceInputStream.read(this.versionId, 0, true);
        this.license = jceInputStream.readString(1, true);
        this.extend = jceInputStream.readString(2, false);
        this.iUin = jceInputStream.read(this.iUin, 3, true);
        this.configId = jceInputStream.read(this.configId, 4, false);
        this.source = jceInputStream.read(this.source, 5, false);
        this.sMobileOS = jceInputStream.readString(6, false);
        this.sAppName = jceInputStream.readString(7, false);
    }

    public final void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.versionId, "versionId");
        jceDisplayer.display(this.license, "license");
        jceDisplayer.display(this.extend, "extend");
        jceDisplayer.display(this.iUin, "iUin");
        jceDisplayer.display(this.configId, "configId");
        jceDisplayer.display(this.source, "source");
        jceDisplayer.display(this.sMobileOS, "sMobileOS");
        jceDisplayer.display(this.sAppName, "sAppName");
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof SvcRequestHead)) {
            return false;
        }
        SvcRequestHead svcRequestHead = (SvcRequestHead) obj;
        // Equality requires all eight fields to match; the checks run in declaration order and
        // stop at the first difference.
        return JceUtil.equals(this.versionId, svcRequestHead.versionId) && JceUtil.equals(this.license, svcRequestHead.license) && JceUtil.equals(this.extend, svcRequestHead.extend) && JceUtil.equals(this.iUin, svcRequestHead.iUin) && JceUtil.equals(this.configId, svcRequestHead.configId) && JceUtil.equals(this.source, svcRequestHead.source) && JceUtil.equals(this.sMobileOS, svcRequestHead.sMobileOS) && JceUtil.equals(this.sAppName, svcRequestHead.sAppName);
    }

    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // With assertions off, a clone failure returns null rather than throwing.
            assert false;
            return null;
        }
    }

    public final short getVersionId() {
        return this.versionId;
    }

    public final void setVersionId(short versionId) {
        this.versionId = versionId;
    }

    public final String getLicense() {
        return this.license;
    }

    public final void setLicense(String license) {
        this.license = license;
    }

    public final String getExtend() {
        return this.extend;
    }

    public final void setExtend(String extend) {
        this.extend = extend;
    }

    public final long getIUin() {
        return this.iUin;
    }

    public final void setIUin(long iUin) {
        this.iUin = iUin;
    }

    public final short getConfigId() {
        return this.configId;
    }

    public final void setConfigId(short configId) {
        this.configId = configId;
    }

    public final int getSource() {
        return this.source;
    }

    public final void setSource(int source) {
        this.source = source;
    }

    public final String getSMobileOS() {
        return this.sMobileOS;
    }

    public final void setSMobileOS(String sMobileOS) {
        this.sMobileOS = sMobileOS;
    }

    public final String getSAppName() {
        return this.sAppName;
    }

    public final void setSAppName(String sAppName) {
        this.sAppName = sAppName;
    }

    /**
     * Returns the package-qualified name as a fixed string, so renaming the class or package does
     * not change it here.
     */
    public final String className() {
        return "AlviRen.SvcRequestHead";
    }
}
