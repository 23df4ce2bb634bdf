package com.ts.mobile.sdk;

import java.util.List;

/**
 * Response with answers to security questions previously presented to the user.
 */
public abstract class SecurityQuestionAnswersInputResponse extends SecurityQuestionInputResponse {
    
    /**
    * Getter
    */
    public List<SecurityQuestionAndAnswer> getAnswers() {
        return mAnswers;
    }
    
    /**
    * Setter
    */
    public void setAnswers(List<SecurityQuestionAndAnswer> answers) {
        // The list is kept by reference, so later changes the caller makes to it show through
        // getAnswers.
        mAnswers = answers;
    }
    
    public static String __tarsusInterfaceName = "SecurityQuestionAnswersInputResponse";
    public List<SecurityQuestionAndAnswer> mAnswers;
}
