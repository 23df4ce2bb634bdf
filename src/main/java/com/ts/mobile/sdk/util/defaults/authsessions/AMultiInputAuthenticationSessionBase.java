package com.ts.mobile.sdk.util.defaults.authsessions;

import android.view.ViewGroup;

import com.ts.mobile.sdk.InputResponseType;
import com.ts.mobile.sdk.UIMultiInputAuthenticationSession;

/**
 * Base of the default sessions that take their input in several steps: it keeps the step the
 * policy asked for last.
 */
public abstract class AMultiInputAuthenticationSessionBase<T extends InputResponseType, S>
        extends AAuthenticatorSessionBase<T> implements UIMultiInputAuthenticationSession<T, S> {

    public Integer mStepNumber;
    public Integer mMaxStepNumber;
    public S mStepDescription;

    public AMultiInputAuthenticationSessionBase(ViewGroup view) {
        super(view);
    }

    @Override
    public void setInputStep(Integer stepNumber, Integer maxStepNumber, S stepDescription) {
        mStepNumber = stepNumber;
        mMaxStepNumber = maxStepNumber;
        mStepDescription = stepDescription;
    }
}
