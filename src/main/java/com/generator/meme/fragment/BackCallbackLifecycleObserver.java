package com.generator.meme.fragment;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.meme.BackPressedCallback;

/**
 * Lifecycle observer that enables the back-press callback on resume, and disables it on pause, so it only
 * intercepts back while that window lasts.
 */
public final class BackCallbackLifecycleObserver implements DefaultLifecycleObserver {
    public final BackPressedCallback callback;

    public BackCallbackLifecycleObserver(BackPressedCallback backPressedCallback) {
        this.callback = backPressedCallback;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        // Enabling only while resumed keeps a paused owner from taking back presses meant for the
        // screen in front.
        this.callback.setEnabled(true);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        this.callback.setEnabled(false);
    }
}
