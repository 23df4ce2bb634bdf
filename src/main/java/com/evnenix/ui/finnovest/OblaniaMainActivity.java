/*
 * Works out the user's registration state from the menu option codes in the login data and sends
 * the user to the matching screen. Unregistered users go to the registration screen, registered
 * users have their status recommendations loaded from the network, and users without permission
 * see the recommendation fragment directly. Network replies reach StatusCallback or
 * RegistrationCallback, which hand them to runnables run through runOnUIThreadSafe. Screens
 * started for a result report back through onActivityResult, keyed by OblaniaSuccessMode codes or
 * by 1 for the second authentication, and each result moves the state on or reloads.
 * cancelRegistration and onConfirm dereference statusRecommendation, so a status must already be
 * loaded when they run.
 */
package com.evnenix.ui.finnovest;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import app.navigation.NativeAction;
import app.core.network.request.FinnovestRegistrationRequest;
import api.request.OblaniaStatusRecommendationRequest;
import app.network.result.NetworkResult;
import app.ui.base.BaseActivity;
import app.dialog.GeneralRegisterDialogFragment;
import app.dialog.SimpleDialogFragment;
import app.oblania.recommend.CancelRegisterDialog;
import app.oblania.recommend.MainErrorMessageRunner;
import app.oblania.recommend.RegistrationSuccessRunnable;
import app.oblania.recommend.StatusErrorMessageRunner;
import app.oblania.recommend.StatusRecommendationFragment;
import app.oblania.recommend.StatusRecommendationRunnable;

import app.intent.ViewUtils;
import app.http.client.params.RequestParams;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.OblaniaRegistrationData;
import com.evnenix.data.OblaniaRegistrationRequestParams;
import com.evnenix.data.OblaniaStatusRecommendationData;
import com.evnenix.data.LoginData;
import com.evnenix.ui.finnovest.Registration.OblaniaRegistrationActivity;
import com.evnenix.ui.oblania.OblaniaActivity;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.oblania.success.OblaniaSuccessActivity;
import com.evnenix.ui.webview.FibiWebViewActivity;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;

import java.util.ArrayList;

/**
 * Listens to the recommendation fragment, the register dialog and the cancel-registration dialog,
 * and their callbacks start the registration, push and cancellation requests below.
 */
public class OblaniaMainActivity extends BaseActivity implements StatusRecommendationFragment.StatusRecommendationListener, GeneralRegisterDialogFragment.RegisterDialogListener
        , CancelRegisterDialog.CancelRegisterDialogListener {
    /**
     * Both start empty and are only read here, as the SNIF and MCH extras of the detail screen.
     */
    public String snif = "";
    public String mch = "";

    /**
     * Read by cancelRegistration, onConfirm and onCancelRegisterConfirmed, and only the last of
     * these checks it for null.
     */
    public OblaniaStatusRecommendationData statusRecommendation;

    /**
     * Keeps its starting value when there is no login data, because resolveRegistrationState only
     * overwrites it inside the null check.
     */
    public RegistrationState registrationState = RegistrationState.OblaniaUnregister;
    public StatusRecommendationFragment recommendationFragment;
    /**
     * Written before a registration request is enqueued, to record its kind:
     * OblaniaCancelRegistration or OblaniaRegistrationToPush. Both requests reply to the same
     * RegistrationCallback.
     */
    public OblaniaSuccessActivity.OblaniaSuccessMode pendingRequest;


    /**
     * Sent as DID_HAVE_PERMISSION to the detail screen. It is set back to true when the state is
     * routed as OblaniaRegister, for example after an account change.
     */
    public boolean hasPermission = true;

    /**
     * Creates the fragment only once and then reuses it. The mode is copied from registrationState
     * on every call, so a fragment that is already shown is refreshed with updateView instead of
     * being opened a second time.
     */
    public final void showRecommendationFragment() {
        if (recommendationFragment == null) {
            recommendationFragment = new StatusRecommendationFragment();
            recommendationFragment.setArguments(new Bundle());
        }

        recommendationFragment.mode = registrationState;

        if (!recommendationFragment.isVisible()) {
            openFragment(recommendationFragment, true);
        } else {
            recommendationFragment.updateView();
        }

    }

    /**
     * The order of the checks decides the state. With "2128" present the state is
     * OblaniaUnregister whatever else is present. {"2127","2129"} gives OblaniaRegister, {"2129"}
     * alone gives OblaniaRegisterWithNoPermission, and {"2127"} alone gives
     * OblaniaNotHavePermissionToRegister.
     */
    public final void resolveRegistrationState() {
        LoginData loginData = FibiApplication.instance.getDataRepository().getLoginData();

        if (loginData != null) {

            // the menu option codes of the login data decide the registration state
            ArrayList<String> menuOption = loginData.getSivugimMenu();

            if (menuOption.contains("2128")) {
                registrationState = RegistrationState.OblaniaUnregister;
            } else if (menuOption.contains("2127") && loginData.getSivugimMenu().contains("2129")) {
                registrationState = RegistrationState.OblaniaRegister;

            } else if (menuOption.contains("2129")) {
                registrationState = RegistrationState.OblaniaRegisterWithNoPermission;
                hasPermission = false;
            } else {
                registrationState = RegistrationState.OblaniaNotHavePermissionToRegister;
            }

        }

        // Runs even without login data, so it routes by whatever state was set before.
        routeByRegistrationState();
    }

    /**
     * Unregister starts registration under the OblaniaRegistration request code, and
     * onActivityResult reacts to that code.
     */
    public final void routeByRegistrationState() {
        // The two registered states differ only in the hasPermission value set before loading. The
        // other two states also reset the header caption.
        switch (registrationState) {
            case OblaniaUnregister: {
                headerTitleText.setText(getString(R.string.oblania_caption));
                Intent intent = new Intent(this, OblaniaRegistrationActivity.class);
                // The result comes back to onActivityResult under this code. RESULT_OK moves to
                // OblaniaRegister and RESULT_CANCELED shows the fragment in unregister mode.
                startActivityForResult(intent, OblaniaSuccessActivity.OblaniaSuccessMode.OblaniaRegistration.code());

                break;
            }

            case OblaniaRegister: {
                hasPermission = true;
                loadStatusRecommendations();
                break;
            }

            case OblaniaRegisterWithNoPermission: {
                hasPermission = false;
                loadStatusRecommendations();
                break;
            }

            case OblaniaNotHavePermissionToRegister: {
                headerTitleText.setText(getString(R.string.oblania_caption));
                showRecommendationFragment();
                break;
            }
        }

    }


    public enum RegistrationState {
        OblaniaRegister,
        OblaniaUnregister,
        OblaniaRegisterWithNoPermission,
        OblaniaNotHavePermissionToRegister
    }

    /**
     * Request codes are the OblaniaSuccessMode codes plus 1 for the second authentication.
     * Result codes other than RESULT_OK and RESULT_CANCELED are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // As an example, when the registration screen returns RESULT_OK under the
        // OblaniaRegistration code, the state becomes OblaniaRegister and routing then loads the
        // recommendations with hasPermission set to true.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == OblaniaSuccessActivity.OblaniaSuccessMode.OblaniaRegistration.code()) {

                // registration success
                registrationState = RegistrationState.OblaniaRegister;
                routeByRegistrationState();

            } else if (requestCode == OblaniaSuccessActivity.OblaniaSuccessMode.OblaniaCancelRecommendation.code()) {
                // recommendation canceled successfully.
                loadStatusRecommendations();
            } else if (requestCode == OblaniaSuccessActivity.OblaniaSuccessMode.OblaniaCancelRegistration.code()) {
                // cancel registration

                registrationState = RegistrationState.OblaniaUnregister;
                // Whenever login data exists, this overwrites the OblaniaUnregister value set just
                // above with a state recomputed from the menu codes.
                resolveRegistrationState();
            } else if (requestCode == 1) {
                // the second authentication passed, cancel the registration with the session token
                cancelRegistration(true);

            }
        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == OblaniaSuccessActivity.OblaniaSuccessMode.OblaniaRegistration.code()) {
                // registration fail
                registrationState = RegistrationState.OblaniaUnregister;

                // The fragment is shown in unregister mode, where onUnregister starts registration
                // again.
                showRecommendationFragment();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        headerTitleText.setText(getString(R.string.oblania_caption));
    }

    /**
     * Static accessor that returns the header caption view of the given activity.
     */
    public static FibiFontTextView getCaptionView(OblaniaMainActivity activity) {
        return activity.headerTitleText;
    }

    @Override
    public String getContextMenuTitle() {
        return getString(R.string.oblania_caption);
    }

    @Override
    public NativeAction getCurrentAction() {
        return NativeAction.ACTION_OBLANIA;
    }


    @Override
    public int getActionNamesRes() {
        return 0;
    }

    @Override
    public int getContextMenuItemsRes() {
        return 0;
    }

    @Override
    public void onAccountChanged() {
        super.onAccountChanged();
        // Clears the error shown for the previous account before the state is recomputed and
        // routed again.
        hideErrorMessage();

        resolveRegistrationState();
    }

    /**
     * The reply goes to StatusCallback. The three values are added to the request's own params
     * before it is enqueued on the application session.
     */
    public void loadStatusRecommendations() {
        setProgressBarVisibile(true);
        OblaniaStatusRecommendationRequest request = new OblaniaStatusRecommendationRequest(new StatusCallback());
        String uid = ViewUtils.getUuid(getApplicationContext());

        RequestParams requestParams = request.getParams();
        requestParams.values.put("app_id", "OBLANIA_STATUS_RECOMMENDATIONS_BY_ID");
        requestParams.values.put("OS", "1");
        requestParams.values.put("UUID", uid);

        ((FibiApplication) getApplication()).getSession().enqueue(request);
    }

    /**
     * The step, step token and step params are all taken from statusRecommendation. When
     * shouldUseToken is false the auth token is sent as an empty string. When it is true the
     * session token is sent, which is the path taken after the second authentication passes.
     */
    public final void cancelRegistration(boolean shouldUseToken) {
        pendingRequest = OblaniaSuccessActivity.OblaniaSuccessMode.OblaniaCancelRegistration;
        setProgressBarVisibile(true);

        FinnovestRegistrationRequest request = new FinnovestRegistrationRequest(new RegistrationCallback());
        String token = shouldUseToken ? ((FibiApplication) getApplication()).getSession().token : "";

        OblaniaRegistrationRequestParams params = new OblaniaRegistrationRequestParams(getApplicationContext());

        params.setShlav(statusRecommendation.getNextUnRegistrationStep());
        params.setTokenShlav(statusRecommendation.getNextStepToken());
        params.setStepParams(statusRecommendation.getInitStepParam());
        params.setTokenAuth(token);

        request.setParams(params);
        ((FibiApplication) getApplication()).getSession().enqueue(request);
    }

    @Override
    public void onUnregister() {
        // The same action either starts registration or opens the cancel confirmation. Which one
        // depends only on whether the state is OblaniaUnregister.
        if (registrationState == RegistrationState.OblaniaUnregister) {
            Intent intent = new Intent(this, OblaniaRegistrationActivity.class);
            startActivityForResult(intent, OblaniaSuccessActivity.OblaniaSuccessMode.OblaniaRegistration.code());
        } else {
            Fragment dialog = new CancelRegisterDialog();
            dialog.setArguments(new Bundle());
            openFragment(dialog, true);
        }
    }

    @Override
    public void onDismiss() {
        // nothing to do here
    }

    @Override
    public void onCancelRegisterConfirmed() {
        // Runs before the status check, so it happens even when no cancellation request is sent.
        onBackPressed();

        // The second authentication is needed only when the flag equals "1", ignoring case. A null
        // flag or any other value cancels directly without a token, and nothing is sent when no
        // status is loaded.
        if (statusRecommendation != null && statusRecommendation.getIsNeedAuthInNextStep() != null &&
                statusRecommendation.getIsNeedAuthInNextStep().equalsIgnoreCase("1")) {

            Intent intent = new Intent(this, TransmitSecondAuthenticationActivity.class);
            intent.putExtra("JORNEY_ID", "AdviseMe");
            intent.putExtra("SCREEN_TYPE", "TransmitAuthHalf");
            // Request code 1 comes back to onActivityResult, where RESULT_OK calls
            // cancelRegistration(true). Any other result sends nothing.
            startActivityForResult(intent, 1);
        } else if (statusRecommendation != null) {
            cancelRegistration(false);
        }

    }


    @Override
    public void onStatusItemClicked(OblaniaStatusRecommendationData.MessageEntity.StatusItemData itemData) {
        Intent intent = new Intent(this, OblaniaActivity.class);
        intent.putExtra("Status_Item_Data", itemData);

        intent.putExtra("SNIF", snif);
        intent.putExtra("MCH", mch);
        // Carries the value set by the most recent routing: false for
        // OblaniaRegisterWithNoPermission, true for OblaniaRegister.
        intent.putExtra("DID_HAVE_PERMISSION", hasPermission);
        intent.putExtra("Oblania_Recommendation_Source", OblaniaActivity.RecommendationSource.OblaniaFromStatusRecommendation);

        // we will not refresh here, because if the user
        // canceled a recommendation, we will refresh in the onResult.

        startActivityForResult(intent, OblaniaSuccessActivity.OblaniaSuccessMode.OblaniaCancelRecommendation.code());

    }

    @Override
    public Pair<String, String> getScreenTagPair() {
        return new Pair<>("Advise.me", getString(R.string.action_oblania));
    }

    @Override
    public void onTermsClicked() {
        Intent intent = new Intent(this, FibiWebViewActivity.class);
        intent.putExtra("URL", getString(R.string.url_oblania_push_messages_register));

        intent.putExtra("TITLE", getString(R.string.oblania_register_to_push_terms_title));
        startActivity(intent);
    }

    @Override
    public void onConfirm() {
        // Sends a push registration request with the fixed step "5" and push token "0". The FCM
        // token is added only when it is non-null and non-empty. statusRecommendation is read
        // without a null check.
        setProgressBarVisibile(true);

        pendingRequest = OblaniaSuccessActivity.OblaniaSuccessMode.OblaniaRegistrationToPush;

        FinnovestRegistrationRequest request = new FinnovestRegistrationRequest(new RegistrationCallback());
        String token = FibiApplication.instance.getAuthManager().getFcmToken();

        OblaniaRegistrationRequestParams params = new OblaniaRegistrationRequestParams(getApplicationContext());
        params.setShlav("5");
        params.setTokenShlav(statusRecommendation.getNextPushOnlyToken());
        params.setStepParams(statusRecommendation.getInitStepParam());
        params.setTokenPush("0");

        if (token != null && !token.isEmpty()) {
            params.setFcmToken(token);
        }

        request.setParams(params);
        ((FibiApplication) getApplication()).getSession().enqueue(request);
    }

    @Override
    public void onMessageAction(String messageTitle, String message) {

        // The dialog is added over android.R.id.content with a back stack entry, so back
        // navigation removes it again.
        String title = ViewUtils.getDialogTitle(this);

        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.addToBackStack(SimpleDialogFragment.class.getName());
        SimpleDialogFragment fragment = SimpleDialogFragment.newInstance(title, messageTitle, message, getString(R.string.general_ok), SimpleDialogFragment.ButtonAction.BACK);
        trans.add(android.R.id.content, fragment, null);
        trans.commit();

    }


    /**
     * Both replies are wrapped in runnables and run through runOnUIThreadSafe. The activity field
     * gives those runnables access to the outer activity.
     */
    public class StatusCallback implements OblaniaStatusRecommendationRequest.OblaniaStatusRecommendationListener {
        public final OblaniaMainActivity activity = OblaniaMainActivity.this;

        @Override
        public void onSuccess(OblaniaStatusRecommendationData data) {
            runOnUIThreadSafe(new StatusRecommendationRunnable(this, data));
        }

        @Override
        public void onError(NetworkResult networkResult) {
            runOnUIThreadSafe(new StatusErrorMessageRunner(this, networkResult));
        }
    }

    /**
     * Shared by cancelRegistration and onConfirm. The activity field gives the runnables access to
     * the outer activity, where pendingRequest records which request was sent.
     */
    public class RegistrationCallback implements FinnovestRegistrationRequest.RegistrationListener {
        public final OblaniaMainActivity activity = OblaniaMainActivity.this;

        @Override
        public void onRegistrationSuccess(OblaniaRegistrationData data) {
            runOnUIThreadSafe(new RegistrationSuccessRunnable(this, data));
        }

        @Override
        public void onRegistrationError(NetworkResult networkResult) {
            runOnUIThreadSafe(new MainErrorMessageRunner(this, networkResult));
        }
    }
}
