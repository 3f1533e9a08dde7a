/*
 * Holds one user-config response as a JCE struct with seventeen tagged fields and converts it to
 * and from the JCE binary form. readFrom decodes tags 0 to 16 in ascending order, with tags 0 to 6
 * required and tags 7 to 16 optional. writeTo emits the same tags in the same order, so the two
 * methods must be kept as mirror images. The nested head and the lists are decoded against static
 * template objects that readFrom builds on its first run and every instance then shares. equals,
 * display and the accessors work directly on the public fields, which callers may also set
 * themselves.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SvcResponseUserConfig extends JceStruct {

    /**
     * responseHead through vUpgradeUrlSeq carry tags 0 to 6 and must be present in any stream
     * readFrom accepts; the fields from vPicUpLoadCMCCSeq on carry tags 7 to 16 and may be absent.
     */
    public SvcResponseRetHead responseHead;
    public int configId;
    public long iUin;
    public String sNick;
    public ArrayList<String> vUinIconAddrSeq;
    public ArrayList<String> vUinBigIconAddrSeq;
    public ArrayList<String> vUpgradeUrlSeq;
    public ArrayList<String> vPicUpLoadCMCCSeq;
    public ArrayList<String> vPicUpLoadUNICOMSeq;
    public ArrayList<String> vPicUpLoadTELECOMSeq;
    public ArrayList<String> vFeedBackAddrSeq;
    public int picCompressionRatio;
    public ArrayList<String> vListFriendSeq;
    public int iNewsTimer;
    public int iConfigTimer;
    public int iPartUploadPort;
    public String vIndexUrl;

    /**
     * Numbers start at zero, strings at empty, and the head and all eight lists at null. For tags
     * 11, 13, 14 and 15 these are the values readFrom keeps when the tag is absent, because it
     * passes each current field value as the fallback.
     */
    public SvcResponseUserConfig() {
        this.responseHead = null;
        this.configId = 0;
        this.iUin = 0L;
        this.sNick = "";
        this.vUinIconAddrSeq = null;
        this.vUinBigIconAddrSeq = null;
        this.vUpgradeUrlSeq = null;
        this.vPicUpLoadCMCCSeq = null;
        this.vPicUpLoadUNICOMSeq = null;
        this.vPicUpLoadTELECOMSeq = null;
        this.vFeedBackAddrSeq = null;
        this.picCompressionRatio = 0;
        this.vListFriendSeq = null;
        this.iNewsTimer = 0;
        this.iConfigTimer = 0;
        this.iPartUploadPort = 0;
        this.vIndexUrl = "";
    }

    /**
     * Defaults are set first and then overwritten, so every field ends up exactly as passed. The
     * head and the lists are kept by reference, not copied, so later changes the caller makes to
     * them show through this object.
     */
    public SvcResponseUserConfig(SvcResponseRetHead responseHead, int configId, long iUin, String sNick, ArrayList<String> vUinIconAddrSeq, ArrayList<String> vUinBigIconAddrSeq, ArrayList<String> vUpgradeUrlSeq, ArrayList<String> vPicUpLoadCMCCSeq, ArrayList<String> vPicUpLoadUNICOMSeq, ArrayList<String> vPicUpLoadTELECOMSeq, ArrayList<String> vFeedBackAddrSeq, int picCompressionRatio, ArrayList<String> vListFriendSeq, int iNewsTimer, int iConfigTimer, int iPartUploadPort, String vIndexUrl) {
        this.responseHead = null;
        this.configId = 0;
        this.iUin = 0L;
        this.sNick = "";
        this.vUinIconAddrSeq = null;
        this.vUinBigIconAddrSeq = null;
        this.vUpgradeUrlSeq = null;
        this.vPicUpLoadCMCCSeq = null;
        this.vPicUpLoadUNICOMSeq = null;
        this.vPicUpLoadTELECOMSeq = null;
        this.vFeedBackAddrSeq = null;
        this.picCompressionRatio = 0;
        this.vListFriendSeq = null;
        this.iNewsTimer = 0;
        this.iConfigTimer = 0;
        this.iPartUploadPort = 0;
        this.vIndexUrl = "";
        this.responseHead = responseHead;
        this.configId = configId;
        this.iUin = iUin;
        this.sNick = sNick;
        this.vUinIconAddrSeq = vUinIconAddrSeq;
        this.vUinBigIconAddrSeq = vUinBigIconAddrSeq;
        this.vUpgradeUrlSeq = vUpgradeUrlSeq;
        this.vPicUpLoadCMCCSeq = vPicUpLoadCMCCSeq;
        this.vPicUpLoadUNICOMSeq = vPicUpLoadUNICOMSeq;
        this.vPicUpLoadTELECOMSeq = vPicUpLoadTELECOMSeq;
        this.vFeedBackAddrSeq = vFeedBackAddrSeq;
        this.picCompressionRatio = picCompressionRatio;
        this.vListFriendSeq = vListFriendSeq;
        this.iNewsTimer = iNewsTimer;
        this.iConfigTimer = iConfigTimer;
        this.iPartUploadPort = iPartUploadPort;
        this.vIndexUrl = vIndexUrl;
    }

    /**
     * The fully qualified name is a fixed literal, so it has to be edited by hand if the class or
     * package is renamed.
     */
    public final String className() {
        return "FenneTia.SvcResponseUserConfig";
    }

    /**
     * Delegates to the inherited clone; the catch branch trips the assertion when assertions are
     * enabled and otherwise returns null.
     */
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Appends each field, labelled by its name, at the given indent. This is debug text only and
     * plays no part in the wire format.
     */
    public final void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.responseHead, "responseHead");
        jceDisplayer.display(this.configId, "configId");
        jceDisplayer.display(this.iUin, "iUin");
        jceDisplayer.display(this.sNick, "sNick");
        jceDisplayer.display(this.vUinIconAddrSeq, "vUinIconAddrSeq");
        jceDisplayer.display(this.vUinBigIconAddrSeq, "vUinBigIconAddrSeq");
        jceDisplayer.display(this.vUpgradeUrlSeq, "vUpgradeUrlSeq");
        jceDisplayer.display(this.vPicUpLoadCMCCSeq, "vPicUpLoadCMCCSeq");
        jceDisplayer.display(this.vPicUpLoadUNICOMSeq, "vPicUpLoadUNICOMSeq");
        jceDisplayer.display(this.vPicUpLoadTELECOMSeq, "vPicUpLoadTELECOMSeq");
        jceDisplayer.display(this.vFeedBackAddrSeq, "vFeedBackAddrSeq");
        jceDisplayer.display(this.picCompressionRatio, "picCompressionRatio");
        jceDisplayer.display(this.vListFriendSeq, "vListFriendSeq");
        jceDisplayer.display(this.iNewsTimer, "iNewsTimer");
        jceDisplayer.display(this.iConfigTimer, "iConfigTimer");
        jceDisplayer.display(this.iPartUploadPort, "iPartUploadPort");
        jceDisplayer.display(this.vIndexUrl, "vIndexUrl");
    }

    /**
     * True only for another SvcResponseUserConfig whose seventeen fields all match under
     * JceUtil.equals, compared in tag order and stopping at the first mismatch. A null or
     * differently typed argument fails the instanceof test and gives false.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof SvcResponseUserConfig)) {
            return false;
        }
        SvcResponseUserConfig svcResponseUserConfig = (SvcResponseUserConfig) obj;
        return JceUtil.equals(this.responseHead, svcResponseUserConfig.responseHead) && JceUtil.equals(this.configId, svcResponseUserConfig.configId) && JceUtil.equals(this.iUin, svcResponseUserConfig.iUin) && JceUtil.equals(this.sNick, svcResponseUserConfig.sNick) && JceUtil.equals(this.vUinIconAddrSeq, svcResponseUserConfig.vUinIconAddrSeq) && JceUtil.equals(this.vUinBigIconAddrSeq, svcResponseUserConfig.vUinBigIconAddrSeq) && JceUtil.equals(this.vUpgradeUrlSeq, svcResponseUserConfig.vUpgradeUrlSeq) && JceUtil.equals(this.vPicUpLoadCMCCSeq, svcResponseUserConfig.vPicUpLoadCMCCSeq) && JceUtil.equals(this.vPicUpLoadUNICOMSeq, svcResponseUserConfig.vPicUpLoadUNICOMSeq) && JceUtil.equals(this.vPicUpLoadTELECOMSeq, svcResponseUserConfig.vPicUpLoadTELECOMSeq) && JceUtil.equals(this.vFeedBackAddrSeq, svcResponseUserConfig.vFeedBackAddrSeq) && JceUtil.equals(this.picCompressionRatio, svcResponseUserConfig.picCompressionRatio) && JceUtil.equals(this.vListFriendSeq, svcResponseUserConfig.vListFriendSeq) && JceUtil.equals(this.iNewsTimer, svcResponseUserConfig.iNewsTimer) && JceUtil.equals(this.iConfigTimer, svcResponseUserConfig.iConfigTimer) && JceUtil.equals(this.iPartUploadPort, svcResponseUserConfig.iPartUploadPort) && JceUtil.equals(this.vIndexUrl, svcResponseUserConfig.vIndexUrl);
    }

    public final int getConfigId() {
        return this.configId;
    }

    public final int getIConfigTimer() {
        return this.iConfigTimer;
    }

    public final int getINewsTimer() {
        return this.iNewsTimer;
    }

    public final int getIPartUploadPort() {
        return this.iPartUploadPort;
    }

    public final long getIUin() {
        return this.iUin;
    }

    public final int getPicCompressionRatio() {
        return this.picCompressionRatio;
    }

    public final SvcResponseRetHead getResponseHead() {
        return this.responseHead;
    }

    public final String getSNick() {
        return this.sNick;
    }

    /**
     * Like the other list getters, this returns the stored list itself, so edits made through it
     * change what writeTo will emit.
     */
    public final ArrayList<String> getVFeedBackAddrSeq() {
        return this.vFeedBackAddrSeq;
    }

    public final String getVIndexUrl() {
        return this.vIndexUrl;
    }

    public final ArrayList<String> getVListFriendSeq() {
        return this.vListFriendSeq;
    }

    public final ArrayList<String> getVPicUpLoadCMCCSeq() {
        return this.vPicUpLoadCMCCSeq;
    }

    public final ArrayList<String> getVPicUpLoadTELECOMSeq() {
        return this.vPicUpLoadTELECOMSeq;
    }

    public final ArrayList<String> getVPicUpLoadUNICOMSeq() {
        return this.vPicUpLoadUNICOMSeq;
    }

    public final ArrayList<String> getVUinBigIconAddrSeq() {
        return this.vUinBigIconAddrSeq;
    }

    public final ArrayList<String> getVUinIconAddrSeq() {
        return this.vUinIconAddrSeq;
    }

    public final ArrayList<String> getVUpgradeUrlSeq() {
        return this.vUpgradeUrlSeq;
    }

    /**
     * These templates are shared by every instance and created lazily by readFrom. Each list
     * template holds one empty string so the stream knows to decode its elements as strings. The
     * value returned by the read, not the template, is what gets stored in the field.
     */
    static SvcResponseRetHead cache_responseHead = null;
    static ArrayList<String> cache_vUinIconAddrSeq = null;
    static ArrayList<String> cache_vUinBigIconAddrSeq = null;
    static ArrayList<String> cache_vUpgradeUrlSeq = null;
    static ArrayList<String> cache_vPicUpLoadCMCCSeq = null;
    static ArrayList<String> cache_vPicUpLoadUNICOMSeq = null;
    static ArrayList<String> cache_vPicUpLoadTELECOMSeq = null;
    static ArrayList<String> cache_vFeedBackAddrSeq = null;
    static ArrayList<String> cache_vListFriendSeq = null;

    /**
     * Reads go in ascending tag order, matching writeTo. A missing required tag (0 to 6) makes the
     * stream raise an error. For the optional integer tags the current field value is passed in
     * and kept when the tag is absent: a freshly constructed object reading a stream without tag
     * 13 keeps iNewsTimer at 0.
     */
    public final void readFrom(JceInputStream jceInputStream) {
        // The head template is built on the first call and reused by all later ones; it only tells
        // the stream what type tag 0 holds.
        if (cache_responseHead == null) {
            cache_responseHead = new SvcResponseRetHead();
        }
        this.responseHead = (SvcResponseRetHead) jceInputStream.read(cache_responseHead, 0, true);
        this.configId = jceInputStream.read(this.configId, 1, true);
        this.iUin = jceInputStream.read(this.iUin, 2, true);
        // Tag 3 is read as a required string, so unlike the numeric tags no fallback value is
        // passed.
        this.sNick = jceInputStream.readString(3, true);
        if (cache_vUinIconAddrSeq == null) {
            cache_vUinIconAddrSeq = new ArrayList<>();
            cache_vUinIconAddrSeq.add("");
        }
        setVUinIconAddrSeq((ArrayList) jceInputStream.read(cache_vUinIconAddrSeq, 4, true));
        if (cache_vUinBigIconAddrSeq == null) {
            cache_vUinBigIconAddrSeq = new ArrayList<>();
            cache_vUinBigIconAddrSeq.add("");
        }
        setVUinBigIconAddrSeq((ArrayList) jceInputStream.read(cache_vUinBigIconAddrSeq, 5, true));
        if (cache_vUpgradeUrlSeq == null) {
            cache_vUpgradeUrlSeq = new ArrayList<>();
            cache_vUpgradeUrlSeq.add("");
        }
        setVUpgradeUrlSeq((ArrayList) jceInputStream.read(cache_vUpgradeUrlSeq, 6, true));
        if (cache_vPicUpLoadCMCCSeq == null) {
            cache_vPicUpLoadCMCCSeq = new ArrayList<>();
            cache_vPicUpLoadCMCCSeq.add("");
        }
        // From tag 7 on, every read passes false for required. A stream that omits these tags, as
        // writeTo does for null lists, is therefore still accepted.
        setVPicUpLoadCMCCSeq((ArrayList) jceInputStream.read(cache_vPicUpLoadCMCCSeq, 7, false));
        if (cache_vPicUpLoadUNICOMSeq == null) {
            cache_vPicUpLoadUNICOMSeq = new ArrayList<>();
            cache_vPicUpLoadUNICOMSeq.add("");
        }
        setVPicUpLoadUNICOMSeq((ArrayList) jceInputStream.read(cache_vPicUpLoadUNICOMSeq, 8, false));
        if (cache_vPicUpLoadTELECOMSeq == null) {
            cache_vPicUpLoadTELECOMSeq = new ArrayList<>();
            cache_vPicUpLoadTELECOMSeq.add("");
        }
        setVPicUpLoadTELECOMSeq((ArrayList) jceInputStream.read(cache_vPicUpLoadTELECOMSeq, 9, false));
        if (cache_vFeedBackAddrSeq == null) {
            cache_vFeedBackAddrSeq = new ArrayList<>();
            cache_vFeedBackAddrSeq.add("");
        }
        setVFeedBackAddrSeq((ArrayList) jceInputStream.read(cache_vFeedBackAddrSeq, 10, false));
        // picCompressionRatio keeps its current value when tag 11 is absent.
        setPicCompressionRatio(jceInputStream.read(this.picCompressionRatio, 11, false));
        if (cache_vListFriendSeq == null) {
            cache_vListFriendSeq = new ArrayList<>();
            cache_vListFriendSeq.add("");
        }
        setVListFriendSeq((ArrayList) jceInputStream.read(cache_vListFriendSeq, 12, false));
        setINewsTimer(jceInputStream.read(this.iNewsTimer, 13, false));
        setIConfigTimer(jceInputStream.read(this.iConfigTimer, 14, false));
        setIPartUploadPort(jceInputStream.read(this.iPartUploadPort, 15, false));
        // Tag 16 is read without a fallback value, unlike the integer tags just before it.
        setVIndexUrl(jceInputStream.readString(16, false));
    }

    public final void setConfigId(int configId) {
        this.configId = configId;
    }

    public final void setIConfigTimer(int iConfigTimer) {
        this.iConfigTimer = iConfigTimer;
    }

    public final void setINewsTimer(int iNewsTimer) {
        this.iNewsTimer = iNewsTimer;
    }

    public final void setIPartUploadPort(int iPartUploadPort) {
        this.iPartUploadPort = iPartUploadPort;
    }

    public final void setIUin(long iUin) {
        this.iUin = iUin;
    }

    public final void setPicCompressionRatio(int picCompressionRatio) {
        this.picCompressionRatio = picCompressionRatio;
    }

    public final void setResponseHead(SvcResponseRetHead responseHead) {
        this.responseHead = responseHead;
    }

    public final void setSNick(String sNick) {
        this.sNick = sNick;
    }

    /**
     * Like the other setters, this stores the reference as given with no copy or check; a null
     * here makes writeTo omit tag 10.
     */
    public final void setVFeedBackAddrSeq(ArrayList<String> vFeedBackAddrSeq) {
        this.vFeedBackAddrSeq = vFeedBackAddrSeq;
    }

    /**
     * Setting null drops tag 16 from writeTo's output.
     */
    public final void setVIndexUrl(String vIndexUrl) {
        this.vIndexUrl = vIndexUrl;
    }

    public final void setVListFriendSeq(ArrayList<String> vListFriendSeq) {
        this.vListFriendSeq = vListFriendSeq;
    }

    public final void setVPicUpLoadCMCCSeq(ArrayList<String> vPicUpLoadCMCCSeq) {
        this.vPicUpLoadCMCCSeq = vPicUpLoadCMCCSeq;
    }

    public final void setVPicUpLoadTELECOMSeq(ArrayList<String> vPicUpLoadTELECOMSeq) {
        this.vPicUpLoadTELECOMSeq = vPicUpLoadTELECOMSeq;
    }

    public final void setVPicUpLoadUNICOMSeq(ArrayList<String> vPicUpLoadUNICOMSeq) {
        this.vPicUpLoadUNICOMSeq = vPicUpLoadUNICOMSeq;
    }

    public final void setVUinBigIconAddrSeq(ArrayList<String> vUinBigIconAddrSeq) {
        this.vUinBigIconAddrSeq = vUinBigIconAddrSeq;
    }

    public final void setVUinIconAddrSeq(ArrayList<String> vUinIconAddrSeq) {
        this.vUinIconAddrSeq = vUinIconAddrSeq;
    }

    public final void setVUpgradeUrlSeq(ArrayList<String> vUpgradeUrlSeq) {
        this.vUpgradeUrlSeq = vUpgradeUrlSeq;
    }

    /**
     * Tags 0 to 6 and the integer tags 11 and 13 to 15 are written every time. Each optional list
     * and vIndexUrl is skipped when null. For example, a default-constructed object with only the
     * first three lists set emits tags 0 to 6, 11, 13, 14, 15 and 16, with tag 16 carrying the
     * empty string.
     */
    public final void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.responseHead, 0);
        jceOutputStream.write(this.configId, 1);
        jceOutputStream.write(this.iUin, 2);
        jceOutputStream.write(this.sNick, 3);
        jceOutputStream.write(this.vUinIconAddrSeq, 4);
        jceOutputStream.write(this.vUinBigIconAddrSeq, 5);
        jceOutputStream.write(this.vUpgradeUrlSeq, 6);
        // Skipping a null list here is accepted by readFrom, which treats tags 7 to 10 and 12 as
        // optional.
        if (this.vPicUpLoadCMCCSeq != null) {
            jceOutputStream.write(this.vPicUpLoadCMCCSeq, 7);
        }
        if (this.vPicUpLoadUNICOMSeq != null) {
            jceOutputStream.write(this.vPicUpLoadUNICOMSeq, 8);
        }
        if (this.vPicUpLoadTELECOMSeq != null) {
            jceOutputStream.write(this.vPicUpLoadTELECOMSeq, 9);
        }
        if (this.vFeedBackAddrSeq != null) {
            jceOutputStream.write(this.vFeedBackAddrSeq, 10);
        }
        // Optional integer tags are always written, since an int can never be null.
        jceOutputStream.write(this.picCompressionRatio, 11);
        if (this.vListFriendSeq != null) {
            jceOutputStream.write(this.vListFriendSeq, 12);
        }
        jceOutputStream.write(this.iNewsTimer, 13);
        jceOutputStream.write(this.iConfigTimer, 14);
        jceOutputStream.write(this.iPartUploadPort, 15);
        if (this.vIndexUrl != null) {
            jceOutputStream.write(this.vIndexUrl, 16);
        }
    }
}
