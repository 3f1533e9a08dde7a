/*
 * Models a JCE message of three fields: a byte array at tag 0 and two strings at tags 1 and 2.
 * readFrom and writeTo must use the same tag numbers so that a written struct reads back
 * unchanged. equals and display cover the same three fields.
 */
package Security;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RespondRefreshVPic extends JceStruct {
    /**
     * Static and created lazily on the first readFrom, so every instance shares one array; its
     * contents are never used, it only selects the byte-array overload of read.
     */
    static byte[] defaultVpicBin;
    public String vpicSid = "";
    public String vpicTips = "";
    public byte[] vpicBin = null;

    public RespondRefreshVPic() {}

    public RespondRefreshVPic(byte[] vpicBin, String vpicTips, String vpicSid) {
        this.vpicBin = vpicBin;
        this.vpicTips = vpicTips;
        this.vpicSid = vpicSid;
    }
	public final String className() {
	    return "Security.RespondRefreshVPic";
	}
    public final void setVpicTips(String vpicTips) {
        this.vpicTips = vpicTips;
    }
    public final void setVpicBin(byte[] vpicBin) {
        this.vpicBin = vpicBin;
    }
    public final void setVpicSid(String vpicSid) {
        this.vpicSid = vpicSid;
    }
    public final byte[] getVpicBin() {
        return vpicBin;
    }
    public final String getVpicTips() {
        return vpicTips;
    }
    @Override
    public final Object clone() {
        // If super.clone throws and assertions are disabled, this method returns null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }
    public final String getVpicSid() {
        return vpicSid;
    }
    @Override
    public final void display(StringBuilder sb, int iLevel) {
        JceDisplayer sp = new JceDisplayer(sb, iLevel);
        sp.display(vpicBin, "vpic_bin");
        sp.display(vpicTips, "vpic_tips");
        sp.display(vpicSid, "vpic_sid");
    }
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof RespondRefreshVPic)) {
            return false;
        }
        RespondRefreshVPic other = (RespondRefreshVPic) o;
        // All three fields must match, each compared through JceUtil.equals.
        return  
        JceUtil.equals(vpicBin, other.vpicBin) && 
        JceUtil.equals(vpicTips, other.vpicTips) && 
        JceUtil.equals(vpicSid, other.vpicSid);
    }
    @Override
    public final void readFrom(JceInputStream _is) {
        // template value that tells the stream to read a byte array
        if (defaultVpicBin == null) {
            defaultVpicBin = new byte[1];
            defaultVpicBin[0] = 0;
        }
        // The true flag marks each field as required, and the tags 0, 1 and 2 must stay in step
        // with writeTo.
        vpicBin = _is.read( defaultVpicBin, 0, true);
        vpicTips = _is.readString(1, true);
        vpicSid = _is.readString(2, true);
    }
    @Override
    public final void writeTo(JceOutputStream _os) {
        // Tags here define the wire layout; changing one breaks decoding by any peer that uses the
        // old numbers.
        _os.write(vpicBin, 0);
        _os.write(vpicTips, 1);
        _os.write(vpicSid, 2);
    }

}
