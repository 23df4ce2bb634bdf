package app.core.ui.pay;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.ui.alert.ResultAlertFragment;

/**
 * The alert a failed payment shows: its icon, its title and, below the title, what the
 * customer can do.
 */
public class PaymentErrorFragment extends ResultAlertFragment {

    public interface PaymentErrorListener extends ResultCallback {
    }

    public static PaymentErrorFragment newInstance(Context context, int mainImage, int title, int subtitle, PaymentErrorListener listener) {
        Bundle bundle = ResultAlertFragment.newInstance(mainImage, false, false, title, listener).getArguments();
        bundle.putInt("SUBTITLE_KEY", subtitle);
        PaymentErrorFragment fragment = new PaymentErrorFragment();
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int title = getArguments().getInt("TITLE_KEY");
        int subtitle = getArguments().getInt("SUBTITLE_KEY");
        if (subtitle != 0) {
            CharSequence text = title != 0 ? getString(title) + "\n" + getString(subtitle) : getString(subtitle);
            binding.titleView.setText(text);
            binding.titleView.setVisibility(View.VISIBLE);
        }
    }
}
