/*
 * Adds a scan listener to the session base and declares the lifecycle a concrete session must
 * implement. This covers init on a root layout and activity, prepareScan, cancelScan, rotate,
 * handling web failures, and freeing web and native components.
 */
package nornemex.ocr.common;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

public abstract class SNSessionManager extends SNAbstractSessionManager {
    public SNScanListener scanListener;

    @Keep
    public void setScanListener(SNScanListener scanListener) {
        this.scanListener = scanListener;
    }

    @Keep
    public abstract void init(FrameLayout root, Activity activity) throws Exception;

    @Keep
    public abstract void freeWebComponents();

    @Keep
    public abstract void freeNativeComponents() throws Exception;

    public abstract void prepareScan() throws Exception;

    @Keep
    public abstract void onWebSessionFailure(String errorMessage);

    @Keep
    public abstract void cancelScan() throws Exception;

    @Keep
    public abstract void rotate();
}
