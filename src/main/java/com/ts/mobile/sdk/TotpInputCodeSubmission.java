package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.TotpInputCodeSubmissionImpl;

/**
 * Instance of message that contains code verification token to be used during TOTP requests.
 */
public abstract class TotpInputCodeSubmission extends TotpInput {
    
    /**
     * Constructor
     */
    public static TotpInputCodeSubmission createTotpCodeSubmission(String code) {
        
        // The code is kept as a String, so a code such as 012345 keeps its leading zero; as an
        // integer it would become 12345.
        return TotpInputCodeSubmissionImpl.createTotpCodeSubmissionImpl(code);
    }
    
    /**
    * Getter
    */
    public String getCode() {
        return mCode;
    }
    
    /**
    * Setter
    */
    public void setCode(String code) {
        mCode = code;
    }
    
    public static String __tarsusInterfaceName = "TotpInputCodeSubmission";
    public String mCode;
}
