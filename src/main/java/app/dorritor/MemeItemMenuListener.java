/*
 * Handles a meme's report menu item: it inflates the report dialog, confirms that each required
 * child view exists, bundles them into a MemeEditDialogBinding and shows the dialog. The listeners
 * it attaches share state: MemeOptionClickListener writes the picked option into a Ref.ObjectRef,
 * and SubmitClickListener reads that same holder together with the binding, the dialog, the
 * context and the item. The text watcher clears the reason error as the user types. If any view is
 * absent, the click fails with a NullPointerException that names the first missing resource.
 */
package app.dorritor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

import binding.MemeEditDialogBinding;

import com.generator.meme.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import listener.WebViewBackAction;

import model.MemeRepository;

public final class MemeItemMenuListener implements MenuItem.OnMenuItemClickListener {
    public final Context context;
    public final MemeRepository memeItem;

    /**
     * The context is used for inflation, resources and the dialog builder; the item is only handed
     * on to the submit handler.
     */
    public MemeItemMenuListener(Context context, MemeRepository memeItem) {
        this.context = context;
        this.memeItem = memeItem;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Context ctx = this.context;
        MemeRepository item = this.memeItem;
        Intrinsics.checkNotNullParameter(item, "$memeItem");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        // Inflated without a parent; builder.setView attaches it to the dialog later.
        View dialogView = LayoutInflater.from(ctx).inflate(R.layout.dialog_report, null, false);
        // missingId tracks the id currently being looked up so the failure message names the first
        // missing view.
        int missingId = R.id.btn_cancel;
        // Each lookup runs only if the previous one succeeded, in the order cancel, submit, edit
        // text, reason layout, option layout, option view.
        MaterialButton cancelButton = ViewBindings.findChildViewById(dialogView, R.id.btn_cancel);
        if (cancelButton != null) {
            missingId = R.id.btn_submit;
            MaterialButton submitButton = ViewBindings.findChildViewById(dialogView, R.id.btn_submit);
            if (submitButton != null) {
                missingId = R.id.edit_text;
                TextInputEditText reasonInput = ViewBindings.findChildViewById(dialogView, R.id.edit_text);
                if (reasonInput != null) {
                    missingId = R.id.til_reason;
                    TextInputLayout reasonLayout = ViewBindings.findChildViewById(dialogView, R.id.til_reason);
                    if (reasonLayout != null) {
                        missingId = R.id.til_option;
                        TextInputLayout optionLayout = ViewBindings.findChildViewById(dialogView, R.id.til_option);
                        if (optionLayout != null) {
                            missingId = R.id.option_view;
                            MaterialAutoCompleteTextView optionView = ViewBindings.findChildViewById(dialogView, R.id.option_view);
                            if (optionView != null) {
                                // The root view must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                LinearLayout linearLayout = (LinearLayout) dialogView;
                                MemeEditDialogBinding memeEditDialogBinding = new MemeEditDialogBinding(linearLayout, cancelButton, submitButton, reasonInput, reasonLayout, optionLayout, optionView);
                                AlertDialog.Builder builder = new MaterialAlertDialogBuilder(ctx);
                                builder.setView(linearLayout);
                                // show() returns the AlertDialog that the cancel and submit
                                // handlers receive, so it must run before they are built.
                                AlertDialog dialog = builder.show();
                                // element stays null until an option is clicked;
                                // SubmitClickListener treats null as no choice made.
                                Ref.ObjectRef selected = new Ref.ObjectRef();
                                // The option listener indexes this same array by click position,
                                // so its order must match the list the user sees.
                                String[] options = ctx.getResources().getStringArray(R.array.report_options);
                                Intrinsics.checkNotNullExpressionValue(options, "getStringArray(...)");
                                optionView.setOnItemClickListener(new MemeOptionClickListener(selected, options, memeEditDialogBinding));
                                reasonInput.addTextChangedListener(new ClearErrorTextWatcher(memeEditDialogBinding));
                                cancelButton.setOnClickListener(new WebViewBackAction(7, dialog));
                                submitButton.setOnClickListener(new SubmitClickListener(memeEditDialogBinding, selected, dialog, ctx, item));
                                // Returning true marks the menu click as handled.
                                return true;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; missingId names it.
        String resourceName = dialogView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
