package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.SecurityQuestion;
import com.ts.mobile.sdk.SecurityQuestionAndAnswer;
import com.ts.mobile.sdk.SecurityQuestionAnswer;

/**
 * Implements {@link SecurityQuestionAndAnswer}.
 */
public class SecurityQuestionAndAnswerImpl extends SecurityQuestionAndAnswer {
    public SecurityQuestionAndAnswerImpl(SecurityQuestion question, SecurityQuestionAnswer answer) {
        setQuestion(question);
        setAnswer(answer);
    }
}
