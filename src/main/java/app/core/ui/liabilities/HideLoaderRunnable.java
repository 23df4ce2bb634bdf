package app.core.ui.liabilities;

import com.evnenix.ui.liabilities_and_assets.LiabilitiesAndAssetsActivity;

/**
 * Hides the screen's progress bar once the assets and liabilities have arrived.
 */
public class HideLoaderRunnable implements Runnable {

    public final LiabilitiesAndAssetsActivity.LiabilitiesCallback callback;

    public HideLoaderRunnable(LiabilitiesAndAssetsActivity.LiabilitiesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.setProgressBarVisibile(false);
    }
}
