package com.ts.mobile.sdk.util.defaults.authsessions;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ts.mobile.sdk.CameraInputResponse;
import com.ts.mobile.sdk.control.BaseCameraInputView;
import com.ts.mobile.sdk.control.QrCameraInputView;

import java.util.List;

/**
 * Default QR scanner: the QR camera view with a hint line under it, reporting the scanned code
 * or the scanning error to its listener.
 */
public class QrScannerView extends LinearLayout implements BaseCameraInputView.Listener {

    public interface Listener {
        void onAcquisitionComplete(CameraInputResponse response);

        void onAcquisitionError(Throwable error);
    }

    public final QrCameraInputView mCameraView;
    public final TextView mHintView;
    public Listener mListener;
    public int mMaxHeight = Integer.MAX_VALUE;

    public QrScannerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mCameraView = new QrCameraInputView(context);
        mHintView = new TextView(context);
        addView(mCameraView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mHintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mCameraView.setListener(this);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        requestLayout();
    }

    public void setInitialScanHint(String hint) {
        mHintView.setText(hint);
    }

    public void cancelScan() {
        mCameraView.cancelSampling();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mCameraView.startSampling();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMaxHeight > 0 && mMaxHeight < Integer.MAX_VALUE) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    Math.min(mMaxHeight, View.MeasureSpec.getSize(heightMeasureSpec) > 0
                            ? View.MeasureSpec.getSize(heightMeasureSpec) : mMaxHeight), View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onHintsChanged(List<String> hints) {
        if (hints != null && !hints.isEmpty()) {
            mHintView.setText(hints.get(0));
        }
    }

    @Override
    public void onResponseCollected(CameraInputResponse response) {
        if (mListener != null) {
            mListener.onAcquisitionComplete(response);
        }
    }

    @Override
    public void onResponseCollectionError(Throwable error) {
        if (mListener != null) {
            mListener.onAcquisitionError(error);
        }
    }
}
