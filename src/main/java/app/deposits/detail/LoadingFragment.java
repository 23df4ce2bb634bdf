/*
 * Shows the opening deposit search screen: a list of recommended campaigns and three spinners for
 * type, period and interest rate, all filled from a SuggestionResponse. onCreate gets the
 * DepositsToDepositViewModel for the host activity, onCreateView inflates the binding, and
 * onViewCreated observes loadInitialDeposits. Each emission is stored in data, setupViews wires
 * the list and spinners to it, and the callback's loading indicator is turned off. Spinner picks
 * go into three index fields that DepositsButtonListener reads when the search button is pressed.
 * Taps on the list go through ItemListener to the hosting FibiNewDepositsToDepositActivity.
 */
package app.deposits.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;
import app.databinding.ErrorListener;
import app.account.SuggestionResponse;
import app.account.SuggestionResponse.SuggestionMessage.CampaignItem;
import app.databinding2.RecommendedDepositsBaseBinding;
import app.ui.base.PermissionFragment;
import app.dialog.DividerItemDecoration;

import com.evnenix.R;
import com.evnenix.ui.new_deposits.to_deposit.FibiNewDepositsToDepositActivity;
import com.evnenix.ui.new_deposits.views.FibiNewDepositsMultipleSpinnersWithDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LoadingFragment extends PermissionFragment {

    public HashMap viewCache;

    /**
     * Set in onCreate. onViewCreated throws UninitializedPropertyAccessException if it is still
     * null, so onCreate must run before the view is created, which the fragment lifecycle ensures.
     */
    public DepositsToDepositViewModel viewModel;
    /**
     * Assigned in onCreateView and replaced for each new view. setupViews and the other readers
     * throw if it has not been set yet.
     */
    public RecommendedDepositsBaseBinding binding;
    /**
     * Latest response from the view model, null until the first emission. The recommended list,
     * the spinners and ItemListener all read it. This keeps list positions aligned with
     * data.getCampaigns() for the adapter built from that same response.
     */
    public SuggestionResponse data;

    /**
     * Chosen spinner positions: the right spinner sets typeIndex, the middle one periodIndex and
     * the left one rateIndex. They stay 0 until a choice is made, and they are not reset when
     * setupViews binds the spinners again.
     */
    public int typeIndex;
    public int periodIndex;
    public int rateIndex;

    /**
     * Kept only in this field and never in the arguments. A fragment the system recreates
     * therefore has it null, and every handler that reads it does nothing. ItemListener and
     * DepositsButtonListener cast it to FibiNewDepositsToDepositActivity.LoadingListener, so any
     * other implementation throws ClassCastException there.
     */
    public LoadingCallback listener;

    /**
     * Builds the screen from the binding and the current data. It needs onCreateView to have run
     * and the fragment to be attached: a null binding, context or divider drawable throws. It runs
     * on every DataObserver emission, so each step here is repeated whenever new data arrives.
     */
    public static final void setupViews(final LoadingFragment fragment) {
        RecommendedDepositsBaseBinding binding = fragment.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        RecyclerView recyclerView = binding.recommendedList;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "it");

        // A vertical linear layout. setHasFixedSize tells RecyclerView that changes to the items
        // do not change the size of the list view itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        recyclerView.setHasFixedSize(true);

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(fragment.getContext(), LinearLayoutManager.VERTICAL);
        Context context = fragment.getContext();
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        // Transparent 2dp spacing drawable between the recommended rows. If the resource cannot be
        // loaded, NullPointerException is thrown.
        Drawable drawable = androidx.core.content.res.ResourcesCompat.getDrawable(context.getResources(),  R.drawable.transparent_divider_item_decoration_2dp_height,null);
        if (drawable == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        dividerItemDecoration.setDrawable(drawable);
        dividerItemDecoration.showLastDivider = true;
        recyclerView.addItemDecoration(dividerItemDecoration);

        SuggestionResponse data = fragment.data;

        // Without data or campaigns the list is empty. Adapter positions index straight into
        // data.getCampaigns(), which ItemListener relies on.
        RecommendedAdapter recommendedAdapter =
                new RecommendedAdapter(data != null ? data.getCampaigns() : null,
                        fragment.new ItemListener());

        recyclerView.setAdapter(recommendedAdapter);

        RecommendedDepositsBaseBinding searchBinding = fragment.binding;
        if (searchBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        FibiNewDepositsMultipleSpinnersWithDataView spinnersView =
                searchBinding.depositsSpinners;

        // Each spinner is bound only when data and its own suggestion list are both non-null; a
        // missing list leaves that spinner untouched. Per the title strings, the right spinner
        // holds the type, the middle one the period and the left one the interest rate.
        data = fragment.data;
        if (data != null) {
            ArrayList<String> typeSuggestions = data.getHafkadaSuggestions();

            if (typeSuggestions != null) {
                String typeTitle = fragment.getString(R.string.new_deposits_all_deposits_type);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(typeTitle, "getString(R.string.new_deposits_all_deposits_type)");
                spinnersView.bindRightSpinner(typeTitle, typeSuggestions);
            }
        }

        data = fragment.data;

        if (data != null) {
            ArrayList<String> durationSuggestions = data.getTkufaSuggestions();

            if (durationSuggestions != null) {
                String durationTitle = fragment.getString(R.string.new_deposits_all_deposits_period);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(durationTitle, "getString(R.string.new_d…sits_all_deposits_period)");
                spinnersView.bindMiddleSpinner(durationTitle, durationSuggestions);
            }
        }

        data = fragment.data;

        if (data != null) {
            ArrayList<String> rateSuggestions = data.getRibitSuggestions();

            if (rateSuggestions != null) {
                String rateTitle = fragment.getString(R.string.new_deposits_all_deposits_interest_rate);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(rateTitle, "getString(R.string.new_d…l_deposits_interest_rate)");
                spinnersView.bindLeftSpinner(rateTitle, rateSuggestions);
            }
        }

        // Spinner positions only update the three index fields. No search starts until the button
        // below is pressed.
        spinnersView.setViewListener(fragment.new SpinnerListener());

        RecommendedDepositsBaseBinding buttonBinding = fragment.binding;
        if (buttonBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The button reads the index fields at click time, so it uses whatever positions the
        // spinners last reported.
        buttonBinding.searchButton.setOnClickListener(new DepositsButtonListener(fragment));
    }

    /**
     * A detached fragment has no activity and throws NullPointerException here. The view model is
     * fetched through ViewUtils.getViewModelWithKey for that activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }

        viewModel = (DepositsToDepositViewModel) ViewUtils.getViewModelWithKey
                (activity, DepositsToDepositViewModel.class,"ViewModelProviders.of(ac…sitViewModel::class.java]");

    }

    /**
     * Inflated without attaching to container, because the fragment manager adds the returned root
     * view itself.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        if (inflater == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }

        ViewDataBinding inflated =
                androidx.databinding.DataBindingUtil.inflate(inflater,
                        R.layout.new_deposits_all_deposits_main_layout, container, false);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(…layout, container, false)");

        binding = (RecommendedDepositsBaseBinding) inflated;
        ViewDataBinding rootBinding =  binding;
        if (rootBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            return rootBinding.getRoot();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Observes with the view lifecycle owner, so the observer is dropped when this view is
     * destroyed and a new one is added for the next view. A null LiveData from the view model
     * throws NullPointerException.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }

        DepositsToDepositViewModel vm = viewModel;
        if (vm == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        LiveData liveData = vm.loadInitialDeposits();
        if (liveData == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        } else {
            liveData.observe(getViewLifecycleOwner(), new DataObserver());
        }
    }

    // Static accessors used by the listener classes of this package.
    public static final SuggestionResponse getData(LoadingFragment fragment) {
        return fragment.data;
    }

    public static final void setPeriodIndex(LoadingFragment fragment, int periodIndex) {
        fragment.periodIndex = periodIndex;
    }

    public static final void setData(LoadingFragment fragment, SuggestionResponse data) {
        fragment.data = data;
    }

    public static final int getPeriodIndex(LoadingFragment fragment) {
        return fragment.periodIndex;
    }

    public static final void setTypeIndex(LoadingFragment fragment, int typeIndex) {
        fragment.typeIndex = typeIndex;
    }

    public static final int getTypeIndex(LoadingFragment fragment) {
        return fragment.typeIndex;
    }

    public static final void setRateIndex(LoadingFragment fragment, int rateIndex) {
        fragment.rateIndex = rateIndex;
    }

    public static final int getRateIndex(LoadingFragment fragment) {
        return fragment.rateIndex;
    }

    public static final LoadingCallback getListener(LoadingFragment fragment) {
        return fragment.listener;
    }

    /**
     * Stores each reported position as is; nothing checks it against the size of the bound
     * suggestion list.
     */
    private final class SpinnerListener implements FibiNewDepositsMultipleSpinnersWithDataView.ViewListener {
        @Override
        public void onRightSpinnerChosen(int position) {
            LoadingFragment.this.typeIndex = position;
        }

        @Override
        public void onMiddleSpinnerChosen(int position) {
            LoadingFragment.this.periodIndex = position;
        }

        @Override
        public void onLeftSpinnerChosen(int position) {
            LoadingFragment.this.rateIndex = position;
        }
    }

    /**
     * The cast assumes the LiveData emits SuggestionResponse. A null emission is stored as is: the
     * list gets a null campaign list and the spinners are left unbound. Loading is switched off
     * only after setupViews returns.
     */
    public final class DataObserver implements androidx.lifecycle.Observer {
        @Override
        public void onChanged(Object data) {
            LoadingFragment.this.data = (SuggestionResponse)data;
            LoadingFragment.setupViews(LoadingFragment.this);

            ErrorListener errorListener = LoadingFragment.this.listener;


            if (errorListener != null) {
                errorListener.indicateLoading(false);
            }
        }
    }

    /**
     * Positions come from the RecommendedAdapter built over data.getCampaigns(), so here they
     * index the same list. A position past its end throws IndexOutOfBoundsException. A null
     * response, list, campaign or listener makes the tap do nothing.
     */
    public final class ItemListener implements RecommendedAdapter.RecommendedItemListener {

        @Override
        public void onItemClicked(int position) {
            SuggestionResponse response = LoadingFragment.this.data;

            if (response != null) {
                List<CampaignItem> campaigns = response.getCampaigns();
                if (campaigns != null) {
                    CampaignItem campaign = campaigns.get(position);
                    if (campaign != null) {
                        LoadingCallback listener = LoadingFragment.this.listener;
                        if (listener != null) {
                            FibiNewDepositsToDepositActivity.LoadingListener load = (FibiNewDepositsToDepositActivity.LoadingListener) listener;
                            FibiNewDepositsToDepositActivity.setMivtzaAndOpen(load.activity, campaign);
                        }
                    }
                }
            }
        }

        @Override
        public void onItemDetailsClicked(int position) {
            SuggestionResponse response = LoadingFragment.this.data;

            if (response != null) {
                List<CampaignItem> campaigns = response.getCampaigns();
                if (campaigns != null) {
                    CampaignItem campaign = campaigns.get(position);
                    if (campaign != null) {
                        LoadingCallback listener = LoadingFragment.this.listener;
                        if (listener != null) {
                            FibiNewDepositsToDepositActivity.LoadingListener load = (FibiNewDepositsToDepositActivity.LoadingListener) listener;

                            // The details screen gets a callback bound to this campaign. It is
                            // shown through showScreen in R.id.currentScreenLayout under the tag
                            // from getDetailsTag.
                            FibiNewDepositsToDepositActivity.DepositItemCallback callback = load.activity.new DepositItemCallback(campaign);

                            DepositDetailsFragment details = DepositDetailsFragment.newInstance(callback, campaign);

                            FibiNewDepositsToDepositActivity activity = load.activity;

                            FibiNewDepositsToDepositActivity.showScreen(activity, R.id.currentScreenLayout,
                                    FibiNewDepositsToDepositActivity.getDetailsTag(activity), details, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * A null listener throws. Nothing goes into the arguments, so neither data nor the spinner
     * positions are restored from them after recreation.
     */
    public static final LoadingFragment newInstance(LoadingCallback listener) {
        if (listener == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        } else {
            LoadingFragment instance = new LoadingFragment();
            instance.listener = listener;
            return instance;
        }
    }

    /**
     * Adds nothing to ErrorListener. DataObserver calls its indicateLoading(false) once the views
     * are built.
     */
    public interface LoadingCallback extends ErrorListener {
    }
}
