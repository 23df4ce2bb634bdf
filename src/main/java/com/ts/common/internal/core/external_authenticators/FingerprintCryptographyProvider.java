/*
 * A biometric cryptography provider that drives a FingerprintPromptController dialog: it shows it,
 * changes its title and hint text, and hides it on cancellation. setPromptController must run
 * before cancel or any dialog method, because they all use the controller and the cancel delegate
 * it creates. The delegate is installed as the controller's listener, so a cancel from the dialog
 * and a call to cancel() both reach the same onCancel. That call forwards to an internal listener
 * if one is set, and the delegate also stores whether the cancel was implicit.
 */
package com.ts.common.internal.core.external_authenticators;

import android.content.Context;

import com.ts.common.api.core.encryption.Encryptor;
import com.ts.common.internal.core.external_authenticators.device.native_bio.BiometricCryptographyProvider;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.FingerprintPromptController;
import com.ts.mobile.sdk.FingerprintPromptControllerListener;
import com.ts.sdk.R;

/**
 * Biometric cryptography provider that drives a fingerprint prompt controller
 * and forwards its cancellation.
 */
public abstract class FingerprintCryptographyProvider extends BiometricCryptographyProvider
{
	public static final String TAG = Log.getLogTag(FingerprintCryptographyProvider.class);


	public FingerprintPromptController mPromptController;

	public PromptControllerCancelDelegate mCancelDelegate;

	public FingerprintCryptographyProvider(Context contextWrapper)
	{
		super(contextWrapper);
	}

	/**
	 * Only the context is stored; the dialog strings below are looked up through it.
	 */
	public void init(Context context, Encryptor encryptor)
	{
		mContext = context;
	}

	public void setPromptController(FingerprintPromptController promptController)
	{
		mPromptController = promptController;
		// A new delegate replaces any earlier one, so an internal listener set on the old delegate
		// no longer gets cancel calls.
		mCancelDelegate = new PromptControllerCancelDelegate();
		mPromptController.setListener(mCancelDelegate);
	}

	@Deprecated
	public boolean isOneshotOperation()
	{
		throw new UnsupportedOperationException("Should not get here");
	}

	@Override
	public void cancel(boolean implicitCancel)
	{
		Log.d(TAG, "cancellation is requested");
		// The flag is set before onCancel so the internal listener can read it; this overload also
		// resets any earlier cancel context to null.
		mCancelDelegate.setImplicitCancel(implicitCancel);
		mCancelDelegate.onCancel();
		mPromptController.hide();
	}

	public void hintBadFingerprint()
	{
		// The failure hints pass true as the second argument to setPrompt, while the normal touch
		// prompt and updateHintText pass false.
		mPromptController.setPrompt(mContext.getString(R.string._TS_fingerprint_dialog_bad_fingerprint_hint), true);
	}

	public void showTooManyAttemptsDialog()
	{
		mPromptController.setTitle(mContext.getString(R.string._TS_fingerprint_dialog_locked_description));
		mPromptController.setPrompt(mContext.getString(R.string._TS_fingerprint_dialog_locked_hint), true);
	}

	public void showFingerprintDialog()
	{
		mPromptController.show();
		mPromptController.setTitle(mContext.getString(R.string._TS_fingerprint_dialog_touch_description));

		// A localized prompt from the init prompt info takes the place of the default touch hint.
		String localizedPrompt = getInitPromptInfo().getLocalizedPrompt();
		if (localizedPrompt == null)
		{
			// fall back to the default hint
			localizedPrompt = mContext.getString(R.string._TS_fingerprint_dialog_touch_hint);
		}

		mPromptController.setPrompt(localizedPrompt, false);
	}

	public void updateHintText(CharSequence text)
	{
		mPromptController.setPrompt(text.toString(), false);
	}

	public static class PromptControllerCancelDelegate implements FingerprintPromptControllerListener
	{
		// marks whether the cancellation is implicit rather than requested directly by the user
		public boolean mIsImplicit;
		public CancelContext mCancelContext;
		public FingerprintPromptControllerListener mInternalListener;

		public void setImplicitCancel(boolean value)
		{
			setImplicitCancel(value, null);
		}

		/**
		 * Holds both values until the next call replaces them; readers see whatever the last
		 * cancel request set.
		 */
		public void setImplicitCancel(boolean value, CancelContext cancelContext)
		{
			mIsImplicit = value;
			mCancelContext = cancelContext;
		}

		public void setInternalCancelListener(FingerprintPromptControllerListener listener)
		{
			mInternalListener = listener;
		}

		public boolean isImplicitCancel()
		{
			return mIsImplicit;
		}

		public CancelContext getCancelContext()
		{
			return mCancelContext;
		}

		@Override
		public void onCancel()
		{
			// With no internal listener set, a cancel only changes the stored flags.
			if (mInternalListener != null)
			{
				mInternalListener.onCancel();
			}
		}

		public interface CancelContext
		{
		}
	}
}
