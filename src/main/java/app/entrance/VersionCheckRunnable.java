/*
 * Acts on a version-check result on behalf of ValidateVersionActivity. It first stores the
 * isFibiPayActive setting, then opens login when the version is the latest. It also opens login
 * when the version is supported and the outdated warning was already approved. Otherwise it adds a
 * ForceDownloadPopupFragment over the content view. A supported version's popup gets an approve
 * callback, while an unsupported version gets a popup without one.
 */
package app.entrance;

import androidx.fragment.app.FragmentTransaction;

import app.ui.base.popup.ForceDownloadPopupFragment;

import com.evnenix.data.VersionCheckData;
import com.evnenix.ui.entrance.ValidateVersionActivity;

public class VersionCheckRunnable implements Runnable {
    public final ValidateVersionActivity.RequestCallback owner;
    public final VersionCheckData versionData;

    public VersionCheckRunnable(ValidateVersionActivity.RequestCallback owner, VersionCheckData data) {
        this.owner = owner;
        this.versionData = data;
    }

    @Override
    public void run() {
        String fibiPayActive = versionData.getFibiPayActive();
        // Only "1" stores true, and any other value stores false.
        switch (fibiPayActive) {
            case "1":
                ValidateVersionActivity.getSettings(owner.activity).setFlag("isFibiPayActive", true);
                break;
            default:
                ValidateVersionActivity.getSettings(owner.activity).setFlag("isFibiPayActive", false);
                break;
        }
        // The flag is written before this check, so it is saved on every path, including the early
        // return to login.
        if (versionData.isLastVersion()) {
            // Valid last version. Open LoginActivity
            owner.activity.openLogin();
            return;
        }
        // Outdated version: show the update pop-up
        ForceDownloadPopupFragment fragment;
        if (versionData.isSupported()) {
            if (ValidateVersionActivity.isOutdatedVersionApproved(owner.activity)) {
                // User's chosen to ignore this warning and proceed. Open LoginActivity
                owner.activity.openLogin();
                return;
            }
            fragment = ForceDownloadPopupFragment.newInstance(versionData, false);
            // Only a supported version gets a callback back into the activity, so the user can go
            // on past this popup.
            fragment.approveCallback = owner.activity.new CallbackHandler();
        } else {
            fragment = ForceDownloadPopupFragment.newInstance(versionData, true);
        }
        FragmentTransaction transaction = owner.activity.getSupportFragmentManager().beginTransaction();
        // Adding to the back stack lets the back key remove the popup.
        transaction.addToBackStack(null);
        transaction.add(android.R.id.content, fragment);
        transaction.commit();
    }
}
