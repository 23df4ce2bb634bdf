/*
 * Gives each action a string code; DETAILS and DENY share "991", so codes are not unique.
 */
package com.evnenix.data.signatures;

public enum SugPeula {


    DETAILS("991"),
    DENY("991"),
    SIGN("990");

    public String getCode() {
        return code;
    }

    public String code;


    SugPeula( String code ) {
        this.code = code;
    }
}
