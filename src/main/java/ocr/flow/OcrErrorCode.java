/*
 * Holds the numeric error codes of the OCR and liveness flow. Each constant carries its integer,
 * so OcrSession.fromCode can turn a raw number back into a constant. The declaration order is not
 * numeric, for example 1003 comes after 1007.
 */
package ocr.flow;

public enum OcrErrorCode {
    GENERAL_MISSING_FIEL_DATA(1001),
    GENERAL_FLOW_STOP_FILTER(1005),
    GENERAL_GENERAL_ERROR (1007),
    OCR_FRONT_SIDE_MISSING(1003),
    OCR_BACK_SIDE_MISSING(1004),
    OCR_FACE_IMAGE_QUALITY (1009),
    OCR_BIOMETRIC_NO_MATCH (1012), //1012 ‐ Biometry does not match
    OCR_TIMEOUT(1015),
    LIVENESS_TIMEOUT(1016),
    LIVENESS_FAILED(1017),
    COUNTER_ERROR(1018),

    /**
     * Codes 2002 to 2009 are not handled by any case in toErrorAction, so each of them falls to
     * the default popup.
     */
    SDK_ERROR_BTRUST_SERVER(2002),
    SDK_ERROR_BTRUST_RESPONSE(2003),
    SDK_ERROR_BTMANAGER_CONFIG(2004),
    SDK_ERROR_EXECUTE(2005),
    SDK_ERROR_REDOPROCESS(2006),
    SDK_ERROR_CONNECTION_ERROR(2007),
    SDK_ERROR_PARAMS(2008),
    SDK_ERROR_8(2009),

    /**
     * Codes in the 21xx range come from document capture, and codes in the 22xx range come from
     * the liveness step.
     */
    OCR_USER_CANCELED(2101),
    OCR_APP_GOES_TO_BACKGROUND(2102),
    OCR_CANNOT_OPEN_CAMERA(2103),
    OCR_SERVER_ERROR(2104),
    OCR_CONNECTION_ERROR(2105),

    LIVENESS_USER_CANCELED(2201),
    LIVENESS_APP_GOES_TO_BACKGROUND(2202),
    LIVENESS_CANNOT_OPEN_CAMERA(2203),
    LIVENESS_SERVER_ERROR(2204),
    LIVENESS_CONNECTION_ERROR(2205)

    ;


    /**
     * No two constants share a number, so fromCode matches at most one constant.
     */
    public int code;

    OcrErrorCode(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
