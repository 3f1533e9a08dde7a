/*
 * Carries a response made of one SvcResponseRetHead and converts it to and from the tagged JCE
 * binary form. writeTo puts the head under tag 0, and readFrom reads it back from tag 0 as a
 * required field, so the two methods must keep the same tag. display and equals work on that
 * single field only.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 随拍设置推送请求response（包含一系列get，set，clone，display等）
 */
public final class SuiPaiPushSettingRsp extends JceStruct {
	/** svcResponseRetHead */
    public SvcResponseRetHead responseHead;

	/**
     * @return the responseHead
     */
    public SvcResponseRetHead getResponseHead() {
        return responseHead;
    }

	/**
     * @param responseHead the responseHead to set
     */
    public void setResponseHead(SvcResponseRetHead responseHead) {
        this.responseHead = responseHead;
    }

	/**
	 * 构造函数
	 */
    public SuiPaiPushSettingRsp() {
        this.responseHead = null;
    }

    /**
     * 构造函数
     */
    public SuiPaiPushSettingRsp(SvcResponseRetHead responseHead) {
        this.responseHead = responseHead;
    }

    public String className() {
        return "FenneTia.SuiPaiPushSettingRsp";
    }

    public Object clone() {
        Object retobj = null;

        try {
            retobj = super.clone();
        } catch (CloneNotSupportedException e) {
            // Only reached if cloning is refused; with assertions off the method then returns
            // null, since retobj is never reassigned.
            assert (false);
        }

        return retobj;
    }
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _out = new JceDisplayer(_os, _level);
		_out.display(responseHead, "responseHead");
    }
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SuiPaiPushSettingRsp)) {
            return false;
        }
        SuiPaiPushSettingRsp mapkey = (SuiPaiPushSettingRsp) o;

        return (JceUtil.equals(responseHead, mapkey.responseHead));
    }
	
	
    /**
     * Type prototype for the decoder, created on the first readFrom and then shared by every
     * instance of this class.
     */
    static SvcResponseRetHead cache_responseHead;

    public void readFrom(JceInputStream _is) {
        if (cache_responseHead == null) {
            cache_responseHead = new SvcResponseRetHead();
        }

        // Read with the required flag set; the decoded head replaces any head this object already
        // held.
        this.responseHead = (SvcResponseRetHead) _is.read(cache_responseHead, 0, true);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.responseHead, 0);
    }
}
