/*
 * Holds the common header sent with requests (version, license, extension text, user id, config
 * id, source and mobile OS string) and encodes it to and decodes it from tagged JCE binary. Tags 0
 * to 6 follow field order in both readFrom and writeTo. versionId, license and iUin are read as
 * required, and the rest as optional. The request structs here embed it at their tag 0.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SvcRequestHead extends JceStruct {

    public String className() {
        return "FenneTia.SvcRequestHead";
    }

    @Override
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
		_out.display(versionId, "versionId");
        _out.display(license, "license");
        _out.display(extend, "extend");
        _out.display(iUin, "iUin");
        _out.display(configId, "configId");
        _out.display(source, "source");
        _out.display(sMobileOS, "sMobileOS");
    }

    @Override
    public boolean equals(Object o) {
        // An object of any other type, null included, compares unequal; otherwise all seven fields
        // must match through JceUtil.equals.
        if (!(o instanceof SvcRequestHead)) {
            return false;
        }
        SvcRequestHead other = (SvcRequestHead) o;

        return (
                JceUtil.equals(versionId, other.versionId) &&
                JceUtil.equals(license, other.license) &&
                JceUtil.equals(extend, other.extend) &&
                JceUtil.equals(iUin, other.iUin) &&
                JceUtil.equals(configId, other.configId) &&
                JceUtil.equals(source, other.source) &&
                JceUtil.equals(sMobileOS, other.sMobileOS)
        );
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The type of the value passed in picks the read overload, so passing the short field
        // decodes a short.
        this.versionId = _is.read(this.versionId, 0, true);
        // Strings come through readString, which takes no default value, and license is the only
        // required string.
        this.license = _is.readString(1, true);
        this.extend = _is.readString(2, false);
        this.iUin = _is.read(this.iUin, 3, true);
        // Optional numeric tags fall back to the value passed in, so configId and source keep
        // their current values when absent.
        this.configId = _is.read(this.configId, 4, false);
        this.source = _is.read(this.source, 5, false);
        this.sMobileOS = _is.readString(6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.versionId, 0);
        _os.write(this.license, 1);
        // Optional string tags 2 and 6 are only written when non-null, while license at tag 1 is
        // written without a check.
        if (this.extend != null) {
            _os.write(this.extend, 2);
        }

        _os.write(this.iUin, 3);
        // configId and source are written every time, even though readFrom treats them as
        // optional.
        _os.write(this.configId, 4);
        _os.write(this.source, 5);
        if (this.sMobileOS != null) {
            _os.write(this.sMobileOS, 6);
        }
    }

    public short versionId;
    public String license;
    public String extend;
    public long iUin;
    public short configId;
    public int source;
    public String sMobileOS;

    /**
     * Strings start out empty rather than null, so a default head writes all seven tags.
     */
    public SvcRequestHead() {
        this.versionId = 0;
        this.license = "";
        this.extend = "";
        this.iUin = 0L;
        this.configId = 0;
        this.source = 0;
        this.sMobileOS = "";
    }

    /**
     * Defaults are set and then replaced by the arguments, so null strings passed here stay null
     * and make writeTo skip tags 2 and 6.
     */
    public SvcRequestHead(short versionId, String license, String extend, long iUin, short configId, int source,
						  String sMobileOS) {
        this.versionId = 0;
        this.license = "";
        this.extend = "";
        this.iUin = 0L;
        this.configId = 0;
        this.source = 0;
        this.sMobileOS = "";
        this.versionId = versionId;
        this.license = license;
        this.extend = extend;
        this.iUin = iUin;
        this.configId = configId;
        this.source = source;
        this.sMobileOS = sMobileOS;
    }

    public short getConfigId() {
        return configId;
    }

    public void setConfigId(short configId) {
        this.configId = configId;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public long getIUin() {
        return iUin;
    }

    public void setIUin(long iUin) {
        this.iUin = iUin;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getSMobileOS() {
        return sMobileOS;
    }

    public void setSMobileOS(String mobileOS) {
        this.sMobileOS = mobileOS;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public short getVersionId() {
        return versionId;
    }

    public void setVersionId(short versionId) {
        this.versionId = versionId;
    }
}
