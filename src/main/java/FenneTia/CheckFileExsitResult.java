/*
 * Carries a file-existence check result as a JCE struct: a byte array under tag 0 and an int
 * result code under tag 1. readFrom and writeTo use the same tag numbers, and both fields are
 * required on read, so the two methods must change together. display, equals and clone all work on
 * these same two fields.
 */
package FenneTia;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CheckFileExsitResult extends JceStruct {

    public byte[] vMD5 = null;
    public int iResult = 0;

    public final String className(){
        return "FenneTia.CheckFileExsitResult";
    }

    public final Object clone(){
        Object obj = null;
        // If super.clone fails, the assert fires only when assertions are enabled; otherwise null
        // is returned.
        try{
            obj = super.clone();
        }catch(CloneNotSupportedException cloneNotSupportedException){
            assert false;
        }
        return obj;
    }

    public final void display(StringBuilder sb, int level){
        JceDisplayer jcedisplayer = new JceDisplayer(sb, level);
        jcedisplayer.display(vMD5, "vMD5");
        jcedisplayer.display(iResult, "iResult");
    }

    public final boolean equals(Object obj){
        if (!(obj instanceof CheckFileExsitResult)) {
            return false;
        }
        CheckFileExsitResult checkfileexsitresult = (CheckFileExsitResult) obj;
        return JceUtil.equals(vMD5, checkfileexsitresult.vMD5) &&
            JceUtil.equals(iResult, checkfileexsitresult.iResult);
    }

    public final int getIResult(){
        return iResult;
    }

    public final byte[] getVMD5(){
        return vMD5;
    }

    public final void readFrom(JceInputStream jceinputstream){
        // The one-byte array is created once for the class and reused by every instance. It serves
        // only as a type prototype, so the stream knows to decode a byte array.
        if(cacheVMD5 == null){
            cacheVMD5 = new byte[1];
            cacheVMD5[0] = 0;
        }
        vMD5 = jceinputstream.read(cacheVMD5, 0, true);
        iResult = jceinputstream.read(iResult, 1, true);
    }

    public final void setIResult(int iResult){
        this.iResult = iResult;
    }

    public final void setVMD5(byte vMD5[]){
        this.vMD5 = vMD5;
    }

    public final void writeTo(JceOutputStream jceoutputstream){
        jceoutputstream.write(vMD5, 0);
        jceoutputstream.write(iResult, 1);
    }

    public CheckFileExsitResult(){
    }

    public CheckFileExsitResult(byte vMD5[], int iResult){
        this.vMD5 = vMD5;
        this.iResult = iResult;
    }

    static byte cacheVMD5[];
}
