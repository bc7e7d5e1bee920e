/*
 * Turns the reader back one page through goToPreviousPage, which crosses into the previous
 * chapter's last page and stops at chapter 1 page 1.
 */
package com.quatalor.mathsformulas;

import android.view.View;

class PreviousPageClickListener implements View.OnClickListener {
    final SingleListItem activity;

    PreviousPageClickListener(final SingleListItem activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.goToPreviousPage();
    }
}
