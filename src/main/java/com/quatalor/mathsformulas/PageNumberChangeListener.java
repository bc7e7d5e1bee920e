package com.quatalor.mathsformulas;

import android.widget.NumberPicker;

// limits the page picker to the number of pages in the chosen chapter.
class PageNumberChangeListener implements NumberPicker.OnValueChangeListener {
    final SingleListItem activity;
    final NumberPicker pagePicker;

    PageNumberChangeListener(final SingleListItem activity,
                             final NumberPicker pagePicker) {
        this.activity = activity;
        this.pagePicker = pagePicker;
    }

    @Override
    public void onValueChange(final NumberPicker picker, final int oldVal,
                              final int newVal) {
        // newVal is a 1-based chapter, so chapter 3 reads pagesPerChapter[2].
        pagePicker.setMaxValue(activity.pagesPerChapter[newVal - 1]);

    }
}
