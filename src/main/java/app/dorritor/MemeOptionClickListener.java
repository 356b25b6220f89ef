/*
 * Stores the report option the user picks into the holder it shares with SubmitClickListener and
 * clears the option field's error.
 */
package app.dorritor;

import android.view.View;
import android.widget.AdapterView;

import binding.MemeEditDialogBinding;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MemeOptionClickListener implements AdapterView.OnItemClickListener {

    public final MemeEditDialogBinding binding;
    public final String[] options;
    public final Ref.ObjectRef selected;

    public MemeOptionClickListener(Ref.ObjectRef selected, String[] options, MemeEditDialogBinding memeEditDialogBinding) {
        this.selected = selected;
        this.options = options;
        this.binding = memeEditDialogBinding;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Ref.ObjectRef selected = this.selected;
        Intrinsics.checkNotNullParameter(selected, "$selected");
        String[] options = this.options;
        Intrinsics.checkNotNullParameter(options, "$options");
        MemeEditDialogBinding memeEditDialogBinding = this.binding;
        Intrinsics.checkNotNullParameter(memeEditDialogBinding, "$binding");
        // position must fall within options; for example, position 2 stores options[2], and any
        // index past the end throws ArrayIndexOutOfBoundsException.
        selected.element = options[position];
        ((TextInputLayout) memeEditDialogBinding.optionLayout).setError(null);
    }
}
