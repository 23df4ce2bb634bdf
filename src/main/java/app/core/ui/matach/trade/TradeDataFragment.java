package app.core.ui.matach.trade;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.dialog.BaseDialogFragment;
import app.intent.ViewUtils;

import com.evnenix.R;

/**
 * Shown over the trade's details when the agreed rate ran out: the notice the timeout broadcast
 * carries (its extras, handed on by the callback) over a picture of the screen ("bitmap"); its
 * button goes back to the rate screen for a new rate.
 */
public class TradeDataFragment extends BaseDialogFragment {

    /** Hands on the extras of the broadcast that opened the fragment. */
    public interface ForeignStockCallback {
        Bundle getExtras();
    }

    public ForeignStockCallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback != null && callback.getExtras() != null) {
            title = callback.getExtras().getString(TITLE_KEY);
        }
        buttonText = getString(R.string.quatevik_trade_new_rate);
    }

    @Override
    public void setupContent() {
        View parent = layoutInflater.inflate(R.layout.dialog_info_body, centerLayout);
        TextView bodyText = (TextView) parent.findViewById(R.id.bodyText);
        if (callback != null && callback.getExtras() != null) {
            bodyText.setText(callback.getExtras().getString("message"));
        }
        Bitmap screen = ViewUtils.stringToBitmap(getArguments().getString("bitmap"));
        if (screen != null) {
            rootView.setBackground(new BitmapDrawable(getResources(), screen));
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.dialogButton) {
            // Back past the details to the rate screen, where the user asks for a new rate.
            getParentFragmentManager().popBackStack("Transaction_RateSelect", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }
}
