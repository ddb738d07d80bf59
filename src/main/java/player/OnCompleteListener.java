/*
 * Single-method callback, so it can be passed as a lambda.
 */
package player;

/**
 * Told when a video has played to its end.
 */
public interface OnCompleteListener {
    void onComplete();
}
