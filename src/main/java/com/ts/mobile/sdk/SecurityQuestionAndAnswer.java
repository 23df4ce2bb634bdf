/*
 * Pairs one security question with one answer, held in public fields that the getters and setters
 * read and write directly.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.SecurityQuestionAndAnswerImpl;

/**
 * Object holding security question, along with an answer for it
 */
public abstract class SecurityQuestionAndAnswer {
    
    /**
     * Constructor
     */
    public static SecurityQuestionAndAnswer createAnswerToQuestion(SecurityQuestion question, SecurityQuestionAnswer answer) {
        
        // The class is abstract, so the factory hands both arguments, unchecked here, to the
        // concrete SecurityQuestionAndAnswerImpl.
        return new SecurityQuestionAndAnswerImpl(question, answer);
    }
    
    /**
     * Getter
     */
    public SecurityQuestionAnswer getAnswer() {
        return mAnswer;
    }
    
    /**
     * Getter
     */
    public SecurityQuestion getQuestion() {
        return mQuestion;
    }
    
    /**
     * Setter
     */
    public void setAnswer(SecurityQuestionAnswer answer) {
        mAnswer = answer;
    }
    
    /**
     * Setter
     */
    public void setQuestion(SecurityQuestion question) {
        mQuestion = question;
    }
    
    /**
     * Static and not final, so one value is shared by all instances and can be reassigned at run
     * time.
     */
    public static String __tarsusInterfaceName = "SecurityQuestionAndAnswer";
    public SecurityQuestion mQuestion;
    public SecurityQuestionAnswer mAnswer;
}
