/*
 * Holds one cached row read by queryResponses: its request key, content bytes and date, plus the
 * helper that built it; only the bytes are exposed.
 */
package com.tencent.qqphoto.helper;

public final class CachedResponse {

    String key;
    byte[] data;
    String date;
    final BaseSuiPai helper;

    CachedResponse(BaseSuiPai baseSuiPai, String key, byte[] data, String date) {
        super();
        this.helper = baseSuiPai;
        this.key = key;
        this.data = data;
        this.date = date;
    }

    public final byte[] getData() {
        return data;
    }
}
