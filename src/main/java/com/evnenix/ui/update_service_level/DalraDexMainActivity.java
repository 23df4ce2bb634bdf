/*
 * Hosts the service-level update flow: it fetches the current level data on first start, shows
 * fragments in one container, and submits the chosen level with an auth code. Network results come
 * back through inner listener classes, which store the data in serviceLevelData and post UI tasks
 * through runOnUIThreadSafe. serviceLevelData and lastShownFragment survive recreation through the
 * instance-state bundle, and fragment callbacks are reattached by tag in onRestoreInstanceState.
 * The activity result stays RESULT_CANCELED until a submission succeeds.
 */
package com.evnenix.ui.update_service_level;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import app.databinding.BaseActivity;
import servicelevel.DalraDexRequest;
import app.network.FibiNetworkManager;
import app.network.result.NetworkResult;
import app.dalradex.screens.ErrorDisplayTask;
import app.dalradex.screens.HandleResponseTask;
import app.dalradex.screens.LevelCheckTask;
import app.dalradex.screens.LevelSelectionFragment;
import app.dalradex.screens.OpenTermsTask;
import app.dalradex.screens.ResultDialogFragment;
import app.dalradex.screens.SpecialAuthFragment;
import app.dalradex.screens.TermsFragment;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.ValidateTransmitTokenData;
import com.evnenix.data.update_service_level.DalraDexData;
import com.evnenix.ui.views.fibi_header.FibiHeader;

public class DalraDexMainActivity extends BaseActivity
{
    /**
     * Set by the fetch listeners and read by submitServiceLevel and showServiceLevelFragment;
     * submitting while it is null throws.
     */
    public DalraDexData serviceLevelData;
    /**
     * Class name of the fragment opened most recently, used as the tag when callbacks are
     * reattached after recreation.
     */
    public String lastShownFragment;
    public String authCode;
    public FibiHeader fibiHeader;


    @Override public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_service_level_main_activity);
        // Leaving the screen before a successful submit reports cancellation; only
        // SubmitResultCallback.onSuccess switches this to RESULT_OK.
        setPersistentResult(RESULT_CANCELED);
        if (savedInstanceState != null)
        {
            serviceLevelData = savedInstanceState.getParcelable("EXTRA_DATA");
            lastShownFragment = savedInstanceState.getString("EXTRA_LAST_SHOWN_FRAG");
        }
        fibiHeader = findViewById(R.id.fibiHeader);
        // A null here means either a fresh start or a saved state taken before the data arrived,
        // so the data is fetched in both cases.
        if (serviceLevelData == null)
        {
            // The progress bar stays on until a later step hides or replaces it, for example the
            // default branch in onActivityResult.
            fibiHeader.setProgressBarVisibility(true);
            DalraDexRequest dalraDexRequest = new DalraDexRequest(new TokenCheckCallback());
            dalraDexRequest.setServiceLevelParams("", "", "", "");
            getRequestManager().enqueue(dalraDexRequest);
        }
        fibiHeader.setTitle(getString(R.string.update_service_level));
    }

    @Override public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the transmit token validation
        if (requestCode == 21)
        {
            Parcelable parcelableExtra = null;
            // The same extra key carries either validation data or an error, depending on
            // resultCode.
            if (data != null)
            {
                parcelableExtra = data.getParcelableExtra("RESULT_VALIDATE_ERROR");
            }
            switch (resultCode)
            {
                case RESULT_OK:
                    // With RESULT_OK or 2 but no extra, nothing happens and the progress bar is
                    // left as it is.
                    if (parcelableExtra != null)
                    {
                        onTokenValidated((ValidateTransmitTokenData) parcelableExtra);
                    }
                    break;

                case 2:
                    if (parcelableExtra != null)
                    {
                        showError((NetworkResult) parcelableExtra);
                    }
                    break;
                default:
                    // Any other result code, such as a cancelled validation, only hides the
                    // progress bar.
                    fibiHeader.setProgressBarVisibility(false);
                    break;
            }
        }
    }

    @Override public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Keys here must match the ones read in onCreate.
        outState.putParcelable("EXTRA_DATA", serviceLevelData);
        outState.putString("EXTRA_LAST_SHOWN_FRAG", lastShownFragment);
    }

    @Override public void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // Callbacks are plain fields, so fragments recreated by the system come back without them.
        // The lookup works only when the fragment was added with its class name as tag, because
        // that is the value openFragment stores.
        if (lastShownFragment != null)
        {
            Fragment fragment2 = getSupportFragmentManager().findFragmentByTag(lastShownFragment);

            if (fragment2 instanceof SpecialAuthFragment)
            {
                ((SpecialAuthFragment) fragment2).callback = new TokenFragmentListener();
            } else
            {
                if (fragment2 instanceof LevelSelectionFragment)
                {
                    ((LevelSelectionFragment) fragment2).callback = new ServiceLevelFragmentListener();
                } else
                {
                    if (fragment2 instanceof TermsFragment)
                    {
                        ((TermsFragment) fragment2).callback = new ConfirmFragmentListener();
                    }
                }
            }
        }
    }

    @Override public void onBackPressed()
    {
        // With exactly one entry, this press empties the back stack, so the header stops showing a
        // back button.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1)
        {
            fibiHeader.setIsBackButton(false);
        }
        // Once the result fragment is shown, back closes the whole activity, which by then already
        // holds RESULT_OK, rather than going back to earlier steps.
        if (getSupportFragmentManager().findFragmentByTag(ResultDialogFragment.class.getName()) != null)
        {
            finish();
        } else
        {
            getOnBackPressedDispatcher().onBackPressed();
        }

    }

    /**
     * Either submits at once or shows a fixed local error; the server's reply is not shown in the
     * failure case.
     */
    public void onTokenValidated(final ValidateTransmitTokenData validateTransmitTokenData)
    {
        if (validateTransmitTokenData.isTransmitTokenValid())
        {
            submitServiceLevel();
        } else
        {
            final NetworkResult networkResult = new NetworkResult(getString(R.string.transmit_second_authentication_validation_error));
            fibiHeader.setErrorMessage(networkResult);
        }
    }

    @Override public Pair<String, String> getScreenTagPair()
    {
        return new Pair<>("DalraDex", getString(R.string.update_service_level));
    }

    public void showError(final NetworkResult networkResult)
    {
        fibiHeader.setErrorMessage(networkResult);
    }

    public final void submitServiceLevel()
    {
        DalraDexRequest dalraDexRequest = new DalraDexRequest(new SubmitResultCallback());
        // Sends the timestamp and current level from the fetched data together with authCode as it
        // stands.
        dalraDexRequest.setServiceLevelParams(serviceLevelData.getTimestamp(),
                authCode, "U",
                serviceLevelData.getCurrentLevel());
        getRequestManager().enqueue(dalraDexRequest);
    }

    public final void showServiceLevelFragment() {
        DalraDexData ld = serviceLevelData;
        LevelSelectionFragment lsFr = new LevelSelectionFragment();
        Bundle b = new Bundle();
        b.putParcelable("EXTRA_DATA", ld);
        lsFr.callback = new ServiceLevelFragmentListener();
        lsFr.setArguments(b);
        // false keeps this screen off the back stack, so back does not return to an empty
        // container.
        openFragment(lsFr, false);
    }

    public static FibiNetworkManager getPresenter(DalraDexMainActivity activity) {
        return activity.getRequestManager();
    }

    public static void submitServiceLevelFor(DalraDexMainActivity activity) {
        activity.submitServiceLevel();
    }

    public static void showServiceLevelFragmentFor(DalraDexMainActivity activity) {
        activity.showServiceLevelFragment();
    }

    /**
     * The static helpers only forward to the instance methods of the given activity.
     */
    public static void showFragment(DalraDexMainActivity activity, Fragment f, boolean addToBackStack) {
        activity.openFragment(f, addToBackStack);
    }

    public final void openFragment(Fragment f, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Adds the fragment to the fragmentLayout container; the back stack entry is added only on
        // request.
        ViewUtils.addFragmentWithClassName(f, transaction, R.id.fragmentLayout, f);
        if (addToBackStack) {
            ViewUtils.addClassName(f, transaction);
        }
        transaction.commit();
        // Recorded after commit, so the next onSaveInstanceState stores this fragment as the one
        // to reattach.
        lastShownFragment = f.getClass().getName();
    }

    public class SubmitResultCallback implements DalraDexRequest.DalraDexListener
    {
        public final DalraDexMainActivity activity = DalraDexMainActivity.this;
        @Override public void onSuccess(final DalraDexData data)
        {
            // Set on the calling thread before the UI work is posted, so the result holds even if
            // the activity finishes before the runnable runs.
            setPersistentResult(RESULT_OK);
            runOnUIThreadSafe(new Runnable()
            {
                @Override public void run()
                {
                    // The result screen is shown without the header.
                    fibiHeader.setVisibility(View.GONE);

                    Resources res = getResources();
                    Fragment result = new ResultDialogFragment();
                    Bundle b = new Bundle();
                    b.putString("title", "");
                    b.putString("buttonText", res.getString(R.string.general_close2));
                    b.putParcelable("EXTRA_DATA", data);
                    result.setArguments(b);
                    // true adds the result to the back stack; onBackPressed then finds it by
                    // class-name tag and finishes the activity.
                    openFragment(result, true);
                }
            });
        }


        @Override public void onError(final NetworkResult result)
        {
            runOnUIThreadSafe(new HandleResponseTask(this, result));
        }

        /**
         * Builds the same result fragment as onSuccess but leaves the activity result unchanged.
         */
        public final void showServiceLevelResult(final DalraDexData resultData)
        {
            runOnUIThreadSafe(new Runnable()
            {
                @Override public void run()
                {
                    fibiHeader.setVisibility(View.GONE);

                    Resources res = getResources();
                    Fragment result = new ResultDialogFragment();
                    Bundle b = new Bundle();
                    b.putString("title", "");
                    b.putString("buttonText", res.getString(R.string.general_close2));
                    b.putParcelable("EXTRA_DATA", resultData);
                    result.setArguments(b);
                    openFragment(result, true);
                }
            });
        }

    }

    public class ServiceLevelFragmentListener implements LevelSelectionFragment.LevelSelectionCallback
    {
        public final DalraDexMainActivity activity = DalraDexMainActivity.this;

    }

    public class ConfirmFragmentListener implements TermsFragment.TermsCallback
    {
        public final DalraDexMainActivity activity = DalraDexMainActivity.this;
    }

    public class TokenFragmentListener implements SpecialAuthFragment.SpecialAuthCallback
    {
        public final DalraDexMainActivity activity = DalraDexMainActivity.this;

    }

    public class TokenCheckCallback implements DalraDexRequest.DalraDexListener
    {
        public final DalraDexMainActivity activity = DalraDexMainActivity.this;

        @Override public void onSuccess(DalraDexData data)
        {
            // Stored before the task is posted, so the task and any later save see the new data.
            serviceLevelData = data;
            runOnUIThreadSafe(new LevelCheckTask(this));
        }

        @Override public void onError(NetworkResult networkResult)
        {
            // networkResult.response must be an DalraDexData or null here, or the cast
            // throws.
            DalraDexData resultData = (DalraDexData) networkResult.response;
            // With no response data or an empty current level, only the header error is shown.
            // Otherwise ErrorDisplayTask gets both the error and the partial data.
            if (resultData == null || TextUtils.isEmpty(resultData.getCurrentLevel()))
            {
                fibiHeader.setErrorMessage(networkResult);
                return;
            }
            runOnUIThreadSafe(new ErrorDisplayTask(this, networkResult, resultData));
        }

    }

    public class ErrorAwareCallback implements DalraDexRequest.DalraDexListener
    {
        public final DalraDexMainActivity activity = DalraDexMainActivity.this;
        @Override public void onError(NetworkResult networkResult)
        {
            fibiHeader.setErrorMessage(networkResult);
        }

        @Override public void onSuccess(final DalraDexData data)
        {
            // Replaces the stored data with the latest reply before the terms screen is opened
            // with that same data.
            serviceLevelData = data;
            runOnUIThreadSafe(new OpenTermsTask(this, data));
        }
    }
}
