package com.tencent.qqphoto.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Ends of the page switch animations. 16 and 18 carry the page that slid out, 17 and 19 the page
 * that slid in (arg1 is its position).
 */
final class ViewSwitcherHandler extends Handler {
	final ViewSwitcher switcher;

	ViewSwitcherHandler(ViewSwitcher switcher) {
		this.switcher = switcher;
	}

	@Override
	public final void handleMessage(Message message) {
		ActivityPanel page = (ActivityPanel) message.obj;
		View view = page.getRootView();
		// The slide has ended: the page drops its animation, so that a removed page is not kept on
		// screen as a leaving view, and a shown one is drawn in place even if no frame ran the slide.
		switch (message.what) {
		case 16:
		case 18:
			// A page shown again meanwhile stays on screen.
			if (page != switcher.current) {
				view.clearAnimation();
				switcher.getContainer().removeView(view);
				page.onPause();
			}
			break;
		case 17:
		case 19:
			if (page == switcher.current) {
				view.clearAnimation();
				page.onResume();
			}
			break;
		default:
			break;
		}
	}
}
