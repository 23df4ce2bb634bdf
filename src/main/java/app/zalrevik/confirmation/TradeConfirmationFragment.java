/*
 * Shows the confirmation screen for a GTO writing-options order, built from data that a view model
 * already holds. newInstance puts the paper name and number in the arguments, and onViewCreated
 * reads them back. onViewCreated then looks up the view model through the host activity, observes
 * its result stream to show errors in the header, and checks the step-2 response. Only when that
 * response exists and its outMasach is "3" does it fill the detail rows and the server messages;
 * otherwise the header shows a general error. The action button finishes the host activity.
 */
package app.zalrevik.confirmation;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.databinding2.DetailScreenBinding;
import app.core.ui.dialog.base.BaseScreenFragment;
import app.zalrevik.gto.ZalreVikGtoViewModel;
import app.intent.ViewUtils;
import app.navigation.AmountFormatter;
import app.navigation.ScreenshotHelper.ScreenshotTarget;
import app.network.result.NetworkResult;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.capital_market_gto.GtoWritingOptionsData;
import com.evnenix.ui.views.DetailView.DetailItem;
import com.evnenix.ui.views.DetailView.RowType;
import com.evnenix.ui.views.MessagesLinearLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import app.navigation.ScreenshotHelper;

public final class TradeConfirmationFragment extends BaseScreenFragment {

    /**
     * Looked up against the host activity in onViewCreated. It supplies both the step-2 response
     * copied into gtoData and the step-2 request parameters shown as the last three rows.
     */
    public ZalreVikGtoViewModel viewModel;
    /**
     * Step-2 response. It stays null when the view model holds no value, and then onViewCreated
     * returns before any row is built.
     */
    public GtoWritingOptionsData gtoData;
    /**
     * Set in onCreateView and used by onViewCreated and by the result observer through getBinding.
     */
    public DetailScreenBinding binding;

    /**
     * Set by newInstance and read again from the arguments in onViewCreated. The values therefore
     * still reach the rows when the fragment is recreated from its arguments, which leaves these
     * fields null.
     */
    public String paperName;
    public String paperNumber;

    /**
     * Cleared in onDestroyView when it has been created.
     */
    public HashMap viewCache;


    /**
     * Both arguments are required. A null one throws NullPointerException before anything is
     * returned. The values are held in fields and also stored in the arguments bundle.
     */
    public static final TradeConfirmationFragment newInstance(String paperName, String paperNumber) {
        TradeConfirmationFragment tradeConfirmationFragment = new TradeConfirmationFragment();
        Bundle bundle = new Bundle();

        if (paperName == null) {
            Intrinsics.throwNpe();
        }
        tradeConfirmationFragment.paperName = paperName;
        if (paperNumber == null) {
            Intrinsics.throwNpe();
        }
        tradeConfirmationFragment.paperNumber = paperNumber;
        bundle.putString("paperName", paperName);
        bundle.putString("paperNumber", paperNumber);

        tradeConfirmationFragment.setArguments(bundle);

        return tradeConfirmationFragment;
    }

    @Override
    public ArrayList<ScreenshotTarget> getScreenshotTargets() {
        ArrayList<ScreenshotTarget> arrayList = new ArrayList<ScreenshotTarget>();

        Activity activity = getActivity();
        // Throws when the fragment is not attached. The screenshot target is the activity's
        // mainLayout, not this fragment's own root view.
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        View findViewById = activity.findViewById(R.id.mainLayout);
        arrayList.add(new ScreenshotTarget(findViewById));

        return arrayList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");

        // Inflated without attaching to container, because the fragment manager attaches the
        // returned root itself.
        binding = (DetailScreenBinding)
                DataBindingUtil.inflate(inflater, R.layout.capital_market_trade_confirmation_fragment, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");

        // The bundle wins over the fields, since it is the only copy that outlives recreation.
        Bundle arguments = getArguments();
        if (arguments != null) {
            paperName = arguments.getString("paperName");
            paperNumber = arguments.getString("paperNumber");
        }

        FragmentActivity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        // Owned by the activity rather than this fragment, so the step-2 data read below must
        // already be present in it when this screen opens.
        viewModel = (ZalreVikGtoViewModel) ViewUtils.getViewModelWithKey(activity,
                ZalreVikGtoViewModel.class, "ViewModelProviders.of(ac\u2026ainViewModel::class.java)");

        FragmentActivity observerOwner = getActivity();
        if (observerOwner == null) {
            Intrinsics.throwNpe();
        }
        // With the activity as lifecycle owner, the observer stays registered until the activity
        // is destroyed, not just this view. Each NetworkResult goes to the header to show its
        // error.
        viewModel.getResultLiveData().observe(observerOwner, new TradeResultObserver());

        DetailScreenBinding detailScreenBinding = binding;
        Intrinsics.checkExpressionValueIsNotNull(detailScreenBinding.headerView, "mainBinding.header");

        // Set header title
        binding.headerView.setTitle(this.getString(R.string.gto_writing_options_title));

        // Check whether response is Ok
        if (viewModel.getWritingOptionsStep2Data() == null ||
                viewModel.getWritingOptionsStep2Data().getValue() == null) {

            // Returns before the action and screenshot buttons are wired, so in this case neither
            // has a handler from this method.
            binding.headerView.setErrorMessage(getString(R.string.error_general_message));
            return;
        }

        // Get Valid Response Data (outMasach = 3)
        // Break otherwise
        this.gtoData = (GtoWritingOptionsData) viewModel.getWritingOptionsStep2Data().getValue();

        // Finish the activity when the action button is clicked
        binding.actionButton.setOnClickListener(new CloseClickListener());

        // Wired before the outMasach check, so closing and screenshots still work when the
        // response is rejected just below.
        setupScreenshotButton(R.id.screenshotButton);

        // Any outMasach other than the string "3", including null, shows the general error and
        // leaves the detail view without data.
        if (!Intrinsics.areEqual(this.gtoData != null ? this.gtoData.getOutMasach() : null, "3")) {
            binding.headerView.setErrorMessage(getString(R.string.error_general_message));
            return;
        }

        // Update application state flags
        FibiApplication.getAppContext().setSessionActive(true);
        // Both flags are set only after the response passed the check above.
        FibiApplication.getAppContext().setInForeground(true);

        // Rows appear in the order they are added: paper name, paper number, base rate, optional
        // coordinated order, rate restriction, order type, quantity.
        ArrayList<DetailItem> detailItemList = new ArrayList<>();

        // Paper Name
        String key = getString(R.string.capital_market_trade_details_paper_name);
        String value = this.paperName;
        RowType rowType = RowType.HALF_BOLD;
        detailItemList.add(new DetailItem(key, value, rowType));

        // Paper Number
        key = getString(R.string.capital_market_trade_details_paper_number);
        value = this.paperNumber;
        rowType = RowType.HALF_BOLD;
        detailItemList.add(new DetailItem(key, value, rowType));

        // Base rate
        key = getString(R.string.capital_market_trade_details_base_rate);
        // getOutShaarBasis from the response is passed through AmountFormatter before display.
        value = AmountFormatter.format(this.gtoData != null ? this.gtoData.getOutShaarBasis() : null);
        rowType = RowType.HALF_BOLD;
        detailItemList.add(new DetailItem(key, value, rowType));

        // Coordinated order
        if ( (this.gtoData != null ? this.gtoData.getJamboStatus() : null) != null &&
                !Intrinsics.areEqual("2", this.gtoData != null ? this.gtoData.getJamboStatus() : null) ) {

            value =
                    getString( Intrinsics.areEqual("1", this.gtoData != null ? this.gtoData.getJamboStatus() : null)
                            ? R.string.yes
                            : R.string.no);

            Intrinsics.checkExpressionValueIsNotNull(
                    value,
                    "if (VISIBLE_AND_CHECKED \u2026   getString(R.string.no)"
            );

            // Coordinated order
            key = getString(R.string.capital_market_trade_details_coordinated_order);
            rowType = RowType.HALF_BOLD;
            detailItemList.add(new DetailItem(key, value, rowType));
        }

        // Rate restriction
        key = getString(R.string.capital_market_trade_rate_restriction);
        // This row and the next two come from the request parameters kept in the view model, not
        // from the response.
        value = AmountFormatter.format(viewModel.getWritingOptionsStep2Params().getShaar());

        rowType = RowType.HALF_BOLD;
        detailItemList.add(new DetailItem(key, value, rowType));

        // Order Type
        key = getString(R.string.capital_market_trade_details_order_type);
        value = viewModel.getWritingOptionsStep2Params().getSugHoraa();
        rowType = RowType.HALF_BOLD;
        detailItemList.add(new DetailItem(key, value, rowType));

        // Quantity
        key = getString(R.string.capital_market_trade_details_quantity);
        value = viewModel.getWritingOptionsStep2Params().getKamut();
        rowType = RowType.HALF_BOLD;
        detailItemList.add(new DetailItem(key, value, rowType));


        // Set Data To Details View
        binding.detailView.setData(detailItemList);

        // Each message is added as left-to-right text. Its type is picked by testing error, then
        // warning, then message. A message matching none of the three is skipped, and one flagged
        // as several gets only the first matching type.
        if ( (gtoData != null ? gtoData.getMessagesList() : null) != null) {

            ArrayList messagesList = gtoData != null ? gtoData.getMessagesList() : null;
            if (messagesList == null) {
                Intrinsics.throwNpe();
            }
            for (BaseMessageEntity.MessagesEntity message : (ArrayList<BaseMessageEntity.MessagesEntity>) messagesList) {

                Intrinsics.checkExpressionValueIsNotNull(message, "message");
                if (message.isError()) {
                    binding.messagesLayout.addLtrMessage(message.getValue(), MessagesLinearLayout.MessageType.ERROR);
                }
                else if (message.isWarning()) {
                    binding.messagesLayout.addLtrMessage(message.getValue(), MessagesLinearLayout.MessageType.WARNING);
                }
                else if (message.isMessage()) {
                    binding.messagesLayout.addLtrMessage(message.getValue(), MessagesLinearLayout.MessageType.MESSAGE);
                }
            }
        }
    }

    /**
     * Static accessor the inner observer uses to reach binding. It returns null before
     * onCreateView has run.
     */
    public static final DetailScreenBinding getBinding(TradeConfirmationFragment fragment) {
        return fragment.binding;
    }

    @Override
    public int getTitleResId() {
        return R.string.capital_market_file_prefix;
    }


    /**
     * Finishes the whole host activity, not only this fragment, and does nothing once the fragment
     * is detached.
     */
    public final class CloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Activity activity = TradeConfirmationFragment.this.getActivity();
            if(activity != null) {
                activity.finish();
            }
        }
    }


    /**
     * A raw Observer, so onChanged casts each value to NetworkResult. A value of any other type
     * throws ClassCastException.
     */
    public final class TradeResultObserver implements Observer {

        @Override
        public void onChanged(Object value) {
            NetworkResult result = (NetworkResult) value;
            getBinding(TradeConfirmationFragment.this).headerView.setErrorMessage(result);
        }
    }
}
