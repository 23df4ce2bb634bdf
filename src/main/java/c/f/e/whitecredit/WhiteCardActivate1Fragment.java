/*
 * First activation step, where the user enters an amount and picks one of two dates. onViewCreated
 * fills the range texts from the max and divider schum, the two date labels, and a balance line
 * under the amount field. The two date rows behave as a radio pair. Next validates the amount,
 * logs analytics, records the chosen date on the activity, and opens the confirmation screen. The
 * activity also stores this fragment, so SetTextRunnable and clearErrorText can both work on its
 * errorText view.
 */
package c.f.e.whitecredit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.intent.ViewUtils;
import app.ui.base.PermissionFragment;
import app.session.AnalyticsTracker;

import com.evnenix.R;
import com.evnenix.data.WhiteCardData;
import com.evnenix.ui.views.CheckableImageView;
import com.evnenix.ui.views.edit_text.HowMuchEditText;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.white_credit_permission.WhiteCreditPermissionActivity;

public class WhiteCardActivate1Fragment extends PermissionFragment {

    /**
     * Declares no methods. Clicks cast the listener to ActivateStep1Handler to reach the activity.
     */
    public interface ActivateListener {
    }

    /**
     * While this is null, Next only validates the amount and clears the error text.
     */
    public ActivateListener listener;

    public WhiteCardData cardData;

    public LinearLayout date1RadioLayout;
    public TextView date1Text;
    public CheckableImageView date1Button;
    public LinearLayout date2RadioLayout;
    public TextView date2Text;
    public CheckableImageView date2Button;

    public TextView rangeToText;
    public TextView rangeInText;

    public HowMuchEditText howMuchEditText;

    public FibiFontButton activateButton;

    public TextView errorText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardData = (WhiteCardData) getArguments().getParcelable("RESPONSE_DATA_KEY");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.white_card_permission_activate_step1_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        activateButton = (FibiFontButton) view.findViewById(R.id.whiteCardActivateButton);

        rangeToText = (TextView) view.findViewById(R.id.whiteCardActivateRangeTextTo);
        rangeInText = (TextView) view.findViewById(R.id.whiteCardActivateRangeTextIn);
        howMuchEditText = (HowMuchEditText) view.findViewById(R.id.whiteCardActivateHowMuchEditText);
        errorText = (TextView) view.findViewById(R.id.whiteCardButtonErrorTextView);

        date1RadioLayout = (LinearLayout) view.findViewById(R.id.whiteCardActivate1DateRadioLayout);
        date1Text = (TextView) view.findViewById(R.id.whiteCardActivate1DateText);
        date1Button = (CheckableImageView) view.findViewById(R.id.whiteCardActivate1DateButton);

        date2RadioLayout = (LinearLayout) view.findViewById(R.id.whiteCardActivate2DateRadioLayout);
        date2Text = (TextView) view.findViewById(R.id.whiteCardActivate2DateText);
        date2Button = (CheckableImageView) view.findViewById(R.id.whiteCardActivate2DateButton);

        rangeToText.setText(cardData.getMaxSchum());
        rangeInText.setText(cardData.getDividerSchum());
        date1Text.setText(WhiteCreditPermissionActivity.formatDate(cardData.getFirstChoiseDate()));
        date2Text.setText(WhiteCreditPermissionActivity.formatDate(cardData.getSecondChoiseDate()));

        // Index 0 selects the first date row and index 1 the second, matching the listener's
        // checks.
        date1RadioLayout.setOnClickListener(new DateOptionClickListener(0));
        date2RadioLayout.setOnClickListener(new DateOptionClickListener(1));

        activateButton.setOnClickListener(new NextClickListener());

        // The amount field is cleared each time the view is created, so returning to this view
        // starts with an empty amount.
        howMuchEditText.preventAutoKeyboard();
        howMuchEditText.clear();
        // The bottom text is the transfer_balance string, then the yitra balance, then the NIS
        // symbol. For example, a balance of "500" ends in "500" immediately followed by the
        // symbol.
        StringBuilder bottomText = new StringBuilder();
        ViewUtils.appendStringAndSuffix(this, R.string.transfer_balance, bottomText, "");
        bottomText.append(cardData.getYitra()).append("");
        final String nisSymbol = getActivity().getString(R.string.nis_symbol);
        bottomText.append(nisSymbol);
        howMuchEditText.setHowMuchBottomTextViewText(bottomText.toString());
    }

    private class NextClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Validation runs first and short-circuits, so an invalid amount never reaches the
            // listener check.
            if (getHowMuchEditText().validate(true) && getListener() != null) {
                ActivateListener activateListener = getListener();
                String amount = getHowMuchEditText().getAmount();
                // Only the first date button is read. If it is unchecked, including when no row
                // has been tapped, the second date is logged and used.
                boolean checked = getDate1Button().isChecked();
                WhiteCreditPermissionActivity.ActivateStep1Handler handler =
                        (WhiteCreditPermissionActivity.ActivateStep1Handler) activateListener;
                WhiteCreditPermissionActivity activity = handler.outer;
                // The label carries the raw chosen date value, not the formatted text shown on
                // screen.
                String label = activity.getString(R.string.white_credit_piwik_step1_next, amount,
                        checked ? WhiteCreditPermissionActivity.getCardData(activity).getFirstChoiseDate()
                                : WhiteCreditPermissionActivity.getCardData(activity).getSecondChoiseDate());
                AnalyticsTracker.getInstance().sendEvent("EnlargedOverdraw", "Button", label, 0.0f);
                // The choice is stored before opening the confirmation, because step two reads it
                // back through isFirstDateSelected.
                WhiteCreditPermissionActivity.setFirstDateSelected(handler.outer, checked);
                WhiteCreditPermissionActivity.openActivateConfirmation(handler.outer, amount, checked);
            }
            // Runs on every click, whether or not validation passed, and hides any error shown
            // earlier.
            clearErrorText(WhiteCardActivate1Fragment.this);
        }
    }

    /**
     * Hides the error view and empties its text, undoing what SetTextRunnable shows.
     */
    public static void clearErrorText(WhiteCardActivate1Fragment fragment) {
        fragment.getErrorText().setVisibility(View.GONE);
        fragment.getErrorText().setText("");
    }

    private class DateOptionClickListener implements View.OnClickListener {

        // 0 for option 1, 1 for option 2
        public int index;

        public DateOptionClickListener(final int index) {
            this.index = index;
        }

        @Override
        public void onClick(final View v) {
            // Index 0 checks only the first button and 1 only the second. Any other index would
            // leave both unchecked.
            getDate1Button().setChecked(index == 0);
            getDate2Button().setChecked(index == 1);
        }
    }

    private CheckableImageView getDate1Button() {
        return date1Button;
    }

    private CheckableImageView getDate2Button() {
        return date2Button;
    }

    private HowMuchEditText getHowMuchEditText() {
        return howMuchEditText;
    }

    private ActivateListener getListener() {
        return listener;
    }

    /**
     * Public so that SetTextRunnable and the static clearErrorText can reach the error view.
     */
    public TextView getErrorText() {
        return errorText;
    }

    /**
     * The constructor supplies an arguments bundle, so HandleCardResponseRunnable can call
     * putParcelable on it right after new.
     */
    public WhiteCardActivate1Fragment() {
        ViewUtils.setEmptyArguments(this);
    }
}
