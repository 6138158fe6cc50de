// Stand-in for the newer PhotoView (not served here): hands on to the served
// com.github.chrisbanes.photoview:library:1.2.4, whose class lives in uk.co.senab.photoview.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
