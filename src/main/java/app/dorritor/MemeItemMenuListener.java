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

/**
 * Menu action that opens the report dialog for one meme item.
 */
public final class MemeItemMenuListener implements MenuItem.OnMenuItemClickListener {
    public final Context context;
    public final MemeRepository memeItem;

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
        // Inflate with a null parent because the view becomes the dialog's content, not a child of
        // an existing layout.
        View inflate = LayoutInflater.from(ctx).inflate(R.layout.dialog_report, null, false);
        // i tracks the id currently being looked up so the failure message names the first missing
        // view.
        int i = R.id.btn_cancel;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_cancel);
        if (materialButton != null) {
            i = R.id.btn_submit;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_submit);
            if (materialButton2 != null) {
                i = R.id.edit_text;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.edit_text);
                if (textInputEditText != null) {
                    i = R.id.til_reason;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_reason);
                    if (textInputLayout != null) {
                        i = R.id.til_option;
                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.til_option);
                        if (textInputLayout2 != null) {
                            i = R.id.option_view;
                            MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(inflate, R.id.option_view);
                            if (materialAutoCompleteTextView != null) {
                                // All six views were found, so the root can be cast and bound.
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                MemeEditDialogBinding memeEditDialogBinding = new MemeEditDialogBinding(linearLayout, materialButton, materialButton2, textInputEditText, textInputLayout, textInputLayout2, materialAutoCompleteTextView);
                                AlertDialog.Builder builder = new MaterialAlertDialogBuilder(ctx);
                                // Setting the view and clearing the layout id makes the dialog
                                // show this inflated view.
                                builder.setView(linearLayout);
                                AlertDialog dialog = builder.show();
                                // Shared holder for the chosen option; the option listener writes
                                // it and the submit listener reads it, so both must get this same
                                // instance.
                                Ref.ObjectRef selected = new Ref.ObjectRef();
                                String[] stringArray = ctx.getResources().getStringArray(R.array.report_options);
                                Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
                                materialAutoCompleteTextView.setOnItemClickListener(new MemeOptionClickListener(selected, stringArray, memeEditDialogBinding));
                                textInputEditText.addTextChangedListener(new ClearErrorTextWatcher(memeEditDialogBinding));
                                materialButton.setOnClickListener(new WebViewBackAction(7, dialog));
                                // Returning true marks the menu click as handled.
                                materialButton2.setOnClickListener(new SubmitClickListener(memeEditDialogBinding, selected, dialog, ctx, item));
                                return true;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; the id in i names it.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
