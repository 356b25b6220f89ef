/*
 * Shows the start layout, then launches a coroutine in the activity's lifecycle scope that runs
 * SplashRedirect with this activity.
 */
package com.generator.meme.activity;

import app.activity.SplashRedirect;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.generator.meme.R;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StartActivity extends FragmentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_start, null, false);
        // A missing layout fails here with a named error.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        setContentView(rootView);
        // The lifecycle scope cancels the coroutine when the activity is destroyed. The empty
        // context keeps the scope's own dispatcher, and DEFAULT schedules the coroutine at once.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashRedirect(this));
    }
}
