/*
 * Turns the reader forward one page through goToNextPage, which handles chapter rollover and stops
 * at the book's last page.
 */
package com.quatalor.mathsformulas;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {
    final SingleListItem activity;

    NextPageClickListener(final SingleListItem activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.goToNextPage();
    }
}
