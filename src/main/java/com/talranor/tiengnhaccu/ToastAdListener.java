/*
 * Ad listener passed to ListTopic's banner. It stores the given context and overrides the load,
 * failure, open, close and leave-application callbacks with empty bodies.
 */
package com.talranor.tiengnhaccu;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * All ad events are ignored.
 */
public class ToastAdListener extends AdListener {
    private Context mContext;

    public ToastAdListener(Context context) {
        mContext = context;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLeftApplication() {
    }
}
