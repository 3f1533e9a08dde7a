/*
 * Wraps one GetNewFeedNumReq in a public mutable field, which stays null until set.
 */
package FenneTia;

public final class GetNewFeedNumReqHolder {
    public GetNewFeedNumReq value;

    public GetNewFeedNumReqHolder() {
    }

    public GetNewFeedNumReqHolder(GetNewFeedNumReq getNewFeedNumReq) {
        this.value = getNewFeedNumReq;
    }
}
