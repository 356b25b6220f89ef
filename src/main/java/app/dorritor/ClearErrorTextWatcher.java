/*
 * Clears the error on the dialog binding's textLayout after every edit, so a Required message
 * disappears as soon as the user types again. Only afterTextChanged acts; the before and on hooks
 * do nothing.
 */
package app.dorritor;

import android.text.Editable;
import android.text.TextWatcher;

import binding.MemeEditDialogBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class ClearErrorTextWatcher implements TextWatcher {
    public final MemeEditDialogBinding binding;

    public ClearErrorTextWatcher(MemeEditDialogBinding memeEditDialogBinding) {
        this.binding = memeEditDialogBinding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ((TextInputLayout) this.binding.textLayout).setError(null);
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
