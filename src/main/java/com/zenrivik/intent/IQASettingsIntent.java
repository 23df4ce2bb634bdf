package com.zenrivik.intent;

import android.os.Bundle;

/**
 * Image-quality checks of a capture session, passed to the capture screen as a Bundle.
 */
public class IQASettingsIntent {
    public boolean checkBlur = true;
    public boolean checkGlare = true;

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("checkBlur", checkBlur);
        bundle.putBoolean("checkGlare", checkGlare);
        return bundle;
    }
}
