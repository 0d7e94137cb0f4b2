/*
 * Keeps the current ratio and repaints whenever the ratio or the selection state changes. onDraw
 * finds the largest scale at which both sides fit inside the padded area, centres a rectangle of
 * that size, and writes the ratio's label at its middle. Nothing is drawn until a ratio with two
 * positive sides is set.
 */
package com.evroza.postermaker.ui.view.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evroza.postermaker.R;

/**
 * One choice of the crop dialog's ratio list: an outline of the ratio's proportions, fitted in
 * the view, with the ratio ("16:9") inside. The selected choice is drawn in the accent colour.
 */
public class AspectRatioPreviewView extends View {

    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private AspectRatio ratio;

    public AspectRatioPreviewView(Context context) {
        this(context, null);
    }

    public AspectRatioPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * density);
    }

    public void setAspectRatio(AspectRatio ratio) {
        this.ratio = ratio;
        invalidate();
    }

    public AspectRatio getRatio() {
        return ratio;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero or negative side would make the scale infinite or the rectangle inverted, so such
        // ratios draw nothing.
        if (ratio == null || ratio.getAspectRatioX() <= 0 || ratio.getAspectRatioY() <= 0) {
            return;
        }
        int color = ContextCompat.getColor(getContext(), isSelected() ? R.color.colorAccent : R.color.white);
        outlinePaint.setColor(color);
        textPaint.setColor(color);

        // The stroke is centred on the rectangle's edge, so the area is inset by the stroke width
        // on every side to keep the outline from being clipped by the view bounds.
        float inset = outlinePaint.getStrokeWidth();
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * inset;
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom() - 2 * inset;
        // The smaller of the two scales keeps both sides inside. For example, a 100 by 60 area
        // with 16:9 gives min(6.25, 6.67) = 6.25, so the rectangle is 100 by 56.25.
        float scale = Math.min(availableWidth / ratio.getAspectRatioX(), availableHeight / ratio.getAspectRatioY());
        float width = ratio.getAspectRatioX() * scale;
        float height = ratio.getAspectRatioY() * scale;
        float centerX = getPaddingLeft() + inset + availableWidth / 2;
        float centerY = getPaddingTop() + inset + availableHeight / 2;
        rect.set(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
        canvas.drawRect(rect, outlinePaint);
        // Ascent is negative, so moving the baseline down by half of (descent + ascent) centres
        // the glyphs vertically on centerY rather than sitting them on it.
        canvas.drawText(ratio.toString(), centerX, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
