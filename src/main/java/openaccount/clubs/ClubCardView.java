/*
 * A card view that inflates a data-bound layout and shows a ClubCardModel as a title, description,
 * optional icon, optional check box and optional "more info" link. bind copies the model into the
 * views and attaches ClubRadioListener and ClubMoreInfoListener. Those listeners read the card's
 * listener and viewModel through the static accessors when they fire. The Listener set on the card
 * receives link clicks and check changes, so it should be set before the user can interact with
 * the card.
 */
package openaccount.clubs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding2.CheckableItemBindingBase;

import com.evnenix.R;

public class ClubCardView extends FrameLayout {

    /**
     * Generated binding for the inflated layout. Every setter below writes through it.
     */
    public CheckableItemBindingBase binding;
    public Listener listener;

    /**
     * The model last passed to bind. It is null until bind runs, and the click listeners
     * dereference it.
     */
    public ClubCardModel viewModel;

    public ClubCardView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true adds the layout as this frame's child, so the card has
        // content as soon as it is constructed.
        binding = (CheckableItemBindingBase) DataBindingUtil.inflate(inflater, R.layout.open_account_radio_button_card_view, this, true);
    }

    /**
     * The model's title goes into valueView and its description into titleView. The icon view is
     * made visible only when a logo exists; otherwise its visibility is left as it was.
     */
    public void bind(ClubCardModel model) {
        viewModel = model;
        binding.valueView.setText(model.title);
        binding.titleView.setText(model.description);
        setRadioVisible(model.radioVisible, model.checked);
        if(model.logo != null){
            binding.iconView.setImageBitmap(model.logo);
            binding.iconView.setVisibility(View.VISIBLE);
        }
        setLinkVisible(model.linkVisible);
    }

    /**
     * Static accessors that let the separate listener classes reach this card's fields.
     */
    public static Listener listenerOf(ClubCardView view) {
        return view.listener;
    }

    public static ClubCardModel viewModelOf(ClubCardView view) {
        return view.viewModel;
    }

    private void setAttr(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ClubCardView);
        // styleable indices: value, title, link visible, radio visible
        binding.valueView.setText(a.getString(4));
        binding.titleView.setText(a.getString(1));
        setLinkVisible(a.getBoolean(2, false));
        setRadioVisible(a.getBoolean(3, false), false);
    }

    /**
     * Acts only when visible is true: it shows the link and attaches a new ClubMoreInfoListener.
     * Passing false leaves the link's current visibility and listener as they are.
     */
    public final void setLinkVisible(boolean visible) {
        if(visible) {
            binding.subtitleView.setVisibility(View.VISIBLE);
            binding.subtitleView.setOnClickListener(new ClubMoreInfoListener(this));
        }
    }

    /**
     * The checked state is applied before the new ClubRadioListener is attached, so this call's
     * setChecked is not reported through that new listener. As with the link, false changes
     * nothing.
     */
    public final void setRadioVisible(boolean visible, boolean checkedState) {
        if(visible) {
            binding.checkBox.setVisibility(View.VISIBLE);
            binding.checkBox.setChecked(checkedState);
            binding.checkBox.setOnCheckedChangeListener(new ClubRadioListener(this));
        }
    }

    public void setClubCardViewListener(Listener listener) {
        this.listener = listener;
    }

    public ClubCardModel getViewModel() {
        return viewModel;
    }

    /**
     * CompoundButton notifies only when the state actually changes. If a ClubRadioListener is
     * already attached, a real change here reaches Listener.onRadioChanged just like a user tap.
     */
    public void setRadioState(boolean state) {
        binding.checkBox.setChecked(state);
    }

    /**
     * Implemented by the card's owner. Link taps deliver the bound model, while check changes
     * deliver the whole card so the receiver can read both its view and its model.
     */
    public interface Listener {
        void onItemClicked(ClubCardModel cardModel);

        void onRadioChanged(ClubCardView clubCardView);
    }
}
