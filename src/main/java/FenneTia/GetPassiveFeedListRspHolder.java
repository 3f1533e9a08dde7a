/*
 * Wraps one GetPassiveFeedListRsp in a public mutable field, which stays null until assigned.
 */
package FenneTia;

public final class GetPassiveFeedListRspHolder {
    public GetPassiveFeedListRsp value;

    public GetPassiveFeedListRspHolder() {
    }

    public GetPassiveFeedListRspHolder(GetPassiveFeedListRsp getPassiveFeedListRsp) {
        this.value = getPassiveFeedListRsp;
    }
}
