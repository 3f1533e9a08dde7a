/*
 * Queue entry whose text DialogUpdateHandler shows in the ToastUtil dialog.
 */
package com.tencent.qqphoto.image;

final class MessageItem {

    String message;
}
