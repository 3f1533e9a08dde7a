/*
 * Mutable box whose public value field holds one FriendSuiPaiFeedListRsp.
 */
package FenneTia;

public final class FriendSuiPaiFeedListRspHolder {

    public FriendSuiPaiFeedListRspHolder(){
    }

    public FriendSuiPaiFeedListRspHolder(FriendSuiPaiFeedListRsp value){
        this.value = value;
    }

    public FriendSuiPaiFeedListRsp value;
}
