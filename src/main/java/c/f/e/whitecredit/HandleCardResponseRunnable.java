/*
 * Runs after card data has been fetched and opens the first screen of the flow. An active status
 * opens the deactivate fragment. Any other status opens step one of activation, which is also
 * stored on the activity so later code can read it back. Each fragment receives the data under
 * "RESPONSE_DATA_KEY" and an inner handler of the activity as its listener. It is then added to
 * fragmentLayout, and the activity is notified that loading is done.
 */
package c.f.e.whitecredit;

import app.session.AnalyticsTracker;
import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;
import com.evnenix.data.WhiteCardData;
import com.evnenix.ui.white_credit_permission.WhiteCreditPermissionActivity;

public class HandleCardResponseRunnable implements Runnable {

    public final WhiteCreditPermissionActivity.CardDataCallback activity;

    public final WhiteCardData cardData;

    public HandleCardResponseRunnable(WhiteCreditPermissionActivity.CardDataCallback activity, WhiteCardData cardData) {
        this.activity = activity;
        this.cardData = cardData;
    }


    @Override
    public void run() {
        FragmentTransaction ft;
        // Calling equals on the constant means a null status does not throw and takes the activate
        // branch.
        if (WhiteCardData.TRUE_VALUE.equals(cardData.getStatus())) {
            // Open Deactivate Screen
            AnalyticsTracker.getInstance().sendEvent("EnlargedOverdraw", "RequestSuccess_WhiteCardRequest", "", 0.0f);
            DeactivateFragment requestSentFragment = new DeactivateFragment();
            requestSentFragment.getArguments().putParcelable("RESPONSE_DATA_KEY", cardData);
            // The qualified new binds the handler to this activity. The fragment later casts the
            // handler back and reads its outer field.
            requestSentFragment.listener = activity.outer.new DeactivateHandler();
            ft = activity.outer.getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fragmentLayout, requestSentFragment);
        } else {
            // Open Activate Screen

            WhiteCardActivate1Fragment fragment = new WhiteCardActivate1Fragment();
            fragment.getArguments().putParcelable("RESPONSE_DATA_KEY", cardData);
            // The listener is then set on the stored instance, which is the same fragment object
            // just created.
            WhiteCreditPermissionActivity.setActivateFragment(activity.outer, fragment);

            // Set listener
            WhiteCreditPermissionActivity.getActivateFragment(activity.outer).listener = activity.outer.new ActivateStep1Handler();

            ft = activity.outer.getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fragmentLayout, WhiteCreditPermissionActivity.getActivateFragment(activity.outer));
        }
        // commit schedules the transaction, so the fragment may not be attached yet when
        // onCardDataLoaded runs below.
        ft.commit();

        WhiteCreditPermissionActivity.onCardDataLoaded(activity.outer);
    }
}
