/*
 * One listener class serves four click actions, chosen by kind at construction. Target is cast to
 * whatever type that action needs.
 */
package listener;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.generator.meme.activity.MainActivity;

import paging.LoadStateAdapter;

/**
 * Click listener; kind 3 closes the activity, kind 4 opens MainActivity's drawer, kind 5 retries
 * the footer's load, kind 7 dismisses the dialog.
 */
public final class WebViewBackAction implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public WebViewBackAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 3, 4 or 5 takes the default branch, so its target must be an
        // AlertDialog. A mismatched kind and target throws ClassCastException on click.
        switch (this.kind) {
            case 3:
                ((Activity) this.target).finish();
                break;
            case 4:
                ((MainActivity) this.target).drawerLayout.open();
                break;
            case 5:
                ((LoadStateAdapter) this.target).retryCallback.invoke();
                break;
            default:
                ((AlertDialog) this.target).dismiss();
                break;
        }
    }
}
