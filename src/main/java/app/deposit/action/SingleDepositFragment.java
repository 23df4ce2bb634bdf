/*
 * Shows the details of one deposit. newInstance packs the deposit and coin names into arguments,
 * onCreate reads them into fields, onCreateView inflates the binding, and onViewCreated fills the
 * title, currency marker and the general, dates, interest and about sections from the deposit.
 * openRenameScreen starts the rename screen with request code 0. onActivityResult takes the
 * returned summary, forwards it as the host activity's result, swaps in the matching deposit and
 * refreshes the titles. Every path reads the deposit field, so onCreate must run before any view
 * or rename step.
 */
package app.deposit.action;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.intent.ViewUtils;
import app.account.DepositSummaryResponse;
import app.account.DepositSummaryResponse.DepositSummaryMessage.CoinSummary;
import app.account.DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit;
import app.account.DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit.AlternativeRoute;
import app.account.DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit.FixedInterest;
import app.account.DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit.InterestChange;
import app.databinding2.DepositDetailsBindingBase;
import app.ui.base.PermissionFragment;
import app.core.util.FBStringUtils;
import app.navigation.AmountFormatter;
import unnamed.DepositActionClickListener;

import com.evnenix.R;
import com.evnenix.ui.deposits.DepositRenameActivity;
import com.evnenix.ui.stock.gto.overview.views.FibiGTOTitleWithValueItemView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class SingleDepositFragment extends PermissionFragment {
    public HashMap viewCache;
    /**
     * Set from the arguments in onCreate and replaced in onActivityResult by the entry with the
     * same depositNo. It is null until onCreate runs, and updateTitles, onViewCreated and
     * openRenameScreen all dereference it.
     */
    public CoinDeposit deposit;
    /**
     * When true, the combined icon is shown whatever englishCoinName holds. It stays false when
     * the argument is absent, because Bundle.getBoolean returns false for a missing key.
     */
    public boolean combined = false;
    /**
     * Compared with "NIS" in onViewCreated: that value selects the NIS icon, and any other value
     * is shown as text in currencyView. The empty default is always overwritten in onCreate, which
     * throws if the argument is missing.
     */
    public String englishCoinName = "";
    /**
     * Passed as the currency argument to the amount items: fund, monthly amount and current value.
     * Date items get null instead.
     */
    public String hebCoinName = "";
    /**
     * Assigned in onCreateView. updateTitles and onViewCreated use it without a null check, so
     * they must not run before the view exists.
     */
    public DepositDetailsBindingBase binding;
    public DepositListener listener;


    public interface DepositListener {
    }

    /**
     * The keys written here are exactly the ones onCreate reads back. Both coin names must be
     * non-null, because onCreate throws a NullPointerException for a missing string, and the
     * deposit must be non-null for the same reason.
     */
    public static final SingleDepositFragment newInstance(CoinDeposit deposit, boolean isCombined, String coinNameEng, String shortCoinName) {
        Bundle args = new Bundle();
        args.putParcelable("NewDepositKeyExtra", deposit);
        args.putBoolean("IsCombinedKeyExtra", isCombined);
        args.putString("EnglishCoinNameKeyExtra", coinNameEng);
        args.putString("HebCoinNameKeyExtra", shortCoinName);
        SingleDepositFragment fragment = new SingleDepositFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Opens the rename screen; its result is handled in onActivityResult with request code 0.
    public static final void openRenameScreen(SingleDepositFragment fragment) {
        // A null nickname counts as empty, so edit mode is on only when the user has already set a
        // non-empty nickname.
        CharSequence nickName = fragment.deposit.nickNameByUser;
        if (nickName == null) {
            nickName = "";
        }
        Intent intent = new Intent(fragment.getActivity(), DepositRenameActivity.class);
        Intent renameIntent = intent.putExtra("EXTRA_DEPOSIT_ITEM_KEY", fragment.deposit)
                .putExtra("EXTRA_IS_EDIT_MODE_KEY", nickName.length() > 0).putExtra("EXTRA_IS_NEW_DEPOSIT_KEY", false);
        String oldName = fragment.deposit.nickNameByUser;
        // The old name is sent as "" when absent. The null third argument means no launch options
        // bundle. The fragment itself receives the result.
        fragment.startActivityForResult(renameIntent.putExtra("EXTRA_OLD_NAME_KEY", oldName == null ? "" : oldName), 0, null);
    }

    /**
     * Used at first display from onViewCreated and again after a successful rename, so it must
     * leave both views in a consistent state whichever branch ran last.
     */
    public final void updateTitles() {
        TextView textView;
        // The title shows nickNameByUser, or depositName when there is no nickname. The
        // subtitle shows depositName under a non-empty nickname and is GONE otherwise, so the
        // title stands alone.
        if ((deposit.nickNameByUser != null ? deposit.nickNameByUser.length() : 0) == 0) {
            textView = binding.depositSubTitle;
            textView.setVisibility(View.GONE);
            textView = binding.depositTitle;
            textView.setText(deposit.depositName);
            return;
        }
        textView = binding.depositTitle;
        textView.setText(deposit.nickNameByUser);
        textView = binding.depositSubTitle;
        // It must be reset here because an earlier call may have hidden the
        // subtitle.
        textView.setVisibility(View.VISIBLE);
        textView = binding.depositSubTitle;
        textView.setText(deposit.depositName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 comes only from openRenameScreen. Cancelled results
        // or results without the summary extra leave the deposit and titles unchanged.
        if (requestCode == 0) {
            // All three checks are needed before reading the extra. A cancelled rename, missing
            // data or a missing key skips the whole update, including the call to updateTitles.
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("OVERVIEW_DEPOSITS_DATA_EXTRA")) {
                Parcelable parcelableExtra = data.getParcelableExtra("OVERVIEW_DEPOSITS_DATA_EXTRA");
                DepositSummaryResponse result = (DepositSummaryResponse) parcelableExtra;
                // The same summary is set as the host activity's RESULT_OK result, so it is
                // returned when that activity finishes. This throws if the fragment is no longer
                // attached.
                Intent dataIntent = new Intent().putExtra("OVERVIEW_DEPOSITS_DATA_EXTRA", result);
                Activity activity = getActivity();
                if (activity == null) {
                    throw new NullPointerException();
                }
                activity.setResult(Activity.RESULT_OK, dataIntent);
                // A null table or null deposits list is treated as empty. The loops then find
                // nothing, the deposit stays as it was, and only the titles are refreshed.
                List<CoinSummary> list = result.getTableArray();
                if (list == null) {
                    list = new ArrayList<>();
                }
                // Replace the shown deposit with its updated copy from the returned summary
                for (CoinSummary summary : list) {
                    // The flag lets the outer loop stop at the first match. Matching uses
                    // Objects.equals on depositNo, so two null numbers also match. Example:
                    // summaries A with deposits 1 and 2 and B with deposit 3, current depositNo 3:
                    // it checks 1 and 2, then replaces with 3 and stops.
                    boolean found = false;
                    List<CoinDeposit> deposits = summary.deposits;
                    if (deposits == null) {
                        deposits = new ArrayList<>();
                    }
                    for (CoinDeposit item : deposits) {
                        if (Objects.equals(deposit.depositNo, item.depositNo)) {
                            deposit = item;
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        break;
                    }
                }
                // Only the titles are refreshed here. The general, dates, interest and about
                // sections keep their earlier values until onViewCreated runs again.
                updateTitles();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getArguments is rechecked before each read. A missing bundle, deposit or either coin
        // name throws a NullPointerException, so the fragment can only be created through
        // newInstance-style arguments.
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new NullPointerException();
        }
        Parcelable parcelable = arguments.getParcelable("NewDepositKeyExtra");
        if (parcelable == null) {
            throw new NullPointerException();
        }
        deposit = (CoinDeposit) parcelable;
        arguments = getArguments();
        if (arguments == null) {
            throw new NullPointerException();
        }
        combined = arguments.getBoolean("IsCombinedKeyExtra");
        arguments = getArguments();
        if (arguments == null) {
            throw new NullPointerException();
        }
        String string = arguments.getString("EnglishCoinNameKeyExtra");
        if (string == null) {
            throw new NullPointerException();
        }
        englishCoinName = string;
        arguments = getArguments();
        if (arguments == null) {
            throw new NullPointerException();
        }
        string = arguments.getString("HebCoinNameKeyExtra");
        if (string == null) {
            throw new NullPointerException();
        }
        hebCoinName = string;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the returned root is attached by the fragment machinery.
        // Passing the container still lets the layout's root parameters resolve against it.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.new_deposits_single_deposit_fragment_layout, container, false);
        binding = (DepositDetailsBindingBase) inflated;
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so no references to views of the destroyed layout outlive it. The field itself
        // is kept.
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        updateTitles();
        ImageView imageView;
        // Combined is checked before the coin name, so a combined NIS deposit shows the combined
        // icon. INVISIBLE keeps the text's space in the layout.
        if (combined) {
            binding.currencyView.setVisibility(View.INVISIBLE);
            imageView = binding.currencyIcon;
            imageView.setVisibility(View.VISIBLE);
            binding.currencyIcon.setImageResource(R.drawable.combined_deposit_yellow);
        } else if (!Objects.equals(englishCoinName, "NIS")) {
            TextView currencyView = binding.currencyView;
            currencyView.setText(englishCoinName);
            currencyView = binding.currencyView;
            currencyView.setVisibility(View.VISIBLE);
            imageView = binding.currencyIcon;
            imageView.setVisibility(View.GONE);
        } else {
            binding.currencyView.setVisibility(View.INVISIBLE);
            imageView = binding.currencyIcon;
            imageView.setVisibility(View.VISIBLE);
            binding.currencyIcon.setImageResource(R.drawable.yellow_nis);
        }
        // Each general item is set only when its field is non-null. Dates go through
        // replaceSlashesToDots first, and only amounts carry hebCoinName.
        binding.generalInfoView.setTitle(getResources().getString(R.string.general_general));
        String value = deposit.fundDeposit;
        if (value != null) {
            binding.generalInfoView.setFirstItem(getResources().getString(R.string.capital_market_zen_title_fund), value, true, hebCoinName);
        }
        value = deposit.nextStopDate;
        if (value != null) {
            binding.generalInfoView.setSecondItem(getResources().getString(R.string.new_deposits_overview_single_deposit_next_exit_date), FBStringUtils.replaceSlashesToDots(value), false, null);
        }
        // The third item uses monthlyDepositAmount when non-empty, shown with the currency.
        // Otherwise it uses hokFreeze when non-empty, shown without the currency. If both are
        // empty the item is never set. Example: monthly "" and hokFreeze "X" gives "X" with no
        // currency.
        CharSequence charSequence = deposit.monthlyDepositAmount;
        if (charSequence == null || charSequence.length() == 0) {
            charSequence = deposit.hokFreeze;
            if (!(charSequence == null || charSequence.length() == 0)) {
                binding.generalInfoView.setThirdItem(getResources().getString(R.string.new_deposits_overview_single_deposit_monthly_amount), deposit.hokFreeze, false, null);
            }
        } else {
            binding.generalInfoView.setThirdItem(getResources().getString(R.string.new_deposits_overview_single_deposit_monthly_amount), deposit.monthlyDepositAmount, true, hebCoinName);
        }
        value = deposit.valueDeposit;
        if (value != null) {
            binding.generalInfoView.setFourthItem(getResources().getString(R.string.new_deposits_overview_current_value_title), value, true, hebCoinName);
        }
        value = deposit.dueDate;
        if (value != null) {
            binding.generalInfoView.setFifthItem(getResources().getString(R.string.new_deposits_overview_single_deposit_due_date), FBStringUtils.replaceSlashesToDots(value), false, null);
        }
        charSequence = deposit.actionButtonName;
        if (!(charSequence == null || charSequence.length() == 0)) {
            // The link appears only when actionButtonName has text, and clicks go to a
            // TitleLinkListener bound to this fragment.
            binding.generalInfoView.setActionLink(deposit.actionButtonName, new TitleLinkListener(this));
        }
        LinearLayout linearLayout = binding.generalInfoView;
        // Visibility is read from the section after all items are set, so it reflects which items
        // were filled.
        linearLayout.setVisibility(binding.generalInfoView.getLayoutVisibility());
        binding.depositDatesView.setTitle(getResources().getString(R.string.new_deposits_overview_single_deposit_dates));
        // Listener code 0 goes with the withdrawals details link and code 1 with the deposits
        // details link. Each link appears only when its number field is non-empty.
        charSequence = deposit.depositNumLinkWithdrawn;
        if (!(charSequence == null || charSequence.length() == 0)) {
            binding.depositDatesView.setFirstLink(getResources().getString(R.string.new_deposits_overview_single_deposit_withdrawals_details_link), new DepositActionClickListener(0, this));
        }
        charSequence = deposit.depositLinkNumber;
        if (!(charSequence == null || charSequence.length() == 0)) {
            binding.depositDatesView.setSecondLink(getResources().getString(R.string.new_deposits_overview_single_deposit_deposits_details_link), new DepositActionClickListener(1, this));
        }
        // Each of the five date items is set only for a non-null value, after
        // replaceSlashesToDots.
        value = deposit.firstDepositDate;
        if (value != null) {
            binding.depositDatesView.setFirstItem(getResources().getString(R.string.new_deposits_overview_single_deposit_1st_date), FBStringUtils.replaceSlashesToDots(value), false, null);
        }
        value = deposit.dateOfDeposit;
        if (value != null) {
            binding.depositDatesView.setSecondItem(getResources().getString(R.string.new_deposits_overview_single_deposit_date_of_deposit), FBStringUtils.replaceSlashesToDots(value), false, null);
        }
        value = deposit.lastWithdrawn;
        if (value != null) {
            binding.depositDatesView.setThirdItem(getResources().getString(R.string.new_deposits_overview_single_deposit_last_withdrawal), FBStringUtils.replaceSlashesToDots(value), false, null);
        }
        value = deposit.nextDepositDate;
        if (value != null) {
            binding.depositDatesView.setFourthItem(getResources().getString(R.string.new_deposits_overview_single_deposit_next_due_date), FBStringUtils.replaceSlashesToDots(value), false, null);
        }
        value = deposit.plannedWithdrawn;
        if (value != null) {
            binding.depositDatesView.setFifthItem(getResources().getString(R.string.new_deposits_overview_single_deposit_withdrawal_date), FBStringUtils.replaceSlashesToDots(value), false, null);
        }
        linearLayout = binding.depositDatesView;
        linearLayout.setVisibility(binding.depositDatesView.getLayoutVisibility());
        ViewUtils.setTextFromResources(binding.depositCombinedInterestsView.titleAndLinks.title, "mainBinding.depositCombi\u2026sView.titleAndLinks.title", this, R.string.new_deposits_overview_single_deposit_interest_title);
        ArrayList<FixedInterest> fixedInterests = deposit.fixedInterests;
        if ((fixedInterests != null ? fixedInterests.size() : 0) > 0) {
            // The underline span covers the whole text. link1 is made visible and clickable only
            // when fixedInterests has at least one entry, and clicks go to an
            // InterestLinkListener.
            SpannableStringBuilder interestDetailsTitle = new SpannableStringBuilder(getResources().getString(R.string.new_deposits_overview_single_deposit_interests_link));
            interestDetailsTitle.setSpan(new UnderlineSpan(), 0, interestDetailsTitle.length(), 0);
            TextView linkView = binding.depositCombinedInterestsView.titleAndLinks.link1;
            linkView.setMovementMethod(new LinkMovementMethod());
            linkView = binding.depositCombinedInterestsView.titleAndLinks.link1;
            linkView.setText(interestDetailsTitle);
            linkView = binding.depositCombinedInterestsView.titleAndLinks.link1;
            linkView.setVisibility(View.VISIBLE);
            binding.depositCombinedInterestsView.titleAndLinks.link1.setOnClickListener(new InterestLinkListener(this));
        }
        List<InterestChange> changeInterests = deposit.changeInterests;
        if ((changeInterests != null ? changeInterests.size() : 0) > 0) {
            // Removing old rows first keeps a second onViewCreated from appending duplicate rows.
            binding.depositCombinedInterestsView.interestsContainer.removeAllViews();
            int index = 0;
            List<InterestChange> changes = deposit.changeInterests;
            // The count cannot be null here, since the enclosing check already found a size above
            // zero.
            Integer count = changes != null ? changes.size() : null;
            if (count == null) {
                throw new NullPointerException();
            }
            int arraySize = count.intValue();
            // One details row is built per interest change, in list order.
            while (index < arraySize) {
                Activity activity = getActivity();
                if (activity == null) {
                    throw new NullPointerException();
                }
                LayoutInflater inflater = activity.getLayoutInflater();
                // Inflated with no root, so the row's root layout parameters are not applied until
                // addView gives it the container's defaults.
                View detailsLayout = inflater.inflate(R.layout.new_deposits_interest_details_layout, null);
                List<AlternativeRoute> routes = deposit.alternativeRoutes;
                // alternativeRoutes must be non-null whenever changeInterests is non-empty, or
                // this throws.
                Integer routeCount = routes != null ? routes.size() : null;
                if (routeCount == null) {
                    throw new NullPointerException();
                }
                // With more than one route, the shared comment is shown and each row's subtitle
                // uses the route at the same index, so routes need at least as many entries as
                // changes. Example: 2 changes and 3 routes give rows titled from routes 0 and 1.
                // With a single route, no subtitles are shown.
                if (routeCount.intValue() > 1) {
                    TextView commentView = binding.depositCombinedInterestsView.interestComment;
                    commentView.setVisibility(View.VISIBLE);
                    TextView subTitleView = (FibiFontTextView) detailsLayout.findViewById(R.id.subTitle);
                    routes = deposit.alternativeRoutes;
                    if (routes == null) {
                        throw new NullPointerException();
                    }
                    AlternativeRoute altRoute = routes.get(index);
                    subTitleView.setText(getResources().getString(R.string.new_deposits_overview_single_deposit_interest_title_format, altRoute.route, altRoute.routeNumber));
                    subTitleView.setVisibility(View.VISIBLE);
                }
                changes = deposit.changeInterests;
                if (changes == null) {
                    throw new NullPointerException();
                }
                InterestChange interestChange = changes.get(index);
                CharSequence interestValue = interestChange.changeInterestDescription;
                // Each of the four items in a row becomes visible only when its source text is
                // non-empty. Items left unset keep whatever visibility the layout gives them.
                if (!(interestValue == null || interestValue.length() == 0)) {
                    ((FibiGTOTitleWithValueItemView) detailsLayout.findViewById(R.id.item1)).setTextValue(getResources().getString(R.string.new_deposits_overview_single_deposit_interest_type), interestChange.changeInterestDescription);
                    FibiGTOTitleWithValueItemView item1 = (FibiGTOTitleWithValueItemView) detailsLayout.findViewById(R.id.item1);
                    item1.setVisibility(View.VISIBLE);
                }
                interestValue = interestChange.changeInterestPercent;
                if (!(interestValue == null || interestValue.length() == 0)) {
                    // The percent is formatted with 3 passed to formatAmount. Only non-negative
                    // values are wrapped in the change-rate format, and both cases are then
                    // wrapped in the percent format.
                    value = AmountFormatter.formatAmount(interestChange.changeInterestPercent, 3);
                    if (!AmountFormatter.isNegative(interestChange.changeInterestPercent)) {
                        value = getResources().getString(R.string.new_deposits_overview_single_deposit_interest_change_rate_format, value);
                    }
                    ((FibiGTOTitleWithValueItemView) detailsLayout.findViewById(R.id.item2)).setTextValue(getResources().getString(R.string.new_deposits_overview_single_deposit_interest_rate), getResources().getString(R.string.gto_indexes_chart_value_percent, value));
                    FibiGTOTitleWithValueItemView item2 = (FibiGTOTitleWithValueItemView) detailsLayout.findViewById(R.id.item2);
                    item2.setVisibility(View.VISIBLE);
                }
                interestValue = interestChange.changeInterestType;
                if (!(interestValue == null || interestValue.length() == 0)) {
                    ((FibiGTOTitleWithValueItemView) detailsLayout.findViewById(R.id.item3)).setTextValue(getResources().getString(R.string.deposit_zen_linkage_type), interestChange.changeInterestType);
                    FibiGTOTitleWithValueItemView item3 = (FibiGTOTitleWithValueItemView) detailsLayout.findViewById(R.id.item3);
                    item3.setVisibility(View.VISIBLE);
                }
                interestValue = interestChange.changeInterestText;
                if (!(interestValue == null || interestValue.length() == 0)) {
                    ((FibiGTOTitleWithValueItemView) detailsLayout.findViewById(R.id.item4)).setTextValue(getResources().getString(R.string.deposit_ribit_mtoemet), getResources().getString(R.string.gto_indexes_chart_value_percent, AmountFormatter.formatAmount(interestChange.changeInterestText, 3)));
                    FibiGTOTitleWithValueItemView item4 = (FibiGTOTitleWithValueItemView) detailsLayout.findViewById(R.id.item4);
                    item4.setVisibility(View.VISIBLE);
                }
                binding.depositCombinedInterestsView.interestsContainer.addView(detailsLayout);
                index++;
            }
        }
        // Only the first and fourth items of the about section are filled. Its visibility is then
        // taken from the section as for the other sections.
        binding.depositAboutView.setTitle(getResources().getString(R.string.new_deposits_overview_single_deposit_about_title));
        value = deposit.innerDepositNumber;
        if (value != null) {
            binding.depositAboutView.setFirstItem(getResources().getString(R.string.new_deposits_overview_single_deposit_number), value, false, null);
        }
        value = deposit.sourceOfAction;
        if (value != null) {
            binding.depositAboutView.setFourthItem(getResources().getString(R.string.deposit_source), value, false, null);
        }
        linearLayout = binding.depositAboutView;
        linearLayout.setVisibility(binding.depositAboutView.getLayoutVisibility());
        // The edit button's clicks go to a ButtonClickListener bound to this fragment.
        binding.editButton.setOnClickListener(new ButtonClickListener(this));
    }

    /**
     * Returns the current deposit, which may already be the updated copy taken from a rename
     * result rather than the one passed to newInstance.
     */
    public static final CoinDeposit getDeposit(SingleDepositFragment fragment) {
        return fragment.deposit;
    }

}
