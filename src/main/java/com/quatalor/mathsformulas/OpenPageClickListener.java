/*
 * Applies the go-to-page dialog. It copies the picker values into the activity's chapter and page,
 * then reloads the page image, title and position toast, and closes the dialog.
 */
package com.quatalor.mathsformulas;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Toast;

class OpenPageClickListener implements View.OnClickListener {
    final SingleListItem activity;
    final NumberPicker chapterPicker;
    final NumberPicker pagePicker;
    final Dialog dialog;

    OpenPageClickListener(final SingleListItem activity,
                          final NumberPicker chapterPicker, final NumberPicker pagePicker,
                          final Dialog dialog) {
        this.activity = activity;
        this.chapterPicker = chapterPicker;
        this.pagePicker = pagePicker;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {

        activity.chapter = chapterPicker.getValue();
        activity.page = pagePicker.getValue();
        // Both pickers are 1-based and name the image file directly, e.g. chapter 3, page 5 loads
        // c3p5.png from the drawable base URL.
        activity.pageHtml = "<img style='width:100%' src='c"
                + Integer.toString(activity.chapter) + "p"
                + Integer.toString(activity.page) + ".png' />";
        activity.webView.loadDataWithBaseURL(
                "file:///android_res/drawable/", activity.pageHtml,
                "text/html", "utf-8", null);

        activity.setTitle("  Chapter " + activity.chapter + " Page " + activity.page);

        activity.zoomLevel = 1;

        // The previous toast is cancelled so only the new position shows, and zoomLevel restarts
        // at 1 as in the activity's own page turns.
        if (activity.toast != null) {
            activity.toast.cancel();
        }
        activity.toast = Toast.makeText(activity.getApplicationContext(), "Chapter "
                + activity.chapter + " Page " + activity.page, Toast.LENGTH_SHORT);
        activity.toast.show();

        dialog.dismiss();
    }
}
