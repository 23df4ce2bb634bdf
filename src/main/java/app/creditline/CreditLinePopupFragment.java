/*
 * Shows the details of one credit line in a single-button alert dialog. newInstance puts the
 * credit line and a prime remark into the arguments. onCreate then writes the title and the button
 * text back into those arguments, and createCenterView fills four label/value rows and a prime
 * text. onViewCreated sets a screenshot of the activity content as the dialog background, and the
 * button pops the parent back stack.
 */
package app.creditline;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding2.TripleItemBinding;
import app.credit.response.CreditResponse;
import app.dialog.BaseAlertDialogFragment;
import app.navigation.SpanUtils;

import com.evnenix.R;

public class CreditLinePopupFragment extends BaseAlertDialogFragment {

    public TripleItemBinding binding;
    public CreditResponse.CreditMessage.CreditLine creditLine;

    @Override
    public View createCenterView(FrameLayout topContainer, LayoutInflater inflater) {

        binding = DataBindingUtil.inflate(inflater, R.layout.credit_line_popup, topContainer, false);
        // Read again here even though onCreate already set it, so the view always uses the bundled
        // value.
        creditLine = getArguments().getParcelable("CREDIT_LINE");
        final String primeRemark = getArguments().getString("PRIME_REMARK");

        binding.firstItem.titleText.setText(getString(R.string.credit_line_type, creditLine.creditLineRate));
        binding.firstItem.valueText.setText(creditLine.creditLineAmount);
        binding.fourthItem.titleText.setText(getString(R.string.credit_line_valid_to));
        // The validity is trimmed before display; a null validity throws here.
        binding.fourthItem.valueText.setText(creditLine.creditLineValidity.trim());
        binding.thirdItem.titleText.setText(getString(R.string.credit_line_interest_mtmt_title));
        // The row value is the interest text, then the trimmed interest value, then a percent
        // sign; for example "P+" and " 2.5 " give "P+2.5%".
        binding.thirdItem.valueText.setText(creditLine.getCreditLineInterest().concat(creditLine.getCreditLineInterestValue().trim().concat("%")));
        binding.secondItem.titleText.setText(getString(R.string.credit_line_interest_title));
        // The second row shows only the trimmed mtmt interest with "%" appended.
        binding.secondItem.valueText.setText(creditLine.getCreditLineInterestMtmt().trim().concat("%"));

        // Parsing and printing normalizes the number, so "1.50" becomes "1.5" and "2" becomes
        // "2.0"; a null remark or one that is not a number throws.
        final String primeRemarkText = "" + Float.parseFloat(primeRemark);
        binding.titleText.setText(getString(R.string.credit_line_prime_text, primeRemarkText));

        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        creditLine = getArguments().getParcelable("CREDIT_LINE");

        // The title and the close-button text are put into the arguments after super.onCreate,
        // under TITLE_KEY and SINGLE_BUTTON_TEXT_KEY.
        getArguments().putString("TITLE_KEY", getString(R.string.credit_line_type, creditLine.creditLineRate));
        getArguments().putString("SINGLE_BUTTON_TEXT_KEY", getString(R.string.general_close));
    }

    /**
     * Arguments are used instead of constructor parameters so that the credit line is still there
     * when the fragment is recreated.
     */
    public static CreditLinePopupFragment newInstance(CreditResponse.CreditMessage.CreditLine creditLine, String primeRemark) {

        Bundle args = new Bundle();

        args.putParcelable("CREDIT_LINE", creditLine);
        args.putString("PRIME_REMARK", primeRemark);

        CreditLinePopupFragment fragment = new CreditLinePopupFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public boolean hasTwoButtons() {

        return false;
    }

    @Override
    public View.OnClickListener getSingleButtonListener() {

        // Closing pops the parent fragment manager's back stack rather than calling dismiss.
        return v -> getParentFragmentManager().popBackStack();
    }

    @Override
    public boolean shouldCenterContent() {

        return true;
    }

    @Override
    public boolean hasTextContent() {

        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Captures the activity's content view as a bitmap and uses it as this dialog's
        // background, so the dialog appears over a still image of the screen beneath.
        final Bitmap content = SpanUtils.takeScreenshot((getActivity().getWindow().getDecorView().findViewById(android.R.id.content)), getActivity());
        view.setBackground(new BitmapDrawable(getResources(), content));
    }
}
