/*
 * A fragment that shows recommendation statuses or a placeholder message, chosen by the
 * registration state in mode. onCreate reads the status data from the arguments, and onCreateView
 * finds the views and calls updateView to decide what is visible. So mode and the arguments must
 * be set before the view is created. An unregister/register banner is shown either inline or
 * pinned to the bottom, and a tap on either copy is passed to the host through the listener bound
 * in onAttach.
 */
package app.oblania.recommend;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.OblaniaStatusRecommendationData;
import com.evnenix.ui.finnovest.OblaniaMainActivity;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import app.oblania.status.RecommendationStatusAdapter;
import app.intent.ViewUtils;

public class StatusRecommendationFragment extends PermissionFragment {

    /**
     * Argument key for the parcelable status data; StatusRecommendationRunnable writes it and
     * onCreate reads it.
     */
    public static String STATUS_DATA_EXTRA = "Status_Recommendation_Data";

    /**
     * Created only when there is at least one status to list.
     */
    public RecommendationStatusAdapter adapter;

    /**
     * Stays null if the host activity does not implement StatusRecommendationListener, because
     * onAttach only logs the cast failure.
     */
    public StatusRecommendationListener listener;
    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;
    public LinearLayout unregisterLayout;
    public FibiFontTextView unregisterTextView;
    public LinearLayout stickyUnregisterLayout;
    public FibiFontTextView stickyUnregisterTextView;
    public FibiFontTextView statusTextView;

    /**
     * Read by updateView during onCreateView, so a caller must assign it before the view is
     * created.
     */
    public OblaniaMainActivity.RegistrationState mode = OblaniaMainActivity.RegistrationState.OblaniaRegister;
    public OblaniaStatusRecommendationData statusData;

    public StatusRecommendationFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Without arguments statusData remains null, and updateView treats that as having no
            // data.
            statusData = args.getParcelable(STATUS_DATA_EXTRA);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public final void showNoData() {
        // INVISIBLE, not GONE, so the list keeps its layout space while the placeholder shows.
        recyclerView.setVisibility(View.INVISIBLE);
        noDataLayout.setVisibility(View.VISIBLE);
    }

    public void updateView() {

        // the banner sticks to the bottom unless the list of recommendations is shown
        boolean isSticky = true;

        // The two registered modes share one branch; the other two modes never show the list.
        switch (mode) {
            case OblaniaRegister:
            case OblaniaRegisterWithNoPermission: {
                // if no data
                if (statusData == null || statusData.getAllStatus().size() <= 0) {
                    statusTextView.setText(getString(R.string.oblania_recommendations_coming_soon));
                    statusTextView.setGravity(Gravity.RIGHT);
                    showNoData();
                } else {
                    // With a visible list the banner goes inline instead of pinned to the bottom.
                    isSticky = false;
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.INVISIBLE);
                    adapter = new RecommendationStatusAdapter(this, statusData);
                    recyclerView.setAdapter(adapter);
                }
                // In both registered modes the banner offers unregistering; it is sticky only when
                // the list is hidden.
                showBanner(getString(R.string.oblania_unregister_from_service_title), isSticky);
            }
            break;
            // isSticky is still true here, so the register banner is always pinned to the bottom.
            case OblaniaUnregister: {
                statusTextView.setText(getString(R.string.oblania_user_not_register_to_advise_me_msg));
                statusTextView.setGravity(Gravity.CENTER);
                showNoData();
                showBanner(getString(R.string.register_to_service), isSticky);
            }
            break;
            case OblaniaNotHavePermissionToRegister: {
                // show no data
                statusTextView.setText(getString(R.string.oblania_user_not_have_permission_to_register_to_advise_me));
                statusTextView.setGravity(Gravity.CENTER);
                showNoData();
                // Both banner copies are hidden, so this mode has no banner to tap.
                unregisterLayout.setVisibility(View.GONE);
                stickyUnregisterLayout.setVisibility(View.GONE);
            }
            break;
        }
    }

    /**
     * Both copies receive the same styled text, and exactly one is shown: isSticky true shows the
     * bottom copy and hides the inline one; false does the opposite.
     */
    public final void showBanner(String message, boolean isSticky) {
        SpannableStringBuilder sequence = new SpannableStringBuilder(message);

        // Default spans cover the whole message, from 0 to its length.
        ViewUtils.applyDefaultSpans(sequence, 0, sequence.length(), null);

        unregisterTextView.setText(sequence);
        stickyUnregisterTextView.setText(sequence);

        unregisterLayout.setVisibility(isSticky ? View.GONE : View.VISIBLE);
        stickyUnregisterLayout.setVisibility(isSticky ? View.VISIBLE : View.GONE);

    }


    @Override
    public void onAttach(Activity activity) {
        // A failed cast is only printed; the fragment still attaches, with a null listener.
        try {
            listener = (StatusRecommendationListener) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(
                R.layout.oblania_status_recommendation_fragment,
                container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.status_recomm_recycler_view);
        noDataLayout = (LinearLayout) view.findViewById(R.id.status_recomm_no_data_layout);
        unregisterLayout = (LinearLayout) view.findViewById(R.id.status_recomm_unregister_layout);
        unregisterTextView = (FibiFontTextView) view.findViewById(R.id.status_recomm_unregister_text_view);
        stickyUnregisterLayout = (LinearLayout) view.findViewById(R.id.status_recomm_unregister_sticky_layout);
        stickyUnregisterTextView = (FibiFontTextView) view.findViewById(R.id.status_recomm_unregister_sticky_text_view);
        statusTextView = (FibiFontTextView) view.findViewById(R.id.status_recomm_status_text_view);
        ImageView statusImageView = (ImageView) view.findViewById(R.id.status_recomm_status_image_view);

        // layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The list and both banners start hidden; updateView then reveals only what the current
        // mode needs.
        recyclerView.setVisibility(View.INVISIBLE);
        unregisterLayout.setVisibility(View.INVISIBLE);
        stickyUnregisterLayout.setVisibility(View.INVISIBLE);

        // Called only after every view field is assigned, since updateView touches all of them.
        updateView();

        // Both banner copies share the same click behaviour.
        unregisterLayout.setOnClickListener(new UnregisterClickListener());
        stickyUnregisterLayout.setOnClickListener(new UnregisterClickListener());

        return view;
    }

    /******************************** Interface Listener ********************************/
    public interface StatusRecommendationListener {
        void onStatusItemClicked(OblaniaStatusRecommendationData.MessageEntity.StatusItemData statusItem);

        /**
         * Called when either banner copy is tapped.
         */
        void onUnregister();

        void onMessageAction(String targetPage, String message);

    }

    private class UnregisterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Dereferences listener, so a host that failed the cast in onAttach has a null
            // listener here.
            listener.onUnregister();
        }
    }
}
