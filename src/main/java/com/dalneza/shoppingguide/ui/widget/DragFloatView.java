/*
 * Moves itself with the finger. It claims every touch from its children and shifts its translation
 * by the raw screen distance between consecutive events.
 */
package com.dalneza.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * FrameLayout that follows a drag.
 */
public class DragFloatView extends FrameLayout {

    private float lastX;
    private float lastY;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true here means child views never receive touches, taps included.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
        }
        // Stored on every action, DOWN included, so the first MOVE measures from the press point.
        // Down at x=100 and a move to 130 shifts the view by 30. Raw coordinates keep the view's
        // own movement out of the distance.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
