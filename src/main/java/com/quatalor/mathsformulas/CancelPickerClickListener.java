/*
 * Closes the go-to-page dialog without touching the chapter or page, so the reader stays on the
 * current page.
 */
package com.quatalor.mathsformulas;

import android.app.Dialog;
import android.view.View;

class CancelPickerClickListener implements View.OnClickListener {
    final SingleListItem activity;
    final Dialog dialog;

    CancelPickerClickListener(final SingleListItem activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
