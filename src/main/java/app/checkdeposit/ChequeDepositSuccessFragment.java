/*
 * Shows the confirmation screen after a cheque deposit. The deposit result passed in through
 * newInstance is read in onCreate and laid out in onViewCreated as a detail table, notes, legal
 * comments and two text links. The links either open the deposit terms dialog over the current
 * screen or leave for the orders activity. The two buttons each log an analytics event, finish
 * this activity, and then start either a new deposit or the home screen. A screenshot button saves
 * the whole content view when the permission check passes.
 */
package app.checkdeposit;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.dialog.base.FibiBaseFragment;
import app.intent.ViewUtils;
import app.navigation.AmountFormatter;
import app.navigation.SpanUtils;
import app.navigation.NativeAction;
import app.session.AnalyticsTracker;
import api.request.DepositChequeRequest;

import androidx.fragment.app.FragmentManager;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.DepositChequeData;
import com.evnenix.ui.detail_cancel_orders.DetailCancelOrdersWizardActivity;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import app.navigation.ScreenshotHelper;

public class ChequeDepositSuccessFragment extends FibiBaseFragment
{
	/**
	 * Argument key under which newInstance stores the deposit data and onCreate reads it back.
	 */
	private static final String KEY_DATA = "KEY_DATA";
	public FibiHeader header;
	public DetailView detailView;
	public FibiFontTextView noteText;
	public FibiFontTextView noteBoldText;
	public CommentsAndClarificationsView commentsView;
	public FibiFontTextView termsText;
	public FibiFontTextView followApprovalText;
	public FibiFontButton gotoHomeButton;
	public FibiFontButton depositAnotherButton;
	public DepositChequeRequest.DepositChequeParams depositStateStore;
	public DepositChequeData depositData;

	class ShowTermsClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// The current screen is captured as a string and handed to the terms dialog, which
			// then opens over android.R.id.content.
			String bitmap = ViewUtils.captureToString(getActivity());
			ChequeTermsDialogFragment fragment = ChequeTermsDialogFragment.newInstance(bitmap);
			ViewUtils.addFragment(getParentFragmentManager(), null, android.R.id.content, fragment);
		}
	}

	class DetailCancelOrdersClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// This activity is finished before the next one starts, so pressing back from the
			// orders screen does not return here.
			getActivity().finish();
			startActivity(new Intent(getActivity(), DetailCancelOrdersWizardActivity.class));
		}
	}

	class DepositAnotherClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			AnalyticsTracker.getInstance().sendEvent("ChequeDeposit", "Button",
					getString(R.string.check_deposit_piwik_on_another_pressed_name), 0f);

			getActivity().finish();
			// Starts a new instance of the current activity class after finishing this one, so the
			// deposit flow begins again with fresh state.
			startActivity(new Intent(getActivity(), getActivity().getClass()), null);
		}
	}

	class GoHomeClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View view)
		{
			AnalyticsTracker.getInstance().sendEvent("ChequeDeposit", "Button",
					getString(R.string.check_deposit_piwik_on_my_account_pressed_name), 0f);

			getActivity().finish();
			// Home is reached through an implicit intent built from the NativeAction action string
			// rather than from a class.
			startActivity(new Intent(NativeAction.ACTION_HOME_SCREEN.toString()), null);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Arguments must be set; creating this fragment without newInstance leaves getArguments
		// null, and this call throws.
		depositData = getArguments().getParcelable(KEY_DATA);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.check_deposit_success_fragment, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		header = (FibiHeader) view.findViewById(R.id.checkDepositSuccessFibiHeader);
		FibiFontTextView titleText = (FibiFontTextView) view.findViewById(R.id.checkDepositSuccessTitle);
		detailView = (DetailView) view.findViewById(R.id.checkDepositSuccessDetailView);
		noteText = (FibiFontTextView) view.findViewById(R.id.checkDepositSuccessNote);
		noteBoldText = (FibiFontTextView) view.findViewById(R.id.checkDepositSuccessNoteBold);
		termsText = (FibiFontTextView) view.findViewById(R.id.checkDepositSuccessTerms);
		commentsView = (CommentsAndClarificationsView) view.findViewById(R.id.checkDepositSuccessCommentsAndClarifications);
		followApprovalText = (FibiFontTextView) view.findViewById(R.id.checkDepositSuccessFollowApproval);
		depositAnotherButton = (FibiFontButton) view.findViewById(R.id.checkDepositSuccessDepositAnotherButton);
		gotoHomeButton = (FibiFontButton) view.findViewById(R.id.checkDepositSuccessGotoHomescreen);

		StringBuilder subtitle = new StringBuilder();
		ViewUtils.appendStringAndSuffix(this, R.string.check_deposit_subtitle, subtitle, "");
		// The subtitle is the check_deposit_subtitle text built by ViewUtils, followed by the
		// repository's header subtitle.
		header.setSubtitle(subtitle.append(FibiApplication.instance.getDataRepository().getHeaderSubtitle()).toString());

		SpannableStringBuilder span = new SpannableStringBuilder(getString(R.string.check_deposit_success_terms));
		int textLength = span.length();
		// The link is taken to be the tail of the terms sentence: a 40-character sentence ending
		// in a 12-character link gets a clickable span over characters 28 to 40.
		int clickStart = textLength - getString(R.string.check_deposit_success_terms_link).length();
		SpanUtils.setClickableSpan(span, clickStart, textLength, new ShowTermsClickListener());
		// LinkMovementMethod is what lets the TextView pass taps on to the clickable span.
		termsText.setMovementMethod(LinkMovementMethod.getInstance());
		termsText.setText(span);

		span = new SpannableStringBuilder(getString(R.string.check_deposit_success_follow_approval));
		textLength = span.length();
		clickStart = textLength - getString(R.string.check_deposit_success_follow_approval_link).length();
		// Same tail-of-sentence rule as the terms link, here opening the orders activity.
		SpanUtils.setClickableSpan(span, clickStart, textLength, new DetailCancelOrdersClickListener());
		followApprovalText.setMovementMethod(LinkMovementMethod.getInstance());
		followApprovalText.setText(span);

		depositAnotherButton.setOnClickListener(new DepositAnotherClickListener());
		gotoHomeButton.setOnClickListener(new GoHomeClickListener());

		DepositChequeData data = depositData;
		DepositChequeRequest.DepositChequeParams stateStore = depositStateStore;
		// Any exception while reading the deposit entity is printed and swallowed, so the detail
		// table and notes stay empty if it fails before they are set; the screenshot button below
		// is still wired.
		try
		{
			ArrayList<DetailView.DetailItem> items = new ArrayList<>();
			// The empty-string concatenation turns the AmountFormatter result into a String.
			items.add(new DetailView.DetailItem(getString(R.string.check_deposit_details_sum), AmountFormatter.formatAmount(
					data.getMessageEntity().getHdschumpeula()) + "", DetailView.RowType.HALF_BOLD));
			items.add(new DetailView.DetailItem(getString(R.string.check_deposit_details_deposit_time), data
					.getMessageEntity().getOuttrpeuladmy() + " " + data.getMessageEntity().getOutshaabizua(),
					DetailView.RowType.HALF_BOLD));
			items.add(new DetailView.DetailItem(getString(R.string.check_deposit_details_action_day), data.getMessageEntity().getOuttrasakim(),
					DetailView.RowType.HALF_BOLD));
			String phoneArea = data.getMessageEntity().getHdkidomettel();
			// An area code of "000" leaves the phone row blank; otherwise area code and number are
			// joined with a dash, so 03 and 1234567 give 03-1234567.
			if ("000".equals(phoneArea))
			{
				phoneArea = "";
			}
			else
			{
				phoneArea = data.getMessageEntity().getHdkidomettel() + "-" + data.getMessageEntity().getHdtelephone();
			}
			items.add(new DetailView.DetailItem(getString(R.string.check_deposit_details_phone_num), phoneArea, DetailView.RowType.HALF_BOLD));
			detailView.setData(items);
			noteText.setText(data.getMessageEntity().getOuthodaa());
			noteBoldText.setText(data.getMessageEntity().getDisclosureText());
			commentsView.setCommentLines(data.getMessageEntity().getLegalnotes(), 2);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		setScreenshotButton(R.id.checkDepositSuccessScreenshotButton);
	}

	@Override
	public ArrayList<ScreenshotHelper.ScreenshotTarget> getScreenshotTargets()
	{
		ArrayList<ScreenshotHelper.ScreenshotTarget> targets = new ArrayList<>();
		Window window = getActivity().getWindow();
		// The screenshot covers everything the activity places in its content view.
		View targetView = window.findViewById(android.R.id.content);
		targets.add(new ScreenshotHelper.ScreenshotTarget(targetView));
		return targets;
	}

	@Override
	public void takeScreenshot()
	{
		// The screenshot is saved right away only when the permission check passes; the analytics
		// event below is sent either way.
		if (safeCheckForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 300))
		{
			saveScreenshot();
		}
		AnalyticsTracker.getInstance().sendEvent("ChequeDeposit", "Button",
				getString(R.string.check_deposit_piwik_on_snapshot_pressed_name), 0f);

	}

	/**
	 * setArguments is called before the data is put, which still works because the same Bundle
	 * object is filled afterwards.
	 */
	public static ChequeDepositSuccessFragment newInstance(DepositChequeData depositData)
	{
		Bundle params = new Bundle();
		ChequeDepositSuccessFragment fragment = new ChequeDepositSuccessFragment();
		fragment.setArguments(params);
		params.putParcelable(KEY_DATA, depositData);
		return fragment;
	}

	@Override
	public int getTitleResId()
	{
		return R.string.check_deposit_file_prefix;
	}

}
