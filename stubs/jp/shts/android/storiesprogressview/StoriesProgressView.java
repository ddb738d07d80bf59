// Stand-in for StoriesProgressView (jp.shts.android.storiesprogressview). Small local replacement, not
// the real library: a row of segment bars, one per story, timed with a Handler on the main looper. When
// a story's time is up its bar fills and onNext is called (onComplete after the last story).
package jp.shts.android.storiesprogressview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.Arrays;

/** Segment bars that advance story by story. */
public class StoriesProgressView extends LinearLayout {

    /** Step (ms) between two updates of the running bar. */
    private static final long TICK_MS = 50;
    private static final int MAX = 1000;

    /** Callbacks at the end of a story (onNext, or onComplete after the last) and on reverse (onPrev). */
    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            elapsed += TICK_MS;
            // Time moves in 50 ms ticks, so a story ends at the first tick at or past its
            // duration: 120 ms ends at 150 ms, and 0 ms at the first tick. The library animates
            // each bar over its exact duration.
            if (elapsed >= durations[current]) {
                finishCurrent();
            } else {
                bar(current).setProgress((int) (elapsed * MAX / durations[current]));
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    private long[] durations = new long[0];
    private int current = -1;
    private long elapsed;
    private boolean running;
    private StoriesListener listener;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public StoriesProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /** One bar per story; keeps the current story duration (or 0 ms for none set yet). */
    public void setStoriesCount(int storiesCount) {
        // Before any duration is set, stories get 0 ms and end at the first tick; the library's
        // bars run for a default duration until setStoryDuration is called.
        long duration = durations.length > 0 ? durations[0] : 0;
        long[] all = new long[storiesCount];
        Arrays.fill(all, duration);
        setStoriesCountWithDurations(all);
    }

    /** One bar per entry, each story lasting its own duration (ms). */
    public void setStoriesCountWithDurations(long[] storyDurations) {
        stop();
        durations = storyDurations.clone();
        current = -1;
        removeAllViews();
        int margin = (int) (2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < durations.length; i++) {
            ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(MAX);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(margin, 0, margin, 0);
            addView(bar, params);
        }
    }

    /** Every story lasts this long (ms). */
    public void setStoryDuration(long duration) {
        Arrays.fill(durations, duration);
    }

    public void setStoriesListener(StoriesListener storiesListener) {
        listener = storiesListener;
    }

    public void startStories() {
        startStories(0);
    }

    /** Starts timing story {@code from}; the bars before it show full. */
    public void startStories(int from) {
        if (from < 0 || from >= durations.length) {
            return;
        }
        stop();
        for (int i = 0; i < durations.length; i++) {
            bar(i).setProgress(i < from ? MAX : 0);
        }
        start(from);
    }

    /** Ends the current story at once (onNext, or onComplete on the last). */
    public void skip() {
        if (current >= 0) {
            stop();
            finishCurrent();
        }
    }

    /** Goes back one story (onPrev); on the first story it restarts it. */
    public void reverse() {
        if (current < 0) {
            return;
        }
        stop();
        bar(current).setProgress(0);
        if (current == 0) {
            start(0);
            return;
        }
        bar(current - 1).setProgress(0);
        start(current - 1);
        if (listener != null) {
            listener.onPrev();
        }
    }

    public void pause() {
        stop();
    }

    /** Continues the current story where pause() left it. */
    public void resume() {
        if (current >= 0 && !running) {
            running = true;
            handler.postDelayed(tick, TICK_MS);
        }
    }

    /** Stops timing for good; no more callbacks. */
    public void destroy() {
        stop();
        current = -1;
    }

    private void start(int index) {
        current = index;
        elapsed = 0;
        running = true;
        handler.postDelayed(tick, TICK_MS);
    }

    private void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /** Fills the current bar, then moves on; the listener is called last, as it may restart the bars. */
    private void finishCurrent() {
        running = false;
        bar(current).setProgress(MAX);
        if (current < durations.length - 1) {
            start(current + 1);
            if (listener != null) {
                listener.onNext();
            }
        } else {
            current = -1;
            if (listener != null) {
                listener.onComplete();
            }
        }
    }

    private ProgressBar bar(int index) {
        return (ProgressBar) getChildAt(index);
    }
}
