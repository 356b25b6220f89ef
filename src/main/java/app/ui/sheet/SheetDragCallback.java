/*
 * Controls horizontal dragging of a SheetLayout's drag view through ViewDragHelper, and reads and
 * writes the sheet's shared state: dragLocked, collapsed, slideOffset, dragState and dragRange.
 * onEdgeTouched sets a flag that only the next capture attempt can use, which lets a collapsed
 * sheet be captured from its edge. Position changes turn left into slideOffset, a fraction of
 * dragRange. A release settles the view at a target picked from velocity or the edge. When
 * dragging returns to idle, collapsed is set when the offset is zero.
 */
package app.ui.sheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import java.util.Iterator;

public final class SheetDragCallback extends ViewDragHelper.Callback {

    public final SheetLayout sheet;
    /**
     * Set by onEdgeTouched and cleared by the next tryCaptureView.
     */
    public boolean edgeTouched;

    public SheetDragCallback(SheetLayout sheet) {
        super();
        this.sheet = sheet;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        SheetLayout sheet = this.sheet;
        if (sheet.dragLocked) {
            return false;
        }
        // The edge-touched flag is consumed on every capture attempt, so it applies to one attempt
        // only.
        boolean edgeTouched = this.edgeTouched;
        this.edgeTouched = false;
        boolean collapsed = sheet.collapsed;
        if (collapsed) {
            // A collapsed sheet is captured only on the drag view, after a touch at its edge.
            if (child == sheet.dragView && edgeTouched) {
                return true;
            } else {
                return false;
            }
        }
        View dragView = sheet.dragView;
        if (child != dragView) {
            // On an expanded sheet, a touch on any other child redirects capture to the drag view,
            // and false is returned for the touched child.
            sheet.dragHelper.captureChildView(dragView, pointerId);
            return false;
        }
        return true;
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        float slideDistance;
        SheetLayout sheet = this.sheet;
        // Edge kind 1 moves left over 0..dragRange, and other kinds over -dragRange..0. With
        // dragRange 400, a left of 100 (kind 1) or -100 (other kinds) both give slideOffset 0.25.
        switch (sheet.edge.kind) {
            case 1:
                slideDistance = left;
                break;
            default:
                slideDistance = Math.abs(left);
                break;
        }
        // This is float division, so a dragRange of 0 yields NaN or an infinite value instead of
        // throwing.
        sheet.slideOffset = slideDistance / sheet.dragRange;
        sheet.slideCallback.onSlide(sheet.dragView, sheet.slideOffset);
        // Any registered listener ends in an exception.
        Iterator it = sheet.slideListeners.iterator();
        if (it.hasNext()) {
            throw errors.ListenerErrors.fromIterator(it);
        }
        sheet.invalidate();
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        SheetLayout sheet = this.sheet;
        int oldState = sheet.dragState;
        // Only a drag start (idle to active) and a drag end (active to idle) are handled; other
        // changes are just recorded below.
        if (oldState == ViewDragHelper.STATE_IDLE && state != ViewDragHelper.STATE_IDLE) {
            Iterator it = sheet.stateListeners.iterator();
            if (it.hasNext()) {
                throw errors.ListenerErrors.fromIterator(it);
            }
        } else if (oldState != ViewDragHelper.STATE_IDLE && state == ViewDragHelper.STATE_IDLE) {
            // The sheet counts as collapsed only when it came to rest at exactly offset 0.
            sheet.collapsed = sheet.slideOffset == 0.0f;
            Iterator stateIterator = sheet.stateListeners.iterator();
            if (stateIterator.hasNext()) {
                throw errors.ListenerErrors.fromIterator(stateIterator);
            }
        }
        // Stored last, so the comparisons above still see the previous state.
        sheet.dragState = state;
    }

    @Override
    public final void onEdgeTouched(int edgeFlags, int pointerId) {
        this.edgeTouched = true;
    }

    @Override
    public final void onViewReleased(View changedView, float xVelocity, float yVelocity) {
        int finalLeft;
        SheetLayout sheet = this.sheet;
        // Below the fling threshold the edge chooses the target from the current offset. Above it,
        // direction decides: with dragRange 400 and kind 1, xVelocity 1200 gives 400 and -1200
        // gives 0. For other kinds the results are 0 and -400.
        if (Math.abs(xVelocity) < sheet.minFlingVelocity) {
            finalLeft = sheet.edge.settleOffset(sheet.dragRange, sheet.slideOffset);
        } else {
            switch (sheet.edge.kind) {
                case 1:
                    finalLeft = xVelocity > 0.0f ? sheet.dragRange : 0;
                    break;
                default:
                    finalLeft = xVelocity > 0.0f ? 0 : -sheet.dragRange;
                    break;
            }
        }
        // Keeps the view's current top, so the settle is purely horizontal.
        sheet.dragHelper.settleCapturedViewAt(finalLeft, sheet.dragView.getTop());
        sheet.invalidate();
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        SheetLayout sheet = this.sheet;
        switch (sheet.edge.kind) {
            case 1:
                // With dragRange 400, a left of 500 clamps to 400 and -20 clamps to 0.
                return Math.max(0, Math.min(left, sheet.dragRange));
            default:
                return Math.max(-sheet.dragRange, Math.min(left, 0));
        }
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        SheetLayout sheet = this.sheet;
        if (child == sheet.dragView) {
            return sheet.dragRange;
        }
        // A range of 0 tells ViewDragHelper that other children cannot be dragged horizontally.
        return 0;
    }
}
