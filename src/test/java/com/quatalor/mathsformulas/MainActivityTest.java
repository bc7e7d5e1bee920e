/*
 * Drives MainActivity under Robolectric by reading the chapter list's rows, typing into the search
 * box and tapping rows, then checking the intents that the taps start. JUnit builds a new instance
 * per test, so each test gets a fresh activity and list. tap is static so SingleListItemTest can
 * reuse it.
 */
package com.quatalor.mathsformulas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setupActivity runs create through resume, so the list and its adapter exist when the next
     * field reads them.
     */
    final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    final ListView list = (ListView) activity.findViewById(R.id.chapter_list);

    /**
     * Types into the search box and waits until the filter, which runs on its own thread, has
     * published the expected row count to the list.
     */
    void search(final String text, final int expectedRows) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.search_box)).setText(text);
        // Polls up to 200 times at 10 ms, about two seconds, and idles the main looper on each
        // pass so that the posted publishResults can run.
        for (int i = 0; i < 200 && list.getCount() != expectedRows; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expectedRows, list.getCount());
    }

    String row(final int position) {
        return (String) list.getItemAtPosition(position);
    }

    /** Taps the row shown at the position, as the list does, and returns the started intent. */
    static Intent tap(final MainActivity activity, final ListView list, final int position) {
        // A fresh row view stands in as the clicked view; performItemClick passes it, with the
        // position and id, to the item click listener.
        final View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // Gives null if the tap started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listShowsEveryTitleWithChapterRowsHighlighted() {
        final String[] titles = activity.getResources().getStringArray(R.array.list_items);
        // The count must equal the number of list_items titles, and the loop checks that each row
        // is its title, in order.
        assertEquals(28, list.getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], row(i));
        }
        final View chapterRow = list.getAdapter().getView(0, null, list);
        // Row 0 is a chapter title and gets this solid colour; row 1, a section, has no background
        // at all.
        assertEquals(0xFF95AE1F, ((ColorDrawable) chapterRow.getBackground()).getColor());
        assertNull(list.getAdapter().getView(1, null, list).getBackground());
    }

    @Test
    public void searchKeepsMatchingRowsIgnoringCase() throws InterruptedException {
        search("iNTEGRA", 3);
        assertEquals("Chapter 9 Integration", row(0));
        assertEquals("9.1 Standard Integrals", row(1));
        assertEquals("9.2 Integration by Parts", row(2));
        search("", 28);
        search("no such formula", 0);
    }

    @Test
    public void tappingARowOpensItsStartPage() throws InterruptedException {
        Intent opened = tap(activity, list, 4);
        assertEquals(SingleListItem.class.getName(), opened.getComponent().getClassName());
        assertEquals("Chapter 2 Geometry", opened.getStringExtra("selected_chapter"));
        // A default of 0 makes a missing extra fail the check instead of passing.
        assertEquals(1, opened.getIntExtra("section_start_page", 0));

        search("cross", 1);
        opened = tap(activity, list, 0);
        assertEquals("5.2 Cross Product", opened.getStringExtra("selected_chapter"));
        assertEquals(2, opened.getIntExtra("section_start_page", 0));
    }
}
