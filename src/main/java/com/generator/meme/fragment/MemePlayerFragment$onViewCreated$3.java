package com.generator.meme.fragment;

import Y0.t_2;

import androidx.lifecycle.f_2;
import androidx.lifecycle.u_2;

/**
 * Lifecycle observer that enables the back-press callback on a, and disables it on d, so it only
 * intercepts back while that window lasts.
 */
public final class MemePlayerFragment$onViewCreated$3 implements f_2 {
    public final t_2 $callback;

    public MemePlayerFragment$onViewCreated$3(t_2 backPressedCallback) {
        this.$callback = backPressedCallback;
    }

    @Override
    public final void a(u_2 owner) {
        this.$callback.c(true);
    }

    @Override
    public final void d(u_2 owner) {
        this.$callback.c(false);
    }
}
