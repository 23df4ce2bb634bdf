/*
 * Holds two lookup tables that turn enum constants into small case numbers. Each array is indexed
 * by a constant's ordinal(). The listed constants get 1, 2 or 3, and any other constant keeps 0.
 * The static block fills both tables once, when the class is initialized. Each assignment sits in
 * its own try, so a NoSuchFieldError for one constant leaves only that slot at 0 and the other
 * slots are still filled.
 */
package app.checkdeposit;

import com.zenrivik.controllers.imageanalyze.CameraTypes;

public class CameraFlowSwitchMap {
    public static final int[] $SwitchMap$com$zenrivik$controllers$imageanalyze$CameraTypes$TISFlowGeneralMessages = new int[CameraTypes.TISFlowGeneralMessages.values().length];
    public static final int[] $SwitchMap$app$checkdeposit$CheckDepositFragment$CaptureScreen;

    static {
        try {
            $SwitchMap$com$zenrivik$controllers$imageanalyze$CameraTypes$TISFlowGeneralMessages[CameraTypes.TISFlowGeneralMessages.CHECK_OCR_RESULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrivik$controllers$imageanalyze$CameraTypes$TISFlowGeneralMessages[CameraTypes.TISFlowGeneralMessages.CAPTURE_BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zenrivik$controllers$imageanalyze$CameraTypes$TISFlowGeneralMessages[CameraTypes.TISFlowGeneralMessages.BACK_PRESSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized from CaptureScreen.values() at initialization, so it has one slot for each
        // constant present at run time.
        $SwitchMap$app$checkdeposit$CheckDepositFragment$CaptureScreen = new int[CheckDepositFragment.CaptureScreen.values().length];
        try {
            $SwitchMap$app$checkdeposit$CheckDepositFragment$CaptureScreen[CheckDepositFragment.CaptureScreen.CheckDepositImageCaptureFront.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$checkdeposit$CheckDepositFragment$CaptureScreen[CheckDepositFragment.CaptureScreen.CheckDepositImageCaptureDefault.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$checkdeposit$CheckDepositFragment$CaptureScreen[CheckDepositFragment.CaptureScreen.CheckDepositImageCaptureBack.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
