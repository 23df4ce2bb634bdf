/*
 * Holds a single answer text in a public field, created through a factory that returns the
 * concrete implementation.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.SecurityQuestionAnswerImpl;

/**
 * Answer (with a non-encrypted content) to a particular security question.
 */
public abstract class SecurityQuestionAnswer {
    
    /**
     * Constructor
     */
    public static SecurityQuestionAnswer createWithText(String answerText) {
        
        // No check on answerText here, so null or empty text is passed on to the implementation as
        // given.
        return new SecurityQuestionAnswerImpl(answerText);
    }
    
    /**
    * Getter
    */
    public String getAnswerText() {
        return mAnswerText;
    }
    
    /**
    * Setter
    */
    public void setAnswerText(String answerText) {
        mAnswerText = answerText;
    }
    
    public static String __tarsusInterfaceName = "SecurityQuestionAnswer";
    public String mAnswerText;
}
