/*
 * Shows one page of a twelve-chapter book as an image in a WebView and moves the reader through
 * it. onCreate takes the starting chapter and page from the title in the launch Intent. After
 * that, the next and previous buttons, the menu items and the go-to-page dialog all update the
 * shared chapter, page, pageHtml, zoomLevel and toast fields, and the helper listener classes also
 * write these directly. A touch reveals the zoom controls until two seconds pass without another,
 * and the ads follow the activity lifecycle.
 */
package com.quatalor.mathsformulas;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SingleListItem extends Activity {

    /**
     * Chapters run from 1 to chapterCount, and the last page of this chapter ends the book.
     */
    final int chapterCount = 12;
    /**
     * chapter and page are 1-based and name the image shown, e.g. chapter 2 page 7 is c2p7.png.
     */
    int chapter;
    int page;
    /**
     * Zoom-button step count, kept between 1 and 13 by the zoom listeners; each page change resets
     * it to 1.
     */
    int zoomLevel = 1;
    String pageHtml;
    WebView webView;
    ZoomControls zoomControls;
    Handler handler;
    Runnable hideZoomTask;
    /**
     * Entry chapter - 1 holds that chapter's page count, read from a resource array in onCreate.
     */
    int[] pagesPerChapter;
    Toast toast;

    /**
     * The dialog's pickers start at the current position; OpenPageClickListener applies a choice
     * and CancelPickerClickListener discards it.
     */
    public void showOpenPageDialog() {

        // custom dialog
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_open_page);

        final Button openPageButton = (Button) dialog
                .findViewById(R.id.open_page);
        final Button cancelButton = (Button) dialog
                .findViewById(R.id.cancel_picker);

        final NumberPicker chapterPicker = (NumberPicker) dialog
                .findViewById(R.id.numberPicker1);

        final NumberPicker pagePicker = (NumberPicker) dialog
                .findViewById(R.id.numberPicker2);

        chapterPicker.setMaxValue(chapterCount);
        chapterPicker.setMinValue(1);
        chapterPicker.setValue(chapter);
        chapterPicker.setWrapSelectorWheel(false);
        chapterPicker
                .setOnValueChangedListener(new PageNumberChangeListener(this, pagePicker));

        // The page range follows the current chapter, e.g. chapter 3 allows 1 to
        // pagesPerChapter[2], and PageNumberChangeListener updates it when the chapter changes.
        pagePicker.setMaxValue(pagesPerChapter[chapter - 1]);
        pagePicker.setMinValue(1);
        pagePicker.setValue(page);
        pagePicker.setWrapSelectorWheel(false);

        openPageButton
                .setOnClickListener(new OpenPageClickListener(this, chapterPicker,
                        pagePicker, dialog));

        cancelButton.setOnClickListener(new CancelPickerClickListener(this,
                dialog));

        dialog.show();

    }

    public void goToNextPage() {

        // if on last page of book do nothing:
        if (page == pagesPerChapter[chapterCount - 1] && chapter == chapterCount) {
            return;
        }

        // At a chapter's last page it rolls over: if chapter 2 has 6 pages, chapter 2 page 6
        // becomes chapter 3 page 1.
        if (page == pagesPerChapter[chapter - 1]) {
            chapter++;
            page = 1;
            pageHtml = "<img style='width:100%' src='c"
                    + Integer.toString(chapter) + "p" + Integer.toString(page)
                    + ".png' />";
        } else {
            page++;
            pageHtml = "<img style='width:100%' src='c"
                    + Integer.toString(chapter) + "p" + Integer.toString(page)
                    + ".png' />";
        }
        // The image name in pageHtml resolves against the app's drawable resources through this
        // base URL.
        webView.loadDataWithBaseURL("file:///android_res/drawable/",
                pageHtml, "text/html", "utf-8", null);

        setTitle("  Chapter " + chapter + " Page " + page);

        zoomLevel = 1;

        // Cancelling the old toast means rapid page turns show only the newest position.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getApplicationContext(), "Chapter "
                + chapter + " Page " + page, Toast.LENGTH_SHORT);
        toast.show();

    }

    /**
     * Does nothing on chapter 1 page 1; otherwise steps back one page, crossing into the previous
     * chapter's last page when needed.
     */
    public void goToPreviousPage() {

        if (page == 1 && chapter == 1) {
            return;
        }

        if (page == 1) {
            chapter--;
            // chapter is already decremented, so from chapter 3 page 1 this gives chapter 2's last
            // page, pagesPerChapter[1].
            page = pagesPerChapter[chapter - 1];
            pageHtml = "<img style='width:100%' src='c"
                    + Integer.toString(chapter) + "p" + Integer.toString(page)
                    + ".png' />";
        } else {
            page--;
            pageHtml = "<img style='width:100%' src='c"
                    + Integer.toString(chapter) + "p" + Integer.toString(page)
                    + ".png' />";
        }
        webView.loadDataWithBaseURL("file:///android_res/drawable/",
                pageHtml, "text/html", "utf-8", null);

        setTitle("  Chapter " + chapter + " Page " + page);

        zoomLevel = 1;

        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(getApplicationContext(), "Chapter "
                + chapter + " Page " + page, Toast.LENGTH_SHORT);
        toast.show();

    }

    /**
     * Each touch shows the zoom controls and restarts the two-second hide timer. Removing the
     * pending task first keeps repeated touches from hiding the controls early, and the event
     * still goes on to the views.
     */
    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {

        zoomControls.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideZoomTask);
        handler.postDelayed(hideZoomTask, 2000);

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ----FULL SCREEN----
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_single_list_item);
        // --------ADD ADVERT------------------
        mAdView = (AdView) findViewById(R.id.adView);
        // The banner loads now, and the interstitial is preloaded so onBackPressed can show it
        // once it has loaded.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // -----declare arrays containing total pages in each chapter----------
        pagesPerChapter = getResources().getIntArray(
                R.array.total_pages_in_each_chapter);
        webView = (WebView) findViewById(R.id.page_display);

        // ---------------------------------
        final Intent intent = getIntent();
        final String selectedChapter = intent.getStringExtra("selected_chapter");
        final int startPage = intent.getIntExtra("section_start_page", 1);
        // A title needs at least two space-separated words. 'Chapter 5' opens chapter 5 page 1.
        // Any other title, e.g. '5.3 Vectors', takes its chapter from the first word parsed and
        // truncated to 5, and its page from section_start_page, which defaults to 1.
        final String[] titleWords = selectedChapter.split(" ");

        final String chapterOrPage = titleWords[1];
        // ---user selected a chapter from the list:define start page------------
        if ("Chapter".equals(titleWords[0])) {
            pageHtml = "<img style='width:100%' src='c" + chapterOrPage
                    + "p1.png' />";

            page = 1;
            chapter = Integer.parseInt(chapterOrPage);

        } else {
            final int sectionChapter = (int) Float.parseFloat(titleWords[0]);
            pageHtml = "<img style='width:100%' src='c"
                    + Integer.toString(sectionChapter) + "p"
                    + Integer.toString(startPage) + ".png' />";
            page = startPage;
            chapter = sectionChapter;

        }
        webView.loadDataWithBaseURL("file:///android_res/drawable/",
                pageHtml, "text/html", "utf-8", null);

        setTitle("  Chapter " + chapter + " Page " + page);

        zoomLevel = 1;
        // These settings fit the full-width image to the screen and keep pinch zoom, while hiding
        // the WebView's own zoom buttons in favour of the ZoomControls widget.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        if (toast != null) {
            toast.cancel();
        }
        // This first toast shows the selected title rather than the chapter number.
        toast = Toast.makeText(getApplicationContext(),
                selectedChapter + " Page " + page, Toast.LENGTH_SHORT);
        toast.show();
        // -------------------------------
        Button prevButton = (Button) findViewById(R.id.prevPage1);
        Button nextButton = (Button) findViewById(R.id.nextPage1);

        nextButton.setOnClickListener(new NextPageClickListener(this));

        prevButton.setOnClickListener(new PreviousPageClickListener(this));

        // --------Zoom controls--------------------
        zoomControls = (ZoomControls) findViewById(R.id.zoomControls1);
        // Zoom out starts disabled because zoomLevel starts at its minimum, 1.
        zoomControls.setIsZoomOutEnabled(false);
        zoomControls
                .setOnZoomInClickListener(new ZoomInClickListener(this));
        zoomControls
                .setOnZoomOutClickListener(new ZoomOutClickListener(this));
        handler = new Handler();
        hideZoomTask = new HideZoomControlsTask(this);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_single_list_item, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the go-to-page, previous and next items are handled here; any other item goes to
        // the base class.
        boolean returnValue = true;
        switch (item.getItemId()) {
            case R.id.gotoPage:
                showOpenPageDialog();
                break;
            case R.id.prevPage:
                goToPreviousPage();
                break;

            case R.id.nextPage:
                goToNextPage();
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
        }

        return returnValue;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {

        return super.onTouchEvent(event);
    }

    // Create an ad.
    private InterstitialAd mInterstitialAd;

    // -------------------------------------
    @Override
    public void onBackPressed() {

        // If the interstitial has loaded it is shown, and closing it restarts MainActivity;
        // otherwise MainActivity restarts at once. NEW_TASK with CLEAR_TASK clears the task's
        // existing activities, leaving MainActivity alone in it.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Intent backintent = new Intent(SingleListItem.this, MainActivity.class);
                    backintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    SingleListItem.this.startActivity(backintent);
                    SingleListItem.this.finish();
                }
            });
        } else {
            super.onBackPressed();
            Intent backintent = new Intent(this, MainActivity.class);
            backintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(backintent);
            finish();
        }

    }

    // --------------------------------
    @Override
    public void onPause() {
        // The banner pauses before the activity pauses and resumes after it resumes; mAdView is
        // only set in onCreate, hence the null checks.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    // --------------------------------------
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    // -------------------------------------
    @Override
    public void onDestroy() {
        // The banner is destroyed before the base class tears down the activity.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    private AdView mAdView;
}
