/*
 * Drives the SDK pattern authenticator on a TransmitLoginActivity. startSession wires the header
 * back button and, unless the screen or an existing fragment says otherwise, shows a
 * PatternSetupFragment in Authentication mode or a PatternInputFragment in any other mode.
 * promiseInput creates the pending promise, which complete resolves at most once. In
 * Authentication mode a finished drawing is submitted at once; in Registration mode it waits in
 * pendingResult until handlePatternInput checks its length, asks for a second drawing and compares
 * the two. promiseRecoveryForError turns SDK errors into an inline message, a locked-method alert
 * or the activity's general error handling.
 */
package app.auth.session;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseActivity;
import app.authentication.AuthenticatorTypeInfo;
import app.auth.pattern.PatternInputFragment;
import app.auth.pattern.PatternSetupFragment;
import app.intent.ViewUtils;
import app.session.AnalyticsTracker;

import com.evnenix.R;
import com.evnenix.ui.authentication_methods.FibiAuthenticationMethodsActivity;
import com.evnenix.ui.authentication_methods.pattern.FibiPatternInputView;
import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorRecovery;
import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorSessionMode;
import com.ts.mobile.sdk.AuthenticatorType;
import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.PatternInput;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.control.PatternInputView;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.defaults.DefaultUIHandler;
import com.ts.mobile.sdk.util.defaults.authsessions.AAuthenticatorSessionBase;

import java.util.List;
import java.util.Map;

/**
 * Pattern session to handle pattern input authentication.
 */

public class PatternAuthSession extends AAuthenticatorSessionBase<PatternInput> implements UIAuthenticatorSession<PatternInput>,
        PatternInputView.Listener, PatternInputFragment.PatternInputListener, PatternSetupFragment.PatternSetupListener {
    /**
     * The first accepted drawing during registration; it stays set after a mismatch, so only the
     * confirmation has to be redrawn.
     */
    public String firstPattern;
    /**
     * The second accepted drawing; reset to null when it does not match firstPattern.
     */
    public String confirmPattern;
    /**
     * The pending input promise; complete clears it, so each promise from promiseInput is resolved
     * at most once.
     */
    public PromiseFuture<InputOrControlResponse<PatternInput>, Void> inputFuture;
    /**
     * Set by startSession; onDrawingComplete and the back button listener read it at call time.
     */
    public AuthenticatorSessionMode mode;
    /**
     * Holds the PatternInputFragment shown in any mode other than Authentication;
     * handlePatternInput writes its messages to this fragment.
     */
    public PatternInputFragment registrationFragment;
    /**
     * Holds the PatternSetupFragment shown in Authentication mode; promiseRecoveryForError shows
     * retry errors on it.
     */
    public PatternSetupFragment authenticationFragment;
    public PatternInput patternInput;
    /**
     * The last drawing in Registration mode, waiting for handlePatternInput, which clears it.
     */
    public PatternInputView.Result pendingResult;
    public TransmitLoginActivity activity;
    public ViewGroup hostView;
    /**
     * The transaction from the latest startSession; it is left uncommitted when a
     * PatternSetupFragment is already shown.
     */
    public FragmentTransaction fragmentTransaction;


    /**
     * Constructor for Pattern Authenticator Session
     */
    public PatternAuthSession(final ViewGroup hostingView,
                              final Integer maxNumberIncorrectAttempts,
                              final Integer numberOfPatternInputPoints) {
        super(hostingView);
    }


    /**
     * Needs activity, which startSession sets. The category is the resolved string for categoryID,
     * sent under "Authenticators"/"Button" with value 0.
     */
    public final void trackButtonEvent(final int categoryID) {

        String category = activity.getString(categoryID);
        AnalyticsTracker.getInstance().sendEvent("Authenticators", "Button", category, 0.0f);

    }


    /**
     * The mode is left as it was when the session started.
     */
    @Override
    public void changeSessionModeToRegistrationAfterExpiration() {
    }

    /**
     * Handles when pattern input has been started to dismiss any error popups
     *
     * @param patternInputView view that user performed pattern authentication on
     */
    @Override
    public void onStartedPattern(final PatternInputView patternInputView) {
        // Hides at most one error. The registration fragment is checked first, and the setup
        // fragment only when the first is absent or not showing an error.
        if (registrationFragment != null && registrationFragment.binding.errorView.isShowing()) {
            registrationFragment.binding.errorView.hideError();
        } else if (authenticationFragment != null && authenticationFragment.binding.errorView.isShowing()) {
            authenticationFragment.binding.errorView.hideError();
        }
    }

    /**
     * Starts the authentication session taking care of registration flow or authentication
     * flow as per the requirements
     *
     * @param authenticatorDescription Describes the authenticator instance or null for
     *                                 authenticator registration.
     * @param mode                     authentication or Registration.
     * @param policyAction             describes which transaction or login the authentication session is about.
     * @param extraData                map to be specified by data
     */
    @Override

    public void startSession(final AuthenticatorDescription authenticatorDescription,
                             final AuthenticatorSessionMode mode,
                             final PolicyAction policyAction,
                             final Map<String, Object> extraData) {

        // Without a root view nothing else is set up, including activity, which later calls such
        // as promiseInput rely on.
        hostView = DefaultUIHandler.hostingContextFromClientContext().getRootView(extraData);
        this.mode = mode;
        if (hostView != null) {

            activity = (TransmitLoginActivity) hostView.getContext();
            // PasswordClickX is kept so that promiseInput can recognise it and cancel; any other
            // screen becomes PatternClickX.
            if (!activity.getScreen().equals(TransmitLoginActivity.LoginScreen.PasswordClickX)) {
                activity.setScreen(TransmitLoginActivity.LoginScreen.PatternClickX);
            }
            // The listener reads this.mode when clicked, not the mode passed here. In
            // Authentication mode it offers other authenticators. Otherwise the activity must be a
            // FibiAuthenticationMethodsActivity; when its session type is not
            // "AuthenticatorsSession", the listener aborts the SDK input, pops the fragment and
            // restores the title, and when it is, the listener falls back to onBackPressed.
            activity.getHeader().setBackButtonClickListener(patternClickXListener -> {

                if (this.mode.equals(AuthenticatorSessionMode.Authentication)) {
                    activity.showChooseAuthenticatorsPopUp(AuthenticatorType.Pattern);
                } else {

                    final String sessionTypeCondition = ((FibiAuthenticationMethodsActivity) activity).sessionType;
                    if (!sessionTypeCondition.equals("AuthenticatorsSession")) {
                        activity.setSessionType("AuthenticatorsSession");

                        final InputOrControlResponse<PatternInput> controlRequest =
                                InputOrControlResponse.createControlResponse(
                                        ControlRequest.create(ControlRequestType.AbortAuthentication));
                        complete(controlRequest);
                        activity.getSupportFragmentManager().popBackStack();
                        activity.updateHeaderTitle();
                    } else {
                        activity.onBackPressed();
                    }
                }
            });

            // On PasswordClickX no fragment is shown; promiseInput then cancels the authenticator
            // instead.
            activity.hideProgress();
            if (activity.getScreen().equals(TransmitLoginActivity.LoginScreen.PasswordClickX)) {
                return;
            }

            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            // Avoids stacking a second PatternSetupFragment when one already fills the container.
            if (fragmentManager.findFragmentById(R.id.fragmentLayout) instanceof PatternSetupFragment) {
                return;
            }

            // Authentication mode shows the setup fragment under the registration tag, and any
            // other mode shows the input fragment under the detail tag. Both go on the back stack,
            // so popBackStack and back presses remove them.
            if (mode.equals(AuthenticatorSessionMode.Authentication)) {
                PatternSetupFragment setupFragment = new PatternSetupFragment();
                setupFragment.patternSession = this;
                setupFragment.host = activity;
                authenticationFragment = setupFragment;
                fragmentTransaction.replace(R.id.fragmentLayout, authenticationFragment, FibiAuthenticationMethodsActivity.authenticatorsRegistrationTag);
                fragmentTransaction.addToBackStack(FibiAuthenticationMethodsActivity.authenticatorsRegistrationTag);
            } else {
                PatternInputFragment inputFragment = new PatternInputFragment();
                inputFragment.listener = this;
                inputFragment.hostActivity = activity;
                registrationFragment = inputFragment;
                fragmentTransaction.replace(R.id.fragmentLayout, registrationFragment, FibiAuthenticationMethodsActivity.authenticatorsDetailTag);
                fragmentTransaction.addToBackStack(FibiAuthenticationMethodsActivity.authenticatorsDetailTag);
            }
            fragmentTransaction.commit();

        }
    }

    /**
     * Creates the promise for the pattern input and hands it to the activity.
     */
    @Override
    public PromiseFuture<InputOrControlResponse<PatternInput>, Void> promiseInput() {
        // The activity receives each new promise. On PasswordClickX the screen moves to
        // ShowSelectAuthenticatorScreen and the promise is passed straight to
        // ViewUtils.completeControlRequest with CancelAuthenticator.
        inputFuture = new PromiseFuture<>();
        activity.setPendingFuture(inputFuture);

        if (activity.getScreen().equals(TransmitLoginActivity.LoginScreen.PasswordClickX)) {
            activity.setScreen(TransmitLoginActivity.LoginScreen.ShowSelectAuthenticatorScreen);
            ViewUtils.completeControlRequest(ControlRequestType.CancelAuthenticator, inputFuture);
        }
        return inputFuture;
    }


    /**
     * To do pattern input authentication
     *
     * @param patternInputView view that user performed pattern authentication on
     * @param result           result of the pattern authentication, holding the result pattern
     */
    @Override
    public void onDrawingComplete(PatternInputView patternInputView, PatternInputView.Result result) {

        // Registration mode keeps the drawing for handlePatternInput, and Authentication mode
        // shows the progress bar and submits the pattern at once; in any other mode the drawing is
        // ignored.
        if (mode == AuthenticatorSessionMode.Registration) {
            pendingResult = result;
        } else if (mode == AuthenticatorSessionMode.Authentication) {
            ((BaseActivity) activity).fibiHeader.setProgressBarVisibility(true);
            patternInput = PatternInput.create(result.getPattern());
            complete(InputOrControlResponse.createInputResponse(patternInput));
        }
    }


    /**
     * Informs the user that there was problem with the pattern.
     *
     * @param authenticationError   actual pattern authentication error
     * @param recoveryOptions       user recovery options
     * @param fallbackRecoveryValue fallback recovery options
     */
    @Override
    public PromiseFuture<AuthenticationErrorRecovery, Void> promiseRecoveryForError(
            final AuthenticationError authenticationError,
            final List<AuthenticationErrorRecovery> recoveryOptions,
            final AuthenticationErrorRecovery fallbackRecoveryValue) {

        // The progress bar shown by onDrawingComplete is hidden before the error is handled.
        PromiseFuture<AuthenticationErrorRecovery, Void> errorRecoveryPromise
                = new PromiseFuture<>();

        ((BaseActivity) activity).fibiHeader.setProgressBarVisibility(false);

        // Error codes other than ordinal 1 go to the activity's general handler. For ordinal 1, a
        // RetryAuthenticator fallback shows an inline error on the setup fragment with
        // accessibility focus on it, and any other fallback marks the method as locked.
        if (authenticationError.getErrorCode().ordinal() != 1) {
            activity.handleAuthenticationError(authenticationError);
        } else if (fallbackRecoveryValue.equals(AuthenticationErrorRecovery.RetryAuthenticator)) {
            final PatternSetupFragment fragment = authenticationFragment;
            fragment.binding.errorView.showError(fragment.getString(R.string.transmit_login_pattern_error));
            fragment.binding.errorView.setContentDescription(fragment.getString(R.string.transmit_login_pattern_error));
            ViewUtils.setAccessibilityFocus(fragment.binding.errorView, fragment);
        } else {
            // LockedMethod also makes AuthUIHandler.selectAuthenticator close the authentication
            // screen when the next selection comes from a TransmitSecondAuthenticationActivity.
            activity.setScreen(TransmitLoginActivity.LoginScreen.LockedMethod);
            activity.showAuthenticatorLockedAlert(
                    AuthenticatorTypeInfo.PatternType);
        }
        // Whichever branch ran, the SDK receives the fallback value unchanged.
        errorRecoveryPromise.complete(fallbackRecoveryValue);

        return errorRecoveryPromise;
    }


    /**
     * Handle the user input for pattern authentication.
     *
     * @param patternInputView pattern view to show wrong pattern entered
     */
    public void handlePatternInput(FibiPatternInputView patternInputView) {

        // The view is cleared before validation; a mismatch marks it Wrong afterwards.
        patternInputView.resetPattern();

        int completedDummies = 0;
        boolean dummyCompleted;
        String pattern = null;
        // completedDummies counts comma-separated points: "0,1,2,4,6,7,8" gives 7 and passes,
        // while "0,1,2" gives 3 and fails. With no pending drawing the count stays 0 and fails.
        if (pendingResult != null) {
            pattern = pendingResult.getPattern();
            completedDummies = pattern.split(",").length;
        }
        // A pattern is accepted once it has at least 7 points.
        dummyCompleted = completedDummies >= 7;
        pendingResult = null;
        // First step: an accepted drawing becomes firstPattern and the subtitle shows success,
        // while a rejected one restores the subtitle. Either way the method returns, so a second
        // drawing is needed before anything is compared.
        if (firstPattern == null) {
            if (dummyCompleted) {
                registrationFragment.binding.subtitleView.setText(activity.getString(R.string.transmit_pattern_success));
                trackButtonEvent(R.string.piwik_authenticators_pattern1_success);
                firstPattern = pattern;
            } else {
                trackButtonEvent(R.string.piwik_authenticators_pattern1_fail);
                registrationFragment.setPatternMessage(activity.getString(R.string.transmit_pattern_subtitle));
            }
            return;
        } else if (confirmPattern == null) {
            if (dummyCompleted) {
                trackButtonEvent(R.string.piwik_authenticators_pattern2_success);
                confirmPattern = pattern;
            } else {
                trackButtonEvent(R.string.piwik_authenticators_pattern2_fail);
                registrationFragment.setPatternMessage(activity.getString(R.string.transmit_pattern_subtitle));

                return;
            }
        }
        pendingResult = null;

        // Matching drawings submit firstPattern through complete and then click the header's left
        // image.
        if (confirmPattern.equals(firstPattern)) {
            patternInput = PatternInput.create(firstPattern);
            complete(InputOrControlResponse.createInputResponse(patternInput));
            activity.getHeader().clickLeftImage();
        } else {
            registrationFragment.setPatternMessage(activity.getString(R.string.transmit_pattern_error_patterns_dont_match));
            patternInputView.setDisplayMode(PatternInputView.DisplayMode.Wrong);
            // Only confirmPattern is reset, so the next accepted drawing is compared against the
            // same firstPattern.
            confirmPattern = null;
        }

    }

    public final boolean complete(
            final InputOrControlResponse<PatternInput> inputOrControlResponse) {
        final boolean completed;

        // Take the pending promise so that it can be completed only once.
        final PromiseFuture<InputOrControlResponse<PatternInput>, Void> pendingFuture
                = inputFuture;
        if (pendingFuture != null) {
            inputFuture = null;
            // The promise is taken and cleared before posting, so any later call finds null, logs
            // and returns false. The response goes to a CompleteFutureTask posted to hostView, so
            // it runs later on the view's thread, not within this call; hostView must already be
            // set by startSession.
            hostView.post(new CompleteFutureTask(this, pendingFuture, inputOrControlResponse));
            completed = true;
        } else {
            Log.d("PatternAuthenticatorSession",
                    "complete() stopped due to promise being null.");
            completed = false;
        }
        return completed;
    }

    @Override
    public void endSession() {
        super.endSession();
    }


}
