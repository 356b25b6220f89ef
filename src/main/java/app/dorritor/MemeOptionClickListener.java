package app.dorritor;

import android.view.View;
import android.widget.AdapterView;

import binding.MemeEditDialogBinding;

import com.google.android.material.textfield.TextInputLayout;

import d2.g_2;
import d2.l_2;

/**
 * Records which report option the user picked from the dropdown.
 */
public final class MemeOptionClickListener implements AdapterView.OnItemClickListener {

    public final MemeEditDialogBinding binding;
    public final String[] options;
    public final l_2 selected;

    public MemeOptionClickListener(l_2 selected, String[] options, MemeEditDialogBinding memeEditDialogBinding) {
        this.selected = selected;
        this.options = options;
        this.binding = memeEditDialogBinding;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        l_2 selected = this.selected;
        g_2.e(selected, "$selected");
        String[] options = this.options;
        g_2.e(options, "$options");
        MemeEditDialogBinding memeEditDialogBinding = this.binding;
        g_2.e(memeEditDialogBinding, "$binding");
        // The position indexes the options array, so the dropdown adapter must list options in the
        // same order; picking one also clears any Required error.
        selected.b = options[i];
        ((TextInputLayout) memeEditDialogBinding.optionLayout).setError(null);
    }
}
