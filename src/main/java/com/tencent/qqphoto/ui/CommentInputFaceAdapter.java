/*
 * Supplies the pages of the face picker. Each position is a page index, and its view is a new grid
 * of faces for that page. The page count comes from a static field on the comment activity, and
 * each item is just the boxed position.
 */
package com.tencent.qqphoto.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.GridView;

import com.tencent.qqphoto.ui.adapter.FaceAdapter;

final class CommentInputFaceAdapter extends BaseAdapter {

    final CommentInputActivity activity;

    private CommentInputFaceAdapter(CommentInputActivity commentinputactivity) {
        super();
        activity = commentinputactivity;
    }

    CommentInputFaceAdapter(CommentInputActivity commentinputactivity, byte byte0) {
        this(commentinputactivity);
    }

    @Override
    public int getCount() {
        return CommentInputActivity.pageCount;
    }

    @Override
    public Object getItem(int i) {
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // The recycled view argument is not reused, so every call builds a new GridView and
        // FaceAdapter. The face adapter receives the whole face list plus the page index i.
        GridView gridview = new GridView(activity.context);
        gridview.setLayoutParams(new android.widget.Gallery.LayoutParams(android.widget.Gallery.LayoutParams.MATCH_PARENT, android.widget.Gallery.LayoutParams.WRAP_CONTENT));
        FaceAdapter faceadapter = new FaceAdapter(activity.context);
        faceadapter.setFaces(activity.faces, i);
        gridview.setAdapter(faceadapter);
        gridview.setNumColumns(8);
        gridview.setVerticalSpacing(2);
        gridview.setHorizontalSpacing(1);
        gridview.setFocusableInTouchMode(false);
        return gridview;
    }
}
