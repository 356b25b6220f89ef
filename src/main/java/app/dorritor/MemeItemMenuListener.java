package app.dorritor;

import A2.D_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import binding.MemeEditDialogBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import d2.g_2;
import d2.l_2;

import model.MemeItem;

/**
 * Menu action that opens the report dialog for one meme item.
 */
public final class MemeItemMenuListener implements MenuItem.OnMenuItemClickListener {
    public final Context context;
    public final MemeItem memeItem;

    public MemeItemMenuListener(Context context, MemeItem memeItem) {
        this.context = context;
        this.memeItem = memeItem;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Context ctx = this.context;
        MemeItem item = this.memeItem;
        g_2.e(item, "$memeItem");
        g_2.e(menuItem, "it");
        // Inflate with a null parent because the view becomes the dialog's content, not a child of
        // an existing layout.
        View inflate = LayoutInflater.from(ctx).inflate(2131492914, null, false);
        // i tracks the id currently being looked up so the failure message names the first missing
        // view.
        int i = 2131296363;
        MaterialButton materialButton = (MaterialButton) com.bumptech.glide.c_2.l(inflate, 2131296363);
        if (materialButton != null) {
            i = 2131296366;
            MaterialButton materialButton2 = (MaterialButton) com.bumptech.glide.c_2.l(inflate, 2131296366);
            if (materialButton2 != null) {
                i = 2131296453;
                TextInputEditText textInputEditText = (TextInputEditText) com.bumptech.glide.c_2.l(inflate, 2131296453);
                if (textInputEditText != null) {
                    i = 2131296742;
                    TextInputLayout textInputLayout = (TextInputLayout) com.bumptech.glide.c_2.l(inflate, 2131296742);
                    if (textInputLayout != null) {
                        i = 2131296743;
                        TextInputLayout textInputLayout2 = (TextInputLayout) com.bumptech.glide.c_2.l(inflate, 2131296743);
                        if (textInputLayout2 != null) {
                            i = 2131296785;
                            MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) com.bumptech.glide.c_2.l(inflate, 2131296785);
                            if (materialAutoCompleteTextView != null) {
                                // All six views were found, so the root can be cast and bound.
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                MemeEditDialogBinding memeEditDialogBinding = new MemeEditDialogBinding(linearLayout, materialButton, materialButton2, textInputEditText, textInputLayout, textInputLayout2, materialAutoCompleteTextView);
                                D_2 builder = new t1.b_2(ctx);
                                g.b_2 params = (g.b_2) builder.c;
                                // Setting the view and clearing the layout id makes the dialog
                                // show this inflated view.
                                params.k = linearLayout;
                                params.j = 0;
                                g.f_2 dialog = builder.f();
                                // Shared holder for the chosen option; the option listener writes
                                // it and the submit listener reads it, so both must get this same
                                // instance.
                                l_2 selected = new l_2();
                                String[] stringArray = ctx.getResources().getStringArray(2130903040);
                                g_2.d(stringArray, "getStringArray(...)");
                                materialAutoCompleteTextView.setOnItemClickListener(new MemeOptionClickListener(selected, stringArray, memeEditDialogBinding));
                                textInputEditText.addTextChangedListener(new ClearErrorTextWatcher(memeEditDialogBinding));
                                materialButton.setOnClickListener(new I1.a_2(7, dialog));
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
