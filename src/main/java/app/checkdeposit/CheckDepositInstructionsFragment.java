/*
 * Shows the cheque scanning instructions: six text and icon rows bound through
 * ContentLayoutBinding, a close icon and an action button. The
 * EXTRA_SHOW_DONT_SHOW_AGAIN_CHECK_BOX argument picks the mode. True gives a continue button and a
 * visible don't-show-again box; false gives a close button and hides the box. Both click listeners
 * cast instructionsListener to CheckDepositFragment.ScanInstructionsListener, report the box
 * state, and then continue or cancel through static CheckDepositFragment methods.
 */
package app.checkdeposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ContentLayoutBinding;
import app.ui.base.PermissionFragment;

import com.evnenix.R;

public class CheckDepositInstructionsFragment extends PermissionFragment {

    public ContentLayoutBinding binding;
    /**
     * Never assigned in this class. It must be set before any click and must be a
     * CheckDepositFragment.ScanInstructionsListener, or the cast in the listeners fails.
     */
    public InstructionsListener instructionsListener;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ContentLayoutBinding) DataBindingUtil.inflate(layoutInflater, R.layout.check_deposit_instructions_layout, container, false);
        binding.titleText.setText(getString(R.string.check_deposit_instructions_subtitle));
        binding.sideBinding.desc.setText(getText(R.string.check_deposit_instructions_mutavbilvad));
        binding.sideBinding.icon.setImageResource(R.drawable.mutavbilvad);
        binding.headerBinding.desc.setText(getText(R.string.check_deposit_instructions_cross));
        binding.headerBinding.icon.setImageResource(R.drawable.cross);
        binding.extraBinding.desc.setText(getText(R.string.check_deposit_instructions_payto));
        binding.extraBinding.icon.setImageResource(R.drawable.payto);
        binding.contentBinding.desc.setText(getText(R.string.check_deposit_instructions_date));
        binding.contentBinding.icon.setImageResource(R.drawable.date);
        binding.bottomBinding.desc.setText(getText(R.string.check_deposit_instructions_signature));
        binding.bottomBinding.icon.setImageResource(R.drawable.signature);
        binding.footerBinding.desc.setText(getText(R.string.check_deposit_instructions_lamp));
        binding.footerBinding.icon.setImageResource(R.drawable.lamp);

        // The icon closes the instructions in either mode.
        binding.iconImage.setOnClickListener(new CloseInstructionsListener());

        // With no arguments, neither branch runs. The action button keeps the layout's text with
        // no listener, and the box keeps its layout visibility.
        if (getArguments() != null) {
            if (getArguments().getBoolean("EXTRA_SHOW_DONT_SHOW_AGAIN_CHECK_BOX")) {
                binding.actionButton.setText(this.getString(R.string.check_deposit_instructions_continue));
                binding.actionButton.setOnClickListener(new ContinueInstructionsListener());
                binding.checkBox.setText(getString(R.string.check_deposit_instructions_dont_show_again));
                binding.checkBox.setVisibility(View.VISIBLE);
            } else {
                binding.actionButton.setText(this.getString(R.string.general_close));
                binding.actionButton.setOnClickListener(new CloseInstructionsListener());
                // INVISIBLE, unlike GONE, keeps the box's space in the layout.
                binding.checkBox.setVisibility(View.INVISIBLE);
            }
        }

        return binding.getRoot();
    }

    public static ContentLayoutBinding getBinding(CheckDepositInstructionsFragment fragment) {
        return fragment.binding;
    }

    public static InstructionsListener getInstructionsListener(CheckDepositInstructionsFragment fragment) {
        return fragment.instructionsListener;
    }

    private class ContinueInstructionsListener implements View.OnClickListener {

        @Override
        public void onClick(final View v) {
            InstructionsListener listener = getInstructionsListener(CheckDepositInstructionsFragment.this);
            boolean checked = getBinding(CheckDepositInstructionsFragment.this).checkBox.isChecked();
            CheckDepositFragment.ScanInstructionsListener scanListener = (CheckDepositFragment.ScanInstructionsListener) listener;
            // The box state is reported before continuing, whether checked or not.
            scanListener.onDontShowAgainChecked(checked);
            CheckDepositFragment.continueInstructions(scanListener.fragment);
        }
    }

    private class CloseInstructionsListener implements View.OnClickListener {

        @Override
        public void onClick(final View v) {

            InstructionsListener listener = getInstructionsListener(CheckDepositInstructionsFragment.this);
            boolean checked = getBinding(CheckDepositInstructionsFragment.this).checkBox.isChecked();
            CheckDepositFragment.ScanInstructionsListener scanListener = (CheckDepositFragment.ScanInstructionsListener) listener;
            // The box is read even in close mode, where it is invisible; its current state is
            // still passed on.
            scanListener.onDontShowAgainChecked(checked);
            CheckDepositFragment.cancelInstructions(scanListener.fragment);
        }
    }

    /**
     * Declares no methods. The listeners depend on the instance being a ScanInstructionsListener,
     * not on this type.
     */
    public interface InstructionsListener {
    }
}
