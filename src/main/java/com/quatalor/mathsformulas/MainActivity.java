/*
 * Loads the titles and their start pages from resources and shows the titles through
 * ChapterListAdapter. Row taps go to ChapterItemClickListener, and each change to the search box
 * text reruns the adapter's filter.
 */
package com.quatalor.mathsformulas;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

/**
 * The searchable contents of the book: every chapter and section title, in book order. A row
 * opens SingleListItem at that row's start page.
 */
public class MainActivity extends Activity {

    List<String> listItems;
    /**
     * The start page of each title in listItems, in the same order.
     */
    int[] sectionStartPages;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final String[] titles = getResources().getStringArray(R.array.list_items);
        // Arrays.asList gives a fixed-size list view over the same array that the adapter gets, so
        // listItems cannot grow or shrink.
        listItems = Arrays.asList(titles);
        // Needs one entry per title, in the same order; the tests expect row 4, Chapter 2
        // Geometry, to map to page 1.
        sectionStartPages = getResources().getIntArray(R.array.section_start_pages);

        final ChapterListAdapter adapter = new ChapterListAdapter(this, this,
                R.layout.list_item, R.id.label, titles);
        final ListView listView = (ListView) findViewById(R.id.chapter_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ChapterItemClickListener(this));

        final EditText searchBox = (EditText) findViewById(R.id.search_box);
        searchBox.addTextChangedListener(new SearchTextWatcher(adapter));
    }
}
