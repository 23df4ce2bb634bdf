/*
 * Runs the online mail registration flow. onCreate enqueues a load request whose answer goes to
 * LoadCallback, and static helpers that take the activity as an argument store the registration
 * data, timestamp, branch code, terms PDF and agreed flag on it. fetchTermsPdf requests the terms
 * PDF from values of the loaded registration, showTerms opens the stored PDF in TermsPdfFragment,
 * and onTermsConfirmed submits the registration with the stored timestamp and the "ISHUR" value.
 * saveRegistration sends a separate request built from the branch code and timestamp. Every
 * request turns on the header progress bar before going to the session queue, and every answer is
 * posted through runOnUIThreadSafe as a runnable.
 */
package com.evnenix.ui.online_mail.registration;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseActivity;
import app.network.NetworkManager;
import api.request.BaseRequest;
import api.request.BridgePdfRequest;
import app.core.network.request.OnlineMailRegistrationRequest;
import app.network.result.NetworkResult;
import app.syrerio.registration.RegistrationActivityErrorRunnable;
import app.syrerio.registration.RegistrationDataRunnable;
import app.syrerio.registration.RegistrationDoneFragment;
import app.syrerio.registration.RegistrationDoneRunnable;
import app.syrerio.registration.RegistrationErrorRunnable;
import app.syrerio.registration.RegistrationFragmentErrorRunnable;
import app.syrerio.registration.RegistrationSuccessRunnable;
import app.syrerio.registration.TermsErrorRunnable;
import app.syrerio.registration.TermsPdfFragment;
import app.syrerio.registration.TermsPdfRunnable;
import app.http.client.params.RequestParams;
import app.intent.ViewUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.BridgePDFData;
import com.evnenix.data.SyreRioRegistrationData;
import com.evnenix.ui.views.fibi_header.FibiHeader;

import java.util.HashMap;

public class SyreRioRegistrationActivity extends BaseActivity implements TermsPdfFragment.TermsPdfListener,
                                                                           RegistrationDoneFragment.RegistrationDoneListener {

    /**
     * The session queue taken from the application in onCreate; the load, terms, save and submit
     * requests are all enqueued on it.
     */
    public NetworkManager taskRunner;

    public FibiHeader fibiHeader;

    /**
     * Null until setTermsPdf stores a result; showTerms passes whatever is stored, null included.
     */
    public BridgePDFData termsPdf;
    /**
     * Null until setRegistrationData stores one; fetchTermsPdf and onTermsConfirmed both read from
     * it, so it must be set before either runs.
     */
    public SyreRioRegistrationData registrationData;
    /**
     * Both start as empty strings, so saveRegistration sends empty values for them until
     * setTimestamp and setBranchCode have run.
     */
    public String timestamp = "";
    public String branchCode = "";

    /**
     * Read only by Back: the activity reports RESULT_OK there only after setAgreed has set this
     * true.
     */
    public boolean agreed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.title_activity);

        fibiHeader = findViewById(R.id.fibiHeader);
        fibiHeader.setIsBackButton(false);

        // The value returned by setHeaderTitle is cast to FibiApplication, whose session is the
        // queue used for every request of this screen.
        taskRunner = ((FibiApplication) ViewUtils.setHeaderTitle(this, R.string.online_mail_registration_title, fibiHeader)).getSession();

        final OnlineMailRegistrationRequest request = new OnlineMailRegistrationRequest(new LoadCallback());
        // The first request has its fields cleared and acts as the load step; success goes to
        // RegistrationSuccessRunnable through LoadCallback.
        request.clearFields();

        fibiHeader.setProgressBarVisibility(true);
        taskRunner.enqueue(request);
    }


    @Override
    public boolean isSessionValid() {
        return false;
    }


    @Override
    public void onStoragePermissionDenied() {
        finish();
    }


    @Override
    public void onBackPressed() {
        setResult(agreed ? RESULT_OK : RESULT_CANCELED);
        // finish() is called directly, so Back closes the whole activity even while
        // TermsPdfFragment is on the back stack, instead of popping back to the previous fragment.
        finish();
    }


    @Override
    public void onShowMailsClicked() {
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void onTermsConfirmed() {
        final OnlineMailRegistrationRequest request = new OnlineMailRegistrationRequest(new SubmitCallback());
        // The timestamp kept on the activity is copied into the registration before the request is
        // filled, so the submit carries the latest value set through setTimestamp.
        registrationData.setTimestamp(timestamp);
        // The answer goes to SubmitCallback, which hands success to RegistrationDoneRunnable and
        // failure to RegistrationFragmentErrorRunnable.
        request.fillRegistration(registrationData, "ISHUR");

        fibiHeader.setProgressBarVisibility(true);
        taskRunner.enqueue(request);
    }


    public static void showTerms(final SyreRioRegistrationActivity activity) {
        final BridgePDFData bridgePdfData = activity.termsPdf;

        final Fragment fragment = new TermsPdfFragment();
        ViewUtils.setEmptyArguments(fragment);
        // The PDF travels in the fragment arguments under "TermsBridgePdfData", so the fragment
        // side has to read it under that same key.
        fragment.getArguments().putParcelable("TermsBridgePdfData", bridgePdfData);

        // This is the only place in this activity that adds a fragment to the back stack.
        activity.openFragment(fragment, true);
    }


    public static void fetchTermsPdf(final SyreRioRegistrationActivity activity) {
        activity.fibiHeader.setProgressBarVisibility(true);

        // Every value comes from registrationData, so it must already be set; a getter returning
        // null just puts a null value, which HashMap allows.
        final HashMap<String, String> map = new HashMap<>();
        map.put("I-ACTION", activity.registrationData.getAction());
        map.put("I-AGREEMENTID", activity.registrationData.getAgreementId());
        map.put("I-VERSION", activity.registrationData.getAgreementVersion());
        map.put("I_TIMESTAMP", activity.registrationData.getTimestamp());
        map.put("I-TR-AGREE", activity.registrationData.getAgreementDate());

        // The static method has no enclosing instance, so activity.new binds the callback to the
        // activity that was passed in.
        final BridgePdfRequest request = new BridgePdfRequest(activity.new TermsPdfCallback());
        request.fillRequest(map);
        activity.taskRunner.enqueue(request);
    }


    /**
     * Like the other static setters below, this stores the value on the given activity and returns
     * it unchanged so callers can use it inline.
     */
    public static BridgePDFData setTermsPdf(final SyreRioRegistrationActivity activity, final BridgePDFData bridgePDFData) {
        activity.termsPdf = bridgePDFData;
        return bridgePDFData;
    }


    public static SyreRioRegistrationData setRegistrationData(final SyreRioRegistrationActivity activity,
                                                                 final SyreRioRegistrationData registrationData) {
        activity.registrationData = registrationData;
        return registrationData;
    }


    public static String setTimestamp(final SyreRioRegistrationActivity activity, final String timestamp) {
        activity.timestamp = timestamp;
        return timestamp;
    }


    public static boolean setAgreed(final SyreRioRegistrationActivity activity, final boolean agreed) {
        activity.agreed = agreed;
        return agreed;
    }


    public static FibiHeader getFibiHeader(final SyreRioRegistrationActivity activity) {
        return activity.fibiHeader;
    }


    public static String setBranchCode(final SyreRioRegistrationActivity activity, final String branchCode) {
        activity.branchCode = branchCode;
        return branchCode;
    }


    /**
     * Static entry to saveRegistration for callers that hold only the activity reference.
     */
    public static void saveRegistrationFor(final SyreRioRegistrationActivity activity) {
        activity.saveRegistration();
    }


    public final void saveRegistration() {
        final BaseRequest<SyreRioRegistrationData> request = new OnlineMailRegistrationRequest(new SaveCallback());

        final String branch = branchCode;
        final String timestamp = this.timestamp;
        final RequestParams params = request.getParams();
        // Branch and timestamp come from the fields filled by setBranchCode and setTimestamp; the
        // other agreement keys are sent empty and I-TR-AGREE is fixed to "1".
        params.values.put("I-SHLAV-IBUD", branch);
        params.values.put("I-TIMESTAMP", timestamp);
        params.values.put("I-TR-AGREE", "1");
        params.values.put("I-AGREEMENTID", "");
        params.values.put("I-ACTION", "");
        params.values.put("I-VERSION", "");

        fibiHeader.setProgressBarVisibility(true);
        // The answer goes to SaveCallback, which hands success to RegistrationDataRunnable and
        // failure to RegistrationActivityErrorRunnable.
        taskRunner.enqueue(request);
    }


    /**
     * Receives the answer to fetchTermsPdf; success goes to TermsPdfRunnable and failure to
     * TermsErrorRunnable, both through runOnUIThreadSafe.
     */
    public class TermsPdfCallback implements BridgePdfRequest.BridgePdfListener {
        /**
         * Each callback class in this activity exposes the enclosing activity in this field for
         * the runnables it creates.
         */
        public final SyreRioRegistrationActivity activity = SyreRioRegistrationActivity.this;

        @Override
        public void onSuccess(BridgePDFData bridgePDFData) {
            runOnUIThreadSafe(new TermsPdfRunnable(this, bridgePDFData));
        }

        @Override
        public void onError(NetworkResult networkResult) {
            runOnUIThreadSafe(new TermsErrorRunnable(this, networkResult));
        }
    }


    public class SaveCallback implements OnlineMailRegistrationRequest.SyreRioRegistrationListener {
        public final SyreRioRegistrationActivity activity = SyreRioRegistrationActivity.this;

        @Override
        public void onSuccess(SyreRioRegistrationData registrationData) {
            runOnUIThreadSafe(new RegistrationDataRunnable(this, registrationData));
        }

        @Override
        public void onError(NetworkResult networkResult) {
            runOnUIThreadSafe(new RegistrationActivityErrorRunnable(this, networkResult));
        }
    }


    public class SubmitCallback implements OnlineMailRegistrationRequest.SyreRioRegistrationListener {
        public final SyreRioRegistrationActivity activity = SyreRioRegistrationActivity.this;

        @Override
        public void onSuccess(SyreRioRegistrationData registrationData) {
            runOnUIThreadSafe(new RegistrationDoneRunnable(this, registrationData));
        }

        @Override
        public void onError(NetworkResult networkResult) {
            runOnUIThreadSafe(new RegistrationFragmentErrorRunnable(this, networkResult));
        }
    }


    /**
     * Receives the answer to the load started in onCreate.
     */
    public class LoadCallback implements OnlineMailRegistrationRequest.SyreRioRegistrationListener {
        public final SyreRioRegistrationActivity activity = SyreRioRegistrationActivity.this;

        @Override
        public void onSuccess(SyreRioRegistrationData registrationData) {
            runOnUIThreadSafe(new RegistrationSuccessRunnable(this, registrationData));
        }

        @Override
        public void onError(NetworkResult networkResult) {
            runOnUIThreadSafe(new RegistrationErrorRunnable(this, networkResult));
        }
    }


    /**
     * Adds the fragment to fragmentLayout and commits; commit only schedules the change, so the
     * fragment is not attached yet when this returns.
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
