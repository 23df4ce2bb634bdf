package com.ts.common.internal.ui.utils.image.view;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ts.common.internal.ui.utils.image.challenge.ImageSamplingSampleChallenge;
import com.ts.sdk.R;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * General image sample acquisition view.
 * <p>
 * The view collects an image sample, computes the acquisition challenge's response from it
 * and returns that response to the listener.
 */
public class ImageSampleAcquisitionView extends FrameLayout {

	public ImageSamplingSampleChallenge getAcquisitionChallenge() {
		return mAcquisitionChallenge;
	}

	public void setAcquisitionChallenge(ImageSamplingSampleChallenge mAcquisitionChallenge) {
		this.mAcquisitionChallenge = mAcquisitionChallenge;
	}

	public TextView mHintsLabel;

	public ImageSamplerView mSamplerView;

	public ImageSamplingSampleChallenge mAcquisitionChallenge;

	public ImageSampleAcquisitionViewListener mListener;

	public ImageSampleAcquisitionViewListener getListener() {
		return mListener;
	}

	public void setListener(ImageSampleAcquisitionViewListener mListener) {
		this.mListener = mListener;
	}

	/**
	 * The response is computed and awaited on a background thread, and the listener is called on
	 * the UI thread. A null response with no exception reaches the error callback with a null
	 * error.
	 */
	private void processCollectedSample(ImageSamplerView.Sample s, Map<String, Object> features) {
		new AsyncTask<Void, Void, byte[]>() {
			public Throwable mErr;

			@Override
			public byte[] doInBackground(Void... voids) {
				try {
					return mAcquisitionChallenge.getResponseFromSampleWithFeatures(s, features).get();
				} catch (InterruptedException | ExecutionException e) {
					mErr = e;
				}
				return null;
			}

			@Override
			public void onPostExecute(byte[] bytes) {
				// Without a listener, the response or error is dropped.
				if (mListener != null) {
					if (bytes != null) {
						mListener.ImageSampleAcquisitionViewCollectedChallengeResponse(ImageSampleAcquisitionView.this, bytes);
					} else {
						mListener.ImageSampleAcquisitionViewFinishedWithError(ImageSampleAcquisitionView.this, mErr);
					}
				}
			}
		}.execute();
	}

	/**
	 * The challenge must be set before the view is attached.
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Constraints are cleared before the challenge adds its own, so repeated attaches do not
		// pile up duplicates. Size and constraints are set before acquisition is enabled and
		// sampling starts.
		mSamplerView.clearAcquisitionConstraints();
		mAcquisitionChallenge.prepareViewForAcquisition(mSamplerView);
		mSamplerView.setDetectionTimeout(.5);
		mSamplerView.setAcquisitionEnabled(true);
		mSamplerView.startSampling();
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		mSamplerView.setLiveRect(null);
	}

	/**
	 * Sampling restarts with the constraints and settings already applied; nothing is cleared or
	 * prepared again.
	 */
	public void restartAfterWrongInpput() {
		mSamplerView.startSampling();
	}

	/*
	 * Constructors
	 */
	public ImageSampleAcquisitionView(Context context) {
		super(context);

		// Inflate layout
		inflate(context, R.layout.view_image_sample_acquisition_view, this);

		// Store references
		mHintsLabel = (TextView) findViewById(R.id._TS_hints_view);
		mSamplerView = (ImageSamplerView) findViewById(R.id._TS_image_sampler);

		// Hint shown while nothing is detected; enable corner indicators
		final int hintNoFaceMessage = R.string._TS_otpauth_view_qr_hint_not_detected;

		mSamplerView.setShowIndicators(true);

		// Setup image sampler view listener
		mSamplerView.addListener(new ImageSamplerView.Listener() {
			@Override
			public void onSamplerViewCollected(final ImageSamplerView.Sample sample, final Map<String, Object> features) {
				processCollectedSample(sample, features);
			}

			@Override
			public void onSamplerViewHintsChanged(List<Integer> hints) {
				// Only emptiness matters: any non-empty hint list shows the same not-detected
				// message.
				if (hints == null || hints.isEmpty()) {
					mHintsLabel.setText("");
				} else {
					hints.get(0).intValue();
					mHintsLabel.setText(hintNoFaceMessage);
				}
			}
		});
	}

	/*
	 * Public Nested Types
	 */
	public interface ImageSampleAcquisitionViewListener {
		/**
		 * Notifies this listener that the acquisition view has finished successfully, and is returning the challenge response computed from the collected sample.
		 *
		 * @param view      that finished collecting the sample.
		 * @param response response from the challenge
		 */
		void ImageSampleAcquisitionViewCollectedChallengeResponse(ImageSampleAcquisitionView view, byte[] response);

		/**
		 * Notifies this listener that the acquisition view has encountered an error.
		 *
		 * @param view  that experienced this error.
		 * @param error that occurred.
		 */
		void ImageSampleAcquisitionViewFinishedWithError(ImageSampleAcquisitionView view, Throwable error);
	}
}
