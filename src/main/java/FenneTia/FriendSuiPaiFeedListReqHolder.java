/*
 * Mutable box whose public value field holds one FriendSuiPaiFeedListReq.
 */
package FenneTia;

public final class FriendSuiPaiFeedListReqHolder {

    public FriendSuiPaiFeedListReqHolder(){
    }

    public FriendSuiPaiFeedListReqHolder(FriendSuiPaiFeedListReq value){
        this.value = value;
    }

    public FriendSuiPaiFeedListReq value;
}
