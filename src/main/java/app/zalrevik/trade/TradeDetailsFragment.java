/*
 * Shows a foreign securities buy or sell order for review before it is performed, and sends it
 * when the user confirms. onCreate reads the order parameters, the server's order data and the
 * sell flag from the arguments. onViewCreated fills the header, messages, detail rows, remarks,
 * disclosure text and commission rows from that data. onClick opens, closes or refreshes a child
 * ZalreVikDataFragment panel, goes back, or copies submit fields from the data into the parameters
 * and enqueues a ForeignSecuritiesRequest. TradeDetailsCallback handles the reply: a dSubmit of
 * "3" swaps in TradeConfirmationFragment, and any other value shows the returned messages.
 */
package app.zalrevik.trade;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.request.ForeignSecuritiesRequest;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.BaseResponseData;
import com.evnenix.data.FibiJsonToMfData.ForeignSecuritiesPurchaseSaleData;
import com.evnenix.data.FibiJsonToMfData.ForeignSecuritiesPurchaseSaleParams;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.FibiButtonTwoLines;
import com.evnenix.ui.views.MessagesLinearLayout;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import java.util.List;

public class TradeDetailsFragment extends PermissionFragment implements View.OnClickListener {

	private FibiHeader header;
	private FibiFontTextView subtitleView;
	private MessagesLinearLayout messagesLayout;
	private DetailView detailsView;
	private FibiFontTextView changesButton;
	private LinearLayout tradeDataButton;
	private FibiFontTextView commissionsComments;
	private LinearLayout commissionsLayout;
	private CommentsAndClarificationsView commentsView; 
	private FibiFontTextView remarkActionContent;
	private FibiFontTextView remarkHalifinContent;
	private LinearLayout remarkActionLayout;
	private LinearLayout remarkHalifinLayout;
	private FibiButtonTwoLines okButton;
	/**
	 * Sent with the request; the OK button writes submit fields into this same object before
	 * sending.
	 */
	private ForeignSecuritiesPurchaseSaleParams purchaseSaleParams;
	private ForeignSecuritiesPurchaseSaleData purchaseSaleData;
	/**
	 * True for a sale; selects the sell or buy wording for the title, the subtitle and the OK
	 * button.
	 */
	private boolean isSell;
	private View refreshButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.capital_market_trade_details_fragment, null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires arguments that carry KEY_PARAMS and KEY_DATA; a missing EXTRA_IS_SELL defaults
		// to false, meaning a buy.
		purchaseSaleParams = (ForeignSecuritiesPurchaseSaleParams) getArguments().getParcelable("KEY_PARAMS");
		purchaseSaleData = (ForeignSecuritiesPurchaseSaleData) getArguments().getParcelable("KEY_DATA");
		isSell = getArguments().getBoolean("EXTRA_IS_SELL", false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		header = (FibiHeader) view.findViewById(R.id.header);
		subtitleView = (FibiFontTextView) view.findViewById(R.id.subtitle);
		messagesLayout = (MessagesLinearLayout)view.findViewById(R.id.messagesLayout);
		detailsView = (DetailView) view.findViewById(R.id.detailsView);
		changesButton = (FibiFontTextView) view.findViewById(R.id.changesButton);
		tradeDataButton = (LinearLayout) view.findViewById(R.id.tradeDataButton);
		// These ids come from com.evnenix.nativeapp.R while most others come from com.evnenix.R;
		// the onClick switch matches the refresh button against the same class.
		commissionsLayout = (LinearLayout) view.findViewById(com.evnenix.nativeapp.R.id.commissionsLayout);
		commentsView = (CommentsAndClarificationsView) view.findViewById(R.id.commentsAndClarifications);		
		okButton = (FibiButtonTwoLines) view.findViewById(R.id.okButton);
		commissionsComments = (FibiFontTextView) view.findViewById(com.evnenix.nativeapp.R.id.commissionsComments);
		FibiFontTextView commissionsErrors = (FibiFontTextView) view.findViewById(R.id.commissionsErrors);		
		refreshButton = view.findViewById(com.evnenix.nativeapp.R.id.refreshButton);
		remarkActionLayout = (LinearLayout) view.findViewById(R.id.remarkActionLayout);
		remarkHalifinLayout = (LinearLayout) view.findViewById(R.id.remarkHalifinLayout);
		remarkActionContent = (FibiFontTextView) view.findViewById(R.id.remarkActionContent);
		remarkHalifinContent = (FibiFontTextView) view.findViewById(R.id.remarkHalifinContent);
		
		changesButton.setOnClickListener(this);
		tradeDataButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		// All four clickable views share this fragment as their listener, and onClick tells them
		// apart by id.
		refreshButton.setOnClickListener(this);
		
		header.setTitle(getString(isSell ? R.string.capital_market_trade_sell_foreign : R.string.capital_market_trade_buy_foreign));
		// The subtitle embeds the symbol from the request parameters, while the symbol detail row
		// below uses the one in the order data.
		subtitleView.setText(getString(isSell ? R.string.capital_market_trade_details_title_sell_foreign : R.string.capital_market_trade_details_title_buy_foreign, purchaseSaleParams.getSymbol()));
		okButton.setLine1(getString(isSell ? R.string.capital_market_trade_details_perform_sell : R.string.capital_market_trade_details_perform_buy));
		
		messagesLayout.setMessages(purchaseSaleData.getMessagesList());
		// Rows are added in display order, and each optional row is inserted at its place only
		// when its value is present.
		ArrayList<DetailView.DetailItem> detailItems = new ArrayList<DetailView.DetailItem>();
		detailItems.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_paper_name), purchaseSaleData.getShniazar(), DetailView.RowType.HALF_BOLD));
		detailItems.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_paper_number),purchaseSaleData.getMispNiar(), DetailView.RowType.HALF_BOLD));
		detailItems.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_symbol), purchaseSaleData.getSymbol(), DetailView.RowType.HALF_BOLD));
		detailItems.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_shares), purchaseSaleData.getS23kamuti(), DetailView.RowType.HALF_BOLD));
		detailItems.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_order_type), purchaseSaleData.getSugHagb(), DetailView.RowType.HALF_BOLD));
		// The rate-restriction and stop-price rows are left out when their value is null or empty.
		if (purchaseSaleData.getShaarMz() != null && !purchaseSaleData.getShaarMz().isEmpty()) { 
			detailItems.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_rate_restriction_foreign), purchaseSaleData.getShaarMz(), DetailView.RowType.HALF_BOLD));
		}
		if (purchaseSaleData.getGvulZ() != null && !purchaseSaleData.getGvulZ().isEmpty()) {
			detailItems.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_stop_price), purchaseSaleData.getGvulZ(), DetailView.RowType.HALF_BOLD));
		}
		// The percent change is wrapped in a percent format string resource instead of being shown
		// raw.
		detailItems.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_percent_change_foreign), getString(R.string.gto_indexes_chart_value_percent, purchaseSaleData.getShaarPr()), DetailView.RowType.HALF_BOLD));
		detailItems.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_sum_in_nis), purchaseSaleData.getSchumi(), DetailView.RowType.HALF_BOLD));
		detailItems.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_sum_in_currency),purchaseSaleData.getS23schumMtb(), DetailView.RowType.HALF_BOLD));
		detailItems.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_currency_name), purchaseSaleData.getShemMtb(), DetailView.RowType.HALF_BOLD));
		// Here the label itself is formatted with the rate value, and the row's value is a date.
		detailItems.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_shaar_yatzig, purchaseSaleData.getShaarYz()), purchaseSaleData.getDateYz(), DetailView.RowType.HALF_BOLD));
		detailItems.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_order_valid_until_foreign), purchaseSaleData.getTokefD(), DetailView.RowType.HALF_BOLD));
		// This row is added only when the flag equals "1"; both its label and its value come from
		// the order data.
		if (purchaseSaleData.getHamaraMobile().equals("1")) {
			detailItems.add(new DetailView.DetailItem(purchaseSaleData.getSchHamaraTeur(), purchaseSaleData.getHdSchHamaraTeur(), DetailView.RowType.HALF_BOLD));
		}		
		detailsView.setData(detailItems);
		
		String remarkActions = purchaseSaleData.getRemarkActionsText();
		// Remark layouts are only ever made visible here, never hidden, so on empty or null text
		// they keep the visibility they were inflated with.
		if (!TextUtils.isEmpty(remarkActions)) {
			remarkActionLayout.setVisibility(View.VISIBLE);
			remarkActionContent.setText(remarkActions);
		}
		String remarkHalfin = purchaseSaleData.getRemarkHalifinText();
		if (!TextUtils.isEmpty(remarkHalfin)) {
			remarkHalifinLayout.setVisibility(View.VISIBLE);
			remarkHalifinContent.setText(remarkHalfin);
		}
		
		// The disclosure view is shown only for non-empty text.
		String messges = purchaseSaleData.getDisclosureText();
		if (!TextUtils.isEmpty(messges)) {
			commentsView.setVisibility(View.VISIBLE);
			commentsView.setDirectionalText(messges, 2);
		}
		
		List<ForeignSecuritiesPurchaseSaleData.Message.Amla> list = purchaseSaleData.getAmlotList();
		// A null list adds no commission rows and no comments.
		if (list != null) {
			StringBuilder sb = new StringBuilder();
			for (ForeignSecuritiesPurchaseSaleData.Message.Amla amla : list) {
				// type "1" is a commission row, type "3" is a commission comment
				if (amla.amlotSugShura.equals("1")) {
					// Each type "1" entry inflates its own row, which is added to
					// commissionsLayout in list order.
					LayoutInflater layoutInflater = getActivity().getLayoutInflater();
					ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.capital_market_trade_commission_layout, null);
					((TextView)viewGroup.findViewById(R.id.commissionTitle)).setText(amla.amlotSugAmla);
					((TextView)viewGroup.findViewById(R.id.commissionSum)).setText(amla.amlotShumAmla);
					((TextView)viewGroup.findViewById(R.id.commissionCurrency)).setText(amla.amlotMatbea);
					((TextView)viewGroup.findViewById(R.id.commissionMethod)).setText(amla.getAmlotChishuvText());
					((TextView)viewGroup.findViewById(R.id.commissionTime)).setText(amla.getAmlotMoedChishuvText());
					commissionsLayout.addView(viewGroup);
				} else if (amla.amlotSugShura.equals("3")) {
					sb.append(amla.getAmlotMoedChishuvText());
					// Each comment ends with a newline, so comments A and B give A, newline, B,
					// newline.
					sb.append("\n");
				} 
			}
			
			String commentsString = sb.toString();
			// With no type "3" entries the builder stays empty, and the comments view keeps the
			// visibility it was inflated with.
			if (!TextUtils.isEmpty(commentsString)) {
				commissionsComments.setText(commentsString);
				commissionsComments.setVisibility(View.VISIBLE);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) 
		{
		case R.id.tradeDataButton:
			// The arrow and the refresh button follow the panel state. A null f counts as
			// collapsed: a new ZalreVikDataFragment is created, the arrow goes to 0 and
			// refresh is shown. Otherwise the arrow goes to 90 and refresh is hidden.
			Fragment f = getChildFragmentManager().findFragmentById(R.id.tradeDataFragmentContainer);

			if (f == null)
			{
				// commit schedules the add, so findFragmentById finds the new fragment only after
				// the fragment manager has run the transaction.
				FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
				ZalreVikDataFragment ss = new ZalreVikDataFragment();
				transaction.add(R.id.tradeDataFragmentContainer, ss);
				transaction.commit();

				View view = getView();
				view.findViewById(R.id.tradeDataArrow).setRotation(0);
				refreshButton.setVisibility(View.VISIBLE);
			}
			else
			{
				FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
				transaction.remove(f);
				transaction.commit();

				View view = getView();
				view.findViewById(R.id.tradeDataArrow).setRotation(90);
				refreshButton.setVisibility(View.GONE);
			}

			break;

		case com.evnenix.nativeapp.R.id.refreshButton:

			// Reuses f declared in the previous case, since switch cases share one scope. Refresh
			// acts only while the panel is open, building a fresh ZalreVikDataFragment for
			// the same container.
			f = getChildFragmentManager().findFragmentById(R.id.tradeDataFragmentContainer);

			// While the panel is closed a tap does nothing; while it is open, replace swaps in a
			// new instance, and the arrow and refresh button are set to the open state they
			// already show.
			if (f != null) {
				FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
				ZalreVikDataFragment ss = new ZalreVikDataFragment();
				transaction.replace(R.id.tradeDataFragmentContainer, ss, null);
				transaction.commit();

				View view = getView();
				view.findViewById(R.id.tradeDataArrow).setRotation(0);
				refreshButton.setVisibility(View.VISIBLE);
			}

			break;

		case R.id.okButton:
			// The callback hides the progress bar again when the reply does not confirm the order.
			header.setProgressBarVisibility(true);
			// Submit state and hdMischar are copied from the order data into the same parameters
			// object, so the request carries the values the server returned, together with the
			// fixed bakasha value.
			purchaseSaleParams.setDSubmit(purchaseSaleData.getDSubmit());
			purchaseSaleParams.setBakasha("000");
			purchaseSaleParams.setDMischar(purchaseSaleData.getHdMischar());
			ForeignSecuritiesRequest request = new ForeignSecuritiesRequest(new TradeDetailsCallback());
			request.addParams(purchaseSaleParams);
			FibiApplication.instance.getSession().enqueue(request);
			break;

		case R.id.changesButton:
			// Pops the top back-stack entry of the fragment manager.
			getFragmentManager().popBackStack();
			break;

		default:
			break;
		}
	}

	/**
	 * Both callbacks wait five seconds and then post the same dSubmit check through
	 * runOnUiThreadIfAdded.
	 */
	private class TradeDetailsCallback implements ForeignSecuritiesRequest.ForeignSecuritiesListener {

		@Override
		public void onError(NetworkResult result) {
			// An error callback is still handled as a reply when the result is successful, has a
			// response and hasNoFatalOrNoData is true; the response is then cast and treated as in
			// onSuccess, and any other result goes to the header as an error.
			if (result.isSuccess() && result.response != null && result.response.hasNoFatalOrNoData()) {
				final ForeignSecuritiesPurchaseSaleData purchaseSaleData = (ForeignSecuritiesPurchaseSaleData) result.response;

				try {
					// Blocks the calling thread for 5000 ms before posting; an interrupt only
					// prints the stack trace, and the post still happens.
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				runOnUiThreadIfAdded(new Runnable() {
					public void run() {

						// dSubmit "3" means the order was performed: show the confirmation screen
						if ("3".equals(purchaseSaleData.getDSubmit())) {
							// The session and foreground flags are set on the application before
							// the screens are switched.
							FibiApplication.instance.setSessionActive(true);
							FibiApplication.instance.setInForeground(true);
							// The pop and the add are both queued on the fragment manager, pop
							// first, and the confirmation fragment receives the reply under
							// KEY_DATA.
							getFragmentManager().popBackStack();
							FragmentTransaction transaction = getFragmentManager().beginTransaction();
							TradeConfirmationFragment confirmationFragment = new TradeConfirmationFragment();
							Bundle arguments = new Bundle();
							arguments.putParcelable("KEY_DATA", purchaseSaleData);
							confirmationFragment.setArguments(arguments);
							transaction.add(R.id.mainLayout, confirmationFragment, null);
							transaction.commit();
						} else {
							// No confirmation: the progress bar is hidden and the returned
							// messages replace the shown ones, leaving the details on screen for
							// another attempt.
							header.setProgressBarVisibility(false);
							messagesLayout.setMessages(purchaseSaleData.getMessagesList());
						}
					}
				});

			} else {
				header.setErrorMessage(result);
			}
		}
		
		@Override
		public void onSuccess(final ForeignSecuritiesPurchaseSaleData responseData) {
			try {
				// Same five-second block as in onError, with the same handling of an interrupt.
				Thread.sleep(5000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			runOnUiThreadIfAdded(new Runnable() {

				@Override
				public void run() {
					// dSubmit "3" means the order was performed: show the confirmation screen
					if ("3".equals(responseData.getDSubmit())) {
						FibiApplication.instance.setSessionActive(true);
						FibiApplication.instance.setInForeground(true);
						getFragmentManager().popBackStack();
						FragmentTransaction transaction = getFragmentManager().beginTransaction();
						TradeConfirmationFragment confirmationFragment = new TradeConfirmationFragment();
						Bundle arguments = new Bundle();
						arguments.putParcelable("KEY_DATA", responseData);
						confirmationFragment.setArguments(arguments);
						transaction.add(R.id.mainLayout, confirmationFragment, null);
						transaction.commit();
					} else {
						// Otherwise the reply's messages are shown and the progress bar is hidden,
						// as in onError.
						header.setProgressBarVisibility(false);
						messagesLayout.setMessages(responseData.getMessagesList());
					}
				}
			});
		}
	}
}
