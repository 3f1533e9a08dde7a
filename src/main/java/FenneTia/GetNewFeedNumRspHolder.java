/*
 * Wraps one GetNewFeedNumRsp in a public mutable field, which stays null until set.
 */
package FenneTia;

public final class GetNewFeedNumRspHolder {
    public GetNewFeedNumRsp value;

    public GetNewFeedNumRspHolder() {
    }

    public GetNewFeedNumRspHolder(GetNewFeedNumRsp getNewFeedNumRsp) {
        this.value = getNewFeedNumRsp;
    }
}
