/*
 * Renders a single checkbox row (title, subtitle, link, badge, info icon and an optional notes
 * panel) from a CheckBoxItemViewModel and forwards taps to a CheckBoxListener. The constructor
 * inflates the data-bound layout, and init then calls bind, which pushes the model's state into
 * the widget through applyCheckState and wires the click handlers. The notes panel is built only
 * in init. When the user checks or unchecks the box, an analytics event is sent, the notes are
 * recoloured through updateColors, and the listener is told the item id. Later calls to
 * setCheckBoxState or setCheckBoxItemViewModel reapply state to the same inflated binding.
 */
package openaccount.checkbox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import app.databinding2.AbstractCheckBoxItemBinding;

import openaccount.widgets.ClubTagView;

import app.session.AnalyticsTracker;

import androidx.databinding.DataBindingUtil;

import com.evnenix.R;

import java.util.ArrayList;

public class CheckBoxItemView extends LinearLayout {

    /**
     * Source of every displayed value; bind, applyCheckState and updateColors dereference it, so
     * it must be non-null before any of them run.
     */
    public CheckBoxItemViewModel viewModel;
    public AbstractCheckBoxItemBinding binding;
    public CheckBoxListener listener;

    /**
     * checked and unChecked only set the value. untouchable locks the box checked and disable
     * locks it unchecked and greyed. enable restores interactivity without changing the value.
     */
    public enum CheckBoxState {
        checked,
        unChecked,
        untouchable,
        disable,
        enable
    }

    /**
     * Every callback is optional: each call site checks listener for null first, so taps before
     * setListener are silently dropped.
     */
    public interface CheckBoxListener {
        void onCheckedChanged2(String id, boolean isChecked);
        void onLinkClick(View v, String url);
        void onContentClick(String id, CheckBoxItemView checkBoxItemView);
        void onInfoClick(String id, CheckBoxItemView checkBoxItemView);
        void onErrorClick(View v, String error);
    }

    /**
     * With a null viewModel only the layout is inflated and nothing is bound; a later
     * setCheckBoxItemViewModel binds it, but the notes panel is then never built.
     */
    public CheckBoxItemView(Context context, CheckBoxItemViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
        init();
    }

    /**
     * Rebinds titles, flags and click handlers only; the notes panel built in init is left as it
     * was.
     */
    public void setCheckBoxItemViewModel(CheckBoxItemViewModel viewModel) {
        this.viewModel = viewModel;
        bind();
    }

    public void setCheckBoxState(CheckBoxState state) {
        applyCheckState(state);
    }

    public void setSubtitle(String subTitle) {
        binding.subTitle.setText(subTitle);
    }

    public void setNote(String note) {
        binding.moreInfoNote.setText(note);
        binding.moreInfoNote.setVisibility(View.VISIBLE);
    }

    public void setListener(CheckBoxListener listener) {
        this.listener = listener;
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        // attachToParent is true, so the inflated layout becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.check_box_item_view, this, true);
        if (viewModel != null) {
            bind();
            // The view model only creates notes for items that are not untouchable, so locked rows
            // hide the whole panel.
            if(viewModel.notes != null){
                if (viewModel.notes.title != null && !viewModel.notes.title.isEmpty()){
                    binding.moreInfoTitle.setText(viewModel.notes.title);
                    binding.moreInfoTitle.setVisibility(View.VISIBLE);
                }else {
                    binding.moreInfoTitle.setVisibility(View.GONE);
                }

                if (viewModel.notes.description != null && !viewModel.notes.description.isEmpty()){
                    binding.moreInfoNote.setText(viewModel.notes.description);
                    binding.moreInfoNote.setVisibility(View.VISIBLE);
                }else {
                    binding.moreInfoNote.setVisibility(View.GONE);
                }

                // Each string becomes its own ClubTagView appended to the container.
                if (viewModel.notes.noteList != null && !viewModel.notes.noteList.isEmpty()){
                    binding.moreInfoNotesContainer.setVisibility(View.VISIBLE);
                    setNotesList(viewModel.notes.noteList);
                }else {
                    binding.moreInfoNotesContainer.setVisibility(View.GONE);
                }

                // Runs after the tags exist so their enabled look matches the initial checked
                // state set by bind.
                updateColors();

            } else {
                binding.moreInfoLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requires viewModel.state to be non-null, because applyCheckState switches on it.
     */
    public final void bind() {
        // Runs before the check listener is attached further down, so on the first bind setting
        // the initial value sends no analytics event and no listener callback.
        applyCheckState(viewModel.state);
        String itemId = viewModel.itemId;

        if (viewModel.supportText != null){
            // The title is built from a string resource with supportText as its argument; when
            // supportText is null the title keeps whatever text it had.
            String supportText = getContext().getString(R.string.open_account_support_ltr,viewModel.supportText);
            binding.title.setText(supportText);
        }

        if (viewModel.subtitle != null && !viewModel.subtitle.isEmpty()){
            binding.subTitle.setVisibility(View.VISIBLE);
            binding.subTitle.setText(viewModel.subtitle);
        } else {
            binding.subTitle.setVisibility(View.GONE);
        }

        if (viewModel.hasLink) {
            binding.link.setVisibility(View.VISIBLE);
        }else {
            binding.link.setVisibility(View.GONE);
        }

        if (viewModel.showBadge) {
            binding.legalNote.setVisibility(View.VISIBLE);
        }else {
            binding.legalNote.setVisibility(View.GONE);
        }

        if (viewModel.hasNote) {
            binding.moreInfoIcon.setVisibility(View.VISIBLE);
            binding.moreInfoIcon.setOnClickListener(v -> {
                if (listener != null) listener.onLinkClick( v, viewModel.linkUrl);
            });
        }else {
            binding.moreInfoIcon.setVisibility(View.GONE);
        }

        binding.checkBox.setOnCheckedChangeListener(new CheckedChangeListener());

        // replaces the listener set above: opens the link if there is one, else the content
        binding.moreInfoIcon.setOnClickListener( v ->{
            if (listener != null) {
                if (viewModel.linkUrl != null && !viewModel.linkUrl.isEmpty())
                    listener.onLinkClick(v, viewModel.linkUrl);
                else
                    listener.onContentClick(getContentId(), this);
            }
        });

        // The link opens info for contentId, which for commlines items can differ from itemId.
        binding.link.setOnClickListener( v ->{
            if (listener != null) listener.onInfoClick(getContentId(), this);
        });
    }

    /**
     * Each case updates both the widget and the model. For example, untouchable shows a checked,
     * disabled box, and when errorText is set a tap anywhere on the row reports that text through
     * onErrorClick.
     */
    public final void applyCheckState(CheckBoxState state) {
            switch (state) {
                case checked:
                    binding.checkBox.setChecked(true);
                    viewModel.setChecked(true);
                break;
                case unChecked:
                    binding.checkBox.setChecked(false);
                    viewModel.setChecked(false);
                    break;
                case untouchable:
                    binding.checkBox.setChecked(true);
                    binding.checkBox.setButtonDrawable(getResources().getDrawable(R.drawable.open_account_check_box_disable2));
                    viewModel.setChecked(true);
                    binding.checkBox.setEnabled(false);
                    if (viewModel.errorText != null) {
                        binding.item1Layout.setOnClickListener(v -> {
                            if (listener != null) listener.onErrorClick(v, viewModel.errorText);
                        });
                    }
                    break;
                case disable:
                    binding.checkBox.setChecked(false);
                    binding.checkBox.setButtonDrawable(getResources().getDrawable(R.drawable.open_account_check_box_unchecked_disable));
                    viewModel.setChecked(false);
                    if (viewModel.errorText != null)
                        binding.item1Layout.setOnClickListener(v -> {
                            if (listener != null) listener.onErrorClick(v, viewModel.errorText);
                        });
                        binding.title.setTextColor(getResources().getColor(R.color.dark_blue_main_50));
                        binding.subTitle.setTextColor(getResources().getColor(R.color.dark_jungle_green_50));
                        binding.checkBox.setEnabled(false);
                        binding.checkBox.setClickable(false);
                        binding.checkBox.setOnCheckedChangeListener(null);
                    break;
                // Leaves the checked value unchanged and clears the row click handler, so error
                // taps set by untouchable or disable stop firing.
                case enable:
                    binding.checkBox.setButtonDrawable(getResources().getDrawable(R.drawable.open_account_checkbox_selector2));
                    binding.checkBox.setEnabled(true);
                    binding.checkBox.setClickable(true);
                    binding.title.setTextColor(getResources().getColor(R.color.dark_blue_main));
                    binding.subTitle.setTextColor(getResources().getColor(R.color.dark_jungle_green));
                    binding.checkBox.setOnCheckedChangeListener(new CheckedChangeListener());
                    binding.item1Layout.setOnClickListener(null);
                    break;
            }
    }

    /**
     * Fires only for changes made while it is attached, which includes programmatic setChecked
     * calls made after bind.
     */
    private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked){
                // The label comes from viewModel.trackLabelResId, so that id must be a valid
                // string resource before the user toggles the box. The action string differs for
                // check and uncheck, and the event value is always 0.
                AnalyticsTracker.getInstance().sendEvent(getContext().getString(viewModel.trackLabelResId), getContext().getString(R.string.open_account_track_action_check), viewModel.supportText,0F);
            } else {
                AnalyticsTracker.getInstance().sendEvent(getContext().getString(viewModel.trackLabelResId), getContext().getString(R.string.open_account_track_action_check_un_check), viewModel.supportText,0F);
            }
            // Recolours before notifying, so the listener sees the notes already in their new
            // enabled state.
            updateColorsOf(CheckBoxItemView.this);

            // getItemId returns an empty string when there is no model, so the listener never gets
            // a null id from here.
            if (listener != null) listener.onCheckedChanged2(getItemId(), isChecked);
        }
    }

    /**
     * Appends to the container without clearing it.
     */
    private void setNotesList(ArrayList<String> noteList) {
        for (String note:noteList) {
            ClubTagView bookingPriceView = new ClubTagView(getContext());
            bookingPriceView.setText(note);
            bookingPriceView.setTextColorList(getResources().getColorStateList(R.color.selector_note_view_text));
            bookingPriceView.setIcon(R.drawable.selector_note_view);
            binding.moreInfoNotesContainer.addView(bookingPriceView);
        }
    }

    /**
     * Reads the checked value from the widget, not from the model, and only acts when the model
     * has notes. When checked, notes use full-colour text; otherwise they use the 50 variant.
     */
    public final void updateColors() {
        if (viewModel.notes != null){
            binding.moreInfoLayout.setVisibility(View.VISIBLE);
            if (isChecked()) {
                binding.moreInfoNote.setTextColor(getContext().getResources().getColor(R.color.dark_jungle_green));
            }else {
                binding.moreInfoNote.setTextColor(getContext().getResources().getColor(R.color.dark_jungle_green_50));
            }
            // Children that are not ClubTagView throw on the cast and are passed over by the
            // catch.
            for (int i = 0; binding.moreInfoNotesContainer.getChildCount() > i; i++) {
                try {
                    ((ClubTagView)binding.moreInfoNotesContainer.getChildAt(i)).setViewEnable(isChecked());
                }catch (Exception ignored){}
            }
        }
    }

    /**
     * For commlines items this holds the level string copied in by the view model.
     */
    public String getData(){
        return viewModel.data;
    }

    public void  setData(String data){
        viewModel.data = data;
    }

    public void  setErrorText(String errorText){
        viewModel.errorText = errorText;
    }

    public String getItemId() {
        return viewModel != null ? viewModel.itemId : "";
    }

    public CheckBoxListener getListener() {
        return listener;
    }

    public String getContentId() {
        return viewModel != null ? viewModel.contentId : "";
    }
    /**
     * The checkbox widget is the source of truth for the current value.
     */
    public boolean isChecked() {
        return binding.checkBox.isChecked();
    }

    public static CheckBoxItemViewModel getViewModel(CheckBoxItemView checkBoxItemView) {
        return checkBoxItemView.viewModel;
    }

    public static void updateColorsOf(CheckBoxItemView checkBoxItemView) {
        checkBoxItemView.updateColors();
    }

    /**
     * INVISIBLE keeps the separator's space in the layout, so rows keep the same height.
     */
    public void hideDivider(){
        binding.separator.setVisibility(View.INVISIBLE);
    }
}
