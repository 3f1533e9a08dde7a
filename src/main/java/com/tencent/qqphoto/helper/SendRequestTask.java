/*
 * Posted to the handler by PhotoRequest.postRequest so that sendRequest runs with the given key
 * string there. Any exception it throws is discarded.
 */
package com.tencent.qqphoto.helper;

final class SendRequestTask implements Runnable {
    final PhotoRequest owner;
    private final String message;

    SendRequestTask(PhotoRequest request, String msg) {
        this.owner = request;
        this.message = msg;
    }

    @Override
    public final void run() {
        try {
            // RemoteException and runtime errors thrown by sendRequest are dropped, so a failed
            // send produces no callback.
            this.owner.sendRequest(this.message);
        } catch (Exception e) {
        }
    }
}
