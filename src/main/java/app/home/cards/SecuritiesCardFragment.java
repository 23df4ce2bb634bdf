/*
 * Shows the securities portfolio card from the GtoMyPortfolioData passed under "KEY_DATA". The
 * header holds the portfolio value, and a title line is built from two portfolio fields, one with
 * a percent sign and one as a formatted amount with a currency sign. The carousel lists up to ten
 * securities and ends with a shortcut to the full portfolio. onCreate reads the data, onCreateView
 * inflates a data-binding layout, and onViewCreated fills that binding. Clicking the card or the
 * shortcut starts the portfolio screen and finishes the current activity.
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

import androidx.databinding.DataBindingUtil;

import app.intent.ViewUtils;
import app.databinding2.HomeScreenBinding;
import app.navigation.AmountFormatter;
import app.navigation.NativeAction;
import app.ui.base.PermissionFragment;
import app.dialog.InfoDialogFragment;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.GtoMyPortfolioData;
import com.evnenix.ui.home_screen.HomeScreenCarousel;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;

public class SecuritiesCardFragment extends PermissionFragment {

	public GtoMyPortfolioData portfolioData;
	public HomeScreenBinding binding;

	@Override
	public void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);

		// Requires arguments holding "KEY_DATA". Without them portfolioData stays null and
		// onViewCreated cannot fill the card.
		portfolioData = (GtoMyPortfolioData) getArguments().getParcelable("KEY_DATA");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// The layout is inflated without attaching it to the container, which the fragment manager
		// does with the returned root.
		binding = DataBindingUtil.inflate(inflater, R.layout.home_screen_securities_card, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		view.setOnClickListener(new OpenPortfolioListener());
		binding.carousel.setDisclosureLinkClickListener(new SecuritiesDisclosureListener());

		AmountTextView balanceView = binding.card.getAmountView();
		balanceView.setText(portfolioData.getSachShoviShkl());

		// An empty value becomes a single space so the format string still gets an argument. For
		// example, "3.5" becomes "3.5%".
		String yearlyChange = TextUtils.isEmpty(portfolioData.getSachAchuzMitz()) ? " " : portfolioData.getSachAchuzMitz() + "%";
		// A non-empty amount is formatted and followed by a right-to-left mark and the shekel
		// sign. An empty one becomes an empty string.
		String payments = TextUtils.isEmpty(portfolioData.getSachShinuyMitz()) ? "" : AmountFormatter.formatAmount(portfolioData.getSachShinuyMitz()) + "\u200F\u20AA";
		TextView titleView = binding.titleView;
		titleView.setText(getString(R.string.home_screen_protfolio_change, yearlyChange, payments));

		balanceView.setContentDescription(binding.card.getSubTitleView().getText() + ": " + balanceView.getTextWithCurrencyType());

		ArrayList<View> views = new ArrayList<>();
		LayoutInflater inflater = getActivity().getLayoutInflater();

		if (!portfolioData.getSecurities().isEmpty()) {
			int size = HomeScreenCarousel.countItems(portfolioData.getSecurities());
			int i = 0;
			// Show only before the Last 'Goto Portfolio' carousel item
			for (GtoMyPortfolioData.Security security : portfolioData.getSecurities()) {
				// After ten securities the counter equals 10 and the loop breaks, so the carousel
				// holds at most ten securities plus the shortcut.
				if (i != 10) {
					View item = inflater.inflate(R.layout.home_screen_generic_carousel_item, null);

					TextView titleView1 = (TextView) item.findViewById(com.ts.sdk.R.id.title);
					AmountTextView amountView = (AmountTextView) item.findViewById(R.id.amount);
					TextView bottomTextView = (FibiFontTextView) item.findViewById(R.id.bottomText);
					TextView bottomTextAmountLeftView = (FibiFontTextView) item.findViewById(R.id.bottomTextAmountLeft);

					titleView1.setText(security.getName());
					amountView.setText(security.getNeShoviShekli());
					bottomTextView.setText(getString(R.string.home_screen_daily_change));

					// A non-empty daily value is shown with a percent sign in colour t8, or in t9
					// when it starts with a minus after trimming, for example "-1.2" becomes
					// "-1.2%" in t9. An empty value hides the label but keeps its space.
					String bottomText = security.getAchuzShinuyYomi();
					if (!TextUtils.isEmpty(bottomText)) {
						bottomTextAmountLeftView.setText(bottomText + "%");
						bottomTextAmountLeftView.setTextColor(getResources().getColor(R.color.t8));
						bottomTextAmountLeftView.setVisibility(View.VISIBLE);
						if (bottomText.trim().startsWith("-")) {
							ViewUtils.setTextColorFromResource(this, R.color.t9, bottomTextAmountLeftView);
						}
					} else {
						bottomTextView.setVisibility(View.INVISIBLE);
					}
					i++;
					// The counter is incremented first, so positions start at 1 out of the total
					// from countItems.
					Pair<Integer, Integer> position = new Pair<Integer, Integer>(i, size);
					CharSequence name = titleView1.getText();
					CharSequence amount = amountView.getTextWithCurrencyType();
					CharSequence amountLeft = bottomTextAmountLeftView.getText();
					StringBuilder sb = new StringBuilder();
					sb.append(getString(R.string.conDesc_securityNameWithArgument, name));
					sb.append(getString(R.string.conDesc_securitySumWithArgument, amount));
					// The daily change label and value are read out only when the label is
					// visible, that is, when the value was not empty.
					if (bottomTextView.getVisibility() == View.VISIBLE) {
						sb.append(bottomTextView.getText() + " ");
						sb.append(amountLeft + ". ");
					}
					sb.append(getString(R.string.conDesc_itemPositionIs, position.first, position.second));

					item.setContentDescription(sb.toString());
					views.add(item);
				} else break;
			}
		}
		// The portfolio shortcut is always appended last, even when there are no securities.
		View item = inflater.inflate(R.layout.home_screen_goto_carousel_item, null);
		((FibiFontTextView) item.findViewById(R.id.gotoText)).setText(getString(R.string.home_screen_goto_protfolio));
		item.setContentDescription(getString(R.string.home_screen_goto_protfolio));
		views.add(item);
		item.setOnClickListener(new GoToPortfolioListener());

		binding.carousel.setCarouselViews(views);
	}

	class OpenPortfolioListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// If no activity handles the action, startActivity throws before finish is reached, so
			// the home screen stays open and only the stack trace is printed.
			try {
				startActivity(new Intent(NativeAction.ACTION_GTO_MY_PORTFOLIO.toString()), null);
				getActivity().finish();
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	class GoToPortfolioListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			try {
				startActivity(new Intent(NativeAction.ACTION_GTO_MY_PORTFOLIO.toString()), null);
				getActivity().finish();
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	class SecuritiesDisclosureListener implements  View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The disclosure dialog is added only when the back stack is empty.
			if (getFragmentManager().getBackStackEntryCount() == 0) {
				InfoDialogFragment info = new InfoDialogFragment();
				info.withDisclosure(getActivity(), getString(R.string.home_page_protfolio_disclosure), getString(R.string.home_screen_securities));
				ViewUtils.addFragment(getFragmentManager(), null, R.id.baseWorldLayout, info);
			}
		}
	}
}
