package com.evroza.postermaker.ui.view.bg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The drawing surface of the background-eraser screens (activity_photo_edit and
 * activity_photo_edit_new), inside drawViewLayout in the zoomable gestureView. Nothing calls it
 * beyond inflation, so it has only the constructor the layout inflater uses.
 */
public class DrawView extends View {

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
