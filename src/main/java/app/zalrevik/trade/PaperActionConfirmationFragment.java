/*
 * Shows the confirmation screen for buying or selling a security or fund. It takes the order
 * parameters and ready-made detail rows from its arguments, sends the order once through the
 * session's request queue, and then lists the reply's errors, warnings and messages. The reply is
 * kept in paperActionInfo and saved in the instance state, and whether it is present decides in
 * onViewCreated whether to send the request or just redraw the stored reply. The callback stores
 * the reply and hands finishLoading to the UI thread only while the fragment is added, and the OK
 * button returns to the capital market screen.
 */
package app.zalrevik.trade;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import api.request.PaperActionRequest;
import app.network.result.NetworkResult;
import app.dialog.base.FibiBaseFragment;
import app.intent.ViewUtils;
import app.navigation.NativeAction;

import app.network2.RequestQueue;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.PaperActionInfoData;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.MessagesLinearLayout;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontButton;

import java.util.ArrayList;
import app.navigation.ScreenshotHelper;

public class PaperActionConfirmationFragment extends FibiBaseFragment implements View.OnClickListener {
	public FibiHeader header;
	public MessagesLinearLayout messages;
	public DetailView details;
	public FibiFontButton okBackButton;
	public PaperActionRequest.PaperActionParams paperParams;
	/**
	 * Detail rows are shown exactly as passed in the arguments; this fragment builds none of its
	 * own.
	 */
	public ArrayList<DetailView.DetailItem> detailsList;
	public boolean isSell;
	public boolean isFund;
	public PaperActionInfoData paperActionInfo;

	@Override
	public ArrayList<ScreenshotHelper.ScreenshotTarget> getScreenshotTargets() {
		ArrayList<ScreenshotHelper.ScreenshotTarget> screenshotTarget2s = new ArrayList<ScreenshotHelper.ScreenshotTarget>();
		View rootLayout = getActivity().findViewById(R.id.mainLayout);
		screenshotTarget2s.add(new ScreenshotHelper.ScreenshotTarget(rootLayout));
		return screenshotTarget2s;
	}

	/**
	 * Draws the stored reply and expects paperActionInfo to be set, which onViewCreated and the
	 * success callback ensure before calling it. It also marks the application session active and
	 * in the foreground and hides the header spinner.
	 */
	public final void finishLoading() {
		FibiApplication.instance.setSessionActive(true);
		FibiApplication.instance.setInForeground(true);
		header.setProgressBarVisibility(false);
		if (paperActionInfo.getMessagesList() != null) {
			// The list is walked three times so messages appear grouped: all errors first, then
			// warnings, then plain messages, each group in list order. An entry flagged as none of
			// the three is not shown.
			for (BaseMessageEntity.MessagesEntity paperErrorsEntity : paperActionInfo.getMessagesList()) {
				if (paperErrorsEntity.isError()) {
					messages.addLtrMessage(paperErrorsEntity.getValue(), MessagesLinearLayout.MessageType.ERROR);
				}
			}
			for (BaseMessageEntity.MessagesEntity paperWarningsEntity : paperActionInfo.getMessagesList()) {
				if (paperWarningsEntity.isWarning()) {
					messages.addLtrMessage(paperWarningsEntity.getValue(), MessagesLinearLayout.MessageType.WARNING);
				}
			}
			for (BaseMessageEntity.MessagesEntity justMessagesData : paperActionInfo.getMessagesList()) {
				if (justMessagesData.isMessage()) {
					messages.addLtrMessage(justMessagesData.getValue(), MessagesLinearLayout.MessageType.MESSAGE);
				}
			}
		}

	}

	@Override
	public void onClick(View view) {
		// Opens the capital market screen through its action string and closes this activity with
		// a slide-back animation, so the confirmation is not left on the back stack.
		if (view.getId() == R.id.okBackButton) {
			Intent zalreVikIntent = new Intent(NativeAction.ACTION_GTO_CAPITAL_MARKET.toString());
			startActivity(zalreVikIntent, null);
			getActivity().finish();
			getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		paperParams = getArguments().getParcelable("EXTRA_PARAMS");
		detailsList = getArguments().getParcelableArrayList("EXTRA_DETAILS_DATA");
		// These two flags come from the hosting activity's intent, not from the fragment
		// arguments, and default to false, which means a buy of a security when they are absent.
		isSell = ViewUtils.getActivityBooleanExtra(this, "EXTRA_IS_SELL", false);
		isFund = ViewUtils.getActivityBooleanExtra(this, "EXTRA_IS_FUND", false);
		// A saved reply means the order was already sent, so onViewCreated shows it instead of
		// sending the order again.
		if (savedInstanceState != null) {
			paperActionInfo = savedInstanceState.getParcelable("EXTRA_PAPER_ACTION_INFO");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Null is saved when no reply has arrived yet, so a recreated fragment then sends the
		// request again.
		outState.putParcelable("EXTRA_PAPER_ACTION_INFO", paperActionInfo);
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
		messages = ((MessagesLinearLayout) view.findViewById(R.id.messagesLayout));
		details = (DetailView) view.findViewById(R.id.detailsView);

		okBackButton = (FibiFontButton) view.findViewById(R.id.okBackButton);
		okBackButton.setOnClickListener(this);

		// The fund and sell flags pick one of four titles; for example, isFund false and isSell
		// true gives the Israeli-security sell title.
		header.setTitle(getString(isFund ? (isSell ? R.string.capital_market_trade_sell_fund : R.string.capital_market_trade_buy_fund) : (isSell ? R.string.capital_market_trade_sell_israeli_security : R.string.capital_market_trade_buy_israeli_security)));

		details.setData(detailsList);

		// paperActionInfo is set by the success callback or restored from the saved state. The
		// request is sent while no reply is stored, and a recreated view does not resend it afterwards.
		if (paperActionInfo == null) {
			header.setProgressBarVisibility(true);
			RequestQueue mainQueue = FibiApplication.instance.getSession();
			PaperActionRequest paperActionRequest = new PaperActionRequest(new PaperActionCallback());
			// The order parameters are handed to the request before it is queued.
			paperActionRequest.execute(paperParams, true);
			mainQueue.enqueue(paperActionRequest);
		} else {
			finishLoading();
		}

		setupScreenshotButton(R.id.screenshotButton);
	}

	class PaperActionCallback implements PaperActionRequest.PaperActionListener {

		@Override
		public void onFailure(NetworkResult error) {
			// Failures are shown only while the fragment is attached, since header belongs to its
			// view.
			if (isAdded()) {
				header.setErrorMessage(error);
			}
		}

		@Override
		public void onSuccess(PaperActionInfoData result) {
			// The reply is stored before the hop to the UI thread, so a save of instance state in
			// between still keeps it and prevents a resend.
			paperActionInfo = result;
			runOnUiThreadIfAdded(new Runnable() {
				@Override
				public void run() {
					finishLoading();
				}
			});
		}
	}
}
