/*
 * Holds the report dialog's views as plain references set once in the constructor. Every field is
 * typed View, so each user casts it to the widget it needs. Nothing here looks views up or checks
 * them for null.
 */
package binding;

import android.view.View;

/**
 * Views of the report dialog (layout 0x7f0c0032), found by MemeItemMenuListener; callers cast.
 */
public final class MemeEditDialogBinding {
    public final View root;
    public final View btnCancel;
    public final View btnSubmit;
    public final View textInput;
    public final View textLayout;
    public final View optionLayout;
    public final View optionInput;

    public MemeEditDialogBinding(View root, View btnCancel, View btnSubmit, View textInput, View textLayout, View optionLayout, View optionInput) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.textInput = textInput;
        this.textLayout = textLayout;
        this.optionLayout = optionLayout;
        this.optionInput = optionInput;
    }
}
