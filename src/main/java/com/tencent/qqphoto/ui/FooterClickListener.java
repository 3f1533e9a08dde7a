/*
 * Handles clicks on the three list footers by showing the clicked footer's loading look and asking
 * NewestMessagePage for that tab's next page.
 */
package com.tencent.qqphoto.ui;

import android.view.View;
import android.widget.TextView;

import com.tencent.qqphoto.R;

final class FooterClickListener implements View.OnClickListener {
	
	final NewestMessagePage page;
	
	FooterClickListener(NewestMessagePage page) {
		this.page = page;
		return;
	}
	
    @Override
    public final void onClick(View view) {
        // Footers are compared by identity; any view that is neither the comment nor the at-me
        // footer is treated as the praise footer. A footer disabled by setLoadingState or after
        // the last page receives no clicks.
        if (view == page.commentFooter) {
            page.commentFooter.findViewById(R.id.progress).setVisibility(View.VISIBLE);
            ((TextView)(page.commentFooter.findViewById(R.id.more))).setText(R.string.footerview_loading_text);
            page. requestMore(11);
        } else
        if (view == page.atMeFooter) {
            page.atMeFooter.findViewById(R.id.progress).setVisibility(View.VISIBLE);
            ((TextView)(page.atMeFooter.findViewById(R.id.more))).setText(R.string.footerview_loading_text);
            page.requestMore(13);
        } else {
            page.praiseFooter.findViewById(R.id.progress).setVisibility(View.VISIBLE);
            ((TextView)(page.praiseFooter.findViewById(R.id.more))).setText(R.string.footerview_loading_text);
            page.requestMore(12);
        }
    }
}
