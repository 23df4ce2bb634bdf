/*
 * Builds the home-screen deposits card from a DepositSummaryResponse passed in the arguments under
 * "KEY_DATA". onCreate reads that response, and onViewCreated fills the card's total and builds
 * the carousel. The carousel starts with a goto item that opens the depositing screen, followed by
 * up to 10 deposit items built by addDepositToCarousel. Each deposit item gets an accessibility
 * description that gives its position out of the full deposit count. A tap on the card opens the
 * deposits-and-savings screen, and the disclosure link opens an info dialog.
 */
package app.home.cards;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.intent.ViewUtils;
import app.account.DepositSummaryResponse;
import app.navigation.NativeAction;
import app.ui.base.PermissionFragment;
import app.dialog.InfoDialogFragment;

import androidx.fragment.app.FragmentManager;

import com.evnenix.R;
import com.evnenix.ui.home_screen.HomeScreenCard;
import com.evnenix.ui.home_screen.HomeScreenCarousel;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import java.util.List;

public class DepositsCardFragment extends PermissionFragment {
    public HomeScreenCarousel carousel;
    public HomeScreenCard card;

    public DepositSummaryResponse data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments that hold the response under "KEY_DATA",
        // because onViewCreated reads data without a null check.
        data = getArguments().getParcelable("KEY_DATA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_screen_deposits_card, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState ) {
        view.setOnClickListener(new SavingsClickListener());
        card = view.findViewById(R.id.homeScreenCard);
        carousel = view.findViewById(R.id.carousel);
        carousel.setDisclosureLinkClickListener(new DisclosureClickListener());

        AmountTextView amountView = card.getAmountView();
        amountView.setText(data.message.allValueSum);

        // Set after the amount text so that the spoken description carries the formatted amount
        // with its currency, prefixed by the card's subtitle.
        amountView.setContentDescription(card.getSubTitleView().getText() + ": " + amountView.getTextWithCurrencyType());
        ArrayList<View> allDeposits = new ArrayList<>();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The goto item is added first, so it always sits at the start of the carousel, ahead of
        // any deposit.
        View itemView2 = inflater.inflate(R.layout.home_screen_goto_carousel_item, null);
        FibiFontTextView gotoText = (FibiFontTextView)itemView2.findViewById(R.id.gotoText);
        gotoText.setText(getString(R.string.home_screen_deposit_request));
        allDeposits.add(itemView2);
        itemView2.setOnClickListener(new DepositingClickListener());

        // When the table is null, setCarouselViews is never called, so not even the goto item is
        // shown.
        List<DepositSummaryResponse.DepositSummaryMessage.CoinSummary> data2 = data.getTableArray();
        if (data2 != null){

            // The total counts every deposit, including those past the first 10, so positions are
            // read out against the full count. For example, summaries with 7 and 6 deposits give a
            // total of 13.
            int totalDepositCount = 0;
            for(DepositSummaryResponse.DepositSummaryMessage.CoinSummary summary : data2)
                totalDepositCount += summary.deposits.size();

            // at most 10 deposits are shown in the carousel
            int depositIndex = 0;
            for(DepositSummaryResponse.DepositSummaryMessage.CoinSummary summary : data2) {
                for (DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit deposit : summary.deposits) {
                    // Pre-increment makes positions 1-based. With summaries of 7 and 6 deposits,
                    // the first loop adds positions 1 to 7 and the second adds 8 to 10, then the
                    // inner break fires.
                    addDepositToCarousel(inflater,deposit, allDeposits, ++depositIndex, totalDepositCount);
                    if (depositIndex == 10)
                        break;
                }
                // Repeats the check so the outer loop also stops once the inner loop has hit the
                // cap.
                if (depositIndex == 10)
                    break;
            }
            carousel.setCarouselViews(allDeposits);
        }
    }

    /**
     * Inflates one carousel item for a deposit, fills its title, amount and due-date line, sets a
     * combined accessibility description on the item's container, and appends the item to
     * allDeposits.
     */
    private void addDepositToCarousel(
            LayoutInflater inflater,
            DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit deposit,
            ArrayList<View> allDeposits,
            int index,
            int total
    ){
        View itemView = inflater.inflate(R.layout.home_screen_generic_carousel_item, null);
        TextView title = (TextView)itemView.findViewById(R.id.title);
        AmountTextView amount = (AmountTextView)itemView.findViewById(R.id.amount);
        TextView bottomText = (FibiFontTextView)itemView.findViewById(R.id.bottomText);
        // The user's nickname wins whenever it is non-empty, and the bank's deposit name is the
        // fallback.
        title.setText(!TextUtils.isEmpty(deposit.nickNameByUser) ? deposit.nickNameByUser : deposit.depositName);
        // Cleared first, so a deposit with neither valueDeposit nor currentValueNIS shows an empty
        // amount.
        amount.setText("");
        // valueDeposit takes priority over currentValueNIS. Only for "097" does it use currency
        // mode 0, the same mode used for currentValueNIS.
        if (!TextUtils.isEmpty(deposit.valueDeposit)){
            amount.setText(deposit.valueDeposit);
            if (!"097".equals(deposit.coinCode)){
                // show the deposit's own currency name
                amount.setCurrency(3);
                amount.setSpecifiedCurrency(deposit.shortCoinName);
            }
            else
                amount.setCurrency(0);
        }
        else if (!TextUtils.isEmpty(deposit.currentValueNIS)){
            amount.setText(deposit.currentValueNIS);
            amount.setCurrency(0);
        }

        // The bottom line is filled only when there is a due date. It is the repayment-date string
        // resource, passed through ViewUtils.appendStringAndSuffix with an empty suffix, followed
        // by the date.
        if (!TextUtils.isEmpty(deposit.dueDate)) {
            StringBuilder sb = new StringBuilder();
            ViewUtils.appendStringAndSuffix(this, R.string.home_screen_deposit_repayment_date, sb, "");
            sb.append(deposit.dueDate);
            bottomText.setText(sb.toString());
        }

        Pair<Integer,Integer> itemPosData = new Pair<>(index, total);
        CharSequence depositName = title.getText();
        CharSequence balanceLeftWithArgument = amount.getTextWithCurrencyType();
        StringBuilder itemDescBuilder = new StringBuilder();
        // The description is read back from the views, so it matches exactly what was displayed:
        // name, then balance with currency, then the bottom line if any, then the position.
        itemDescBuilder.append(getString(R.string.conDesc_depositName, depositName));
        itemDescBuilder.append(getString(R.string.conDesc_balanceLeftWithArgument, balanceLeftWithArgument));

        // The bottom text is added, followed by ". ", only when a due date was written into it.
        if(!bottomText.getText().toString().isEmpty()){
            itemDescBuilder.append(bottomText.getText() + ". ");
        }
        itemDescBuilder.append(getString(R.string.conDesc_itemPositionIs, itemPosData.first, itemPosData.second));
        View v = itemView.findViewById(R.id.homeScreen_genericCarouselItemContainer);
        // The description goes on the inner container, not on itemView itself.
        v.setContentDescription(itemDescBuilder.toString());

        allDeposits.add(itemView);
    }


    class DisclosureClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            // The dialog opens only when the fragment manager's back stack is empty; otherwise the
            // tap is ignored.
            if (getFragmentManager().getBackStackEntryCount() == 0) {
                final InfoDialogFragment infoDialog = new InfoDialogFragment();
                String htmlString = getString(R.string.home_page_deposits_disclosure);
                infoDialog.withDisclosure(getActivity(), htmlString, getString(R.string.home_screen_deposits));
                ViewUtils.addFragment(getFragmentManager(), null, R.id.baseWorldLayout, infoDialog);
            }
        }
    }

    class SavingsClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            try{
                // Opens the screen by action string rather than by class. If no activity handles
                // the action, the exception is caught and printed and the tap does nothing.
                startActivity(new Intent(NativeAction.ACTION_DEPOSIT_AND_SAVING.toString()), null);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
            catch (ActivityNotFoundException e){
                e.printStackTrace();
            }
        }
    }

    class DepositingClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            try{
                // Same launch-and-slide pattern as SavingsClickListener, but it targets the
                // depositing action.
                startActivity(new Intent(NativeAction.ACTION_DEPOSIT_DEPOSITING.toString()), null);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
            catch (ActivityNotFoundException e){
                e.printStackTrace();
            }

        }
    }
}
