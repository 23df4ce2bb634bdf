/*
 * Dialog for one leg of a strategy: it shows the Strategy from its arguments with price, USD
 * price, name and styling for buy, sell or short sell. A question icon toggles an explanation
 * panel, and a delete icon removes the leg from the detail screen. onCreateView binds and fills
 * every view. DeleteClickListener and ToggleClickListener act on the dialog through the static
 * accessors and share the expanded flag, questionLayout and detailScreen. onResume stretches the
 * window to full width.
 */
package levent.ui.dialog;

import android.app.DialogFragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.intent.ViewUtils;

import app.ui.listeners.SecondStepFragment;
import app.model.Strategy;
import app.model.Instrument;

import com.example.levent.levent.R;

public class SellEditDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Holds the Strategy read from the arguments; DeleteClickListener compares it with the detail
     * screen's strategy legs to choose which one to empty.
     */
    public Strategy instrument;
    public TextView priceText;
    public TextView nameText;
    public TextView usdText;
    public TextView percentText;
    public TextView actionLabel;
    public ImageView deleteIcon;
    public ImageView arrowIcon;
    public CardView cardBackground;
    public ImageView questionIcon;
    public TextView amountShareLabel;
    public TextView amountShareCount;
    public TextView expectedValueLabel;
    public TextView expectedValueUsd;
    public TextView expectedValueCount;
    public LinearLayout questionLayout;
    /**
     * Starts false. ToggleClickListener flips it on each tap and sets questionLayout's visibility
     * from the old value.
     */
    public boolean expanded = false;
    /**
     * Read only through getDetailScreen by DeleteClickListener, so it must be assigned before the
     * delete icon is tapped.
     */
    public SecondStepFragment detailScreen;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments bundle must exist, but the Strategy in it may be absent. In that case only
        // the typefaces are applied and the views keep their layout text.
        instrument = getArguments().getParcelable("instrument");
        View view = inflater.inflate(R.layout.levent_sell_dialog_edit, null);
        cardBackground = view.findViewById(R.id.background_card_color);
        actionLabel = view.findViewById(R.id.sel_tv);
        deleteIcon = view.findViewById(R.id.delete_icon);
        priceText = view.findViewById(R.id.sel_price_tv);
        usdText = view.findViewById(R.id.sel_usd_tv);
        arrowIcon = view.findViewById(R.id.high_arrow);
        percentText = view.findViewById(R.id.sel_percent_tv);
        amountShareLabel = view.findViewById(R.id.amount_of_share_dialog);
        amountShareCount = view.findViewById(R.id.amount_of_share_count);
        expectedValueLabel = view.findViewById(R.id.expected_value_dialog);
        expectedValueUsd = view.findViewById(R.id.expected_value_usd);
        expectedValueCount = view.findViewById(R.id.expected_value_count);
        questionIcon = view.findViewById(R.id.question_img_second);
        questionLayout = view.findViewById(R.id.question_text);
        nameText = view.findViewById(R.id.name_tv);
        deleteIcon.setOnClickListener(new DeleteClickListener(this));
        questionIcon.setOnClickListener(new ToggleClickListener(this));
        // The custom font's asset path comes from a string resource. Labels use that font, while
        // numeric fields use the system sans-serif face.
        Typeface reforma = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.levent_reforma_regular));
        Typeface typeface = Typeface.SANS_SERIF;

        actionLabel.setTypeface(reforma);
        priceText.setTypeface(typeface);
        usdText.setTypeface(reforma);
        percentText.setTypeface(typeface);
        amountShareLabel.setTypeface(reforma);
        amountShareCount.setTypeface(typeface);
        expectedValueLabel.setTypeface(reforma);
        expectedValueUsd.setTypeface(reforma);
        expectedValueCount.setTypeface(typeface);

        if (instrument != null) {

            Instrument instrumentInfo = instrument.instrument;
            priceText.setText(instrumentInfo.price);
            usdText.setText(instrumentInfo.priceUsd);
            nameText.setText(instrumentInfo.name);

            // buySell picks the text and colour: 0 gives the buy text with t10, 1 gives the sell
            // text with t9, and any other value, such as 2 or -1, gives the short-sell text with
            // t9.
            if (instrument.buySell == 0) {
                cardBackground.setCardBackgroundColor(getResources().getColor(R.color.t10));
                actionLabel.setText(R.string.levent_buy);
                actionLabel.setTextColor(getResources().getColor(R.color.t10));
            } else if (instrument.buySell == 1) {
                cardBackground.setCardBackgroundColor(getResources().getColor(R.color.t9));
                actionLabel.setText(R.string.levent_sell);
                actionLabel.setTextColor(getResources().getColor(R.color.t9));
            } else {
                cardBackground.setCardBackgroundColor(getResources().getColor(R.color.t9));
                actionLabel.setText(R.string.levent_short_sell);
                actionLabel.setTextColor(getResources().getColor(R.color.t9));
            }

            // Quantity, arrow, percent and expected values are filled only when both price and
            // percentChange exist; otherwise those views keep their layout text.
            if (instrumentInfo.price != null && instrumentInfo.percentChange != null) {
                amountShareCount.setText(String.valueOf(instrument.defaultQuantity));
                arrowIcon.setBackgroundResource(ViewUtils.getArrowResource(instrumentInfo));
                percentText.setText(ViewUtils.getPercentText(instrumentInfo));
                expectedValueUsd.setText(String.valueOf(instrumentInfo.priceUsd));
                expectedValueCount.setText(String.valueOf(instrument.label));
            }
        }
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        return view;
    }

    public static SecondStepFragment getDetailScreen(SellEditDialog dialog) {
        return dialog.detailScreen;
    }

    /**
     * Stores the new value and returns it, so a caller can set and use it in one expression.
     */
    public static boolean setExpanded(SellEditDialog dialog, boolean expanded) {
        dialog.expanded = expanded;
        return expanded;
    }

    public static boolean isExpanded(SellEditDialog dialog) {
        return dialog.expanded;
    }

    public static LinearLayout getQuestionLayout(SellEditDialog dialog) {
        return dialog.questionLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Copies the current window attributes and overrides only width and height, so the dialog
        // spans the screen width and is as tall as its content. Because this runs on every resume,
        // the size is reapplied each time the dialog comes back.
        android.view.WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams();
        layoutParams.copyFrom(getDialog().getWindow().getAttributes());
        layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        SellEditDialog.this.dismiss();
    }
}
