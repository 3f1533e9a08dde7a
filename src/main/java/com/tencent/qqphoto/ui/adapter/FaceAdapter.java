/*
 * Adapter for one page of the emoji panel, showing up to pageSize entries from a map keyed by
 * absolute index. setFaces picks the map and the page. getCount and getView turn the position
 * within the page into that absolute key. Visible entries show their smiley drawable and insert
 * their text when clicked, while hidden entries are blank and cannot be clicked.
 */
package com.tencent.qqphoto.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.image.EmojiEntry;

import java.util.HashMap;

/**
 * 表情面板的Adapter
 * @File FaceAdapter.java
 * @Package com.tencent.qqphoto.ui.adapter
 *
 */
public final class FaceAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    /**
     * Queried with Integer keys equal to the absolute index page * pageSize + position.
     */
    private HashMap faces;
    //目前否是第几页
    private int page = 0;
    //每页显示多少个
    private int pageSize = 40;

    public FaceAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Does not call notifyDataSetChanged, and getCount reads the map, so it must be called before
     * the panel first asks for its count.
     */
    public final void setFaces(HashMap faces, int page) {
        this.faces = faces;
        this.page = page;
    }

    @Override
    public final int getCount() {

        // Example: with 100 faces, page 2 gives start 80 and 20 remaining, which is fewer than 40,
        // so the count is 20; page 0 gives 40.
        int start = pageSize * page;
        int count = (faces.size() - start) < pageSize ? (faces.size()-start) : pageSize;
        return count;
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int p) {
        return p;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        // Example: on page 2, position 5 becomes key 85.
        position = page * pageSize + position;
        FaceHolder holder = null;
        EmojiEntry face = (EmojiEntry) faces.get(position);
        if (convertView == null) {
            holder = new FaceHolder(this);
            convertView = inflater.inflate(R.layout.input_faces_face_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.face_icon);
            convertView.setTag(holder);
        } else {
            holder = (FaceHolder) convertView.getTag();
        }

        if(!face.hidden) {
            // Picks the drawable whose resource id lies resOffset above the first smiley's id,
            // which assumes those ids are consecutive.
            holder.icon.setImageResource(R.drawable.SmileysPanel_Smiles_000_hdpi + face.resOffset);
            holder.icon.setOnClickListener(new FaceClickListener(this,face));
        } else {
            // Clearing both the image and the listener keeps a recycled cell from showing or
            // inserting a previous emoji.
            holder.icon.setImageDrawable(null);
            holder.icon.setOnClickListener(null);
        }
        convertView.setSelected(true);
        convertView.setFocusable(true);
        convertView.setFocusableInTouchMode(true);
        return convertView;
    }

}
