/*
 * Supplies the chapter and section titles for the main list. Every position, count and item is
 * served from filteredItems rather than from the array given to the base adapter, so the rows
 * shown can be a subset of the titles. The filter from getFilter is built once and reused, and
 * each row is inflated from list_item with chapter headings highlighted.
 */
package com.quatalor.mathsformulas;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

public class ChapterListAdapter extends ArrayAdapter implements Filterable {

    /**
     * Titles currently shown; the positions passed to getCount, getItem, getItemId and getView all
     * index this list.
     */
    ArrayList filteredItems;
    Context context;
    String[] chapters;
    ArrayList items = filteredItems;
    ChapterFilter filter;
    final MainActivity activity;

    public ChapterListAdapter(final MainActivity activity, final Context context,
                              final int resource, final int textViewResourceId,
                              final String[] chapters) {
        super(context, resource, textViewResourceId, chapters);
        this.activity = activity;
        this.chapters = chapters;
        this.context = context;
        // Starts as a mutable copy holding every title, in the order of the chapters array.
        this.filteredItems = new ArrayList(Arrays.asList(chapters));
    }

    public String getFilteredItem(final int index) {
        return (String) filteredItems.get(index);
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        // Created on first request and cached, so later calls return the same filter.
        if (filter == null) {
            filter = new ChapterFilter(this);
        }
        return filter;
    }

    @Override
    public Object getItem(final int index) {
        return getFilteredItem(index);
    }

    @Override
    public long getItemId(final int index) {
        // The id is the first index of the item's title in filteredItems, which equals the
        // position unless an earlier row has the same title.
        return filteredItems.indexOf(getFilteredItem(index));
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.list_item, null);
        final TextView textView = (TextView) convertView.findViewById(R.id.label);
        final String title = (String) filteredItems.get(position);
        textView.setText(title);

        final String[] titleWords = title.split(" ");
        // Only rows whose first word is exactly 'Chapter' get the highlight colour; section rows
        // keep the layout's default background.
        if ("Chapter".equals(titleWords[0])) {
            textView.setBackgroundColor(Color.parseColor("#95AE1F"));
        }

        return convertView;
    }

}
