/*
 * Shows one track as a card with a check box and a more-info subtitle. bind copies the view
 * model's name and description into the card and sets the check box from the selected flag. It
 * also attaches listeners that reach the card's listener and model through the static getters.
 * Taps only take effect after setTrackCardViewListener has set a listener.
 */
package app.openaccount.tracks;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding2.CheckableItemBindingBase;

import com.evnenix.R;

public class TrackCardView extends FrameLayout {


    /**
     * An empty marker interface; the click listeners cast it to ChooseTrackFragment to call its
     * methods.
     */
    public interface TrackCardListener {
    }

    public TrackViewModel viewModel;
    public TrackCardListener listener;
    public CheckableItemBindingBase binding;

    public TrackCardView(Context context) {
        super(context);
        binding = DataBindingUtil.inflate((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE), R.layout.open_account_radio_button_card_view, this, true);
    }

    public void bind(TrackViewModel model) {
        this.viewModel = model;
        binding.valueView.setText(model.name);
        binding.titleView.setText(model.description);
        // Passing true for the second argument checks the box, so selected models bind as checked.
        showRadio(true, model.selected);
        showMoreInfo(true);
    }

    public static TrackCardListener getListener(TrackCardView cardView) {
        return cardView.listener;
    }

    public static TrackViewModel getViewModel(TrackCardView cardView) {
        return cardView.viewModel;
    }

    private void setAttr(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ClubCardView);

        binding.valueView.setText(typedArray.getString(4));
        binding.titleView.setText(typedArray.getString(1));
        showMoreInfo(typedArray.getBoolean(2, false));
        showRadio(typedArray.getBoolean(3, false), false);
    }

    /**
     * Passing false leaves the subtitle as it is; this method never hides it.
     */
    public final void showMoreInfo(boolean showMoreInfo) {
        if (showMoreInfo) {
            binding.subtitleView.setVisibility(View.VISIBLE);
            binding.subtitleView.setOnClickListener(new OnMoreInfoClickListener(this));
        }
    }

    public final void showRadio(boolean showRadio, boolean showAnimation) {
        if (showRadio) {
            binding.checkBox.setVisibility(View.VISIBLE);
            // The checked state is set before the new change listener is attached, so on a fresh
            // card this initial check is not reported.
            binding.checkBox.setChecked(showAnimation ? true : false);
            binding.checkBox.setOnCheckedChangeListener(new OnRadioCheckedChangeListener(this));
        }
    }

    public TrackViewModel getViewModel() {
        return viewModel;
    }

    /**
     * This does not change the model's selected flag, and when the state changes, the attached
     * OnRadioCheckedChangeListener fires.
     */
    public void setRadioState(boolean state){
        binding.checkBox.setChecked(state);
    }

    public void setTrackCardViewListener(TrackCardListener listener) {
        this.listener = listener;
    }

}
