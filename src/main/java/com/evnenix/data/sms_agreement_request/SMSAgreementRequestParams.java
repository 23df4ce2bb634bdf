/*
 * Collects the string parameters for an SMS agreement request in a mutable bean with public fields
 * and matching getters and setters. Each field starts as the empty string, so an unset parameter
 * reads as "" rather than null unless a setter is given null.
 */
package com.evnenix.data.sms_agreement_request;

public class SMSAgreementRequestParams {

    /**
     * Holds "U". Nothing in this class applies it, and the default for shlavibud is still the
     * empty string.
     */
    public static final String SHLAVIBUD_ACCEPT_VALUE = "U";

    public String shlavibud = "";
    public String agreementId = "";
    public String version = "";
    public String trAgree = "";
    public String timestamp = "";

    public String getAgreementId() {
        return agreementId;
    }

    public void setAgreementId( String agreementId ) {
        this.agreementId = agreementId;
    }

    public String getShlavibud() {
        return shlavibud;
    }

    public void setShlavibud( String shlavibud ) {
        this.shlavibud = shlavibud;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp( String timestamp ) {
        this.timestamp = timestamp;
    }

    public String getTrAgree() {
        return trAgree;
    }

    public void setTrAgree( String trAgree ) {
        this.trAgree = trAgree;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion( String version ) {
        this.version = version;
    }
}
