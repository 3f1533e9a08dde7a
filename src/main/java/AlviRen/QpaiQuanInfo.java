package AlviRen;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Element of QpaiPicInfo.vQuanInfo. The upload code only ever sends one blank element, so it
 * has no fields.
 */
public final class QpaiQuanInfo extends JceStruct {

    public QpaiQuanInfo() {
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
    }

    public final boolean equals(Object _o) {
        return _o instanceof QpaiQuanInfo;
    }

    public final void readFrom(JceInputStream _is) {
    }

    public final void writeTo(JceOutputStream _os) {
    }
}
