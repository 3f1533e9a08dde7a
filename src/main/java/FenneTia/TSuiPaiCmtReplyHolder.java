/*
 * Mutable box around one TSuiPaiCmtReply; value stays null until set.
 */
package FenneTia;

public final class TSuiPaiCmtReplyHolder {

    public TSuiPaiCmtReplyHolder(){
    }

    public TSuiPaiCmtReplyHolder(TSuiPaiCmtReply value){
        this.value = value;
    }

    public TSuiPaiCmtReply value;

}
