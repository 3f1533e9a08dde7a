/*
 * Carries an album name and id to and from the JCE wire format. writeTo emits the name at tag 0
 * and the id at tag 1, and readFrom reads them back in that same order, so a struct that is
 * written and then read gives equal fields.
 */
package AlviRen;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Album a photo is uploaded into: its name (tag 0, required) and server id (tag 1, optional;
 * empty or absent before the album is synced).
 */
public final class QpaiAlbumInfo extends JceStruct {
    public String sAlbumName = "";
    public String sAlbumID = "";

    public QpaiAlbumInfo() {
    }

    /**
     * Stores both strings as given, with no null check.
     */
    public QpaiAlbumInfo(String sAlbumName, String sAlbumID) {
        this.sAlbumName = sAlbumName;
        this.sAlbumID = sAlbumID;
    }

    /**
     * Object.clone copies the fields shallowly, which is enough here because both fields are
     * strings and strings cannot change.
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
        _ds.display(this.sAlbumName, "sAlbumName");
        _ds.display(this.sAlbumID, "sAlbumID");
    }

    public final boolean equals(Object _o) {
        if (!(_o instanceof QpaiAlbumInfo)) {
            return false;
        }
        QpaiAlbumInfo o = (QpaiAlbumInfo) _o;
        return JceUtil.equals(this.sAlbumName, o.sAlbumName)
                && JceUtil.equals(this.sAlbumID, o.sAlbumID);
    }

    /**
     * Tags are read in ascending order, the same order in which writeTo emits them.
     */
    public final void readFrom(JceInputStream _is) {
        this.sAlbumName = _is.readString(0, true);
        this.sAlbumID = _is.readString(1, false);
    }

    public final void writeTo(JceOutputStream _os) {
        _os.write(this.sAlbumName, 0);
        _os.write(this.sAlbumID, 1);
    }
}
