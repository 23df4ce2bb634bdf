package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.SecurityQuestionAnswer;

/**
 * Implements {@link SecurityQuestionAnswer}.
 */
public class SecurityQuestionAnswerImpl extends SecurityQuestionAnswer {
    public SecurityQuestionAnswerImpl(String answerText) {
        setAnswerText(answerText);
    }
}
