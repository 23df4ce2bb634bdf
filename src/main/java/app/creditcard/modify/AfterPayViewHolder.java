/*
 * Holds the after-pay views of the second modify-card step and builds their attention text. The
 * constructor hands the parent group itself to the base holder and finds the attention text inside
 * it. It then inflates a link-and-checkbox row and appends it to that same parent, so the parent
 * gains one extra child for each holder built. The static builder turns one substring of a text
 * into a colored, clickable span with an icon.
 */
package app.creditcard.modify;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;
import app.navigation.SpannableTextBuilder;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiCheckBoxCompat;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class AfterPayViewHolder extends RecyclerView.ViewHolder {

    public FibiFontTextView afterPayText;
    public FibiCheckBoxCompat chargeCheckBox;
    public FibiFontTextView chargeLinkView;

    public AfterPayViewHolder(ViewGroup parent, CompoundButton.OnCheckedChangeListener checkBoxListener) {
        super(parent);
        afterPayText = (FibiFontTextView) parent.findViewById(R.id.ModifyCreditCard_Step2_afterPayAttentionText);
        View view = ViewUtils.inflateLayout(parent, R.layout.modify_credit_card_step2_link_and_checkbox_layout, parent, false);
        chargeLinkView = (FibiFontTextView) view.findViewById(R.id.ModifyCreditCard_Step2_chargeLinkTextView);
        chargeCheckBox = (FibiCheckBoxCompat) view.findViewById(R.id.ModifyCreditCard_Step2_chargeCheckBox);
        // Without a link movement method, clickable spans in the link text would not respond to
        // taps.
        chargeLinkView.setMovementMethod(LinkMovementMethod.getInstance());
        chargeCheckBox.setOnCheckedChangeListener(checkBoxListener);
        parent.addView(view);
    }

    public static SpannableStringBuilder buildAttentionText(Context context, String text, String spanText, SpannableTextBuilder.OnSpanClickListener listener, boolean enabled) {
        Resources res = context.getResources();
        SpannableTextBuilder builder = new SpannableTextBuilder(text, listener);
        // The search for spanText starts at index 0 of text, and the icon and click span below
        // apply to the range it returns.
        SpannableTextBuilder.SpanRange range = builder.findRange(spanText, 0);
        range.addIcon(context, res.getString(R.string.reforma_medium));
        // The color comes from resources, while -1 and the enabled flag pass straight through to
        // the span.
        range.addColoredClickSpan(-1, res.getColor(R.color.t2), enabled);
        return builder.text;
    }
}
