package app.deposit.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.intent.ViewUtils;

import com.evnenix.ui.deposits.DepositSlider;

/**
 * Opens the slider's help: a dialog with the given title and content string resources.
 */
public class DepositHelpClickListener implements View.OnClickListener {

    public final DepositSlider slider;
    public final int title;
    public final int content;

    public DepositHelpClickListener(DepositSlider slider, int title, int content) {
        this.slider = slider;
        this.title = title;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.showMessageDialog((FragmentActivity) slider.getContext(),
                slider.getContext().getString(title), slider.getContext().getString(content));
    }
}
