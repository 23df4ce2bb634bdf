/*
 * Shows a ForceDownloadPopupFragment that reports a failed version check. The header and button
 * text come from resources, and the body is the NetworkResult message as received. The popup is
 * set to view type 2 and its close callback goes to the activity's VersionListener. It is added on
 * top of the content view and on the back stack.
 */
package app.entrance;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.ui.base.popup.ForceDownloadPopupFragment;
import app.network.result.NetworkResult;

import com.evnenix.R;
import com.evnenix.ui.entrance.ValidateVersionActivity;

public class VersionErrorRunnable implements Runnable {
    public final ValidateVersionActivity.RequestCallback owner;
    public final NetworkResult result;

    public VersionErrorRunnable(ValidateVersionActivity.RequestCallback owner, NetworkResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        Context context = owner.activity;
        String message = this.result.message;
        ForceDownloadPopupFragment fragment = new ForceDownloadPopupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("HEADER_TEXT_KEY", context.getString(R.string.update_version_error_title));
        bundle.putString("MAIN_TEXT_KEY", message);
        bundle.putString("buttonText", context.getString(R.string.update_version_error_button));
        bundle.putInt("VIEW_TYPE_KEY", 2);
        // Arguments are set before the transaction, so the popup reads them when it is created.
        fragment.setArguments(bundle);
        // Closing the popup is handled by the activity's VersionListener, unlike the approve
        // callback used for a supported outdated version.
        fragment.closeCallback = owner.activity.new VersionListener();
        FragmentTransaction transaction = owner.activity.getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(null);
        transaction.add(android.R.id.content, fragment);
        transaction.commit();
    }
}
