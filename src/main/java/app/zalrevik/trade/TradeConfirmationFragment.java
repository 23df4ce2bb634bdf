/*
 * Shows the result of a foreign security buy or sell order from data already in the fragment
 * arguments, with no network call. onViewCreated sets the title from the sell flag and lists the
 * data's errors, warnings and messages, grouped in that order. It then builds the detail rows in a
 * fixed order, adding some of them only when their values are present. The OK button leads back to
 * the capital market screen, and the activity's whole main layout is the screenshot target.
 */
package app.zalrevik.trade;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.base.FibiBaseFragment;
import app.intent.ViewUtils;
import app.navigation.NativeAction;

import com.evnenix.R;
import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.FibiJsonToMfData.ForeignSecuritiesPurchaseSaleData;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.MessagesLinearLayout;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import app.navigation.ScreenshotHelper;

public class TradeConfirmationFragment extends FibiBaseFragment implements View.OnClickListener {
	public FibiHeader header;
	public MessagesLinearLayout messages;
	public DetailView details;
	public FibiFontButton okBackButton;
	public boolean isSell;

	@Override
	public ArrayList<ScreenshotHelper.ScreenshotTarget> getScreenshotTargets() {
		// The screenshot covers the activity's whole main layout, not just this fragment's view.
		ArrayList<ScreenshotHelper.ScreenshotTarget> screenshotTarget2s = new ArrayList<ScreenshotHelper.ScreenshotTarget>();
		View rootLayout = getActivity().findViewById(R.id.mainLayout);
		screenshotTarget2s.add(new ScreenshotHelper.ScreenshotTarget(rootLayout));
		return screenshotTarget2s;
	}

	@Override
	public void onClick(View view) {
		// Starts the capital market screen by its action string, then finishes this activity with
		// a slide-back animation.
		if (view.getId() == R.id.okBackButton) {
			Intent zalreVikIntent = new Intent(NativeAction.ACTION_GTO_CAPITAL_MARKET.toString());
			startActivity(zalreVikIntent, null);
			getActivity().finish();
			getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		}
	}

	public ForeignSecuritiesPurchaseSaleData paperData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// paperData must be in the arguments under this key, because every part of onViewCreated
		// reads it without a null check.
		paperData = getArguments().getParcelable("KEY_DATA");
		// Read from the activity intent and false by default, which selects the buy title.
		isSell = ViewUtils.getActivityBooleanExtra(this, "EXTRA_IS_SELL", false);
	}

	@Override
	public int getFilePrefixResId() {
		return R.string.capital_market_file_prefix;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.capital_market_trade_confirmation_fragment, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		header = (FibiHeader) view.findViewById(R.id.header);
		FibiFontTextView title = (FibiFontTextView) view.findViewById(com.ts.sdk.R.id.title);
		messages = ((MessagesLinearLayout) view.findViewById(R.id.messagesLayout));
		details = (DetailView) view.findViewById(R.id.detailsView);

		okBackButton = (FibiFontButton) view.findViewById(R.id.okBackButton);
		okBackButton.setOnClickListener(this);

		header.setTitle(getString(isSell ? R.string.capital_market_trade_sell_foreign : R.string.capital_market_trade_buy_foreign));

		// Three passes over the same list show errors first, then warnings, then plain messages,
		// each group in list order; the null check is repeated before each pass.
		if (paperData.getMessagesList() != null) {
			for (BaseMessageEntity.MessagesEntity paperErrorsEntity : paperData.getMessagesList()) {
				if (paperErrorsEntity.isError()) {
					messages.addLtrMessage(paperErrorsEntity.getValue(), MessagesLinearLayout.MessageType.ERROR);
				}
			}
		}
		if (paperData.getMessagesList() != null) {
			for (BaseMessageEntity.MessagesEntity paperWarningsEntity : paperData.getMessagesList()) {
				if (paperWarningsEntity.isWarning()) {
					messages.addLtrMessage(paperWarningsEntity.getValue(), MessagesLinearLayout.MessageType.WARNING);
				}
			}
		}

		if (paperData.getMessagesList() != null) {
			for (BaseMessageEntity.MessagesEntity justMessagesData : paperData.getMessagesList()) {
				if (justMessagesData.isMessage()) {
					messages.addLtrMessage(justMessagesData.getValue(), MessagesLinearLayout.MessageType.MESSAGE);
				}
			}
		}

		/*
		* msgKlita1 + '\n' + msgKlita2
		* */
		String k = "";
		if (paperData.getMsgKlita1() != null && !paperData.getMsgKlita1().isEmpty()) {
			k = k + paperData.getMsgKlita1();
		}
		if (paperData.getMsgKlita2() != null && !paperData.getMsgKlita2().isEmpty()) {
			k = k + "\n" + paperData.getMsgKlita2();
		}


		// Rows appear in the order added: name, number, symbol, shares, order type, optional rate
		// limit and stop price, percent change, sums in shekels and in currency, currency name,
		// representative rate, validity, and an optional extra row.
		ArrayList<DetailView.DetailItem> array = new ArrayList<>();
		array.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_paper_name), paperData.getShniazar(), DetailView.RowType.HALF_BOLD));
		array.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_paper_number), paperData.getMispNiar(), DetailView.RowType.HALF_BOLD));
		array.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_symbol), paperData.getSymbol(), DetailView.RowType.HALF_BOLD));
		array.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_shares), paperData.getS23kamuti(), DetailView.RowType.HALF_BOLD));
		array.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_order_type), paperData.getSugHagb(), DetailView.RowType.HALF_BOLD));
		// The rate-limit and stop-price rows are skipped when their value is null or empty, so
		// neither row appears without a value.
		if (paperData.getShaarMz() != null && !paperData.getShaarMz().isEmpty()) {
			array.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_rate_restriction_foreign), paperData.getShaarMz(), DetailView.RowType.HALF_BOLD));
		}
		if (paperData.getGvulZ() != null && !paperData.getGvulZ().isEmpty()) {
			array.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_stop_price), paperData.getGvulZ(), DetailView.RowType.HALF_BOLD));
		}
		// The percent value is formatted through a string resource template rather than shown raw.
		array.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_percent_change_foreign), getString(R.string.gto_indexes_chart_value_percent, paperData.getShaarPr()), DetailView.RowType.HALF_BOLD));
		array.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_sum_in_nis), paperData.getSchumi(), DetailView.RowType.HALF_BOLD));
		array.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_sum_in_currency), paperData.getS23schumMtb(), DetailView.RowType.HALF_BOLD));
		array.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_currency_name), paperData.getShemMtb(), DetailView.RowType.HALF_BOLD));
		// Here the rate goes into the label through the string template, and the row's value is
		// the date of that rate.
		array.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_shaar_yatzig, paperData.getShaarYz()), paperData.getDateYz(), DetailView.RowType.HALF_BOLD));
		array.add(new DetailView.DetailItem(getString(R.string.capital_market_trade_details_order_valid_until_foreign), paperData.getTokefD(), DetailView.RowType.HALF_BOLD));
		// This row is added only when the flag equals the string "1"; its label and value both
		// come from the data itself rather than from resources.
		if (paperData.getHamaraMobile().equals("1")) {
			array.add(new DetailView.DetailItem(paperData.getSchHamaraTeur(), paperData.getHdSchHamaraTeur(), DetailView.RowType.HALF_BOLD));
		}
		details.setData(array);

		// The screenshot button is set up last, after the messages and detail rows are in place.
		setupScreenshotButton(R.id.screenshotButton);
	}
}
