/*
 * Holds one or two display key/value pairs plus a mandatory flag.
 */
package com.evnenix.data;

public class GeneralDetailData {

    public String key;
    public String value;
    public String key2;
    public String value2;
    public boolean isMandatory;


    /**
     * Null key or value becomes "". The second pair stays null, so callers can tell a single-pair
     * instance apart from a two-pair one.
     */
    public GeneralDetailData(String key, String value) {
        if (value == null)
            value = "";
        if (key == null)
            key = "";

        this.key = key;
        this.value = value;
        this.key2 = null;
        this.value2 = null;
        isMandatory = true; // default
    }

    /**
     * All four nulls become "". isMandatory is set to true here as well, and can be changed
     * afterwards only through the public field.
     */
    public GeneralDetailData(String key, String value, String key2, String value2) {
        if (value == null)
            value = "";
        if (key2 == null)
            key2 = "";
        if (value2 == null)
            value2 = "";
        if (key == null)
            key = "";

        this.key = key;
        this.value = value;
        this.key2 = key2;
        this.value2 = value2;

        isMandatory = true; // default
    }


    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getKey2() {
        return key2;
    }

    public String getValue2() {
        return value2;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

}
