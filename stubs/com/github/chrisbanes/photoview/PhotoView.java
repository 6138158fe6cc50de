// Stand-in for the newer PhotoView (not served here): hands on to the served
// com.github.chrisbanes.photoview:library:1.2.4, whose class lives in uk.co.senab.photoview. The
// newer one keeps its double-tap listener when the view is detached and attached again; the old
// one starts afresh, so the listener is given to it again.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;

public class PhotoView extends uk.co.senab.photoview.PhotoView {
    private GestureDetector.OnDoubleTapListener doubleTapListener;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        doubleTapListener = listener;
        super.setOnDoubleTapListener(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (doubleTapListener != null) {
            super.setOnDoubleTapListener(doubleTapListener);
        }
    }
}
