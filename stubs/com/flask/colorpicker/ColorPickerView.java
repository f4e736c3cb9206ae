package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of a small stand-in for the QuadFlask colour picker (com.flask.colorpicker), which no
 * registry here serves. A square view that draws a "flower" of round colour swatches: density
 * rings around a white centre, hue going round each ring and saturation growing outwards. A touch
 * selects the nearest swatch; {@link #setColor(int)} selects a colour from code. Each selection
 * is passed to the OnColorChangedListeners.
 */
public class ColorPickerView extends View {
    /** The wheel shapes; FLOWER is the one this stand-in draws. */
    public enum WHEEL_TYPE {
        FLOWER
    }

    private final List<OnColorChangedListener> colorChangedListeners = new ArrayList<>();
    private final Paint swatchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int selectedColor = Color.WHITE;
    // Swatch centres, radius and colours, rebuilt when the size or the density changes.
    private float[] swatchX = new float[0];
    private float[] swatchY = new float[0];
    private int[] swatchColors = new int[0];
    private float swatchRadius;

    public ColorPickerView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.DKGRAY);
    }

    public void setDensity(int density) {
        this.density = density;
        buildSwatches();
        invalidate();
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        colorChangedListeners.add(listener);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setColor(int color) {
        selectedColor = color;
        invalidate();
        for (OnColorChangedListener listener : colorChangedListeners) {
            listener.onColorChanged(color);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        buildSwatches();
    }

    private void buildSwatches() {
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        float ringGap = maxRadius / density;
        swatchRadius = ringGap * 0.45f;
        // Ring 0 is the single white centre swatch, ring i holds 6 * i swatches.
        int count = 1 + 3 * density * (density - 1);
        swatchX = new float[count];
        swatchY = new float[count];
        swatchColors = new int[count];
        float[] hsv = new float[3];
        int k = 0;
        for (int ring = 0; ring < density; ring++) {
            int onRing = ring == 0 ? 1 : 6 * ring;
            for (int j = 0; j < onRing; j++) {
                double angle = 2 * Math.PI * j / onRing;
                swatchX[k] = getWidth() / 2f + (float) (ring * ringGap * Math.cos(angle));
                swatchY[k] = getHeight() / 2f + (float) (ring * ringGap * Math.sin(angle));
                hsv[0] = (float) Math.toDegrees(angle);
                hsv[1] = ring / (float) (density - 1);
                hsv[2] = 1f;
                swatchColors[k] = Color.HSVToColor(hsv);
                k++;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int k = 0; k < swatchColors.length; k++) {
            swatchPaint.setColor(swatchColors[k]);
            canvas.drawCircle(swatchX[k], swatchY[k], swatchRadius, swatchPaint);
            if (swatchColors[k] == selectedColor) {
                canvas.drawCircle(swatchX[k], swatchY[k], swatchRadius, borderPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE
                && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        int nearest = -1;
        float nearestDistance = Float.MAX_VALUE;
        for (int k = 0; k < swatchColors.length; k++) {
            float dx = swatchX[k] - event.getX();
            float dy = swatchY[k] - event.getY();
            float distance = dx * dx + dy * dy;
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = k;
            }
        }
        if (nearest >= 0 && swatchColors[nearest] != selectedColor) {
            setColor(swatchColors[nearest]);
        }
        return true;
    }
}
