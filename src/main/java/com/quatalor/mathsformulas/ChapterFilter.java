/*
 * Filters the adapter's chapters into its filteredItems. Android's Filter runs performFiltering on
 * a worker thread and publishResults on the UI thread, so the matching list is built off screen
 * and then swapped into the adapter in one step before the list redraws.
 */
package com.quatalor.mathsformulas;

import android.widget.Filter;

import java.util.ArrayList;

/**
 * Keeps the adapter's titles that contain the typed text, ignoring case, in book order.
 */
class ChapterFilter extends Filter {
    final ChapterListAdapter adapter;

    ChapterFilter(final ChapterListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(final CharSequence constraint) {
        // An empty constraint keeps every title, because every string contains the empty string.
        final String typed = constraint.toString().toLowerCase();
        final ArrayList<String> kept = new ArrayList<String>();
        // Each search reads the full chapters list, not the previous result, so narrowing and then
        // widening the text both work.
        for (final String chapter : adapter.chapters) {
            if (chapter.toLowerCase().contains(typed)) {
                kept.add(chapter);
            }
        }
        final FilterResults results = new FilterResults();
        results.values = kept;
        results.count = kept.size();
        return results;
    }

    @Override
    protected void publishResults(final CharSequence constraint, final FilterResults results) {
        adapter.filteredItems = (ArrayList) results.values;
        adapter.notifyDataSetChanged();
    }
}
