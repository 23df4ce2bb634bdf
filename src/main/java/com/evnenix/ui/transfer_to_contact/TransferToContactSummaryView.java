/*
 * A custom LinearLayout that shows a transfer's amount and the receiving phone contact's name,
 * dashed phone number and avatar. All three constructors route to the three-argument one. That
 * constructor inflates the summary layout into this view and caches its child views, so showAmount
 * and setPhoneContact can be called any time after construction.
 */
package com.evnenix.ui.transfer_to_contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evnenix.R;
import com.evnenix.data.PhoneContact;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.TransferToContactUserAvatarView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class TransferToContactSummaryView extends LinearLayout {

    public View amountLayout;
    public AmountTextView amountView;
    public FibiFontTextView nameView;
    public FibiFontTextView phoneView;
    public TransferToContactUserAvatarView avatarView;

    public TransferToContactSummaryView(Context context) {
        this(context, null, 0);
    }

    public TransferToContactSummaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransferToContactSummaryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the layout's children here, which is why the
        // findViewById calls below find them.
        inflater.inflate(R.layout.transfer_to_contact_summary_view, this);
        amountLayout = findViewById(R.id.transferAmountLayout);
        amountView = (AmountTextView) findViewById(R.id.transferAmountTextView);
        nameView = (FibiFontTextView) findViewById(R.id.contactName);
        phoneView = (FibiFontTextView) findViewById(R.id.contactPhoneNumber);
        avatarView = (TransferToContactUserAvatarView) findViewById(R.id.contactPhoto);
    }

    public void showAmount(String amount) {
        // The amount block becomes visible only here, once an amount is given. Decimals are turned
        // off before the text is set.
        amountLayout.setVisibility(VISIBLE);
        amountView.setShouldAddDecimals(false);
        amountView.setText(amount);
    }

    public void setPhoneContact(PhoneContact phoneContact) {
        // A null contact changes nothing and leaves whatever was shown before.
        if (phoneContact != null) {
            String contactName = phoneContact.getName();
            if (contactName != null && contactName.length() > 0) {
                nameView.setVisibility(VISIBLE);
                nameView.setText(contactName);
            } else {
                //user may have no name for this phone contact
                nameView.setVisibility(GONE);
            }
            // A dash goes after the third character, so 0521234567 becomes 052-1234567. The number
            // must have at least three characters, or substring(0, 3) throws.
            String phoneNumber = phoneContact.getTransferToPhoneNum().substring(0, 3) + "-" +
                    phoneContact.getTransferToPhoneNum().substring(3);
            phoneView.setText(phoneNumber);
            // Without a photo, the default avatar drawable is shown instead.
            if (phoneContact.getPhoto() != null) {
                avatarView.setAvatarImage(phoneContact.getPhoto());
            } else {
                avatarView.setImageResourceIcon(R.drawable.transfer_to_contact_default_avatar);
            }
        }
    }
}
