// Stand-in for XuanImageView (com.allenxuan.xuanyihuang.xuanimageview), a zoomable image view. Small local
// replacement, not the real library: a plain ImageView that keeps the settings callers make.
package com.allenxuan.xuanyihuang.xuanimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view; zoom gestures are not part of the stand-in. */
public class XuanImageView extends ImageView {

    private int doubleTapScaleRunnableDelay;

    public XuanImageView(Context context) {
        super(context);
    }

    public XuanImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XuanImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Delay (ms) of the double-tap scale animation steps; kept, as no zoom runs here. */
    public void setDoubleTapScaleRunnableDelay(int delay) {
        doubleTapScaleRunnableDelay = delay;
    }
}
