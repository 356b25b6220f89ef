package app.dorritor;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.y_2;
import androidx.lifecycle.L_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import binding.MemeEditDialogBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import d2.g_2;
import d2.l_2;

import l2.u_2;

import model.MemeItem;

/**
 * Validates the report dialog and, when valid, launches the report task.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final MemeEditDialogBinding binding;
    public final g.f_2 dialog;
    public final MemeItem memeItem;
    public final l_2 selected;
    public final Context context;

    public SubmitClickListener(MemeEditDialogBinding memeEditDialogBinding, l_2 selected, g.f_2 dialog, Context context, MemeItem memeItem) {
        this.binding = memeEditDialogBinding;
        this.selected = selected;
        this.dialog = dialog;
        this.context = context;
        this.memeItem = memeItem;
    }

    @Override
    public final void onClick(View view) {
        MemeEditDialogBinding memeEditDialogBinding = this.binding;
        l_2 selected = this.selected;
        Context context = this.context;
        MemeItem memeItem = this.memeItem;
        g_2.e(memeItem, "$memeItem");
        // Input is trimmed, so whitespace-only text counts as empty.
        String reason = k2.j_2.w0(String.valueOf(((TextInputEditText) memeEditDialogBinding.textInput).getText())).toString();
        // Option is checked first, so with both missing only the option field shows Required.
        if (selected.b == null) {
            ((TextInputLayout) memeEditDialogBinding.optionLayout).setError("Required");
        } else if (reason.length() == 0) {
            ((TextInputLayout) memeEditDialogBinding.textLayout).setError("Required");
        } else {
            // The dialog closes before the task starts; a failed report gives no chance to edit.
            dialog.dismiss();
            // The context must be a y_2 or this cast throws; the task is tied to its lifecycle.
            LifecycleCoroutineScopeImpl scope = L_2.f((y_2) context);
            String memesDirectory = MemeUtils.memesDirectory;
            Object selectedValue = selected.b;
            // Non-null was established by the check above.
            g_2.b(selectedValue);
            u_2.j(scope, null, 0, new ReportMemeTask(memeItem, reason, (String) selectedValue, null), 3);
        }
    }
}
