/*
 * Validates the report dialog and submits it. It reads the option from the holder that
 * MemeOptionClickListener fills and the typed reason from the binding. On invalid input it sets a
 * Required error on one field and keeps the dialog open. On valid input it closes the dialog and
 * launches a ReportMemeTask on the activity's lifecycle scope with the item, the trimmed reason
 * and the option.
 */
package app.dorritor;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import binding.MemeEditDialogBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import model.MemeRepository;

public final class SubmitClickListener implements View.OnClickListener {
    public final MemeEditDialogBinding binding;
    public final AlertDialog dialog;
    public final MemeRepository memeItem;
    public final Ref.ObjectRef selected;
    public final Context context;

    public SubmitClickListener(MemeEditDialogBinding memeEditDialogBinding, Ref.ObjectRef selected, AlertDialog dialog, Context context, MemeRepository memeItem) {
        this.binding = memeEditDialogBinding;
        this.selected = selected;
        this.dialog = dialog;
        this.context = context;
        this.memeItem = memeItem;
    }

    @Override
    public final void onClick(View view) {
        MemeEditDialogBinding memeEditDialogBinding = this.binding;
        Ref.ObjectRef selected = this.selected;
        Context context = this.context;
        MemeRepository memeItem = this.memeItem;
        Intrinsics.checkNotNullParameter(memeItem, "$memeItem");
        // Trimmed first, so a reason of only spaces counts as empty.
        String reason = StringsKt.trim(String.valueOf(((TextInputEditText) memeEditDialogBinding.textInput).getText())).toString();
        // Only one error is set per click: the option is checked first, and the reason is checked
        // only once an option exists.
        if (selected.element == null) {
            ((TextInputLayout) memeEditDialogBinding.optionLayout).setError("Required");
        } else if (reason.length() == 0) {
            ((TextInputLayout) memeEditDialogBinding.textLayout).setError("Required");
        } else {
            dialog.dismiss();
            // The context must be a FragmentActivity or this cast throws; the task is tied to its lifecycle.
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope((FragmentActivity) context);
            // Copied to a local so the task receives the value from the moment of the click; later
            // writes to the shared holder do not reach it.
            Object selectedValue = selected.element;
            Intrinsics.checkNotNull(selectedValue);
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ReportMemeTask(memeItem, reason, (String) selectedValue).run(c));
        }
    }
}
