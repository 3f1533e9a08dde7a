/*
 * Reacts to size changes of the comment layout by updating the input-method switch and the face
 * panel.
 */
package com.tencent.qqphoto.ui;

import android.widget.LinearLayout;

import com.tencent.qqphoto.ui.widget.SizeChangeListener;

final class CommentInputSelectionListener implements SizeChangeListener {

    final CommentInputActivity activity;

    CommentInputSelectionListener(CommentInputActivity commentinputactivity) {
        super();
        activity = commentinputactivity;
    }

    @Override
    public void onSizeChanged(int i, int j, int flag) {
        // A second value of 0 is ignored. Otherwise the switch is checked exactly when the first
        // and third values are equal, and the face layout's visibility is chosen from that. When
        // the switch state changes, setChecked also fires the check listener, which shows or hides
        // the keyboard.
        if (j != 0) {
            boolean flag1;
            if (i == flag)
                flag1 = true;
            else
                flag1 = false;
            activity.inputMethodSwitch.setChecked(flag1);
            LinearLayout linearlayout = activity.facesLayout;
            byte byte0;
            if (flag1)
                byte0 = 0;
            else
                byte0 = 4;
            linearlayout.setVisibility(byte0);
        }
    }
}
