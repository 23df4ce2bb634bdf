/*
 * Shows read-only details of one Instrument in a dialog with a transparent window background.
 * newInstance stores the instrument in the arguments bundle under "instrument", and onCreateView
 * reads it back. onCreateView then binds the text views and fills them from the instrument's name,
 * subtitle, details, USD price and price. The close icon dismisses the dialog through
 * CloseClickListener.
 */
package levent.ui.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.Instrument;

import com.example.levent.levent.R;

public class InstrumentInfoDialog extends DialogFragment implements View.OnClickListener {

    public ImageView closeIcon;
    public TextView titleText;
    public TextView title2Text;
    public TextView title3Text;
    public TextView title4Text;
    public TextView percentOfHighText;
    public TextView priceOfBuyUsdText;
    public TextView priceOfBuyText;
    public Instrument instrument;

    public InstrumentInfoDialog() {

    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments are read without a null check, so the dialog must be created through
        // newInstance; with the plain constructor getArguments() is null and this line throws.
        instrument = getArguments().getParcelable("instrument");
        View view = inflater.inflate(R.layout.levent_info_dialog_layout, null);
        closeIcon = view.findViewById(R.id.closing_icon);
        titleText = view.findViewById(R.id.title);
        title2Text = view.findViewById(R.id.title2);
        title3Text = view.findViewById(R.id.title3);
        title4Text = view.findViewById(R.id.title4);
        percentOfHighText = view.findViewById(R.id.percent_of_high);
        priceOfBuyUsdText = view.findViewById(R.id.price_of_buy_usd);
        priceOfBuyText = view.findViewById(R.id.price_of_buy);

        closeIcon.setOnClickListener(new CloseClickListener(this));
        // The title and percent-of-high views are set to empty text and are not filled from the
        // instrument.
        titleText.setText("");
        title2Text.setText(instrument.name);
        title3Text.setText(instrument.subtitle);
        title4Text.setText(instrument.details);
        percentOfHighText.setText("");
        priceOfBuyUsdText.setText(instrument.priceUsd);
        priceOfBuyText.setText(instrument.price);
        // Clears the default window background so that only the inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return view;
    }

    /**
     * Packs the instrument as a Parcelable under the key onCreateView reads, so the framework can
     * also restore it when it recreates the dialog.
     */
    public static InstrumentInfoDialog newInstance(Instrument instrument) {
        InstrumentInfoDialog dialog = new InstrumentInfoDialog();
        Bundle args = new Bundle();
        args.putParcelable("instrument", instrument);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
    }
}
