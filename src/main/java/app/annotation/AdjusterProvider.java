/*
 * Process-wide holder for one Adjuster: initAdjuster always logs the argument, then stores it only
 * while no adjuster is held, so the first non-null value wins and later calls only log.
 */
package app.annotation;

import app.core.adjust.Adjuster;
import ocrcore.common.logging.AppLogger;
import nornemex.ocr.common.SNUtils;

public class AdjusterProvider {

    public static final String TAG = "p.b.b.q";
    public static final AdjusterProvider INSTANCE = new AdjusterProvider();
    public Adjuster adjuster;

    public void initAdjuster(Adjuster adjuster) {
        AppLogger.INSTANCE.log(TAG, SNUtils.getCallerMethodName(), "initializing adjuster provider. adjuster: " + adjuster);
        if (this.adjuster != null) {
            return;
        }
        this.adjuster = adjuster;
    }
}
