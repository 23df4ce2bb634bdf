/*
 * Builds one check box per activity item from the template data, places each box in the header or
 * footer layout by its id, and keeps the boxes consistent as the user toggles them. populateItems
 * fills the list and the id map that every other method reads; before it runs, the dependency and
 * summary methods find no boxes to act on. Each check change comes back through onCheckedChanged2.
 * It reapplies the rules for that item and enables the continue button only while at least one box
 * is checked. Error and link taps open a tooltip activity placed beside the tapped view.
 */
package app.openaccount.steps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.account2.OpenAccountViewModel;
import app.databinding2.OpenAccountBankActivitiesBinding;

import com.evnenix.R;
import com.ralvilix.data.open_account.template.OpenAccountTemplateData;
import com.ralvilix.ui.custom_views.popups.RalviLixToolTipActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import openaccount.checkbox.CheckBoxItemView;
import openaccount.checkbox.CheckBoxItemViewModel;

/**
 * Builds the bank activity check boxes and keeps their dependencies in sync.
 */
public class ActivitiesController implements CheckBoxItemView.CheckBoxListener {

    public Context context;
    public Activity activity;
    /**
     * All created check boxes in template order. The step fragment's setDataV2Params reads this
     * list to send each value.
     */
    public ArrayList<CheckBoxItemView> items;
    /**
     * The same views keyed by activity id, used to find related boxes. A repeated id replaces the
     * earlier entry here, while the list keeps both.
     */
    public HashMap<String, CheckBoxItemView> itemsByKey;
   public OpenAccountBankActivitiesBinding binding;

    public ActivitiesController(OpenAccountViewModel viewModel, OpenAccountBankActivitiesBinding binding, Activity activity) {
        this.activity = activity;
        this.binding = binding;
        this.context = activity.getBaseContext();
        items = new ArrayList<>();
        itemsByKey = new HashMap<>();
    }

    public void populateItems(OpenAccountTemplateData templateData) {
        List<OpenAccountTemplateData.ActivityItem> activities = templateData.getActivities();

        if (activities != null && !templateData.getActivities().isEmpty()) {

            // Null entries are skipped. Items whose id matches no case below are still tracked in
            // items and itemsByKey, but they are not added to any layout.
            for (OpenAccountTemplateData.ActivityItem activityItem: templateData.getActivities()) {
                if (activityItem == null) {
                    continue;
                }

                CheckBoxItemViewModel model = new CheckBoxItemViewModel(activityItem);
                model.trackLabelResId = R.string.open_account_track_category_bank_activities;
                CheckBoxItemView itemView = new CheckBoxItemView(context, model);

                itemView.setListener(this);
                items.add(itemView);
                itemsByKey.put(activityItem.getId(), itemView);

                switch (activityItem.getId()) {
                    case "activities_commlines":
                    case "activities_cheques":
                    case "activities_deposits":
                        binding.headerLayout.addView(itemView);
                        break;
                    case "activities_credit_general":
                        binding.headerLayout.addView(itemView);
                        break;
                    case "activities_credit_guarantees":
                        // Unlike the other header items, the guarantees box is added with its
                        // divider hidden.
                        itemView.hideDivider();
                        binding.headerLayout.addView(itemView);
                        break;
                    case "activities_bank_card":
                    case "activities_debit_card":
                    case "activities_info_card":
                        binding.footerLayout.addView(itemView);
                        break;
                }
            }
        }

        // Dependencies are applied only after all boxes exist. This lets a rule reach a box that
        // appears later in the template, for example the bank card enabling the debit card.
        for (CheckBoxItemView itemView: items) {
            applyItemDependencies(itemView.getItemId());
        }

        updateSummaryVisibility();

        // The continue button starts enabled only if some box arrives already checked.
        boolean isValid = hasCheckedItem();

        if (binding !=null) {
            if (isValid) {
                binding.continueButton.setEnabled(true);
            } else {
                binding.continueButton.setEnabled(false);
            }
        }
    }

    /**
     * Returns true as soon as one box is checked. A null or empty list gives false.
     */
    public final boolean hasCheckedItem() {
        if (items == null || items.isEmpty()) {
            return false;
        }

        for (CheckBoxItemView itemView: items) {
            if (itemView.isChecked()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Applies the rules for one changed item. An id missing from itemsByKey, or one with no case
     * below, changes nothing. A checked bank card enables the debit card box and an unchecked one
     * disables it; credit general does the same for credit guarantees.
     */
    public final void applyItemDependencies(String itemId) {
        CheckBoxItemView checkBoxItemView = itemsByKey.get(itemId);

        if (checkBoxItemView == null) {
            return;
        }

        switch (itemId) {
            case "activities_bank_card":
                CheckBoxItemView debitItem = itemsByKey.get("activities_debit_card");

                if (checkBoxItemView.isChecked()) {
                    if (debitItem != null) {
                        debitItem.setCheckBoxState(CheckBoxItemView.CheckBoxState.enable);
                    }
                } else {
                    if (debitItem != null) {
                        debitItem.setCheckBoxState(CheckBoxItemView.CheckBoxState.disable);
                    }
                }

                // The debit card box is given this error text on every bank card change, whether
                // the bank card is checked or not.
                debitItem = itemsByKey.get("activities_debit_card");
                String message = activity.getString(R.string.open_account_step_activities_debit_card_error_2);

                if (debitItem != null) {
                    debitItem.setErrorText(message);
                }

            // The bank card case has no break, so it also falls through to updateSummaryVisibility
            // here.
            case "activities_info_card":
            case "activities_debit_card":
                updateSummaryVisibility();
                break;
            case "activities_credit_general":
                CheckBoxItemView guaranteesItem = itemsByKey.get("activities_credit_guarantees");

                if (checkBoxItemView.isChecked()) {
                    if (guaranteesItem != null) {
                        guaranteesItem.setCheckBoxState(CheckBoxItemView.CheckBoxState.enable);
                    }
                } else {
                    if (guaranteesItem != null) {
                        guaranteesItem.setCheckBoxState(CheckBoxItemView.CheckBoxState.disable);
                    }
                }
                break;
        }
    }

    /**
     * Shows the title while any of the bank, debit or info card boxes is checked, and sets it to
     * GONE otherwise. A box that is absent from the map counts as unchecked.
     */
    public final void updateSummaryVisibility() {
        CheckBoxItemView bankCard = itemsByKey.get("activities_bank_card");
        CheckBoxItemView debitCard = itemsByKey.get("activities_debit_card");
        CheckBoxItemView infoCard = itemsByKey.get("activities_info_card");

        if ((bankCard != null && bankCard.isChecked()) ||
                (debitCard != null && debitCard.isChecked()) ||
                (infoCard != null && infoCard.isChecked())) {
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCheckedChanged2(String itemId, boolean isChecked) {
        applyItemDependencies(itemId);

        boolean isValid = hasCheckedItem();

        if (binding !=null) {
            if (isValid) {
                binding.continueButton.setEnabled(true);
            } else {
                binding.continueButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onContentClick(String itemId, CheckBoxItemView itemView) {
    }

    @Override
    public void onErrorClick(View v, String error) {
        showTooltip(v, null, error);
    }

    @Override
    public void onInfoClick(String itemId, CheckBoxItemView itemView) {

    }

    @Override
    public void onLinkClick(View v, String error) {
        showTooltip(v, null, error);
    }

    /**
     * Does nothing if the activity is null or finishing. Otherwise it passes the anchor view's
     * window position, size and top padding, plus the content root's height, as extras so the
     * tooltip activity can place itself beside the view. The activity is started with request code
     * 105 and a fade-in.
     */
    public void showTooltip(View view, String title, String message) {
        if (activity != null && !activity.isFinishing()) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            View topView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            Intent intent = new Intent(activity, RalviLixToolTipActivity.class);
            intent.putExtra("titleText", title);
            intent.putExtra("massageText", message);
            intent.putExtra("xPosition", location[0]);
            intent.putExtra("yPosition", location[1]);
            intent.putExtra("topHeight", topView.getHeight());
            intent.putExtra("buttonHeight", view.getHeight());
            intent.putExtra("buttonWidth", view.getWidth());
            intent.putExtra("buttonPadding", view.getPaddingTop());
            activity.startActivityForResult(intent, 105);
            activity.overridePendingTransition(R.anim.fadein, 0);
        }
    }
}
