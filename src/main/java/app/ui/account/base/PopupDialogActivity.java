/*
 * Base popup activity. onCreate fades in, inflates the shared base layout through data binding and
 * adds the subclass's createContentView result to containerLayout, skipping a null result; finish
 * fades out.
 */
package app.ui.account.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding2.SingleLinearLayoutBinding;
import app.openaccount.ui.TimeoutBaseActivity;

import com.evnenix.R;

public abstract class PopupDialogActivity extends TimeoutBaseActivity {
    public SingleLinearLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fadein, 0);
        binding = DataBindingUtil.setContentView(this, R.layout.open_account_popup_dialog_base);
        View contentView = createContentView();
        if (contentView != null) {
            binding.containerLayout.addView(contentView);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish() so the fade-out replaces the default exit animation.
        overridePendingTransition(0, R.anim.fadeout);
    }

    public abstract View createContentView();
}
