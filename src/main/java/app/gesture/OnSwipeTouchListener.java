package app.gesture;

/** gesture.OnSwipeTouchListener whose swipes up and down are both reported as onHideOverlay. */
public class OnSwipeTouchListener extends gesture.OnSwipeTouchListener {

    @Override
    public void onSwipeTop() {
        onHideOverlay();
    }

    @Override
    public void onSwipeBottom() {
        onHideOverlay();
    }

    public void onHideOverlay() {
    }
}
