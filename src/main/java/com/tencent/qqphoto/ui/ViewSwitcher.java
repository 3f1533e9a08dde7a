package com.tencent.qqphoto.ui;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Swaps the main screen's pages inside one container with a slide. show moves forward: the new
 * page comes in from the right while the old one leaves to the left; hide moves back, the other
 * way round. The switch runnables start both animations and post their ends to handler: the old
 * page then leaves the container and is paused (16, 18), and the new one is resumed (17, 19).
 * The first page appears at once.
 */
final class ViewSwitcher {
	private static final long DURATION = 300L;

	final Handler handler = new ViewSwitcherHandler(this);
	private final ViewGroup container;
	/** The page shown last; a page that is shown again before its leave ends stays. */
	ActivityPanel current;

	ViewSwitcher(ViewGroup container) {
		this.container = container;
	}

	final ViewGroup getContainer() {
		return container;
	}

	/**
	 * Shows to in place of from, forward; with no from, to appears at once (the host resumes
	 * it). Each page must be built (ActivityPanel.init) before it is shown.
	 */
	final void show(ActivityPanel from, ActivityPanel to, int position) {
		current = to;
		if (from == null) {
			View view = to.getRootView();
			view.clearAnimation();
			if (view.getParent() == null) {
				container.addView(view);
			}
			return;
		}
		handler.post(new ShowSwitchRunnable(this, from, to, position));
	}

	/**
	 * Shows to in place of from, back.
	 */
	final void hide(ActivityPanel from, ActivityPanel to, int position) {
		current = to;
		handler.post(new HideSwitchRunnable(this, from, to, position));
	}

	final Animation getShowInAnimation() {
		return slide(1.0F, 0.0F);
	}

	final Animation getShowOutAnimation() {
		return slide(0.0F, -1.0F);
	}

	final Animation getHideInAnimation() {
		return slide(-1.0F, 0.0F);
	}

	final Animation getHideOutAnimation() {
		return slide(0.0F, 1.0F);
	}

	/**
	 * A new horizontal slide each time, so two pages never share one running animation. A page
	 * that slides out stays out until it leaves the container.
	 */
	private static Animation slide(float fromX, float toX) {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX,
				Animation.RELATIVE_TO_SELF, toX, Animation.RELATIVE_TO_SELF, 0.0F,
				Animation.RELATIVE_TO_SELF, 0.0F);
		animation.setDuration(DURATION);
		animation.setFillAfter(toX != 0.0F);
		return animation;
	}
}
