package com.ts.mobile.sdk;

import java.util.List;

/**
 * Answers given to security questions.
 */
public abstract class SecurityQuestionInputResponse extends InputResponseType {
    public static String __tarsusInterfaceName = "SecurityQuestionInputResponse";
    public List<SecurityQuestionAndAnswer> mAnswers;

    public List<SecurityQuestionAndAnswer> getAnswers() {
        return mAnswers;
    }

    public void setAnswers(List<SecurityQuestionAndAnswer> answers) {
        mAnswers = answers;
    }
}
