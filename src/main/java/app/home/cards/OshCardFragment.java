/*
 * Builds the current-account card on the home screen from a TotalPositionsData object and a pinch
 * flag passed in the arguments. onViewCreated fills the last-login line from the application's
 * data repository, then sets the balance and the withdrawable amount with spoken descriptions. It
 * inflates one row per transaction straight into a LinearLayout, using MovementsAdapter only for
 * its context, its list and its click listener class. Last, it appends the disclosure lines to a
 * base text. Tapping either go-to area starts the current-account action and finishes the activity
 * unless the navigation drawer is open. Each resume clears the ChequeLoader cache.
 */
package app.home.cards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.base.PermissionFragment;
import app.core.ui.transactions.details.ChequeLoader;
import app.navigation.AmountFormatter;
import app.navigation.NativeAction;
import app.ui.accessibility.AccessibilityDescriptionBuilder;
import app.intent.ViewUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.BridaVanSocratesData.OshMovementsEntity;
import com.evnenix.data.LoginData;
import com.evnenix.data.TotalPositionsData;
import com.evnenix.ui.home_screen.HomeScreenActivity;
import com.evnenix.ui.home_screen.HomeScreenCard;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import java.util.List;

public class OshCardFragment extends PermissionFragment implements MovementsAdapter.MovementListener {

    public AmountTextView balanceView;
    public HomeScreenCard homeCard;
    public LinearLayout transactionList;
    public FibiFontTextView lastEntrance;
    public Spinner accountSelector;
    public TextView disclosureView;
    public boolean canPinch;
    public TotalPositionsData totalPositions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        totalPositions = getArguments().getParcelable("KEY_DATA");
        // getBoolean returns false when the key is missing, which hides the pinch hint below.
        canPinch = getArguments().getBoolean("KEY_CAN_PINCH");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        lastEntrance = view.findViewById(R.id.lastEntrance);
        accountSelector = view.findViewById(R.id.accountTypeSelector);
        homeCard = view.findViewById(R.id.homeScreenCard);
        balanceView = view.findViewById(R.id.balanceDraw);
        transactionList = view.findViewById(R.id.transactionList);
        disclosureView = view.findViewById(R.id.homeScreenCardDisclosure);

        view.findViewById(R.id.gotoButton).setOnClickListener(new CurrentAccountClickListener());
        view.findViewById(R.id.clickableGotoArea).setOnClickListener(new CurrentAccountClickListener());
        if(!canPinch)
            view.findViewById(R.id.pinchHint).setVisibility(View.GONE);

        // The cast requires the application object to be a FibiApplication.
        FibiApplication app = ((FibiApplication) getActivity().getApplication());
        LoginData data = app.getDataRepository().getLoginData();
        // The last-entrance line is shown only when login data exists and has a non-empty time;
        // otherwise the view is hidden.
        if (data != null && !TextUtils.isEmpty(data.getLastEntranceTime())) {
            String time = data.getLastEntranceTime();
            String lastEntranceDate = data.getLastEntrance();
            String dateToShow = AmountFormatter.formatDate(lastEntranceDate);
            // The time and the formatted date are joined into one string and passed as the single
            // format argument of the resource.
            String lastEntranceTxt = getString(R.string.home_screen_last_entrance, time + "" + dateToShow);

            lastEntrance.setText(lastEntranceTxt);
            lastEntrance.setVisibility(View.VISIBLE);
        } else {
            lastEntrance.setVisibility(View.GONE);
        }

        // The account selector is hidden in every case.
        accountSelector.setVisibility(View.GONE);
        String amountBalance = totalPositions.getBalanceOsh();
        // A null balance leaves the card's amount view as the layout set it.
        if (amountBalance != null) {
            homeCard.getAmountView().setText(amountBalance);
            AmountTextView amountTextView = homeCard.getAmountView();
            // Built after setText, so getTextWithCurrencyType reads the new balance.
            amountTextView.setContentDescription(getString(R.string.conDesc_currentOshBalance) + amountTextView.getTextWithCurrencyType());
            // A leading minus sign, as in "-120.50", makes the amount view reset its text colour.
            if (amountBalance.startsWith("-")) {
                homeCard.getAmountView().resetTextColor();
            }
        }

        String balanceWithdraw = totalPositions.getBalanceWithdraw();
        balanceView.setText(balanceWithdraw);
        balanceView.setContentDescription(getString(R.string.conDesc_withdrawAcceptableBalance) + balanceView.getTextWithCurrencyType());

        // Clears earlier rows so transactions are never appended to rows already in the list.
        transactionList.removeAllViews();
        List<OshMovementsEntity> filteredMovements = totalPositions.getTransactions();
        // A null transaction list is treated as empty, so no rows are built.
        if (filteredMovements == null) {
            filteredMovements = new ArrayList<>();
        }

        // The adapter is never attached to a list view; the loop below reads its context and
        // movements and uses its inner ItemClickListener.
        MovementsAdapter mAdapter = new MovementsAdapter(getActivity(), filteredMovements, this);

        // One row per movement with no upper limit, each built by hand the way a list adapter
        // would.
        for (int i = 0; i < mAdapter.movements.size(); i++) {
            LinearLayout parent = transactionList;
            LayoutInflater layoutInflater = (LayoutInflater) mAdapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = layoutInflater.inflate(R.layout.transaction_item, null);
            MovementsAdapter.MovementViewHolder viewHolder = new MovementsAdapter.MovementViewHolder();
            viewHolder.swipeView = itemView.findViewById(R.id.swipeView);
            viewHolder.totalAmountInt = itemView.findViewById(R.id.totalAmountInt);
            viewHolder.totalAmountCents = itemView.findViewById(R.id.totalAmountCents);
            viewHolder.coveredBalance = itemView.findViewById(R.id.coveredBalance);
            viewHolder.coveredBalanceDecimal = itemView.findViewById(R.id.coveredBalanceDecimal);
            viewHolder.dot = itemView.findViewById(R.id.dot);
            itemView.findViewById(R.id.timeline);
            viewHolder.transDate = itemView.findViewById(R.id.transDate);
            viewHolder.typeImage = itemView.findViewById(R.id.typeImage);
            viewHolder.transType = itemView.findViewById(R.id.transType);
            // The holder is stored as the tag and read back just below, so the rest of the loop
            // works through the tag.
            itemView.setTag(viewHolder);
            OshMovementsEntity entity = mAdapter.movements.get(i);
            MovementsAdapter.MovementViewHolder holder = (MovementsAdapter.MovementViewHolder) itemView.getTag();
            // Row taps go through the adapter's listener for this entity, with this fragment
            // passed to the adapter as its MovementListener.
            holder.swipeView.setOnClickListener(mAdapter.new ItemClickListener(entity));
            View background = itemView;
            // Zebra striping by index: rows 0 and 2 get the white background, row 1 the grey one.
            background.setBackgroundResource(i % 2 == 0 ? R.drawable.bg_white_mid : R.drawable.bg_grey_zebra_mid);
            String incomeAmount, formattedMovementAmount;
            // Only the exact string "true" counts as income, so "TRUE" or "false" take the debit
            // path, and a null value throws here.
            boolean isIncomeMovement = entity.getIsPositive().equals("true");
            if (isIncomeMovement) {
                holder.totalAmountInt.setTextColor(mAdapter.context.getResources().getColor(R.color.t8));
                // Income rows show the benefit amount with colour t8 and a green bullet; others
                // show the damage amount with t9 and a red bullet.
                incomeAmount = entity.getAmountBenefit();
                holder.dot.setImageResource(R.drawable.osh_timeline_bullet_green_table);
            } else {
                holder.totalAmountInt.setTextColor(mAdapter.context.getResources().getColor(R.color.t9));
                incomeAmount = entity.getAmountDamage();
                holder.dot.setImageResource(R.drawable.osh_timeline_bullet_red_table);
            }
            // This code needs splitAmount to return at least two elements: element 0 is formatted
            // as the integer part and element 1 is shown unchanged as the cents.
            String[] parts = AmountFormatter.splitAmount(incomeAmount);
            formattedMovementAmount = AmountFormatter.formatIntegerPart(parts[0]);
            if (!isIncomeMovement && !formattedMovementAmount.contains("-")) {
                formattedMovementAmount = ViewUtils.concatObject("", formattedMovementAmount);
            }
            holder.totalAmountInt.setText(formattedMovementAmount);
            holder.totalAmountCents.setText(parts[1]);
            // Rows are made non-openable; the balance-after-transaction text is added to the
            // description only when swipeView reports openable.
            holder.swipeView.setOpenable(false);
            holder.transDate.setText(entity.getDateTran());
            // Icon by position of the transaction type in its enum
            int imageResId;
            switch (entity.getTransactionType().ordinal()) {
                case 1:
                    imageResId = R.drawable.osh_credit_icon_table;
                    break;
                case 4:
                case 6:
                    imageResId = R.drawable.osh_security_in_icon_table;
                    break;
                case 5:
                case 7:
                    imageResId = R.drawable.osh_security_out_icon_table;
                    break;
                case 8:
                case 9:
                    imageResId = R.drawable.osh_check_icon_table;
                    break;
                // Ordinals 0, 2 and 3, and any above 9, get the generic icon.
                default:
                    imageResId = R.drawable.osh_generic_icon_table;
            }
            holder.typeImage.setImageResource(imageResId);
            holder.transType.setText(entity.getType());
            // The spoken description goes on this inner view, not on the row, and is built from
            // the texts already set on the holder, so it must come after those setText calls.
            View timeLineView = holder.swipeView.findViewById(R.id.scrollViewAllItemLayout);
            holder = (MovementsAdapter.MovementViewHolder) itemView.getTag();
            AccessibilityDescriptionBuilder descriptionBuilder = new AccessibilityDescriptionBuilder(mAdapter.context);
            descriptionBuilder.addDate(holder.transDate.getText(), R.string.conDesc_transactionOnDateWithArg);
            descriptionBuilder.addSubject(holder.transType.getText(), R.string.conDesc_transactionNameWithArg);
            descriptionBuilder.addPrice(holder.totalAmountInt.getText(), holder.totalAmountCents.getText(), R.string.conDesc_sumWithArg, true, true);
            if (holder.swipeView.isOpenable()) {
                descriptionBuilder.addPrice(holder.coveredBalance.getText(), holder.coveredBalanceDecimal.getText(), R.string.conDesc_balanceLeftAfterTransactionWithArg, true, true);
            }
            timeLineView.setContentDescription(descriptionBuilder.build());
            parent.addView(itemView);
        }
        // Build disclaimer if necessary
        String disclaimerValue = getString(R.string.home_screen_osh_disclosure);
        List<String> disclosure = totalPositions.getDisclosure();
        // Disclosure lines are joined with newlines and appended to the base text; a null or empty
        // list keeps the base text alone.
        if (disclosure != null && disclosure.size() > 0) {
            disclaimerValue = ViewUtils.buildTwoStrings(disclaimerValue, "").append(AmountFormatter.join(disclosure, "\n")).toString();
        }
        // Set disclaimer value and show
        if (!disclaimerValue.isEmpty()) {
            // If the text is empty, the view keeps whatever text the layout gave it.
            disclosureView.setText(disclaimerValue);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is not passed, so the layout is inflated without parent layout params.
        return inflater.inflate(R.layout.home_screen_osh_card, null);
    }

    @Override
    public void onMovementSelected(OshMovementsEntity movement) {}

    /**
     * Shared by both go-to areas, so they behave the same.
     */
    class CurrentAccountClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Needs the host to be a HomeScreenActivity; taps are ignored while its navigation
            // drawer is open.
            if (!((HomeScreenActivity) getActivity()).getNavDrawerPresenter().isDrawerOpen()) {
                Intent intent = new Intent(NativeAction.ACTION_CURRENT_ACCOUNT.toString());
                startActivity(intent, null);
                    // The activity is finished right after the current-account action starts, so
                    // the home screen is closed rather than left beneath it.
                    getActivity().finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the static cheque cache starts empty each time this card
        // returns to the foreground.
        ChequeLoader.cache.clear();
    }
}
