/*
 * Request body for deleting an order. Gson writes its fields under the JSON keys given in
 * @SerializedName. The *_PARAM_NAME constants repeat those same keys as strings, so changing a key
 * in one place means changing it in the other. The remaining constants are preset values for those
 * fields.
 */
package com.evnenix.data;

import com.google.gson.annotations.SerializedName;

public class DeleteOrderParameters {
    public final static String SHLAV_IBUD_INITIAL_PARAM_VALUE = "I";
    public final static String SHLAV_IBUD_DONE_PARAM_VALUE= "U";
    public final static String ERCH_INITIAL_PARAM_VALUE ="00000000";
    public final static String PEULA_INITIAL_PARAM_VALUE ="000000000";
    public final static String TIMESTMP_KFILUT_INITIAL_PARAM_VALUE ="";


    public final static String SHLAV_IBUD_PARAM_NAME ="I-SHLVIBUD";
    public final static String TIMESTMP_PARAM_NAME ="I-TIMESTMP";
    public final static String TIMESTMP_KFILUT_PARAM_NAME ="I-TIMESTMP-KFILUT";
    public final static String ERCH_PARAM_NAME ="I-TR-ERCH1";
    public final static String PEULA_PARAM_NAME ="I-PEULAPIK";

    @SerializedName("I-SHLVIBUD")
     public String shlavIbud;

    @SerializedName("I-TIMESTMP")
     public String timeStamp;

    @SerializedName("I-TIMESTMP-KFILUT")
     public String timeStampKfilut;

    @SerializedName("I-TR-ERCH1")
    public String trErech;

    @SerializedName("I-PEULAPIK")
    public String peulaPik;

}
