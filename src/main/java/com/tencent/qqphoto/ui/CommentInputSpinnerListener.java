/*
 * Keeps the face pages in step with a selection widget. Selecting a position passes its index to
 * the activity's checkFacesPage, and clearing the selection does nothing.
 */
package com.tencent.qqphoto.ui;

import android.view.View;
import android.widget.AdapterView;

final class CommentInputSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {

    final CommentInputActivity activity;

    CommentInputSpinnerListener(CommentInputActivity commentinputactivity) {
        super();
        activity = commentinputactivity;
    }

    @Override
    public void onItemSelected(AdapterView adapterview, View view, int i, long l) {
        activity.checkFacesPage(i);
    }

    @Override
    public void onNothingSelected(AdapterView adapterview) {
    }
}
