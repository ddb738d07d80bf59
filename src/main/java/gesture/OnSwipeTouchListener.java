/*
 * onTouch passes every event to a GestureDetector that is built lazily. Its inner Gestures
 * listener sorts each gesture into a swipe, tap or long press and calls the matching method of the
 * outer object, which subclasses replace.
 */
package gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that turns flings into swipe callbacks (left, right, top, bottom) and reports
 * taps and long presses. Override the callbacks you need.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    /** Least distance (px) and speed (px/s) of a fling that counts as a swipe. */
    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;

    private GestureDetector detector;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Built on the first touch because only then is a context available from the view; later
        // events, even from another view, share this detector.
        if (detector == null)
            detector = new GestureDetector(v.getContext(), new Gestures());
        // The detector's answer is returned to the view, and true consumes the event, so the
        // view's own click handling does not see it.
        return detector.onTouchEvent(event);
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }

    public void onTap() {
    }

    public void onLongPress() {
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down is needed, because otherwise the detector ignores the rest of
            // the gesture and reports no fling or tap.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            onTap();
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            OnSwipeTouchListener.this.onLongPress();
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The start event can be null when the detector missed the down, and such flings are
            // dropped.
            if (e1 == null)
                return false;
            float dx = e2.getX() - e1.getX();
            float dy = e2.getY() - e1.getY();
            // The longer axis decides: dx 150 with dy 40 is horizontal, and a tie counts as
            // vertical.
            if (Math.abs(dx) > Math.abs(dy)) {
                // Both limits must be met: 150 px at 80 px/s is rejected, while 150 px at 300 px/s
                // is a swipe.
                if (Math.abs(dx) < SWIPE_DISTANCE || Math.abs(velocityX) < SWIPE_VELOCITY)
                    return false;
                if (dx > 0)
                    onSwipeRight();
                else
                    onSwipeLeft();
            } else {
                if (Math.abs(dy) < SWIPE_DISTANCE || Math.abs(velocityY) < SWIPE_VELOCITY)
                    return false;
                // Screen y grows downward, so a positive dy is a swipe toward the bottom.
                if (dy > 0)
                    onSwipeBottom();
                else
                    onSwipeTop();
            }
            // A fling that reached a callback is consumed.
            return true;
        }
    }
}
