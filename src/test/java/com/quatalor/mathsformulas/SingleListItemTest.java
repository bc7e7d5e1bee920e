/*
 * Opens SingleListItem as the app does: it taps a MainActivity row and starts the reader with the
 * intent that the tap produced. It then checks which page the reader shows, stepping between
 * pages, the back action, and that every page counted for each chapter has an image. open and
 * assertPage are static so OpenPageAndZoomTest can reuse them.
 */
package com.quatalor.mathsformulas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleListItemTest {

    /** Taps the MainActivity row with this title and starts the reader with the tap's intent. */
    static SingleListItem open(final String title) {
        final MainActivity main = Robolectric.setupActivity(MainActivity.class);
        final ListView list = (ListView) main.findViewById(R.id.chapter_list);
        // The title must match a list_items entry exactly, since indexOf finds the row.
        final Intent intent = MainActivityTest.tap(main, list, main.listItems.indexOf(title));
        return Robolectric.buildActivity(SingleListItem.class, intent).setup().get();
    }

    /** Asserts the page that the reader shows, by its image and its title. */
    static void assertPage(final SingleListItem reader, final int chapter, final int page) {
        // A page loads as a full-width HTML img of drawable cNpM relative to the app's drawable
        // resources; for example, chapter 9 page 3 loads c9p3.png.
        assertEquals("<img style='width:100%' src='c" + chapter + "p" + page + ".png' />",
                shadowOf(reader.webView).getLastLoadDataWithBaseURL().data);
        assertEquals("file:///android_res/drawable/",
                shadowOf(reader.webView).getLastLoadDataWithBaseURL().baseUrl);
        assertEquals("  Chapter " + chapter + " Page " + page, reader.getTitle().toString());
    }

    @Test
    public void chapterRowOpensPageOne() {
        assertPage(open("Chapter 3 Trigonometry"), 3, 1);
    }

    @Test
    public void sectionRowOpensItsChapterAtItsStartPage() {
        // Section 9.2 starts at page 3 of chapter 9, so the reader opens on c9p3.
        assertPage(open("9.2 Integration by Parts"), 9, 3);
    }

    @Test
    public void nextStepsOnePageAcrossChaptersAndStopsAtTheEnd() {
        final SingleListItem reader = open("1.2 Quadratic Equations");
        // nextPage1 is the on-screen button and nextPage the menu item, and both step forward:
        // chapter 1 goes from page 2 to 3, then on to chapter 2 page 1.
        reader.findViewById(R.id.nextPage1).performClick();
        assertPage(reader, 1, 3);
        shadowOf(reader).clickMenuItem(R.id.nextPage);
        assertPage(reader, 2, 1);

        final SingleListItem last = open("Chapter 12 Statistics");
        last.findViewById(R.id.nextPage1).performClick();
        assertPage(last, 12, 2);
        // Chapter 12 page 2 is the last page, so another next leaves it there.
        last.findViewById(R.id.nextPage1).performClick();
        assertPage(last, 12, 2);
    }

    @Test
    public void previousStepsOnePageAcrossChaptersAndStopsAtTheStart() {
        final SingleListItem reader = open("Chapter 2 Geometry");
        // Going back from chapter 2 page 1 lands on chapter 1 page 3; at chapter 1 page 1,
        // previous does nothing.
        reader.findViewById(R.id.prevPage1).performClick();
        assertPage(reader, 1, 3);
        shadowOf(reader).clickMenuItem(R.id.prevPage);
        assertPage(reader, 1, 2);
        reader.findViewById(R.id.prevPage1).performClick();
        assertPage(reader, 1, 1);
        shadowOf(reader).clickMenuItem(R.id.prevPage);
        assertPage(reader, 1, 1);
    }

    @Test
    public void backReturnsToTheListInANewTask() {
        final SingleListItem reader = open("Chapter 5 Vectors");
        reader.onBackPressed();
        final Intent back = shadowOf(reader).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Exactly these flags, so the reader's task is cleared and the list starts in a new one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                back.getFlags());
        assertTrue(reader.isFinishing());
    }

    @Test
    public void everyCountedPageHasItsImage() {
        final SingleListItem reader = open("Chapter 1 Algebra");
        final int[] pages = reader.getResources().getIntArray(R.array.total_pages_in_each_chapter);
        // One count per chapter; getIdentifier gives 0 for a drawable name that does not exist.
        assertEquals(reader.chapterCount, pages.length);
        for (int chapter = 1; chapter <= pages.length; chapter++) {
            for (int page = 1; page <= pages[chapter - 1]; page++) {
                assertNotEquals("c" + chapter + "p" + page, 0, reader.getResources()
                        .getIdentifier("c" + chapter + "p" + page, "drawable",
                                reader.getPackageName()));
            }
        }
    }
}
