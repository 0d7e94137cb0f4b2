/*
 * Lets the user paint a freehand mask by touch onto an offscreen ARGB bitmap that callers read
 * back through getMaskBitmap. Each stroke builds up in a Path between finger down and finger up,
 * and onDraw paints the bitmap and then the unfinished path over it. On finger up the stroke is
 * drawn into the bitmap and the path is emptied. The bitmap exists only after onSizeChanged, so
 * drawing, touch and clearMask rely on layout having run first.
 */
package com.evroza.postermaker.ui.view.objectremoval;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evroza.postermaker.R;

public class MaskDrawingView extends View {

    private Bitmap maskBitmap;
    private Canvas maskCanvas;
    private Path maskPath;
    private Paint maskPaint;

    public MaskDrawingView(Context context) {
        super(context);
        init();
    }

    public MaskDrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaskDrawingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        maskPaint = new Paint();
        maskPaint.setColor(getResources().getColor(R.color.object_removal_mask));
        maskPaint.setStyle(Paint.Style.STROKE);
        // Strokes are 40 pixels wide on the mask, and only the outline is stroked, so closed
        // shapes are not filled.
        maskPaint.setStrokeWidth(40);
        maskPath = new Path();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A fresh bitmap is made on every size change, so any earlier strokes are dropped, and a
        // reference from getMaskBitmap points to the old bitmap.
        maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(maskBitmap, 0, 0, null);
        canvas.drawPath(maskPath, maskPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                maskPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                maskPath.lineTo(x, y);
                break;
            // Committing the path into maskCanvas makes the stroke permanent; resetting it stops
            // onDraw painting the same stroke again over the bitmap.
            case MotionEvent.ACTION_UP:
                maskCanvas.drawPath(maskPath, maskPaint);
                maskPath.reset();
                break;
            default:
                // Other actions, such as cancel, are not consumed and leave the path as it is.
                return false;
        }
        invalidate();
        return true;
    }

    public Bitmap getMaskBitmap() {
        return maskBitmap;
    }

    public void clearMask() {
        // Color 0 is fully transparent ARGB, so the mask goes back to empty without allocating a
        // new bitmap.
        maskBitmap.eraseColor(0);
        invalidate();
    }
}
