package ui.menu;

import app.ui.sheet.SheetLayout;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public final class MenuHostView extends View {
    public SheetLayout menuHost;

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returns true, claiming the touch, only while the sheet is collapsed. menuHost must be set
        // before the first touch arrives.
        return this.menuHost.collapsed;
    }

    public void setMenuHost(final SheetLayout menuHost) {
        this.menuHost = menuHost;
    }

    public MenuHostView(final Context context) {
        super(context);
    }
}
