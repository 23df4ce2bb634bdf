package app.core.ui.signatures.views;

import android.content.Context;
import android.widget.LinearLayout;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

/**
 * One signer of a draft: the signer's role (initiator, cancel, ...), name, and the date and time
 * of the signature, one under the other.
 */
public class SignatureRowView extends LinearLayout {

    public FibiFontTextView roleText;
    public FibiFontTextView nameText;
    public FibiFontTextView dateText;

    public SignatureRowView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        roleText = new FibiFontTextView(context);
        nameText = new FibiFontTextView(context);
        dateText = new FibiFontTextView(context);
        roleText.setTextColor(getResources().getColor(R.color.t1));
        nameText.setTextColor(getResources().getColor(R.color.t1));
        dateText.setTextColor(getResources().getColor(R.color.t1));
        addView(roleText);
        addView(nameText);
        addView(dateText);
    }

    public void setRowLabel(int labelResId) {
        roleText.setText(labelResId);
    }

    public void setNameAndDate(String name, String date) {
        nameText.setText(name);
        dateText.setText(date);
    }
}
