/*
 * Carries a picture's metadata through JCE at tags 0 to 4. writeTo emits iBitmap, iVersion, sDesc,
 * the vQuanInfo list and iTotal in tag order, and readFrom reads them back the same way. The list
 * is decoded with the help of a static one-element prototype, which readFrom builds the first time
 * it runs and which all instances share.
 */
package AlviRen;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Picture description sent with an upload, like QpaiVideoInfo: flags, version, the caption, the
 * QpaiQuanInfo list and the total size in bytes. sDesc (tag 2) is optional, the rest required.
 */
public final class QpaiPicInfo extends JceStruct {
    /**
     * The stream decodes list elements using the type of the prototype's first element. That is
     * why this list is given one blank QpaiQuanInfo before it is used.
     */
    static ArrayList<QpaiQuanInfo> cache_vQuanInfo;
    public int iBitmap = 0;
    public int iVersion = 0;
    public String sDesc = "";
    public ArrayList<QpaiQuanInfo> vQuanInfo = null;
    public long iTotal = 0L;

    public QpaiPicInfo() {
    }

    /**
     * Stores the list reference itself, so the caller and this struct share one list.
     */
    public QpaiPicInfo(int iBitmap, int iVersion, String sDesc, ArrayList<QpaiQuanInfo> vQuanInfo, long iTotal) {
        this.iBitmap = iBitmap;
        this.iVersion = iVersion;
        this.sDesc = sDesc;
        this.vQuanInfo = vQuanInfo;
        this.iTotal = iTotal;
    }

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
        _ds.display(this.iBitmap, "iBitmap");
        _ds.display(this.iVersion, "iVersion");
        _ds.display(this.sDesc, "sDesc");
        _ds.display(this.vQuanInfo, "vQuanInfo");
        _ds.display(this.iTotal, "iTotal");
    }

    public final boolean equals(Object _o) {
        if (!(_o instanceof QpaiPicInfo)) {
            return false;
        }
        QpaiPicInfo o = (QpaiPicInfo) _o;
        return JceUtil.equals(this.iBitmap, o.iBitmap)
                && JceUtil.equals(this.iVersion, o.iVersion)
                && JceUtil.equals(this.sDesc, o.sDesc)
                && JceUtil.equals(this.vQuanInfo, o.vQuanInfo)
                && JceUtil.equals(this.iTotal, o.iTotal);
    }

    public final void readFrom(JceInputStream _is) {
        this.iBitmap = _is.read(this.iBitmap, 0, true);
        this.iVersion = _is.read(this.iVersion, 1, true);
        this.sDesc = _is.readString(2, false);
        if (cache_vQuanInfo == null) {
            cache_vQuanInfo = new ArrayList<QpaiQuanInfo>();
            cache_vQuanInfo.add(new QpaiQuanInfo());
        }
        // The cast is unchecked. The list the stream returns holds the decoded elements, not the
        // prototype's blank element.
        this.vQuanInfo = (ArrayList<QpaiQuanInfo>) _is.read(cache_vQuanInfo, 3, true);
        this.iTotal = _is.read(this.iTotal, 4, true);
    }

    public final void writeTo(JceOutputStream _os) {
        _os.write(this.iBitmap, 0);
        _os.write(this.iVersion, 1);
        _os.write(this.sDesc, 2);
        _os.write(this.vQuanInfo, 3);
        _os.write(this.iTotal, 4);
    }
}
