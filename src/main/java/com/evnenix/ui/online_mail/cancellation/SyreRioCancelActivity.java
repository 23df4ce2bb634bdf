/*
 * Runs a cancellation screen for the online mail registration. It shows a confirmation fragment
 * first, then loads the current registration once the user confirms, and later submits that
 * registration back with the "BITUL" value through the same request class. Both requests go on the
 * session queue taken from the application in onCreate. Each answer reaches a callback object that
 * wraps it in a runnable for runOnUIThreadSafe. The cancelled flag, written through setCancelled,
 * decides whether Back reports RESULT_OK or RESULT_CANCELED, while leaving through onCancelDone
 * always reports RESULT_OK.
 */
package com.evnenix.ui.online_mail.cancellation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseActivity;
import app.network.NetworkManager;
import app.core.network.request.OnlineMailRegistrationRequest;
import app.network.result.NetworkResult;
import app.syrerio.cancel.CancelConfirmFragment;
import app.syrerio.cancel.CancelDataCheckRunnable;
import app.syrerio.cancel.CancelDoneFragment;
import app.syrerio.cancel.CancelErrorRunnable;
import app.syrerio.cancel.CancelFragmentErrorRunnable;
import app.syrerio.cancel.CancelSuccessRunnable;
import app.intent.ViewUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.SyreRioRegistrationData;
import com.evnenix.ui.views.fibi_header.FibiHeader;

public class SyreRioCancelActivity extends BaseActivity implements CancelConfirmFragment.CancelConfirmListener,
                                                                      CancelDoneFragment.CancelDoneListener {


    /**
     * Shared with the callback runnables through getFibiHeader; its progress bar is switched on
     * before each of the two requests here.
     */
    public FibiHeader fibiHeader;
    public NetworkManager taskRunner;

    /**
     * Stays false until setCancelled changes it, and is read only when Back is pressed.
     */
    public boolean cancelled = false;


    @Override
    public boolean isSessionValid() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.title_activity);

        fibiHeader = findViewById(R.id.fibiHeader);
        fibiHeader.setIsBackButton(false);

        // The return value of setHeaderTitle is cast to FibiApplication, and its session becomes
        // the queue that both requests of this screen are enqueued on.
        taskRunner = ((FibiApplication) ViewUtils.setHeaderTitle(this, R.string.online_mail_cancel_registration_title, fibiHeader)).getSession();

        final Fragment fragment = new CancelConfirmFragment();
        fragment.setArguments(new Bundle());
        // The confirm fragment is opened without a back-stack entry, so it is the base screen of
        // this activity.
        openFragment(fragment, false);
    }


    @Override
    public void onBackPressed() {
        // The result is set before the default back handling runs, so it is already in place if
        // that handling finishes the activity.
        setResult(cancelled ? RESULT_OK : RESULT_CANCELED);
        getOnBackPressedDispatcher().onBackPressed();
    }


    @Override
    public void onCancelConfirmed() {
        // A request with cleared fields serves as the load step; its answer goes to
        // CancelLoadCallback, which hands loaded data to CancelDataCheckRunnable.
        final OnlineMailRegistrationRequest request = new OnlineMailRegistrationRequest(new CancelLoadCallback());
        request.clearFields();

        fibiHeader.setProgressBarVisibility(true);
        taskRunner.enqueue(request);
    }


    @Override
    public void onCancelDone() {
        setResult(RESULT_OK);
        finish();
    }


    public void submitCancellation(SyreRioRegistrationData registrationData) {
        final OnlineMailRegistrationRequest request = new OnlineMailRegistrationRequest(new CancelSubmitCallback());
        // The same request class carries the submit, filled from the given registration with the
        // "BITUL" value; its answer goes to CancelSubmitCallback.
        request.fillRegistration(registrationData, "BITUL");

        fibiHeader.setProgressBarVisibility(true);
        taskRunner.enqueue(request);
    }


    // accessors used by the callback runnables
    public static FibiHeader getFibiHeader(final SyreRioCancelActivity activity) {
        return activity.fibiHeader;
    }


    /**
     * Returns the value it stores, so a caller can set the flag and use it in one expression.
     */
    public static boolean setCancelled(final SyreRioCancelActivity activity, final boolean cancelled) {
        activity.cancelled = cancelled;
        return cancelled;
    }


    /**
     * Receives the answer to the load started by onCancelConfirmed; both outcomes become runnables
     * passed to runOnUIThreadSafe instead of touching views here.
     */
    public class CancelLoadCallback implements OnlineMailRegistrationRequest.SyreRioRegistrationListener {
        /**
         * Exposes the enclosing activity to the runnables, which are given the callback object
         * itself.
         */
        public final SyreRioCancelActivity activity = SyreRioCancelActivity.this;

        @Override
        public void onSuccess(SyreRioRegistrationData registrationData) {
            runOnUIThreadSafe(new CancelDataCheckRunnable(this, registrationData));
        }

        @Override
        public void onError(NetworkResult networkResult) {
            runOnUIThreadSafe(new CancelErrorRunnable(this, networkResult));
        }
    }


    /**
     * Receives the answer to submitCancellation, with success going to CancelSuccessRunnable and
     * failure to CancelFragmentErrorRunnable.
     */
    public class CancelSubmitCallback implements OnlineMailRegistrationRequest.SyreRioRegistrationListener {
        public final SyreRioCancelActivity activity = SyreRioCancelActivity.this;

        @Override
        public void onSuccess(SyreRioRegistrationData registrationDone) {
            runOnUIThreadSafe(new CancelSuccessRunnable(this, registrationDone));
        }

        @Override
        public void onError(NetworkResult networkResult) {
            runOnUIThreadSafe(new CancelFragmentErrorRunnable(this, networkResult));
        }
    }


    /**
     * Adds the fragment to fragmentLayout in one transaction; commit only schedules it, so the
     * fragment is not attached yet when this method returns.
     */
    public void openFragment(final Fragment fragment, final boolean shouldAddToBackStack) {
        final FragmentManager fragmentManager = getSupportFragmentManager();

        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        ViewUtils.addFragmentWithClassName(fragment, fragmentTransaction, R.id.fragmentLayout, fragment);

        //add fragment to back stack
        if (shouldAddToBackStack) {
            ViewUtils.addClassName(fragment, fragmentTransaction);
        }

        //change the fragment
        fragmentTransaction.commit();
    }
}
