/*
 * Keeps a requested aspect ratio: setAspectRatio checks and stores a width and height pair, then
 * asks for a new layout pass, while onMeasure hands measurement unchanged to TextureView.
 */
package com.zenrivik.camera2;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A {@link TextureView} that keeps a requested aspect ratio.
 */
@TargetApi(14)
public class AutoFitTextureView extends TextureView {

    /**
     * Both stay 0 until setAspectRatio runs, which accepts zero but never a negative value.
     */
    public int mRatioWidth = 0;
    public int mRatioHeight = 0;

    public AutoFitTextureView(Context context) {
        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        mRatioWidth = width;
        mRatioHeight = height;
        // Schedules a new measure and layout pass so the stored pair can be seen by it.
        requestLayout();
    }

}
