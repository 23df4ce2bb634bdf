package com.ts.mobile.sdk;

/**
 * Holder for string challenge, along with additional metadata that informs which format is used.
 */
public abstract class TotpChallenge {
    
    /**
     * Getter
     */
    public TotpChallengeFormat getFormat() {
        return mFormat;
    }
    
    /**
     * Getter
     */
    public String getValue() {
        return mValue;
    }
    
    /**
     * Setter
     */
    public void setFormat(TotpChallengeFormat format) {
        mFormat = format;
    }
    
    /**
     * Setter
     */
    public void setValue(String value) {
        mValue = value;
    }
    
    public static String __tarsusInterfaceName = "TotpChallenge";
    /**
     * There is no factory, so instances come only from subclasses. mFormat says which format
     * mValue is in, so set both together.
     */
    public TotpChallengeFormat mFormat;
    public String mValue;
}
