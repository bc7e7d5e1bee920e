/*
 * Zooms the WebView in and counts the step in zoomLevel, capped at 13. Leaving 1 enables zoom out,
 * and reaching 13 disables zoom in, as when a click at 12 makes it 13.
 */
package com.quatalor.mathsformulas;

import android.view.View;

class ZoomInClickListener implements View.OnClickListener {
    final SingleListItem activity;

    ZoomInClickListener(final SingleListItem activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.webView.zoomIn();
        if (activity.zoomLevel == 1) {
            activity.zoomControls.setIsZoomOutEnabled(true);
        }
        if (activity.zoomLevel < 13) {
            activity.zoomLevel++;
        }
        if (activity.zoomLevel == 13) {
            activity.zoomControls.setIsZoomInEnabled(false);
        }
    }
}
