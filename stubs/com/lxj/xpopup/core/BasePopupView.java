/*
 * Stand-in for XPopup's BasePopupView (old API): a full-screen view with a dimmed backdrop that
 * show() adds on top of the activity's content view (so the popup's views are part of the
 * activity's window and findViewById on the activity reaches them) before initPopupContent runs.
 * It takes the back key and the touches while shown; dismiss() takes it out of the window at once
 * and plays the exit animation on the content view's overlay.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    private static final long ANIMATION_DURATION = 250;
    private static final int SHADOW_COLOR = 0x7F000000;

    private PopupAnimation popupAnimation = PopupAnimation.ScaleAlphaFromCenter;
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;
    private boolean contentInitialized;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(SHADOW_COLOR);
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** The view that holds the popup's own layout: touches outside it count as outside taps. */
    protected abstract View getPopupContentView();

    /** Runs once, after the popup is in the activity's window, to set up its views. */
    protected void initPopupContent() {
    }

    public void applyOptions(PopupAnimation popupAnimation, boolean dismissOnBackPressed, boolean dismissOnTouchOutside) {
        this.popupAnimation = popupAnimation;
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (!contentInitialized) {
            contentInitialized = true;
            initPopupContent();
        }
        requestFocus();
        animateIn();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        clearFocus();
        final ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        // Out of the window now; the exit animation plays on the parent's overlay.
        parent.getOverlay().add(this);
        final View content = getPopupContentView();
        animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                parent.getOverlay().remove(BasePopupView.this);
            }
        }).start();
        if (content != null && popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            content.animate().scaleX(0.85f).scaleY(0.85f).setDuration(ANIMATION_DURATION).start();
        }
    }

    private void animateIn() {
        setAlpha(0f);
        animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
        View content = getPopupContentView();
        if (content != null && popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            content.setScaleX(0.85f);
            content.setScaleY(0.85f);
            content.animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_DURATION).start();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no view of the popup took land here: the popup is modal and keeps them.
        if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside && isOutsideContent(event)) {
            dismiss();
        }
        return true;
    }

    private boolean isOutsideContent(MotionEvent event) {
        View content = getPopupContentView();
        if (content == null) {
            return true;
        }
        Rect rect = new Rect();
        content.getHitRect(rect);
        return !rect.contains((int) event.getX(), (int) event.getY());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("A popup needs an Activity context");
    }
}
