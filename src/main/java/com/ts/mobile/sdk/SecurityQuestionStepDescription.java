package com.ts.mobile.sdk;

import java.util.List;

/**
 * The questions asked in one step.
 */
public abstract class SecurityQuestionStepDescription {
    public static String __tarsusInterfaceName = "SecurityQuestionStepDescription";
    public List<SecurityQuestion> mSecurityQuestions;
    public Integer mMinAnswersNeeded;

    public List<SecurityQuestion> getSecurityQuestions() {
        return mSecurityQuestions;
    }

    public void setSecurityQuestions(List<SecurityQuestion> securityQuestions) {
        mSecurityQuestions = securityQuestions;
    }

    public Integer getMinAnswersNeeded() {
        return mMinAnswersNeeded;
    }

    public void setMinAnswersNeeded(Integer minAnswersNeeded) {
        mMinAnswersNeeded = minAnswersNeeded;
    }
}
