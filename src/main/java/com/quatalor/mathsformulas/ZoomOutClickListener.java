/*
 * Zooms the WebView out and counts zoomLevel down to no less than 1. Leaving 13 re-enables zoom
 * in, and reaching 1 disables zoom out, as when a click at 2 makes it 1.
 */
package com.quatalor.mathsformulas;

import android.view.View;

class ZoomOutClickListener implements View.OnClickListener {
    final SingleListItem activity;

    ZoomOutClickListener(final SingleListItem activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.webView.zoomOut();
        if (activity.zoomLevel == 13) {
            activity.zoomControls.setIsZoomInEnabled(true);
        }
        if (activity.zoomLevel > 1) {
            activity.zoomLevel--;
        }
        if (activity.zoomLevel == 1) {
            activity.zoomControls.setIsZoomOutEnabled(false);
        }

    }
}
