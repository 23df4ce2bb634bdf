package app.core.ui.deposits.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.navigation.AmountFormatter;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;

/**
 * The withdrawal amount picker hosted in its own activity: a full withdrawal, or a partial one of
 * the amount typed. It returns KEY_RESULT_FULL_WITHDRAW true for a full withdrawal and
 * KEY_RESULT_AMOUNT_WITHDRAW (int) for a partial one; cancelling returns no result.
 */
public class WithdrawAmountFragment extends PermissionFragment {

    public FibiFontCheckBox fullCheck;
    public FibiFontCheckBox partialCheck;
    public EditText amountEditText;
    public FibiFontTextView balanceText;
    public FibiFontTextView cancelButton;
    public FibiFontTextView endButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.deposit_withdraw_amount_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        fullCheck = view.findViewById(R.id.withdrawAmountFullCheck);
        partialCheck = view.findViewById(R.id.withdrawAmountPartialCheck);
        amountEditText = view.findViewById(R.id.withdrawAmountEditText);
        balanceText = view.findViewById(R.id.withdrawAmountBalance);
        cancelButton = view.findViewById(R.id.withdrawAmountCancelButton);
        endButton = view.findViewById(R.id.withdrawAmountEndButton);

        Intent intent = getActivity().getIntent();
        String amount = intent.getStringExtra("EXTRA_AMOUNT");
        if (amount != null) {
            amountEditText.setText(String.valueOf(AmountFormatter.parseAmountInt(amount)));
        }
        balanceText.setText(intent.getStringExtra("EXTRA_BALANCE"));

        // The two boxes are exclusive; the amount is typed only for a partial withdrawal.
        fullCheck.setOnClickListener(v -> select(true));
        partialCheck.setOnClickListener(v -> select(false));
        select(false);

        cancelButton.setOnClickListener(v -> getActivity().finish());
        endButton.setOnClickListener(v -> onEnd());
    }

    public final void select(boolean full) {
        fullCheck.setChecked(full);
        partialCheck.setChecked(!full);
        amountEditText.setEnabled(!full);
    }

    /** An empty amount returns nothing for a partial withdrawal. */
    public final void onEnd() {
        Intent data = new Intent();
        if (fullCheck.isChecked()) {
            data.putExtra("KEY_RESULT_FULL_WITHDRAW", true);
        } else {
            String text = amountEditText.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            data.putExtra("KEY_RESULT_AMOUNT_WITHDRAW", AmountFormatter.parseAmountInt(text));
        }
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
