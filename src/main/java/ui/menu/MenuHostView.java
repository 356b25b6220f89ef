package ui.menu;

import sheet.MenuHost;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public final class MenuHostView extends View {
    public MenuHost menuHost;

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returns true, claiming the touch, only while consumeTouches is set. menuHost must be set
        // before the first touch arrives.
        return this.menuHost.consumeTouches;
    }

    public void setMenuHost(final MenuHost menuHost) {
        this.menuHost = menuHost;
    }

    public MenuHostView(final Context context) {
        super(context);
    }
}
