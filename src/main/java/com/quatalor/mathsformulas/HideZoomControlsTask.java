/*
 * Hides the activity's zoom controls but keeps their layout space; SingleListItem posts it two
 * seconds after the latest touch.
 */
package com.quatalor.mathsformulas;

import android.view.View;

class HideZoomControlsTask implements Runnable {
    final SingleListItem activity;

    HideZoomControlsTask(final SingleListItem activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.zoomControls.setVisibility(View.INVISIBLE);
    }
}
