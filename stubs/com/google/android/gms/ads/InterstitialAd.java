// Stand-in for the ads service's full-screen ad, which is not rebuilt here: there is no ad
// server, so no ad ever loads, isLoaded() answers false and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(final Context context) {
    }

    public void setAdUnitId(final String adUnitId) {
    }

    public void loadAd(final AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    /**
     * Ignored here; the real ad calls this listener's callbacks.
     */
    public void setAdListener(final AdListener listener) {
    }
}
