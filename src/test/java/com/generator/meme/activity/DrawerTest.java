package com.generator.meme.activity;

import static com.generator.meme.TestUtil.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.customview.widget.ViewDragHelper;
import app.ui.sheet.SheetDragCallback;
import app.ui.sheet.SheetLayout;
import com.generator.meme.R;
import drawer.MenuGravity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** MainActivity's drawer (SheetLayout, SheetDragCallback, MenuHostView) and its items; the drag rules. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /**
     * JUnit builds a new instance per test, so each test gets a fresh activity and sheet.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final SheetLayout sheet = main.drawerLayout;
    /**
     * Fully open, the root view rests at left = -range; closed, it rests at 0.
     */
    private final int range = sheet.dragRange;

    /** Waits until the root view rests at left. */
    private void settled(int left) {
        // The helper must also be idle, so a settle animation that passes through left does not
        // count.
        await(() -> sheet.dragView.getLeft() == left && sheet.dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE);
    }

    /** A finger from fromX to toX in ten moves, stepMs apart (300: a slow drag, 10: a fling), at mid height. */
    private void drag(int fromX, int toX, long stepMs) {
        // All events share the down time t. The 10 ms or 300 ms spacing is what sets the drag
        // velocity.
        long t = SystemClock.uptimeMillis();
        int y = sheet.getHeight() / 2;
        touch(t, t, MotionEvent.ACTION_DOWN, fromX, y);
        // Integer steps: from 1078 to 1018, move i lands at 1078 - 6i.
        for (int i = 1; i <= 10; i++) touch(t, t + i * stepMs, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, y);
        touch(t, t + 11 * stepMs, MotionEvent.ACTION_UP, toX, y);
    }

    private void touch(long down, long time, int action, int x, int y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        sheet.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void drawer() {
        await(() -> main.findViewById(R.id.iv_menu) != null);
        main.findViewById(R.id.iv_menu).performClick();
        settled(-range);
        assertTrue(sheet.isOpened());
        sheet.close();
        settled(0);
        assertFalse(sheet.isOpened());
        // The down lands 2 px inside the right border, inside the edge zone where a drag can
        // begin.
        int edge = sheet.getWidth() - 2;
        drag(edge, edge - 60, 10); // flung open from the right edge
        settled(-range);

        String[] pages = {"preview", "quick", "character", "coin", "power", "template", "voice", "text"};
        ViewGroup items = (ViewGroup) ((ViewGroup) sheet.getChildAt(0)).getChildAt(0); // after menu_title
        for (int i = 0; i < pages.length; i++) {
            // Each tap closes the sheet, so it is reopened before every item.
            sheet.open();
            settled(-range);
            // Child 0 is the menu title, so item i is child i + 1.
            TextView item = (TextView) items.getChildAt(i + 1);
            sheet.getChildAt(0).scrollTo(0, item.getTop()); // the menu scrolls on a small screen
            Rect r = new Rect();
            item.getDrawingRect(r);
            // Touches go to the sheet, so the item rect is mapped into the sheet's coordinates,
            // including the menu scroll.
            sheet.offsetDescendantRectToMyCoords(item, r);
            long t = SystemClock.uptimeMillis(); // a tap on the item, through the open sheet
            touch(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY());
            touch(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY());
            // The sheet closes before the page starts.
            settled(0);
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("http://127.0.0.1:8765/pages/" + pages[i], page.getStringExtra("url"));
            assertEquals(item.getText().toString(), page.getStringExtra("title"));
        }
    }

    @Test
    public void dragRules() {
        int edge = sheet.getWidth() - 2;
        drag(edge, edge - range / 2, 300); // slow, short of half way (the touch slop is lost): back closed
        settled(0);
        assertFalse(sheet.isOpened());
        drag(edge / 2, edge / 2 - 100, 300); // not from the edge: not captured
        assertEquals(0, sheet.dragView.getLeft());
        // This ends 20 px short of the full range, well past half way.
        drag(edge, edge - range + 20, 300); // slow, past half way: open
        settled(-range);
        assertTrue(sheet.isOpened());
        drag(10, 60, 10); // flung toward the closed end
        settled(0);

        // A separate callback, so its edge-touch state starts clean and the sheet's own helper is
        // not involved.
        SheetDragCallback callback = new SheetDragCallback(sheet);
        View root = sheet.dragView, menu = sheet.getChildAt(0), host = sheet.getChildAt(1);
        callback.onEdgeTouched(ViewDragHelper.EDGE_RIGHT, 0);
        // The failed try on menu spends the edge touch, so root is refused until the next edge
        // touch.
        assertFalse(callback.tryCaptureView(menu, 0)); // collapsed: only the root view, only after an edge touch
        assertFalse(callback.tryCaptureView(root, 0));
        callback.onEdgeTouched(ViewDragHelper.EDGE_RIGHT, 0);
        assertTrue(callback.tryCaptureView(root, 0));
        // While the menu is locked, an edge touch does not allow a capture.
        sheet.setMenuLocked(true);
        callback.onEdgeTouched(ViewDragHelper.EDGE_RIGHT, 0);
        assertFalse(callback.tryCaptureView(root, 0));
        sheet.setMenuLocked(false);
        // Positions are clamped to [-range, 0]; -7 lies inside and passes unchanged.
        assertEquals(-range, callback.clampViewPositionHorizontal(root, -range - 5, -5));
        assertEquals(0, callback.clampViewPositionHorizontal(root, 5, 5));
        assertEquals(-7, callback.clampViewPositionHorizontal(root, -7, -7));
        // RIGHT at 0.5 settles at 0; LEFT at 0.6 settles at range.
        assertEquals(0, MenuGravity.RIGHT.settleOffset(range, 0.5f));
        assertEquals(range, MenuGravity.LEFT.settleOffset(range, 0.6f));

        // One down event is reused for both calls.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertTrue(host.onTouchEvent(down)); // MenuHostView holds touches only while closed
        sheet.open();
        assertFalse(host.onTouchEvent(down));
        assertTrue(callback.tryCaptureView(root, 0)); // open: any child leads to the root view
        assertFalse(callback.tryCaptureView(menu, 0));
        assertSame(root, sheet.dragHelper.getCapturedView());
    }
}
