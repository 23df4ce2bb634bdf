/*
 * Shows the review screen for a pending buy or sell order of an Israeli security or a fund, before
 * the user confirms it. onCreate reads the order parameters and the action info from the
 * arguments. onViewCreated fills the header, the messages, a list of detail rows, the legal notes
 * and one inflated row per commission-table entry. onClick goes back for changes, opens, closes or
 * reloads a child trade-data fragment, or confirms. Confirming reuses the same params and detail
 * rows to open the confirmation screen, so onViewCreated must have run first.
 */
package app.zalrevik.trade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import api.request.PaperActionRequest;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.PaperActionInfoData;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.FibiButtonTwoLines;
import com.evnenix.ui.views.MessagesLinearLayout;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Fields are public and are shared between the lifecycle callbacks and onClick, which reads
 * params, paperActionInfo, details and refreshButton.
 */
public class IsraeliTradeDetailsFragment extends PermissionFragment implements View.OnClickListener {
    public View refreshButton;
    public FibiHeader header;
    public FibiFontTextView subtitleView, changesButton, commissionsCommentsView;
    public LinearLayout tradeDataButton, commissionsLayout;
    /**
     * isFund picks the fund texts and skips the order-type, rate, additional and validity rows;
     * isSell picks the sell texts over the buy texts.
     */
    public boolean  isFund, isSell;
    public PaperActionInfoData paperActionInfo;
    public String securityName;
    public CommentsAndClarificationsView commentsView;
    public MessagesLinearLayout messagesLayout;
    public FibiButtonTwoLines okButton;
    public DetailView detailsView;
    /**
     * Built once in onViewCreated and later handed unchanged to the confirmation screen, so the
     * rows shown there match the rows shown here.
     */
    public ArrayList<DetailView.DetailItem> details;
    public PaperActionRequest.PaperActionParams params;
    public TextView commissionsErrorsView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.capital_market_trade_details_fragment, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so this fragment must be created with an
        // arguments Bundle; onViewCreated also uses paperActionInfo without a null check.
        params = getArguments().getParcelable("KEY_PARAMS");
        paperActionInfo = getArguments().getParcelable("KEY_DATA");
        getArguments().getString("KEY_DATE");
        securityName = getArguments().getString("KEY_NAME");
        // Both flags default to false, so missing extras give the buy-an-Israeli-security texts
        // and the full set of rows.
        isSell = getArguments().getBoolean("EXTRA_IS_SELL", false);
        isFund = getArguments().getBoolean("EXTRA_IS_FUND", false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        header = (FibiHeader)view.findViewById(R.id.header);
        subtitleView = (FibiFontTextView)view.findViewById(R.id.subtitle);
        messagesLayout = (MessagesLinearLayout)view.findViewById(R.id.messagesLayout);
        detailsView = (DetailView)view.findViewById(R.id.detailsView);
        changesButton = (FibiFontTextView)view.findViewById(R.id.changesButton);
        commissionsCommentsView = (FibiFontTextView)view.findViewById(com.evnenix.nativeapp.R.id.commissionsComments);
        commissionsErrorsView = (FibiFontTextView) view.findViewById(R.id.commissionsErrors);
        tradeDataButton = (LinearLayout)view.findViewById(R.id.tradeDataButton);
        commissionsLayout = (LinearLayout)view.findViewById(com.evnenix.nativeapp.R.id.commissionsLayout);
        commentsView = (CommentsAndClarificationsView)view.findViewById(R.id.commentsAndClarifications);
        okButton = (FibiButtonTwoLines)view.findViewById(R.id.okButton);
        refreshButton = view.findViewById(com.evnenix.nativeapp.R.id.refreshButton);

        // This fragment is the listener for all four views, and onClick tells them apart by view
        // id.
        changesButton.setOnClickListener(this);
        tradeDataButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        refreshButton.setOnClickListener(this);

        if (isFund) {
            int headerId = isSell ? R.string.capital_market_trade_sell_fund : R.string.capital_market_trade_buy_fund;
            int subtitleId = isSell ? R.string.capital_market_trade_details_title_sell_fund : R.string.capital_market_trade_details_title_buy_fund;
            header.setTitle(getString(headerId));
            subtitleView.setText(getString(subtitleId));
        } else {
            int headerId = isSell ? R.string.capital_market_trade_sell_israeli_security : R.string.capital_market_trade_buy_israeli_security;
            int subtitleId = isSell ? R.string.capital_market_trade_details_title_sell_israeli_security : R.string.capital_market_trade_details_title_buy_israeli_security;
            header.setTitle(getString(headerId));
            // Only the security variant formats securityName into its subtitle; the fund subtitle
            // takes no argument.
            subtitleView.setText(getString(subtitleId, securityName));
        }

        int okTextId = isSell ? R.string.capital_market_trade_details_perform_sell : R.string.capital_market_trade_details_perform_buy;
        okButton.setLine1(getString(okTextId));

        messagesLayout.setMessages(paperActionInfo.getMessagesList());

        details = new ArrayList<>();
        details.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_paper_name), paperActionInfo.getPaperName(), DetailView.RowType.HALF_BOLD));
        details.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_paper_number), paperActionInfo.getPaperNumber(), DetailView.RowType.HALF_BOLD));
        details.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_account_type), paperActionInfo.getAccountType(), DetailView.RowType.HALF_BOLD));
        details.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_quantity), paperActionInfo.getQuantity(), DetailView.RowType.HALF_BOLD));
        // The currency symbol string is appended after a space, so a sum of "1500" shows as "1500"
        // followed by a space and the symbol.
        details.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_sum_in_nis), paperActionInfo.getSumInNis() + " " + getString(R.string.nis_symbol), DetailView.RowType.HALF_BOLD));
        if (!isFund) {
            details.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_order_type), paperActionInfo.getOrderType(), DetailView.RowType.HALF_BOLD));
            details.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_rate_restriction_israeli), paperActionInfo.getRateRestriction(), DetailView.RowType.HALF_BOLD));
            details.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_base_rate), paperActionInfo.getBaseRate(), DetailView.RowType.HALF_BOLD));

            // left-to-right mark keeps the value's direction inside right-to-left text
            if (paperActionInfo.getAdditionalTitle() != null && !paperActionInfo.getAdditionalTitle().isEmpty()) {
                // This row is added only when the additional title is non-null and non-empty; its
                // title comes from the data itself rather than from a string resource.
                details.add(new DetailView.DetailItem(paperActionInfo.getAdditionalTitle(), "\u200E" + paperActionInfo.getAdditionalValue(), DetailView.RowType.HALF_BOLD));
            }

            String orderValidUntil = "";
            // Reformats the validity value by inserting dots, turning ddMMyyyy into dd.MM.yyyy. A
            // ParseException leaves orderValidUntil empty, and then the row after the catch is
            // skipped.
            SimpleDateFormat fromFormat = new SimpleDateFormat("ddMMyyyy");
            SimpleDateFormat toFormat = new SimpleDateFormat("dd.MM.yyyy");
            try {
                Date date = fromFormat.parse(paperActionInfo.getTrTokef());
                orderValidUntil = toFormat.format(date);
            }catch (ParseException e) {
                e.printStackTrace();
            }
            // The row is added only when parsing succeeded and produced text.
            if (orderValidUntil != null && orderValidUntil.length() > 0) {
                details.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_order_valid_until_israeli), orderValidUntil, DetailView.RowType.HALF_BOLD));
            }
        }

        // "1" = yes, "2" = row not shown, anything else = no
        if (paperActionInfo.getJamboStatus() != null && !"2".equals(paperActionInfo.getJamboStatus())) {
            String titleText = getString(R.string.capital_market_trade_details_coordinated_order);
            String status = getString("1".equals(paperActionInfo.getJamboStatus()) ? R.string.yes : R.string.no);
            details.add(new DetailView.DetailItem(titleText, status, DetailView.RowType.HALF_BOLD));
        }

        detailsView.setData(details);

        if (paperActionInfo.getLegalNotes() != null && !paperActionInfo.getLegalNotes().isEmpty()) {
            // The notes go to the comments view when present; otherwise the whole view is hidden.
            commentsView.setCommentLines(paperActionInfo.getLegalNotes(), 2);
        } else {
            commentsView.setVisibility(View.GONE);
        }

        // Each entry inflates its own commission row, which is filled with the name, sum,
        // currency, compute mode and charge time and then appended to commissionsLayout in list
        // order.
        for(PaperActionInfoData.AmalotTblEntity amalotTblEntity : paperActionInfo.getAmalotTbl()) {
            ViewGroup rootView = (ViewGroup)getActivity().getLayoutInflater().inflate(R.layout.capital_market_trade_commission_layout, null);
            ((TextView)rootView.findViewById(R.id.commissionTitle)).setText(amalotTblEntity.getAmlaName());
            ((TextView)rootView.findViewById(R.id.commissionSum)).setText(amalotTblEntity.getSum());
            ((TextView)rootView.findViewById(R.id.commissionCurrency)).setText(amalotTblEntity.getCurrency());
            ((TextView)rootView.findViewById(R.id.commissionMethod)).setText(amalotTblEntity.getComputeModeText());
            ((TextView)rootView.findViewById(R.id.commissionTime)).setText(amalotTblEntity.getChargeTimeText());
            // When an entry carries error text, that text replaces the sum and the left column is
            // hidden, so the row shows only the error.
            if (amalotTblEntity.getErrorText() != null && !amalotTblEntity.getErrorText().isEmpty()) {
                rootView.findViewById(R.id.amalotLeftColumn).setVisibility(View.GONE);
                ((TextView)rootView.findViewById(R.id.commissionSum)).setText(amalotTblEntity.getErrorText());
            }
            commissionsLayout.addView(rootView);
        }

        // Each comment view is shown only when its text is non-empty; both texts are used without
        // null checks, so the data must supply non-null strings.
        commissionsCommentsView.setVisibility(paperActionInfo.getAmalotTblCommentsText().isEmpty() ? View.GONE : View.VISIBLE);
        commissionsCommentsView.setText(paperActionInfo.getAmalotTblCommentsText());
        commissionsErrorsView.setVisibility(paperActionInfo.getAmalotTblErrorCommentsText().isEmpty() ? View.GONE : View.VISIBLE);
        commissionsErrorsView.setText(paperActionInfo.getAmalotTblErrorCommentsText());
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view; ids that match none of the cases do nothing.
        switch (v.getId()) {
            case R.id.changesButton:
                // Removes this screen from the back stack, returning to the screen the order was
                // entered on.
                getFragmentManager().popBackStack();
                break;
            case com.evnenix.nativeapp.R.id.refreshButton:
                // Reload acts only while the trade-data panel is open. It swaps in a fresh
                // TradeDataFragment, and resetting the arrow and the refresh button keeps the
                // open-state visuals in place.
                if (getChildFragmentManager().findFragmentById(R.id.tradeDataFragmentContainer) != null) {
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.replace(R.id.tradeDataFragmentContainer,
                            new TradeDataFragment(), null);
                    transaction.commit();
                    getView().findViewById(R.id.tradeDataArrow).setRotation(0);
                    refreshButton.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tradeDataButton:
                // Toggles the panel. When none is attached, it adds one, sets the arrow to 0
                // degrees and shows refresh. Otherwise it removes the panel, turns the arrow to 90
                // degrees and hides refresh. The arrow rotation and the refresh visibility
                // therefore track whether the panel is open.
                Fragment existingFragment = getChildFragmentManager().findFragmentById(R.id.tradeDataFragmentContainer);
                if (existingFragment == null) {
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.add(R.id.tradeDataFragmentContainer, new TradeDataFragment());
                    transaction.commit();
                    getView().findViewById(R.id.tradeDataArrow).setRotation(0);
                    refreshButton.setVisibility(View.VISIBLE);
                } else {
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.remove(existingFragment);
                    transaction.commit();
                    getView().findViewById(R.id.tradeDataArrow).setRotation(90);
                    refreshButton.setVisibility(View.GONE);
                }

                break;
            case R.id.okButton:
                // Pops this screen first, then adds the confirmation fragment to mainLayout in a
                // separate transaction that is not put on the back stack.
                getFragmentManager().popBackStack();
                // Writes the action reference from the server info into the same params object
                // received in the arguments, so the confirmation screen gets it inside
                // EXTRA_PARAMS.
                params.actionReference = paperActionInfo.getActionReference();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                Fragment fragment = new PaperActionConfirmationFragment();
                fragment.setArguments(new Bundle());
                fragment.getArguments().putParcelable("EXTRA_PARAMS", params);
                // Passes the rows built in onViewCreated, so the confirmation shows exactly the
                // details reviewed here.
                fragment.getArguments().putParcelableArrayList("EXTRA_DETAILS_DATA" ,details);
                transaction.add(R.id.mainLayout, fragment, null);
                transaction.commit();
                break;
        }
    }
}
