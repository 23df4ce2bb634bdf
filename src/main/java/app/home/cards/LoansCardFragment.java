/*
 * Shows the loans card on the home screen from the LoansData that HomeCardsController passes under
 * "KEY_DATA". The card header holds the balance, and the carousel starts with a loan-request
 * shortcut followed by up to ten loans. onCreate reads the data before onViewCreated uses it, and
 * onCreateView supplies the layout whose views onViewCreated looks up. Clicking the card, the
 * shortcut or the disclosure link opens the loans screen, the loan request screen or a disclosure
 * dialog.
 */
package app.home.cards;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.intent.ViewUtils;
import app.navigation.NativeAction;
import app.ui.base.PermissionFragment;
import app.dialog.InfoDialogFragment;

import com.evnenix.R;
import com.evnenix.data.loans.LoansData;
import com.evnenix.ui.home_screen.HomeScreenCard;
import com.evnenix.ui.home_screen.HomeScreenCarousel;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import java.util.List;

public class LoansCardFragment extends PermissionFragment {

	public LoansData loansData;
	public HomeScreenCard homeCard;
	public HomeScreenCarousel carousel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Requires arguments holding "KEY_DATA" as the controller sets them. Without them
		// loansData stays null and onViewCreated cannot fill the card.
		loansData = (LoansData) getArguments().getParcelable("KEY_DATA");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		view.setOnClickListener(new OpenLoansListener());

		homeCard = (HomeScreenCard) view.findViewById(R.id.homeScreenCard);
		carousel = (HomeScreenCarousel) view.findViewById(R.id.carousel);
		carousel.setDisclosureLinkClickListener(new LoansDisclosureListener());

		AmountTextView balanceView = homeCard.getAmountView();
		balanceView.setText(loansData.getBalance());

		// Accessibility reads the card subtitle, a colon, then the balance together with its
		// currency.
		balanceView.setContentDescription(homeCard.getSubTitleView().getText() + ": " + balanceView.getTextWithCurrencyType());

		ArrayList<View> views = new ArrayList<>();
		LayoutInflater inflater = getActivity().getLayoutInflater();

		// The loan-request shortcut is added first, so it always leads the carousel, before any
		// loan.
		View item = inflater.inflate(R.layout.home_screen_goto_carousel_item, null);
		((FibiFontTextView) item.findViewById(R.id.gotoText)).setText(getString(R.string.home_screen_loan_request));
		views.add(item);
		item.setOnClickListener(new RequestLoanListener());

		List<LoansData.LoanItem> loansList = loansData.getLoans();

		// The total announced to accessibility comes from countItems, while the loop itself stops
		// at ten loans or the end of the list.
		int size = HomeScreenCarousel.countItems(loansList);
		int i = 0;
		while (i < 10 && i < loansList.size()) {
			LoansData.LoanItem loan = loansList.get(i);
			item = inflater.inflate(R.layout.home_screen_generic_carousel_item, null);
			TextView titleView = (TextView) item.findViewById(com.ts.sdk.R.id.title);
			AmountTextView amountView = (AmountTextView) item.findViewById(R.id.amount);
			TextView bottomTextView = (FibiFontTextView) item.findViewById(R.id.bottomText);
			// The title joins the loan name, a space, the sch value, a hyphen and the loan number.
			titleView.setText(loan.getName() + " " + loan.getSch() + "-" + loan.getNumber());
			amountView.setText(loan.getRestAmount());
			// A missing final date becomes an empty string, so the text ends with the repayment
			// label and a space instead of "null".
			String date = loan.getFinalDate() == null ? "" : loan.getFinalDate();
			bottomTextView.setText(getString(R.string.home_screen_loan_repayment_date) + " " + date);

			i++;
			// The counter is incremented before the pair is built, so positions start at 1. For
			// example, the third loan is announced as 3 of size.
			Pair<Integer, Integer> position = new Pair<Integer, Integer>(i, size);
			CharSequence name = titleView.getText();
			CharSequence amount = amountView.getTextWithCurrencyType();
			CharSequence date1 = bottomTextView.getText();
			StringBuilder sb = new StringBuilder();
			sb.append(getString(R.string.conDesc_depositName, name));
			sb.append(getString(R.string.conDesc_balanceLeftWithArgument, amount));
			// The bottom text goes into the description only when it is not empty, followed by a
			// period.
			if (!date1.toString().isEmpty()) {
				sb.append(bottomTextView.getText() + ". ");
			}
			sb.append(getString(R.string.conDesc_itemPositionIs, position.first, position.second));
			item.findViewById(R.id.homeScreen_genericCarouselItemContainer).setContentDescription(sb.toString());
			views.add(item);
		}
		carousel.setCarouselViews(views);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is inflated without a parent. The fragment manager attaches the returned view
		// to the controller's container.
		View v = inflater.inflate(R.layout.home_screen_loans_card, null);
		return v;
	}

	class OpenLoansListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			startActivity(new Intent(NativeAction.ACTION_LOANS.toString()), null);
			getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		}
	}

	class RequestLoanListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			startActivity(new Intent(NativeAction.ACTION_LOAN_REQUEST.toString()), null);
			getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		}
	}

	class LoansDisclosureListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The disclosure opens only when the fragment manager's back stack is empty. Otherwise
			// the tap does nothing.
			if (getFragmentManager().getBackStackEntryCount() == 0) {
				InfoDialogFragment info = new InfoDialogFragment();
				info.withDisclosure(getActivity(), getString(R.string.home_screen_loans_disclosure), getString(R.string.home_screen_loans));
				ViewUtils.addFragment(getFragmentManager(), null, R.id.baseWorldLayout, info);
			}
		}
	}
}
