package com.zenrivik.controllers.imageanalyze;

import java.util.ArrayList;
import java.util.List;

public class CameraTypes {

    /**
     * Message codes must stay distinct from one another. Codes 5 and 6 are not assigned in this
     * class, so the numbering jumps from 4 to 7.
     */
    public final static int MESSAGE_PROCESS_DATA = 1;
    public final static int MESSAGE_QUIT = 2;
    public final static int MESSAGE_AUTO_FOCUS = 3;
    public final static int MESSAGE_RESTART_PREVIEW = 4;

    // Message indicate still image was captured
    public static final int MESSAGE_CAPTURE_STILL_IMAGE = 7;
    // Message to start processing last captured image
    public static final int MESSAGE_PROCESS_CAPTURED_IMAGE = 8;
    // Message send from camera thread to notify that image is ready for processing
    public static final int MESSAGE_PROCESS_PRE_CAPTURED_IMAGE = 9;
    // Message received in camera thread indicating we are done with analyzing image
    public static final int MESSAGE_PROCESS_CAPTURED_IMAGE_RESULT = 10;
    // Message to update count text view counter
    public static final int MESSAGE_SHOW_COUNTER = 11;
    // Indicate to show progress label while selected image will be cropped
    public static final int MESSAGE_SHOW_PROCESSING_LABEL = 12;
    // Indicate to hide hint indicator
    public static final int MESSAGE_HIDE_HINT_INDICATOR = 13;
    // Indicate to hide frame overlay
    public static final int MESSAGE_HIDE_BOUNDARIES_RECT = 14;
    // Indicate to hide showing error text view
    public static final int MESSAGE_HIDE_ERROR_MESSAGE = 15;
    // Indicate to toggle flash on and off
    public static final int MESSAGE_TOGGLE_TORCH = 16;
    // Analyze results comes here
    public static final int MESSAGE_INFO = 17;
    public static final int MESSAGE_ERROR = 18;
    // User respond for message IQ_Failed continue anyway
    public static final int MESSAGE_CONTINUE_ANYWAY = 19;
    //Message for detected barcode
    public static final int MESSAGE_BARCODE_DETECTED = 20;
    //Message for finished barcode animation;
    public static final int MESSAGE_BARCODE_ANIMATION_FINISHED = 21;
    //Message for passport result
    public static final int PASSPORT_RESULT = 22 ;
    //Message for PAN Card result
    public static final int PAN_CARD_RESULT = 23 ;
    // Message for check Micr
    public static final int CHECK_MICR_RESULT = 24;
    //Message for ID Card result
    public static final int ID_CARD_RESULT = 25;
    //Message for Credit card result
    public static final int MESSAGE_CREDIT_CARD_RESULT = 26;
    //Message for Cropping controller
    public static final int MESSAGE_DISPLAY_CROPPING_CONTROLLER = 27;
    // finish cropping controller.
    public static final int MESSAGE_FINISH_CROPPING_CONTROLLER = 28;
    // Message send from camera thread to notify that image is valid
    public static final int MESSAGE_PROCESS_VALID = 29;

    /**
     * Each action carries a fixed hex value that is used instead of its ordinal, so reordering the
     * constants leaves the numbers unchanged.
     */
    public enum UpdateUiAction {
        SHOW_ERROR_MESSAGE(0x00000001),
        SHOW_COUNTER(0x00000002),
        SHOW_ORIENTATION_LABEL(0x00000004),
        CAPTURE_STILL_IMAGE(0x00000008),
        PROCESS_CAPTURED_IMAGE(0x00000019),
        SHOW_HINT_INDICATOR(0x00000020),
        SHOW_BOUNDARIES_RECT(0x00000040),
        SHOW_BOUNDARIES(0x00000080);
        // Setting the type as an int required
        UpdateUiAction(int value) {
            this.value = value;
        }
        public int value;

        public int getValue(){
            return value;
        }
    }

    public enum CaptureMode {
        FRONT,
        BACK
    }

    /**
     * Hint texts are copied from CameraManagerController.indicatorString once, when this enum
     * class is initialised. Later changes to that array are not seen here. An array with fewer
     * than 17 entries makes initialisation fail.
     */
    public enum HintIndicator {
        CheckToTop(0,CameraManagerController.indicatorString[0]),
        CheckToBottom(1,CameraManagerController.indicatorString[1]),
        CheckToLeft(2,CameraManagerController.indicatorString[2]),
        CheckToRight(3,CameraManagerController.indicatorString[3]),

        Hold(4,CameraManagerController.indicatorString[4]),

        Align(5,CameraManagerController.indicatorString[5]),

        RotateLeft(6,CameraManagerController.indicatorString[6]),
        RotateRight(7,CameraManagerController.indicatorString[7]),

        ZoomIn(8,CameraManagerController.indicatorString[8]),
        ZoomOut(9,CameraManagerController.indicatorString[9]),

        NoLight(10,CameraManagerController.indicatorString[10]),
        Blur(11,CameraManagerController.indicatorString[11]),
        /**
         * None has no slot in the array, so from here on the array index is one less than the id.
         * HoldFlat (id 13) reads index 12, and invalidRotation (id 17) reads index 16.
         */
        None(12,""),
        HoldFlat(13,CameraManagerController.indicatorString[12]),
        MoveToBARCODE(14,CameraManagerController.indicatorString[13]),
        AspectRatioFailed(15,CameraManagerController.indicatorString[14]),

        AlignCreditBoundaries(16,CameraManagerController.indicatorString[15]),
        invalidRotation(17,CameraManagerController.indicatorString[16]);

        /**
         * Ids run from 0 to 17 in declaration order, so each id equals the constant's ordinal.
         */
        public int id;
        public String text;

        HintIndicator (int id, String text){
            this.id = id;
            this.text = text;
        }

        public int getId(){
            return id;
        }

        public String getText(){
            return text;
        }
    }

    /**
     * These enums carry no explicit codes, so anything that relies on a constant's ordinal or name
     * changes if the constants are reordered or renamed.
     */
    public enum TISFlowInputMessages {
        // Cancel current session by pressing cancel button
        CANCEL_SESSION,
        // Continue to the next step of the session
        CONTINUE_MOBI_FLOW,
        // Continue to the next step of the session with custom UI to be presented to the user
        CONTINUE_MOBI_FLOW_CUSTOM_UI,
        // Handling OCR failed result
        OCR_RESULT_FAILED,
        // Continue with the current session
        CONTINUE_CURRENT_SESSION,
        //Ocr success result
        OCR_RESULT_OK,

    }

    public enum TISFlowUIMessages {
        // Initializing default layout
        INIT_LAYOUT,
        // Indicate before processing starts
        BEFORE_PROCESSING,
        // Indicate that current processing is done
        AFTER_PROCESSING,
        // New hint discovered
        HINT_CHANGED,
        // New progress instruction text
        INSTRUCTION_CHANGED,
    }

    public enum TISFlowGeneralMessages {
        CAPTURE_BACK,
        MULTI_CAPTURE,
        BACK_PRESSED,
        PAN_CARD_OCR_RESULT,
        PASSPORT_OCR_RESULT,
        CHECK_OCR_RESULT,
        ID_CARD_OCR_RESULT,
        CREDIT_CARD_OCR_RESULT,
    }

    public enum TISFlowErrorMessage {
        ERROR_GENERAL_FAIL,
        ERROR_MAX_RETRIES,
        ERROR_MICR_READING_CHECK,
        ERROR_IMAGE_CONTRAST,
        ERROR_NO_VALID_BOUNDING_BOX,
        ERROR_IQA_CORNER_DATA,
        ERROR_IQA_EDGE_DATA,
        ERROR_IQA_SKEW,
        ERROR_IQA_DARKNESS,
        ERROR_IQA_NUM_SPOTS,
        ERROR_IQA_PIGGY_BACK,
        ERROR_IQA_HORIZONTAL_STREAK,
        ERROR_IQA_CARBON_STRIP,
        ERROR_BLUR_DETECTED,
        ERROR_MICR_LENGHT,
        UNSUPPORTED_CAMERA,
        UNSPORTTED_AUTO_FOCUS,
        UNSPORTTED_CPU,
        ERROR_OCR_READING,
        ERROR_MICR_INTERUPPTED,
        ERROR_MICR_ON_BACK,
        ERROR_IQA_IMAGE_DIMENTIONS,
    }


    public enum OCRAnalyzeErrorCode {
        NONE,
        FAILED_READING_OCR_GENERAL,
        FAILED_PREPARING_IMAGE,
        FAILED_PREPARING_IMAGE_GENERAL,
        ERROR_MICR_LENGTH,
        TISFlowErrorReadingCheckContrast,
        TISFlowErrorMaxRetries,
        TISFlowErrorMicrInterrupted,
        TISFlowErrorMicrOnBack

    }
    public enum NEXT_ACTION {
        CAPTURE_FRONT,
        CAPTURE_BACK,
        PROCESS_IMAGE_FOR_SERVER,
    }

    //Barcode type represents all supported barcodes in SDK
    public enum TISBarcodeType {
        /**
         * Values start at 1, so each value is one above the constant's ordinal.
         */
        UPCE_CODE(1),
        CODE_39_CODE(2),
        CODE_39_MOD_43_CODE(3),
        EAN_13_CODE(4),
        EAN_8_CODE(5),
        CODE_93_CODE(6),
        CODE_128_CODE(7),
        PDF_417_CODE(8),
        QR_CODE(9),
        AZTEC_CODE(10),
        INTERLEAVED_2_OF_5_CODE(11),
        ITF_14_CODE(12),
        DATA_MATRIX_CODE(13);

        public int value;

        /**
         * This is the reverse of getValue. Any value outside 1 to 13, including 0 and negatives,
         * returns null instead of throwing.
         */
        public static TISBarcodeType getEnum(int value) {
            switch(value){
                case 1: return UPCE_CODE;
                case 2: return CODE_39_CODE;
                case 3: return CODE_39_MOD_43_CODE;
                case 4: return EAN_13_CODE;
                case 5: return EAN_8_CODE;
                case 6: return CODE_93_CODE;
                case 7: return CODE_128_CODE;
                case 8: return PDF_417_CODE;
                case 9: return QR_CODE;
                case 10: return AZTEC_CODE;
                case 11: return INTERLEAVED_2_OF_5_CODE;
                case 12: return ITF_14_CODE;
                case 13:  return DATA_MATRIX_CODE;
                default: return null;
            }
        }

        TISBarcodeType(int value) {
            this.value = value;
        }

        public int getValue(){
            return value;
        }

        /**
         * Method will return array List of TISBarcodeType enums created from array list of (int) TISBarcodeType enum values.
         * @param integerList List of (int) barcode types enum values
         * @return List of TISBarcodeType enums
         */
        public static ArrayList<TISBarcodeType> getEnumArrayListFromIntegerList(List<Integer> integerList){
            // Null input gives null output, not an empty list.
            if(integerList == null){
                return null;
            }
            ArrayList<TISBarcodeType> barcodeList = new ArrayList<>();
            // Each element is unboxed to int, so a null element throws NullPointerException. An
            // unknown value adds a null entry. Order and duplicates are kept: [9, 99, 9] gives
            // [QR_CODE, null, QR_CODE].
            for (int integer : integerList){
                barcodeList.add(getEnum(integer));
            }

            return barcodeList;
        }

        /**
         * Method will return array List of (int) values created from array list of TISBarcodeType enum values.
         * @param barcodeTypes Array list of TISBarcodeType enums
         * @return Array List of Integer corresponding to given array list of TISBarcodeType enums.
         */
        public static ArrayList<Integer> getIntegerArrayListFromEnumList(List<TISBarcodeType> barcodeTypes){
            // A null list comes back as null instead of an empty list.
            if(barcodeTypes == null){
                return null;
            }

            ArrayList<Integer> intList = new ArrayList<>();
            // A null element throws NullPointerException at getValue. Order and duplicates are
            // kept: [QR_CODE, UPCE_CODE, QR_CODE] gives [9, 1, 9].
            for(TISBarcodeType barcodeType: barcodeTypes){
                intList.add(barcodeType.getValue());
            }
            return intList;
        }
    }
}
