/*
 * Builds the confirmation screen shown after a deposit is made, as a list of detail rows handed to
 * a DetailView. The caller assigns depositData before the fragment is added. onCreate takes the
 * chosen deposit product from the hosting activity's intent and restores saved fields on
 * recreation. onViewCreated then picks rows by product: one layout for isSugbaka540 products, and
 * another in which DepositRules code groups C, E, F and G decide which date, rate and table rows
 * appear. The OK button leaves for the deposits-and-savings screen.
 */
package app.deposit.amount;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.base.FibiBaseFragment;
import app.navigation.AmountFormatter;
import app.navigation.NativeAction;
import app.lib.text.outline.StringBuilderHelper;

import com.evnenix.R;
import com.evnenix.data.DepositTypesData;
import com.evnenix.data.InterestsInfoData;
import com.evnenix.data.MakeDepositData;
import com.evnenix.data.SellBuyForexData;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.DetailView.DepositsBreraRow;
import com.evnenix.ui.views.DetailView.DetailItem;
import com.evnenix.ui.views.DetailView.RowType;
import com.evnenix.ui.views.fonts.FibiFontButton;

import java.util.ArrayList;
import app.navigation.ScreenshotHelper;

public class DepositSuccessFragment extends FibiBaseFragment
{
    /**
     * Bundle keys for the three fields that must survive recreation.
     */
    private static final String KEY_DATA = "KEY_DATA";
    private static final String KEY_INTEREST_INFO = "KEY_INTEREST_INFO";
    private static final String KEY_RENEWAL_IND = "KEY_RENEWAL_IND";

    public DetailView detailView;
    public FibiFontButton okBackButton;

    /**
     * Must be set before onViewCreated runs, which dereferences it without a null check; after
     * recreation it comes back from the saved state.
     */
    public MakeDepositData depositData;
    /**
     * Read only in the code-group F branch, which needs at least one interest entry.
     */
    public InterestsInfoData interestInfo;
    /**
     * Picks the "with renewal" or "without renewal" suffix on the repayment date for code-group C
     * products.
     */
    public boolean renewalIndicator = false;

    /**
     * Not saved in the bundle; every onCreate reads it again from the activity's intent extra.
     */
    public DepositTypesData.MessageEntity.DepositsEntity.SugMutzarListEntity selectedDepositEntry;
    @Override
    public ArrayList<ScreenshotHelper.ScreenshotTarget> getScreenshotTargets()
    {
        ArrayList<ScreenshotHelper.ScreenshotTarget> viewGroups = new ArrayList<ScreenshotHelper.ScreenshotTarget>();
        // The capture covers the activity's whole mainLayout, not just this fragment's view.
        View mainLayout = getActivity().findViewById(R.id.mainLayout);

        viewGroups.add(new ScreenshotHelper.ScreenshotTarget(mainLayout));

        return viewGroups;
    }

    @Override
    public int getTitleResId()
    {
        return R.string.deposit_file_prefix;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        selectedDepositEntry = getActivity().getIntent().getParcelableExtra("EXTRA_DATA");

        // On first creation the fields keep whatever the caller assigned; they are overwritten
        // only when restoring.
        if (savedInstanceState != null)
        {
            depositData = savedInstanceState.getParcelable(KEY_DATA);
            interestInfo = savedInstanceState.getParcelable(KEY_INTEREST_INFO);
            renewalIndicator = savedInstanceState.getBoolean(KEY_RENEWAL_IND);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // With a null parent, the root's layout parameters from the XML are not applied against
        // the container.
        return inflater.inflate(R.layout.deposit_depositing_success_fragment, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        outState.putParcelable(KEY_DATA, depositData);
        outState.putParcelable(KEY_INTEREST_INFO, interestInfo);
        outState.putBoolean(KEY_RENEWAL_IND, renewalIndicator);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        detailView = view.findViewById(R.id.depositDepositingSuccessDetailView);
        okBackButton = view.findViewById(R.id.depositDepositingSuccessOkBackButton);

        okBackButton.setOnClickListener(new OkBackClickListener());

        // Build the detail rows.
        ArrayList details = new ArrayList();

        // The name falls back from shempik to the product's short name; if both are null or empty,
        // no name row is added.
        String depositName = depositData.getMessage().shempik;
        if (depositName == null || depositName.length() == 0)
        {
            depositName = selectedDepositEntry.shemmutzarkatzar;
        }

        if (depositName != null && depositName.length() > 0)
        {// Deposit name.
            details.add(new DetailItem(getString(R.string.deposit_name), depositName, RowType.BOLD));
        }

        {
            // The top part.
            if (selectedDepositEntry.isSugbaka540())
            {
                // This product branch reads the pp fields and shows the amount as received,
                // without AmountFormatter.
                final String amount = depositData.getMessage().ppSchpeula + "" ;
                DetailItem detailItem =
                        new DetailItem(getString(R.string.deposit_depositing_details_amount), amount, RowType.HALF_BOLD);
                details.add(detailItem);

                String depositDate = DepositRules.formatDisplayDate(depositData.getMessage().ppTrErch);
                details.add(new DetailItem(getString(R.string.deposit_depositing_details_deposit_date), depositDate, RowType.HALF_BOLD));

                // The rate row appears only for a non-empty ppRibit, so the null check on the next
                // line never picks its empty branch.
                if (depositData.getMessage().ppRibit != null && !depositData.getMessage().ppRibit.isEmpty())
                {
                    String interestRate = depositData.getMessage().ppRibit == null ? "" :  depositData.getMessage().ppRibit;
                    String estimatedInterestRateValue = getString(R.string.deposits_savings_interest_rate_format_b, interestRate);
                    details.add(new DetailItem(getString(R.string.deposit_depositing_estimated_interest), estimatedInterestRateValue, RowType.HALF_BOLD));
                }
                // Blank row used as a visual spacer.
                details.add(new DetailItem(" ", " ", RowType.REGULAR));

                // Disclosure Text.

                String disclosureText = "";
                // hrDanach seeds the disclosure text, but the row is added only if the disclosure
                // list is non-empty; hrDanach alone produces no row.
                if (depositData.getMessage().hrDanach != null && !depositData.getMessage().hrDanach.isEmpty())
                {
                    disclosureText = StringBuilderHelper.appendAndBuild(StringBuilderHelper.newBuilder(""),
                            depositData.getMessage().hrDanach, "");
                }
                // disclosure is used without a null check, so the list must be present.
                if (!depositData.getMessage().disclosure.isEmpty())
                {
                    for (String disclosure : depositData.getMessage().disclosure)
                    {
                        // The separator goes only between entries, never before the first one.
                        if (!disclosureText.isEmpty())
                        {
                            disclosureText = StringBuilderHelper.concat(disclosureText, "");
                        }
                        disclosureText = StringBuilderHelper.concat(disclosureText, disclosure);
                    }
                    details.add(new DetailItem(getString(R.string.fyi), disclosureText, RowType.COMMENTS_AND_CLARIFICATIONS));
                }
            }
            else
            {
                // Other products show the formatted schpeula amount and read the deposit date from
                // the wrapped trErch value.
                final String amount = AmountFormatter.formatAmount(depositData.getMessage().schpeula) + "";
            DetailItem detailItem =
                    new DetailItem(getString(R.string.deposit_depositing_details_amount), amount, RowType.HALF_BOLD);
            details.add(detailItem);

            String depositDate = DepositRules.formatDisplayDate(depositData.getMessage().trErch.getValue());
            details.add(new DetailItem(getString(R.string.deposit_depositing_details_deposit_date), depositDate, RowType.HALF_BOLD));

            String repaymentDate = DepositRules.formatDisplayDate(depositData.getMessage().getRepaymentDate());

            // Add 'renewal/ no renewal' text where the deposit type has that option.
            if (DepositRules.isCodeGroupC(selectedDepositEntry))
            {
                // Example: renewalIndicator true gives the repayment date followed by the "with
                // renewal" text.
                repaymentDate = renewalIndicator ? StringBuilderHelper.appendString(this,
                        R.string.deposit_depositing_with_renewal, StringBuilderHelper.newBuilderWith(repaymentDate, "")) : StringBuilderHelper.appendString(this,
                        R.string.deposit_depositing_without_renewal, StringBuilderHelper.newBuilderWith(repaymentDate, ""));
            }

            details.add(new DetailItem(getString(R.string.deposit_depositing_details_repayment_date), repaymentDate, RowType.HALF_BOLD));

            // A group-G product gets a row whose label is built from rbPrime's id, with an empty
            // value, only when that id is non-empty.
            boolean hasEarlyTerminationRateValue = DepositRules.isCodeGroupG(
                    selectedDepositEntry)
                    && (depositData.getMessage().rbPrime != null && depositData.getMessage().rbPrime.getId() != null && depositData.getMessage().rbPrime.getId().length() > 0);

            if (hasEarlyTerminationRateValue)
            {
                details.add(new DetailItem(getString(R.string.deposits_savings_interest_rate_format_c, depositData.getMessage().rbPrime.getId()), "", RowType.HALF_BOLD));
            }

            // Products outside group F show interest rows; group F shows the interest table
            // further down instead.
            if (!DepositRules.isCodeGroupF(selectedDepositEntry))
            {
                String interestRateValue = "";
                String updatedInterestRateValue = "";

                if (DepositRules.isCodeGroupE(selectedDepositEntry))
                {
                    // Group E shows the base rate only when both ahmshoar and rbPrime exist;
                    // format_a takes the ahmshoar value with a "%" appended, plus rbPrime's id.
                    if (depositData.getMessage().rbPrime != null && depositData.getMessage().ahmshoar != null)
                    {
                        interestRateValue =
                                StringBuilderHelper
                                        .newBuilder("")
                                        .append(getString(R.string.deposits_savings_interest_rate_format_a,
                                                StringBuilderHelper
                                                        .newBuilder("")
                                                        .append(depositData.getMessage().ahmshoar.getValue()).append("%")
                                                        .append("").toString(),
                                                StringBuilderHelper
                                                        .newBuilder("")
                                                        .append(depositData.getMessage().rbPrime.getId()).append("")
                                                        .toString())).toString();
                    }

                    if (depositData.getMessage().rbMtmTrueFor != null)
                    {
                        String interestRateValueTemp = depositData.getMessage().rbMtmTrueFor.getId();
                        updatedInterestRateValue =
                                getString(R.string.deposits_savings_interest_rate_format_e,
                                        interestRateValueTemp == null ? "" : interestRateValueTemp);
                    }
                }
                else
                {
                    // For other groups the rate is id followed by value, with null parts dropped;
                    // for example, id "2.1" and a null value give "2.1".
                    SellBuyForexData.IdValueEntity interestRate = depositData.getMessage().getInterestRate();
                    if (interestRate != null)
                    {
                        interestRateValue =
                                (interestRate.getId() == null ? "" : interestRate.getId()) + (interestRate.getValue() == null ? "" : interestRate.getValue());
                    }

                    // If the interest rate gave nothing, rbPrime is tried the same way.
                    if (interestRateValue.length() == 0)
                    {
                        interestRate = depositData.getMessage().rbPrime;
                        if (interestRate != null)
                        {
                            interestRateValue =
                                    (interestRate.getId() == null ? ""
                                            : interestRate.getId()) + (interestRate.getValue() == null ? "" : interestRate.getValue());
                        }
                    }

                    if (depositData.getMessage().rbMtm != null)
                    {
                        String interestRateValueTemp = depositData.getMessage().rbMtm.getId();
                        interestRateValueTemp = interestRateValueTemp == null ? "" : interestRateValueTemp;

                        // An empty rbMtm id falls back to rbMtmTrueFor's id before it is formatted
                        // with format_b.
                        if (interestRateValueTemp.length() == 0)
                        {
                            interestRateValueTemp = depositData.getMessage().rbMtmTrueFor.getId();
                            interestRateValueTemp = interestRateValueTemp == null ? "" : interestRateValueTemp;
                        }

                        updatedInterestRateValue =
                                getString(R.string.deposits_savings_interest_rate_format_b, interestRateValueTemp);
                    }
                }

                // if SugPik = 223 display exit message
                if (depositData.getMessage().inSugpik.equalsIgnoreCase("223"))
                {
                    details.add(new DetailItem(getString(R.string.deposit_savings_exits), getString(R.string.deposit_savings_exits_223),
                            RowType.HALF_BOLD));
                }

                // The rate row is skipped when neither source produced text.
                if (!interestRateValue.isEmpty())
                {
                    details.add(new DetailItem(getString(R.string.deposit_depositing_details_interest_rate), interestRateValue, RowType.HALF_BOLD));
                }

                // When the exit message above is shown, the adjusted-rate row is left out.
                if (!depositData.getMessage().inSugpik.equalsIgnoreCase("223") && !updatedInterestRateValue.isEmpty())
                {
                    details.add(new DetailItem(getString(R.string.deposit_depositing_details_interest_adjusted), updatedInterestRateValue, RowType.HALF_BOLD));
                }
            }

            if (DepositRules.isCodeGroupF(selectedDepositEntry))
            {
                details.add(new DetailItem(" ", " ", RowType.REGULAR));

                // The table title comes from the first interest entry, so an empty list would fail
                // here.
                details.add(new DetailItem(interestInfo.getInterestInfo().get(0).tavlaTitle.tkfTeur, "", RowType.BOLD));

                details.add(new DetailItem(" ", " ", RowType.REGULAR));

                details.add(new DetailItem(getString(R.string.deposit_depositing_details_highest_interest), "", RowType.BOLD));

                // Each interest entry becomes its own table row after the heading.
                for (InterestsInfoData.MessageEntity.InterestInfoEntity interestEntry : interestInfo.getInterestInfo())
                {
                    details.add(new DepositsBreraRow(interestEntry));
                }
            }

            // Same disclosure assembly as the sugbaka540 branch, but without the hrDanach prefix.
            details.add(new DetailItem(" ", " ", RowType.REGULAR));

            // Disclosure Text.

            String disclosureText = "";
            if (!depositData.getMessage().disclosure.isEmpty())
            {
                for (String disclosure : depositData.getMessage().disclosure)
                {
                    if (!disclosureText.isEmpty())
                    {
                        disclosureText = StringBuilderHelper.concat(disclosureText, "");
                    }
                    disclosureText = StringBuilderHelper.concat(disclosureText, disclosure);
                }
                details.add(new DetailItem(getString(R.string.fyi), disclosureText, RowType.COMMENTS_AND_CLARIFICATIONS));
            }
            }
        }

        // The full row list is handed to the view in a single call.
        detailView.setData(details);

        // Setup screenshot button.
        setupScreenshotButton(R.id.depositDepositingSuccessScreenshotButton);
    }

    /**
     * As an inner class it reaches the fragment's activity. It finishes that activity before
     * opening the deposits-and-savings screen, so the finished flow is not kept.
     */
    class OkBackClickListener
            implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            getActivity().finish();

            startActivity(new Intent(NativeAction.ACTION_DEPOSIT_AND_SAVING.toString()), null);
        }
    }
}
