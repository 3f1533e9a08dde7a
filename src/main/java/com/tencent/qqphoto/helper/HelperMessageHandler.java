/*
 * Routes three kinds of messages to work for the owning thread's helper. A message with what 0
 * writes a log line built from a StringTriple and its error text. A message with what 1 compares
 * an update signal with the value saved in preferences, sends a broadcast, may clear focus, and
 * then saves the new value. A message with what 2 starts the message service, and any other value
 * is ignored.
 */
package com.tencent.qqphoto.helper;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.qqphoto.image.PrefEditor;

final class HelperMessageHandler extends Handler {
    final LooperThread owner;

    HelperMessageHandler(LooperThread thread) {
        this.owner = thread;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The line has the form name => type(...) => value followed by errorText.
                // errorText comes from BaseSuiPai.errorMessages, keyed by type. For example, name
                // "upload", type 5 and value 2 with no map entry log "upload => 5(...) => 2".
                StringTriple triple = (StringTriple)msg.obj;
                StringBuffer buffer = new StringBuffer("");
                String text = (String)BaseSuiPai.errorMessages.get(Integer.valueOf(triple.type));
                String str = text;
                if (text == null) {
                    str = "";
                }
                buffer.append(triple.name).append(" => ").append(triple.type).append("(...) => ").append(String.valueOf(triple.value) + str);
                Log.i("BaseSuiPai", buffer.toString());
                return;
            case 1:
                // Without a context no preferences can be opened, so the message is dropped and
                // nothing is stored.
                if (this.owner.helper.context != null) {
                    int intValue = ((Integer)msg.obj).intValue();
                    PrefEditor prefEditor = new PrefEditor(this.owner.helper.context, "qpai.pref");
                    int i = prefEditor.getInt("update_version_signl");
                    // A signal of 10000 is broadcast every time. A signal of 1 is broadcast only
                    // when it differs from the stored value, and any other value is never
                    // broadcast.
                    switch (intValue) {
                        case 1:
                            if (intValue != i) {
                                this.owner.helper.sendUpdateBroadcast(intValue);
                                break;
                            }
                            break;
                        case 10000:
                            this.owner.helper.sendUpdateBroadcast(intValue);
                            break;
                    }

                    // clearFocus runs only when the value changes away from a stored 1. For
                    // example, stored 1 and new 0 clears focus and stores 0, while stored 0 and
                    // new 1 broadcasts and stores 1.
                    if (i != intValue && (i == 1 || i == 1)) {
                        this.owner.helper.clearFocus();
                    }
                    // The stored value is overwritten on every handled signal, so the next
                    // comparison uses this one.
                    prefEditor.putInt("update_version_signl", intValue);
                    prefEditor.commit();
                    return;
                }
                return;
            case 2:
                this.owner.helper.startMessageService();
                return;
            default:
                return;
        }
    }
}
