package app.ui.sheet;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import drawer.MenuGravity;

import transform.TransformationSpec;

import java.util.ArrayList;

/**
 * Drawer layout: the menu lies behind dragView (the app's root view), which slides up to dragRange
 * pixels away from the edge to show it, by drag or by open/close.
 */
public final class SheetLayout extends FrameLayout {
    public final ViewDragHelper dragHelper;
    public final float minFlingVelocity;
    public final ArrayList<Object> slideListeners = new ArrayList<>();
    public final ArrayList<Object> stateListeners = new ArrayList<>();
    public boolean dragLocked;
    public boolean collapsed = true;
    public boolean contentClickable;
    public View dragView;
    public int dragRange;
    public float slideOffset;
    public int dragState;
    public MenuGravity edge;
    public TransformationSpec slideCallback;
    private final Rect hitRect = new Rect();
    private final Runnable settleStep = this::continueSettling;

    public SheetLayout(Context context) {
        super(context);
        this.minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        this.dragHelper = ViewDragHelper.create(this, new SheetDragCallback(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Unless locked, the drag helper looks first; once it intercepts, later events of the
        // gesture go to onTouchEvent.
        if (!dragLocked && dragHelper.shouldInterceptTouchEvent(event)) {
            return true;
        }
        // Unless content stays clickable, touches on the root view of an open sheet stop here.
        if (contentClickable || collapsed) {
            return false;
        }
        // Only touches inside the open root view's bounds are taken; touches on the menu beside it
        // pass through.
        dragView.getHitRect(hitRect);
        return hitRect.contains((int) event.getX(), (int) event.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Runs the first step of any settle the release started, without waiting a frame.
        continueSettling();
        // Consuming every event keeps the gesture coming here, which the drag helper needs to
        // follow a drag.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The root view keeps its slide position; settleOffset(range, 1) is the fully open left.
        dragView.offsetLeftAndRight((int) (slideOffset * edge.settleOffset(dragRange, 1.0f)));
    }

    /** Moves a settling root view one step each animation frame, with or without drawing. */
    private void continueSettling() {
        // Removing first keeps at most one pending step queued.
        removeCallbacks(settleStep);
        // True while the view is still moving; false ends the chain.
        if (dragHelper.continueSettling(true)) {
            postOnAnimation(settleStep);
        }
    }

    public void open() {
        settle(1.0f);
    }

    public void close() {
        settle(0.0f);
    }

    public boolean isOpened() {
        return !collapsed;
    }

    /** Slides the root view to the open (1) or closed (0) end. */
    private void settle(float offset) {
        // The state changes when the slide starts, so isOpened reports the target while the view
        // still moves.
        collapsed = offset == 0.0f;
        dragHelper.smoothSlideViewTo(dragView, edge.settleOffset(dragRange, offset), dragView.getTop());
        continueSettling();
    }

    public void setRootTransformation(TransformationSpec transformation) {
        this.slideCallback = transformation;
    }

    public void setMaxDragDistance(int distance) {
        this.dragRange = distance;
    }

    public void setGravity(MenuGravity gravity) {
        this.edge = gravity;
        // Edge drags are tracked only on the menu's side.
        dragHelper.setEdgeTrackingEnabled(gravity.kind == 1 ? ViewDragHelper.EDGE_LEFT : ViewDragHelper.EDGE_RIGHT);
    }

    public void setRootView(View view) {
        this.dragView = view;
    }

    public void setContentClickableWhenMenuOpened(boolean clickable) {
        this.contentClickable = clickable;
    }

    public void setMenuLocked(boolean locked) {
        this.dragLocked = locked;
    }
}
