/*
 * Click handler for an emoji cell that inserts the entry's toString text into the hosting
 * CommentInputActivity; the adapter's context must be that activity for the cast to succeed.
 */
package com.tencent.qqphoto.ui.adapter;

import android.view.View;

import com.tencent.qqphoto.image.EmojiEntry;
import com.tencent.qqphoto.ui.CommentInputActivity;

final class FaceClickListener implements View.OnClickListener {
    final FaceAdapter adapter;
    private final EmojiEntry face;

    FaceClickListener(FaceAdapter adapter, EmojiEntry face) {
        this.adapter = adapter;
        this.face = face;
    }

    @Override
    public final void onClick(View v) {
        ((CommentInputActivity) adapter.context).insertText(face
                .toString());
    }
}
