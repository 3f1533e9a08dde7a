/*
 * Wraps one GetPassiveFeedListReq in a public mutable field, which stays null until assigned.
 */
package FenneTia;

public final class GetPassiveFeedListReqHolder {
    public GetPassiveFeedListReq value;

    public GetPassiveFeedListReqHolder() {
    }

    public GetPassiveFeedListReqHolder(GetPassiveFeedListReq getPassiveFeedListReq) {
        this.value = getPassiveFeedListReq;
    }
}
