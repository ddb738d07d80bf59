/*
 * Gives the two vertical swipes new names; left, right, tap and long press are inherited
 * unchanged.
 */
package gesture;

/** OnSwipeTouchListener whose swipe up is reported as onHide and swipe down as onDismiss. */
public class TouchGestureListener extends OnSwipeTouchListener {

    @Override
    public void onSwipeTop() {
        onHide();
    }

    @Override
    public void onSwipeBottom() {
        onDismiss();
    }

    public void onHide() {
    }

    public void onDismiss() {
    }
}
