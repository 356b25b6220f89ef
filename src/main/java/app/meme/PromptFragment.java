package app.meme;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;

import com.generator.meme.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * isSubmitting keeps one prompt request in flight at a time; ActionClickListener sets it and
 * CompletionCallback clears it.
 */
public final class PromptFragment extends androidx.fragment.app.v_2 {
    public E0.w_2 binding;
    public final AtomicBoolean isSubmitting = new AtomicBoolean();

    public PromptFragment() {
        super(R.layout.fragment_prompt);
    }

    @Override
    public final void C(View view) {
        // id follows each lookup so the exception names the missing view.
        int id = 2131296364;
        MaterialButton button = (MaterialButton) com.bumptech.glide.c_2.l(view, 2131296364);
        if (button != null) {
            id = 2131296453;
            AppCompatEditText promptInput = (AppCompatEditText) com.bumptech.glide.c_2.l(view, 2131296453);
            if (promptInput != null) {
                id = 2131296471;
                if ((FragmentContainerView) com.bumptech.glide.c_2.l(view, 2131296471) != null) {
                    id = 2131296509;
                    AppCompatImageView imageView = (AppCompatImageView) com.bumptech.glide.c_2.l(view, 2131296509);
                    if (imageView != null) {
                        id = 2131296783;
                        if ((MaterialTextView) com.bumptech.glide.c_2.l(view, 2131296783) != null) {
                            FrameLayout root = (FrameLayout) view;
                            // The container and title views are only checked for presence; the
                            // binding keeps the button, input and image.
                            binding = new E0.w_2(button, promptInput, imageView, 9);
                            Context context = G();
                            Window window = F().getWindow();
                            E0.w_2 inputBinding = this.binding;
                            if (inputBinding == null) {
                                d2.g_2.g("binding");
                                throw null;
                            }
                            // The controller gets the window and the input field, so the submit
                            // path can hide the keyboard for that field.
                            B0.f_2 insetsController = new B0.f_2(window, (AppCompatEditText) inputBinding.d_2);
                            E0.w_2 buttonBinding = this.binding;
                            if (buttonBinding == null) {
                                d2.g_2.g("binding");
                                throw null;
                            }
                            ((MaterialButton) buttonBinding.e).setOnClickListener(new ActionClickListener(this, context, insetsController));
                            E0.w_2 imageBinding = this.binding;
                            if (imageBinding == null) {
                                d2.g_2.g("binding");
                                throw null;
                            }
                            ((AppCompatImageView) imageBinding.c).setOnClickListener(new I1.a_2(4, context));
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
