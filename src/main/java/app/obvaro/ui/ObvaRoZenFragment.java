/*
 * Shows the detail card of one future transfer inside the zen item flow. onCreate takes the
 * transfer item from the inherited zenData and builds a StatusDrawableResolver for its status.
 * onCreateView binds the inherited view fields, fills the header from zenData, adds the body built
 * by createContent and reshapes the header and body layout. The cancel button goes through the
 * ObvaRoCancelParams received in onCollection and starts the cancel flow with request code 1.
 * onActivityResult hands that flow's result code to the activity.
 */
package app.obvaro.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zen.ZenBaseFragment;
import zen.ZenItemCollection;
import app.navigation.AmountFormatter;
import app.navigation.DatePattern;
import app.navigation.SpanUtils;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.future_transfers.ObvaRoDataItem;
import com.evnenix.data.future_transfers.ObvaRoZenData;
import com.evnenix.ui.views.PairKeyAndValueItemView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

/**
 * A simple {@link ZenBaseFragment} subclass.
 */
public class ObvaRoZenFragment extends ZenBaseFragment implements ZenItemCollection.ZenCollectionCallback {

    public ObvaRoDataItem transferItem;
    public View zenView;
    public StatusDrawableResolver statusResolver;
    public ObvaRoCancelParams host;

    public ObvaRoZenFragment() {
        // Required empty public constructor
    }


    //
    // Life Cycle
    //

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // zenData must already be a ObvaRoZenData here, or the cast throws
        // ClassCastException.
        transferItem = ((ObvaRoZenData) zenData).getItem();
        // The resolver must exist before onCreateView, because getBulletDrawable and setDateText
        // both read the status index it computes.
        statusResolver = new StatusDrawableResolver(this.getResources(), transferItem.getStatusCodeValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.zen_base_fragment, container, false);
        dateText = (TextView) rootView.findViewById(R.id.dateText);
        // setAccessibilityTraversalBefore exists only from API level 22, so older devices skip
        // setting the reading order between the date and the close button.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            dateText.setAccessibilityTraversalBefore(R.id.xButton);
        }
        titleText = (TextView) rootView.findViewById(com.ts.sdk.R.id.title);
        amountText = (TextView) rootView.findViewById(R.id.amount);
        amountDecimalText = (TextView) rootView.findViewById(R.id.amountDecimal);
        iconImage = (ImageView) rootView.findViewById(R.id.zenIcon);
        dotImage = (ImageView) rootView.findViewById(R.id.dotImage);
        contentContainer = (FrameLayout) rootView.findViewById(R.id.zenContentContainer);
        progressBar = rootView.findViewById(R.id.zenItemProgressBar);
        errorView = rootView.findViewById(R.id.zenItemError);
        errorMessageText = (TextView) rootView.findViewById(R.id.zenItemErrorMessage);

        // The color follows the sign flag: the exact string "true" gives t8 and "false" gives t9.
        // Null or any other value, including another letter case, keeps t2.
        int amountTextColor = R.color.t2;
        String signFlag = zenData.getSignFlag();
        if (signFlag != null && signFlag.equals("true")) {
            amountTextColor = R.color.t8;
        } else if (signFlag != null && signFlag.equals("false")) {
            amountTextColor = R.color.t9;
        }
        amountText.setTextColor(getActivity().getResources().getColor(amountTextColor));
        dotImage.setImageResource(getBulletDrawable());
        // splitAmount must return at least two parts. Index 0 is the whole part, formatted below,
        // and index 1 is the decimal part, shown unformatted in its own view.
        String[] amountData = AmountFormatter.splitAmount(zenData.getAmount());
        String amount = "";
        // Only the "false" flag adds a minus sign, matching the t9 color picked above.
        if (signFlag != null && signFlag.equals("false")) {
            amount = "-";
        }
        amount += AmountFormatter.formatIntegerPart(amountData[0]);
        String amountDecimal = amountData[1];
        setDateText(dateText);
        titleText.setText(zenData.getTitle());
        amountText.setText(amount);
        amountDecimalText.setText(amountDecimal);
        iconImage.setImageResource(zenData.getIconResource());
        // createContent inflates without attaching, so the body is added here. The layout listener
        // is registered on the container after its content is in place.
        contentContainer.addView(createContent());
        addLayoutListener(contentContainer);
        // The description is built from the raw split parts plus the minus when shown, without the
        // whole-part formatting. The decimal view is hidden from accessibility so it isn't read
        // twice.
        amountText.setContentDescription((signFlag != null && signFlag.equals("false") ? "-" : "") + amountData[0] + amountData[1]);
        amountDecimalText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // ViewUtils is asked to focus the activity's xButton after 400 ms and is also given this
        // fragment.
        ViewUtils.focusViewDelayed(getActivity().findViewById(R.id.xButton), 400L, this);
		
		zenView = rootView;
        LinearLayout linearLayout = (LinearLayout) zenView.findViewById(R.id.zenHeaderLayout);
        // Both casts assume the header sits in a RelativeLayout and the content container in a
        // LinearLayout; any other parent throws ClassCastException.
        RelativeLayout.LayoutParams linearLayoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        LinearLayout.LayoutParams contentContainerParams = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
        int toDP10 = SpanUtils.dpToPx(getResources(), 10f);
        // The header is moved below the date text with a 10 dp top margin and aligned to the top.
        linearLayoutParams.topMargin = toDP10;
        linearLayoutParams.addRule(RelativeLayout.BELOW, R.id.dateText);
        linearLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Zero height with weight 1 makes the content take the parent's leftover height, which
        // holds when that parent is vertical. 70 dp stay free below it.
        contentContainerParams.height = 0;
        contentContainerParams.weight = 1f;
        contentContainerParams.bottomMargin = SpanUtils.dpToPx(getResources(), 70f);
        // The edited params are set back on both views so the changes apply on the next layout
        // pass.
        linearLayout.setLayoutParams(linearLayoutParams);
        contentContainer.setLayoutParams(contentContainerParams);
        return zenView;
		
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one the cancel button passes when it starts the cancel activity.
        if (requestCode == 1) {
            Activity activity = getActivity();
            // The cancel activity's result code is always forwarded as the host activity's result.
            // The activity finishes only when the data carries EXTRA_RETURN_TO_TRANSACTIONS_LIST
            // set to true, and null data keeps it open.
            activity.setResult(resultCode);
            if (data != null && data.getBooleanExtra("EXTRA_RETURN_TO_TRANSACTIONS_LIST", false)) {
                activity.finish();
            }
        }
    }


    //
    // Public methods
    //

    @Override
    public void onCollection(ZenItemCollection collection) {
        // collection must be a ObvaRoCancelParams. The cancel button calls through host,
        // so a click before this runs would hit null.
        host = (ObvaRoCancelParams) collection;
    }

    @Override
    public void addLayoutListener(FrameLayout contentContainer) {
        ViewTreeObserver vto = contentContainer.getViewTreeObserver();
        // Each call adds another global layout listener to the container's tree observer;
        // onCreateView calls this once per created view.
        vto.addOnGlobalLayoutListener(new DateDotLayoutListener(this, contentContainer));
    }

    @Override
    public View createContent() {
        View view;
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        // Passing contentContainer as parent gives the inflated root its layout params, while
        // attachToRoot false leaves the adding to onCreateView.
        view = inflater.inflate(R.layout.future_transfer_zen_content, contentContainer, false);

        TextView bankContent = (FibiFontTextView) view.findViewById(R.id.obvaRo_ZenContent_BankContent);
        TextView branchContent = (FibiFontTextView) view.findViewById(R.id.obvaRo_ZenContent_BranchContent);
        TextView accountContent = (FibiFontTextView) view.findViewById(R.id.obvaRo_ZenContent_AccountContent);
        TextView dateContent = (FibiFontTextView) view.findViewById(R.id.obvaRo_ZenContent_DateContent);
        TextView essenceLabel = (FibiFontTextView) view.findViewById(R.id.obvaRo_ZenContent_EssenceLabel);
        TextView essenceContent = (FibiFontTextView) view.findViewById(R.id.obvaRo_ZenContent_EssenceContent);
        FibiFontButton cancelTransferButton = (FibiFontButton) view.findViewById(R.id.obvaRo_ZenContent_Button);
        LinearLayout RTGSLayout = (LinearLayout) view.findViewById(R.id.obvaRo_ZenContent_RTGSLayout);
        PairKeyAndValueItemView payer = (PairKeyAndValueItemView) view.findViewById(R.id.obvaRo_ZenContent_Payer);
        PairKeyAndValueItemView payee = (PairKeyAndValueItemView) view.findViewById(R.id.obvaRo_ZenContent_Payee);
        PairKeyAndValueItemView zahavNum = (PairKeyAndValueItemView) view.findViewById(R.id.obvaRo_ZenContent_zahavNum);

        // set values
        bankContent.setText(transferItem.getMutavBank());
        branchContent.setText(transferItem.getMutavSnif());
        accountContent.setText(transferItem.getMutavMch());
        // The execution date is reformatted with ViewUtils.formatDate using the slash and dotted
        // date patterns.
        dateContent.setText(ViewUtils.formatDate(transferItem.getTrExecute(), DatePattern.DDMMYYYY_WithSlash, DatePattern.DDMMYY_WithDots));
        // The mahut label and value are shown together only when the value is non-empty, so no
        // label is left without a value.
        boolean essenceVisibility = !TextUtils.isEmpty(transferItem.getMahut());
        essenceLabel.setVisibility(essenceVisibility ? View.VISIBLE : View.GONE);
        essenceContent.setVisibility(essenceVisibility ? View.VISIBLE : View.GONE);
        if (essenceVisibility) {
            essenceContent.setText(transferItem.getMahut());
        }
        // The RTGS block with payer, payee and IBAN appears only for a non-empty IBAN, and its
        // values are not set otherwise.
        boolean RTGSVisibility = !TextUtils.isEmpty(transferItem.getIban());
        RTGSLayout.setVisibility(RTGSVisibility ? View.VISIBLE : View.GONE);
        if (RTGSVisibility) {
            payer.setValueText(transferItem.getMaavirEngName());
            payee.setValueText(transferItem.getMutavEngName());
            zahavNum.setValueText(transferItem.getIban());
        }

        // isCancelable sets the text, the enabled state and the click listener together. A
        // non-cancelable order gets a disabled button with no listener.
        int buttonTextRes = transferItem.isCancelable() ? R.string.order_perform_cancel : R.string.future_transfers_zen_the_order_is_not_cancelable;
        cancelTransferButton.setText(getString(buttonTextRes));
        cancelTransferButton.setEnabled(transferItem.isCancelable());
        cancelTransferButton.setOnClickListener(transferItem.isCancelable() ? new CancelOrderClickListener() : null);

        return view;
    }

    @Override
    public int getBulletDrawable() {
        // The bullet and the date box take drawables at the same status index from two parallel
        // arrays.
        return statusResolver.getDrawableId(R.array.future_transfers_statuses_zen_circle_drawables);
    }

    @Override
    public void setDateText(TextView textView) {
        textView.setBackgroundResource(statusResolver.getDrawableId(R.array.future_transfers_statuses_zen_text_box_drawables));
        // The date view shows the transfer status, not a date, on a status-colored box, in color
        // t1 at 16 sp.
        textView.setText(transferItem.getStatus());
        textView.setTextColor(getResources().getColor(R.color.t1));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
    }


    //
    // Inner classes
    //

    private class CancelOrderClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Passes this fragment so its onActivityResult receives the result for request code 1,
            // along with the inherited position of this card.
            host.startCancelActivity(getActivity(), ObvaRoZenFragment.this, 1, ObvaRoZenFragment.this.position);
        }

    }

}
