/*
 * Checks SingleListItem's go-to-page dialog and its zoom controls. Each test starts from a reader
 * opened at section 8.2, which shows chapter 8 page 2. The dialog tests open it from the options
 * menu and read its two NumberPickers, chapter first and then page. The zoom tests press the
 * platform zoom buttons by their system ids and watch their enabled state, zoomLevel and the
 * controls' visibility.
 */
package com.quatalor.mathsformulas;

import static com.quatalor.mathsformulas.SingleListItemTest.assertPage;
import static com.quatalor.mathsformulas.SingleListItemTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OpenPageAndZoomTest {

    final SingleListItem reader = open("8.2 Standard Derivatives");

    Dialog showDialog() {
        shadowOf(reader).clickMenuItem(R.id.gotoPage);
        // Robolectric records the last dialog shown, which must be the one the menu item just
        // opened.
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    NumberPicker picker(final Dialog dialog, final int id) {
        return (NumberPicker) dialog.findViewById(id);
    }

    View zoomButton(final String name) {
        // The zoom buttons are framework views, so their ids come from the android package, not R.
        return reader.zoomControls.findViewById(
                Resources.getSystem().getIdentifier(name, "id", "android"));
    }

    void click(final View button, final int times) {
        for (int i = 0; i < times; i++) {
            button.performClick();
        }
    }

    void touch() {
        final long now = SystemClock.uptimeMillis();
        reader.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
    }

    @Test
    public void dialogStartsOnTheCurrentPageAndCapsPagesByChapter() {
        final Dialog dialog = showDialog();
        final NumberPicker chapterPicker = picker(dialog, R.id.numberPicker1);
        final NumberPicker pagePicker = picker(dialog, R.id.numberPicker2);
        assertEquals(8, chapterPicker.getValue());
        assertEquals(12, chapterPicker.getMaxValue());
        assertEquals(2, pagePicker.getValue());
        assertEquals(3, pagePicker.getMaxValue());

        chapterPicker.setValue(2);
        // setValue does not fire the change listener, so the test calls it by hand with 8 to 2,
        // and the page picker's maximum must drop to chapter 2's count.
        shadowOf(chapterPicker).getOnValueChangeListener().onValueChange(chapterPicker, 8, 2);
        assertEquals(2, pagePicker.getMaxValue());
    }

    @Test
    public void openLoadsThePickedPageAndCloses() {
        final Dialog dialog = showDialog();
        picker(dialog, R.id.numberPicker1).setValue(11);
        picker(dialog, R.id.numberPicker2).setValue(1);
        dialog.findViewById(R.id.open_page).performClick();
        assertPage(reader, 11, 1);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelClosesAndKeepsThePage() {
        final Dialog dialog = showDialog();
        picker(dialog, R.id.numberPicker1).setValue(11);
        dialog.findViewById(R.id.cancel_picker).performClick();
        // Moving the chapter picker and then cancelling must leave the reader on chapter 8 page 2.
        assertPage(reader, 8, 2);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void zoomStaysBetweenLevelOneAndThirteen() {
        final View zoomIn = zoomButton("zoomIn");
        final View zoomOut = zoomButton("zoomOut");
        // Zoom starts at level 1, so zoom out is disabled; 1 click in gives 2, 10 more give 12,
        // and 1 more reaches 13, which disables zoom in.
        assertFalse(zoomOut.isEnabled());
        click(zoomIn, 1);
        assertTrue(zoomOut.isEnabled());
        click(zoomIn, 10);
        assertTrue(zoomIn.isEnabled());
        click(zoomIn, 1);
        assertFalse(zoomIn.isEnabled());

        click(zoomOut, 1);
        assertTrue(zoomIn.isEnabled());
        // One click out gave 12; eleven more bring it back to level 1.
        click(zoomOut, 11);
        assertEquals(1, reader.zoomLevel);
        assertFalse(zoomOut.isEnabled());
    }

    @Test
    public void touchShowsZoomControlsUntilTwoSecondsAfterTheLast() {
        touch();
        assertEquals(View.VISIBLE, reader.zoomControls.getVisibility());
        // The second touch comes 1500 ms after the first; the controls still show 1999 ms later
        // and hide at 2000, so each touch restarts the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        touch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(View.VISIBLE, reader.zoomControls.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(View.INVISIBLE, reader.zoomControls.getVisibility());
    }
}
