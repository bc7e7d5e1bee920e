/*
 * Opens the page viewer for the tapped title, passing the title and the start page of its section
 * as Intent extras.
 */
package com.quatalor.mathsformulas;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

// called when any list item is clicked.
class ChapterItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    ChapterItemClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView parent, final View view,
                            final int position, final long id) {

        // The row view itself must be a TextView. Its title is looked up in activity.listItems,
        // and that index selects the entry in sectionStartPages, so the two must be kept in the
        // same order.
        final String selectedChapter = ((TextView) view).getText().toString();
        final Intent myIntent = new Intent(activity.getApplicationContext(),
                SingleListItem.class);
        myIntent.putExtra("selected_chapter", selectedChapter);
        myIntent.putExtra("section_start_page", activity.sectionStartPages[activity.listItems.indexOf(selectedChapter)]);

        activity.startActivity(myIntent);

    }
}
