/*
 * Screen where the user types a prompt and submits it. onViewCreated binds the required views,
 * then wires the create button to an ActionClickListener that checks the text and starts the
 * submission, and the menu icon to a WebViewBackAction. isSubmitting is shared with
 * ActionClickListener and CompletionCallback: a click sets it and completion clears it, so taps
 * while a request is running are ignored.
 */
package app.meme;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import bindings.ActivityBinding;

import com.generator.meme.R;
import com.google.android.material.button.MaterialButton;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;
import listener.WebViewBackAction;

public final class PromptFragment extends Fragment {
    public ActivityBinding binding;
    /**
     * Starts false, so the first valid click on a new instance can submit.
     */
    public final AtomicBoolean isSubmitting = new AtomicBoolean();

    public PromptFragment() {
        super(R.layout.fragment_prompt);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // missingId follows each lookup so the exception names the missing view.
        int missingId = R.id.btn_create;
        MaterialButton button = ViewBindings.findChildViewById(view, R.id.btn_create);
        if (button != null) {
            missingId = R.id.edit_text;
            AppCompatEditText promptInput = ViewBindings.findChildViewById(view, R.id.edit_text);
            if (promptInput != null) {
                missingId = R.id.fragment_container;
                // fragment_container and tv_title must exist in the layout but are not kept in the
                // binding.
                if (ViewBindings.findChildViewById(view, R.id.fragment_container) != null) {
                    missingId = R.id.iv_menu;
                    AppCompatImageView imageView = ViewBindings.findChildViewById(view, R.id.iv_menu);
                    if (imageView != null) {
                        missingId = R.id.tv_title;
                        if (ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                            binding = new ActivityBinding(button, promptInput, imageView, 9);
                            Context context = requireContext();
                            Window window = requireActivity().getWindow();
                            ActivityBinding inputBinding = this.binding;
                            if (inputBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The controller is tied to the window and the prompt field, so
                            // ActionClickListener can hide the keyboard before submitting.
                            WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, (AppCompatEditText) inputBinding.bar);
                            ActivityBinding buttonBinding = this.binding;
                            if (buttonBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The three-argument constructor gives type 3, which runs the prompt
                            // branch of onClick.
                            buttonBinding.root.setOnClickListener(new ActionClickListener(this, context, insetsController));
                            ActivityBinding imageBinding = this.binding;
                            if (imageBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            imageBinding.content.setOnClickListener(new WebViewBackAction(4, context));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns missingId into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
