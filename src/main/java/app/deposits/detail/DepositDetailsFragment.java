/*
 * Shows one deposit or promotion. onCreate reads whichever one a newInstance factory put in the
 * arguments, and onCreateView fills the name texts and a two-column grid whose rows come from
 * buildDetailList and are shown by DetailsAdapter. When a promotion is present it wins over the
 * deposit, here and in ActionClickListener. The listener is set only by the factories and is not
 * stored in the arguments. The static getters let ActionClickListener and DetailsAdapter read the
 * fragment's fields.
 */
package app.deposits.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;
import app.databinding.ErrorListener;
import app.account.SuggestionResponse;
import app.databinding2.NewDepositsAllDepositsSelectedDepositDataLayoutBinding;
import app.navigation.UrlUtils;
import app.ui.base.PermissionFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fragment for the details of the deposit selected by the user
 */
public final class DepositDetailsFragment extends PermissionFragment {

    /**
     * The generated binding for the layout inflated in onCreateView, and null until that method
     * runs.
     */
    @Nullable
    public NewDepositsAllDepositsSelectedDepositDataLayoutBinding binding;

    /**
     * Set only by the newInstance factories and kept in this field alone, not in the arguments
     * bundle.
     */
    @Nullable
    public  DepositDetailsListener listener;

    /**
     * Filled from the arguments in onCreate; a non-null promotion decides which of these two the
     * views and the action button use.
     */
    @Nullable
    public SuggestionResponse.SuggestionMessage.RankedItem deposit;
    @Nullable
    public SuggestionResponse.SuggestionMessage.CampaignItem promotion;

    /**
     * Cleared in onDestroyView if it has been created.
     */
    public HashMap viewCache;

    /**
     * Adds no methods to ErrorListener. ActionClickListener and DetailsAdapter cast it to
     * FibiNewDepositsToDepositActivity.DepositDetailsCallback, so any listener given to
     * newInstance must be of that type.
     */
    public interface DepositDetailsListener extends ErrorListener {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Both factories set arguments, so a missing bundle means the fragment was built some
        // other way, and it fails here.
        if(args == null) throw new NullPointerException();
        // The key that the factory did not write reads back as null, which leaves one of the two
        // fields null.
        deposit = args.getParcelable("EXTRA_DEPOSIT");
        promotion =args.getParcelable("EXTRA_MIVTZA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here because the fragment returns the root and
        // the framework attaches it.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.new_deposits_all_deposits_selected_deposit_data_layout, container, false);
        binding = (NewDepositsAllDepositsSelectedDepositDataLayoutBinding) dataBinding;
        // Texts start with a left-to-right mark
        if(promotion == null) {
            binding.depositName.setText("\u200E" + (deposit != null ? deposit.shortName : null));
            binding.depositContent.setText("\u200E" + (deposit != null ? deposit.fullName : null));
        }
        else{
            binding.depositName.setText("\u200E" + (promotion != null ? promotion.shortName : null));
            binding.depositContent.setText("\u200E" + (promotion != null ? promotion.fullName : null));
        }
        RecyclerView recyclerView = binding.recyclerView;
        // Two columns, so detail rows are laid out in pairs. setHasFixedSize tells RecyclerView
        // that adapter changes do not resize the view.
        RecyclerView.LayoutManager lm = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(lm);
        recyclerView.setHasFixedSize(true);
        // Arguments are positional. typeStr or getTypeName fills the linkage slot, and rbOffice or
        // getRb fills interestType; for a promotion, product fills the currency slot. Reordering
        // them changes which row title each value appears under.
        final ArrayList<DetailItem> items = promotion == null ?
                buildDetailList(deposit != null ? deposit.tkufa : null,
                        deposit != null ? deposit.sum : null,
                        deposit != null ? deposit.renewalMonth : null,
                        deposit != null ? deposit.extraSum : null,
                        deposit != null ? deposit.station : null,
                        deposit != null ? deposit.currencyName : null,
                        deposit != null ? deposit.typeStr : null,
                        deposit != null ? deposit.rbOffice : null,
                        getHelpUrl(deposit != null ? deposit.schCode :null, deposit != null ? deposit.numberUrl : null),
                        deposit != null ? deposit.number : null):
                buildDetailList(promotion != null ? promotion.getTkufa() : null,
                        promotion != null ?promotion.getSum() : null,
                        promotion != null ? promotion.getRenewalMonth(): null,
                        promotion != null ? promotion.getExtraTax() : null,
                        promotion != null ? promotion.getStation() : null,
                        promotion != null ? promotion.product : null,
                        promotion != null ? promotion.getTypeName() : null,
                        promotion != null ? promotion.getRb() : null,
                        getHelpUrl(promotion.name, promotion != null ? promotion.getNumberUrl() : null),
                        promotion != null ? promotion.number : null );
        // DefaultDataItemListener is an inner class, which gives the adapter's link listeners a
        // path back to this fragment.
        final DetailsAdapter adapter = new DetailsAdapter(items, new DefaultDataItemListener());
        recyclerView.setAdapter(adapter);
        // ActionClickListener reads deposit, promotion and listener when it is clicked, not when
        // it is attached.
        binding.actionButton.setOnClickListener(new ActionClickListener(this));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(viewCache != null) viewCache.clear();
    }

    /**
     * Formats R.string.url_new_deposits_helpsys with id, url and the app code as its three format
     * arguments. It then passes the result to UrlUtils.appendQuery with the current activity and
     * the two prefixes shown.
     */
    @NonNull
    public final String getHelpUrl(String id, String url)
    {
        return UrlUtils.appendQuery(getString(R.string.url_new_deposits_helpsys, id, url,
                        FibiApplication.getAppContext().getAppCode()),
                getActivity(), "online.", "ponlineq.");
    }

     /**
      * Always returns ten entries in fixed order. Each of the first eight is null when its input
      * is null, so positions stay the same and the adapter must handle null items. Only number is
      * required: a null number throws NullPointerException after the earlier entries are built.
      */
     @NonNull
     public final ArrayList<DetailItem> buildDetailList(@Nullable String term,
                                                       @Nullable String amount,
                                                       @Nullable String renewOption,
                                                       @Nullable String secondaryAmount,
                                                       @Nullable String exitDetails,
                                                       @Nullable String currencyDetails,
                                                       @Nullable String linkage,
                                                       @Nullable String interestType,
                                                       @Nullable String helpSysUrl,
                                                       @Nullable String number) {
        ArrayList<DetailItem> data = new ArrayList<>();
        data.add(term != null ? new DetailItem(getString(R.string.new_deposits_details_period), term) : null);

        // The amount gets a currency sign. A currency matching the nis2 or nis3 string gives the
        // shekel sign, usd gives "$", euro gives the euro sign, and any other text gives nothing.
        // A null currency gives the shekel sign. For example, "5000" with the usd string shows
        // "5000 $".
        data.add(amount != null ? new DetailItem(getString(R.string.new_deposits_details_min_deposit), amount + " " + (currencyDetails != null ?
                (TextUtils.equals(currencyDetails, getContext() != null ? getContext().getString(R.string.nis2) : null) ||
                        TextUtils.equals(currencyDetails, getContext() != null ? getContext().getString(R.string.nis3) : null) ?
                        "\u20AA" : (TextUtils.equals(currencyDetails, getContext() != null ? getContext().getString(R.string.usd) : null) ?
                        "$" : (TextUtils.equals(currencyDetails, getContext() != null ? getContext().getString(R.string.euro) : null) ?
                        "\u20AC" : ""))): "\u20AA")) : null);
        data.add(renewOption != null ? new DetailItem(getString(R.string.new_deposits_details_auto_renew), renewOption) : null);
        data.add(secondaryAmount != null ? new DetailItem(getString(R.string.new_deposits_details_adding_amount), secondaryAmount): null);
        data.add(exitDetails != null ? new DetailItem(getString(R.string.new_deposits_details_exit_station), exitDetails) : null);
        data.add(currencyDetails != null ? new DetailItem(getString(R.string.new_deposits_details_currency), currencyDetails) : null);
        data.add(linkage != null ? new DetailItem(getString(R.string.new_deposits_details_hazmada), linkage) : null);
        data.add(interestType != null ? new DetailItem(getString(R.string.new_deposits_details_interest_type), interestType) : null);
        // This interest row carries number, which makes the adapter turn its value into a link
        // that loads interest rates for that number.
        if(number == null) throw new NullPointerException();
        data.add(new DetailItem(getString(R.string.new_deposits_details_interest), getString(R.string.new_deposits_details_interest_rates), number));
        // Uses the terms string as both value and help title. A non-empty help title makes the
        // adapter open helpSysUrl in a web view.
        data.add(new DetailItem(getString(R.string.new_deposits_details_additional_data),
                getString(R.string.new_deposits_details_depsits_terms),
                getString(R.string.new_deposits_details_depsits_terms),
                helpSysUrl));
        return data;

    }

    /**
     * Stores the deposit under EXTRA_DEPOSIT, where onCreate reads it back; the listener goes only
     * into the field.
     */
    public static final DepositDetailsFragment newInstance(@NonNull DepositDetailsListener listener, @NonNull SuggestionResponse.SuggestionMessage.RankedItem deposit){
        DepositDetailsFragment fragment = new DepositDetailsFragment();
        fragment.listener = listener;
        ViewUtils.setParcelableArgument("EXTRA_DEPOSIT", deposit, fragment);
        return fragment;
    }

    /**
     * Same as the deposit factory, but stores the promotion under EXTRA_MIVTZA.
     */
    public static final DepositDetailsFragment newInstance(@NonNull DepositDetailsListener listener, @NonNull SuggestionResponse.SuggestionMessage.CampaignItem mivtza){
        DepositDetailsFragment fragment = new DepositDetailsFragment();
        fragment.listener = listener;
        ViewUtils.setParcelableArgument("EXTRA_MIVTZA", mivtza, fragment);
        return fragment;
    }

    /**
     * The static getters below are how ActionClickListener and DetailsAdapter reach the fragment's
     * fields.
     */
    public static final SuggestionResponse.SuggestionMessage.RankedItem getDeposit(DepositDetailsFragment fragment) {
        return fragment.deposit;
    }

    public static final DepositDetailsListener getListener(DepositDetailsFragment fragment) {
        return fragment.listener;
    }

    public static final SuggestionResponse.SuggestionMessage.CampaignItem getPromotion(DepositDetailsFragment fragment) {
        return fragment.promotion;
    }

    /**
     * Has no behaviour of its own. DetailsAdapter's link listeners cast their DataItemListener to
     * this type to reach the fragment, so any other DataItemListener makes those clicks throw
     * ClassCastException.
     */
    public final class DefaultDataItemListener implements DetailsAdapter.DataItemListener {

        // Fragment that owns this listener
        final DepositDetailsFragment fragment = DepositDetailsFragment.this;

        public DefaultDataItemListener() {
        }
    }
}
