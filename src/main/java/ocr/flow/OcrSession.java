/*
 * Holds the state of one OCR run in static fields shared across the app: the front and back
 * images, the session id and the user id. It also maps an error to the action the flow takes. A
 * raw integer goes through fromCode and then toErrorAction. getSessionIdentifier builds the id
 * that the rest of the flow reads.
 */
package ocr.flow;

import android.graphics.Bitmap;

import app.network2.AppSession;

public class OcrSession {

    public static Bitmap frontImage, backImage;
    public static String sessionId, userId;

    public static OcrErrorAction toErrorAction(OcrErrorCode errorCode) {
        // A null code falls back to a popup, for example when fromCode returned null for an
        // unknown number.
        if (errorCode==null) return OcrErrorAction.POPUPERROR;

        switch (errorCode) {
            case OCR_TIMEOUT:
            case LIVENESS_TIMEOUT:
                return OcrErrorAction.TIMEOUT;

            case OCR_BIOMETRIC_NO_MATCH:
                return OcrErrorAction.BLOCK;

            case OCR_FRONT_SIDE_MISSING:
            case OCR_BACK_SIDE_MISSING:
            case OCR_FACE_IMAGE_QUALITY:
            case LIVENESS_FAILED:
                return OcrErrorAction.SCAN_FAILED;

            case COUNTER_ERROR:
                return OcrErrorAction.MEETING;

            case OCR_USER_CANCELED:
            case OCR_APP_GOES_TO_BACKGROUND:
            case LIVENESS_USER_CANCELED:
            case LIVENESS_APP_GOES_TO_BACKGROUND:
                return OcrErrorAction.GO_TO_INTRO;

            default:
                return OcrErrorAction.POPUPERROR;
        }
    }

    /**
     * Searches every constant in order and returns null when none has the number, for example
     * fromCode(9999).
     */
    public static OcrErrorCode fromCode(int code){
        for (OcrErrorCode item : OcrErrorCode.values()) {
            if (item.getCode()==code) return item;
        }
        return null;
    }

    /**
     * Clears the images and the session id but leaves userId set, so it carries over into the next
     * run.
     */
    public static void reset(){
        frontImage = null;
        backImage = null;
        sessionId = null;
    }

    public static String getSessionIdentifier(){
        String sid = sessionId;
        // Outside the Prod environment a non-empty userId is appended, so sessionId abc and userId
        // 42 give abc:42. In Prod the session id is returned alone.
        if (!AppSession.DEFAULT_SERVER.equals(AppSession.Environment.Prod) && userId!=null && !userId.isEmpty()) {
            sid += ":"+userId;
        }
        return sid;
    }

    public static boolean hasSessionId(){
        return (sessionId!= null && !sessionId.isEmpty());
    }
}
