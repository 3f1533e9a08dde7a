package com.tencent.qqphoto.ui.widget;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.image.ToastUtil;
import com.tencent.qqphoto.ui.model.PhotoFeed;
import com.tencent.qqphoto.ui.model.PhotoItem;

/**
 * Dispatches on msg.what from 1 to 5; other codes are ignored. obj is a PhotoItem for 1 and 3 and
 * a PhotoFeed for 4.
 */
final class WidgetMessageHandler extends Handler {
    final NetworkImageView view;

    WidgetMessageHandler(NetworkImageView _view) {
        view = _view;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                NetworkImageView.requestPhotoInfo(view, (PhotoItem) msg.obj);
                break;
            case 2:
                ToastUtil.show(view.context, R.string.get_photo_message_fail);
                break;
            case 3:
                PhotoItem pi = (PhotoItem) msg.obj;
                view.helper.updatePraise(pi);
                break;
            case 4:
                ToastUtil.show(view.context, R.string.get_albun_photo_fail);
                PhotoFeed feed = (PhotoFeed) msg.obj;
                // After a failed album load, the feed's loading flag is cleared so that a later
                // selection can ask for the page again.
                feed.finishLoading();
                break;
            case 5:
                view.adapter.notifyDataSetChanged();
                // Refreshes the list and the counter, then repeats the code 1 call for the current
                // photo if its detail is still missing, resetting the helper first.
                view.updateCounter(view.data);

                // 当前图片尚未加载完成时重新加载
                PhotoItem currentPhoto = view.data.currentPhoto();
                if (currentPhoto != null && !currentPhoto.detailLoaded) {
                    view.helper.releaseComments();
                    NetworkImageView.requestPhotoInfo(view, currentPhoto);
                }
                break;
            default:
                break;
        }
    }
}
