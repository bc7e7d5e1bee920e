/*
 * Reruns the adapter's filter on each text change; only onTextChanged acts, and the new rows reach
 * the list later, when the filter publishes.
 */
package com.quatalor.mathsformulas;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the chapter list by the search box's text as it is typed.
 */
class SearchTextWatcher implements TextWatcher {
    final ChapterListAdapter adapter;

    SearchTextWatcher(final ChapterListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                  final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before,
                              final int count) {
        // Starts a new asynchronous filtering of the whole text, which cancels requests not yet
        // run.
        adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }
}
