/*
 * Renders one deposit's details screen from the DepositDetailsData and deposit item passed in the
 * fragment arguments. onCreate reads both, and onCreateView fills three LargeDetailView sections
 * (general, balances, dates), adds a separate card for each interest option when there are
 * several, shows the remark in an expandable comments view and binds the action buttons. Expanding
 * the comments posts a ScrollToBottomRunnable that reaches the ScrollView through getMainScroll,
 * and the back arrow uses hostActivity. Both rely on fields that onCreateView sets.
 */
package app.deposit.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.base.PermissionFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.DepositDetailsData;
import com.evnenix.data.DepositsData;
import com.evnenix.ui.deposits.DepositButtonsView;
import com.evnenix.ui.stock.LargeDetailView;
import com.evnenix.ui.views.CommentsAndClarificationsView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class DepositDetailsFragment extends PermissionFragment {

    public LargeDetailView generalDetailView;
    public LargeDetailView balancesDetailView;
    public LargeDetailView datesDetailView;
    public CommentsAndClarificationsView commentsView;

    public Activity hostActivity;

    public TextView headerTitle;

    public DepositsData.MessageEntity.DepositItemEntity depositItem;
    public DepositDetailsData details;
    public LinearLayout breraContainer;
    public DepositButtonsView buttonsView;
    public ScrollView mainScroll;
    public ImageView leftArrow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // details comes from "DEPOSIT_ITEM_KEY" and depositItem from "DEPOSITS_KEY"; onCreateView
        // dereferences both without checks, so both arguments must be present.
        Bundle arguments = getArguments();
        if (arguments != null) {
            details = arguments.getParcelable("DEPOSIT_ITEM_KEY");
            depositItem = arguments.getParcelable("DEPOSITS_KEY");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.deposit_details_fragment, container, false);
        getResources();
        // Stored for the back arrow and for inflating the option cards, which go through the
        // static accessor and the loop below.
        hostActivity = getActivity();

        generalDetailView = v.findViewById(R.id.generalDetailView);
        balancesDetailView = v.findViewById(R.id.balancesDetailView);
        datesDetailView = v.findViewById(R.id.datesDetailView);
        breraContainer = v.findViewById(R.id.brerotContainer);

        TextView depositNameTV = v.findViewById(R.id.depositName);

        depositNameTV.setText(depositItem.getKinuyPikNis());

        // The header shows the current account id from the repository; the cast requires the
        // application object to be a FibiApplication.
        String accAndBranch = ((FibiApplication) getActivity().getApplication()).getDataRepository().getCurrentAccountId();
        headerTitle = v.findViewById(R.id.headerTitleAccountAndBranchTextView);
        headerTitle.setText(accAndBranch);

        mainScroll = v.findViewById(R.id.mainScroll);
        // COMMENTS AND CLARIFICATIONS
        commentsView = v.findViewById(R.id.depositCommentsAndClarificationsView);
        commentsView.setCommentsAndClarificationsListener(new CommentsListener());

        // When there is no remark, the whole comments view is hidden instead of showing empty
        // lines.
        if (details.getRemark() != null) {
            commentsView.setCommentLines(details.getRemark(), 2);
        } else {
            commentsView.setVisibility(View.GONE);
        }

        // GENERAL DETAILS
        generalDetailView.addPlainEntry(getString(R.string.deposit_type), details.getShemmishptatmishp());
        generalDetailView.addPlainEntry(getString(R.string.deposit_code), details.getPkdnmisparpikadon());
        generalDetailView.addPlainEntry(getString(R.string.deposit_source), details.getPkdnmakoridkun());

        leftArrow = v.findViewById(R.id.leftArrowImage);
        leftArrow.setOnClickListener(new BackClickListener());

        // With exactly one option, its four rows are added to the general section. With more than
        // one, each option gets its own inflated card in breraContainer. A null or empty table
        // adds nothing.
        List<DepositDetailsData.BreraOptionEntity> breraEntity = details.getBreraTable();
        if (breraEntity != null && breraEntity.size() > 0) {
            if (breraEntity.size() == 1) {
                DepositDetailsData.BreraOptionEntity breraOptionEntity = breraEntity.get(0);
                generalDetailView.addPlainEntry(getString(R.string.deposit_htzmada_type), breraOptionEntity.getHatzkodhatzmada());
                generalDetailView.addPlainEntry(getString(R.string.deposit_ribit_type), breraOptionEntity.getRibtkodrb());
                generalDetailView.addEntryWithSuffix(getString(R.string.deposit_ribit_shnatit), breraOptionEntity.getShiurribit(), "%");
                generalDetailView.addEntryWithSuffix(getString(R.string.deposit_ribit_mtoemet), breraOptionEntity.getRbmetoemet(), "%");
            } else {
                for (DepositDetailsData.BreraOptionEntity breraOptionEntity : breraEntity) {
                    // Each card is inflated without a parent and attached to breraContainer at the
                    // end of the loop body.
                    View breraLayout = hostActivity.getLayoutInflater().inflate(R.layout.deposit_zen_breira_layout, null);

                    TextView breiraTitle = breraLayout.findViewById(R.id.breiraTitle);
                    LargeDetailView breraDetailView = breraLayout.findViewById(R.id.breiraDetailView);
                    breiraTitle.setText(getString(R.string.deposit_zen_breira, breraOptionEntity.getMaslulBreraNo(), breraOptionEntity.getMaslulBreraOrech()));
                    breraDetailView.addPlainEntry(getString(R.string.deposit_zen_linkage_type), breraOptionEntity.getHatzkodhatzmada());
                    breraDetailView.addPlainEntry(getString(R.string.deposit_zen_interest_type), breraOptionEntity.getRibtkodrb());
                    breraDetailView.addEntryWithSuffix(getString(R.string.deposit_zen_interest_rate), breraOptionEntity.getShiurribit(), "%");
                    breraDetailView.addPlainEntry(getString(R.string.deposit_ribit_mtoemet), breraOptionEntity.getRbmetoemet());
                    // Each card's table is built here because nothing refers to the card again
                    // once it is added.
                    breraDetailView.populateTable(null);

                    breraContainer.addView(breraLayout);
                }
            }
        }

        // This runs after the option rows are added, so a single option's rows end up in the
        // general table. When populateTable returns false the section is hidden; the balances and
        // dates sections follow the same rule.
        if (!generalDetailView.populateTable(null)) {
            generalDetailView.setVisibility(View.GONE);
        }

        // BALANCES
        balancesDetailView.addCurrencyEntry(getString(R.string.deposit_sum_one_time, details.getIndhoraatkeva()), details.getHafkschummekorinis(), true);
        balancesDetailView.addCurrencyEntry(getString(R.string.deposit_sum_keren), details.getPkdnschumkeren(), true);
        balancesDetailView.addCurrencyEntry(getString(R.string.deposit_calculated_worth), details.getSumpikadonlehayomnis(), true);
        balancesDetailView.addCurrencyEntry(getString(R.string.deposit_whole_period_worth), details.getSumpikadonleperaonnis(), true);

        if (!balancesDetailView.populateTable(null)) {
            balancesDetailView.setVisibility(View.GONE);
        }

        // DATES
        datesDetailView.addPlainEntry(getString(R.string.deposit_date), formatDate(details.getPkdntrpticha()));
        datesDetailView.addPlainEntry(getString(R.string.deposit_date_peraon), formatDate(details.getPkdntrsiyum()));
        datesDetailView.addPlainEntry(getString(R.string.deposit_date_next), formatDate(details.getPkdntrtachanahaba()));
        // The prime rate also goes through formatDate. A value that does not parse as dd/MM/yyyy
        // comes back unchanged, and the % suffix is then appended.
        datesDetailView.addEntryWithSuffix(getString(R.string.deposit_prime), formatDate(details.getRibitPrime()), "%");

        if (!datesDetailView.populateTable(null)) {
            datesDetailView.setVisibility(View.GONE);
        }

        // BUTTONS
        buttonsView = v.findViewById(R.id.depositButtonsView);
        buttonsView.bind(hostActivity, depositItem);

        return v;
    }

    /**
     * Builds both formatters on every call and returns the input unchanged when parsing throws
     * ParseException, so a bad date shows as it was received.
     */
    public String formatDate(String dateStr) {
        SimpleDateFormat original = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat newFormat = new SimpleDateFormat("dd.MM.yyyy");
        String newDate = dateStr;
        try {
            newDate = newFormat.format(original.parse(dateStr));
        } catch (ParseException e) {
            // an unparseable date is shown as received
        }
        return newDate;
    }

    public class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Back handling is delegated to the activity stored in onCreateView.
            getHostActivity(DepositDetailsFragment.this).onBackPressed();
        }
    }

    public class CommentsListener implements CommentsAndClarificationsView.ExpandListener {

        /**
         * Exposes the outer fragment so ScrollToBottomRunnable can reach its ScrollView through
         * getMainScroll.
         */
        final DepositDetailsFragment fragment = DepositDetailsFragment.this;

        @Override
        public void onExpand() {
            // Posting to the current thread's queue delays the scroll until after this callback
            // returns, which gives the expanded comments a chance to be laid out before fullScroll
            // works out the bottom.
            Handler handler = new Handler();
            handler.post(new ScrollToBottomRunnable(this));
        }
    }

    /**
     * Static accessors used by the inner listener and the runnable; they return null until
     * onCreateView has assigned the fields.
     */
    public static Activity getHostActivity(DepositDetailsFragment fragment) {
        return fragment.hostActivity;
    }

    public static ScrollView getMainScroll(DepositDetailsFragment fragment) {
        return fragment.mainScroll;
    }
}
