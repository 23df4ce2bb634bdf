/*
 * Feeds an expandable list of signature drafts split into three groups (transfers, validity
 * extensions, transfer lists), with one header row per group and one swipeable row per draft.
 * groupTypes turns a group position into a group type and draftsByGroup turns that type into its
 * list of drafts, so both maps must agree for every position the list asks about. Rows for the
 * transfer group carry checkboxes whose state lives in checkedItems, and a select-all box in the
 * group header drives the same set, capped by maxSignatures. Approve, cancel, detail and row
 * clicks are passed to ActionCallback, and badge and limit updates go to SignaturesMainFragment
 * through the listener interfaces.
 */
package app.signatures.ui.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.intent.ViewUtils;

import app.navigation.AmountFormatter;
import app.navigation.DatePattern;
import app.navigation.SpanUtils;
import app.session.IntSetParcel;
import app.signatures.ui.SignaturesMainFragment;

import com.evnenix.R;
import com.evnenix.data.signatures.SignaturesMainData;
import com.evnenix.data.signatures.SignaturesOperationType;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.SwipeView;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.HashMap;
import java.util.List;

/**
 * Group positions are also the ids and child-type numbers reported to the list, so the row shape a
 * recycled child view gets is tied to its group.
 */
public class SignaturesMainAdapter extends BaseExpandableListAdapter {

    private Context context;
    private Resources resources;
    private ActionCallback actionCallback;
    /**
     * Must hold a list for every type in groupTypes, because getChildView, getChildrenCount and
     * countSelectableTransfers dereference the looked-up list without a null check.
     */
    public HashMap<SignatureGroupType, List<SignaturesMainData.DraftData>> draftsByGroup;
    /**
     * Keys are group positions; getGroupCount reports draftsByGroup.size(), so keys 0 up to that
     * size minus one must each be present.
     */
    private HashMap<Integer,SignatureGroupType> groupTypes;

    /**
     * Supplies the per-group waiting counts shown in group headers; the transfer count is also
     * parsed as an integer in getGroupView.
     */
    private SignaturesMainData summary;

    /**
     * Child positions whose swipe view is currently open, written by SwipeListener and read when a
     * row is rebound so that a recycled view reopens or closes to match.
     */
    public IntSetParcel openSwipes;
    private FibiFontCheckBox checkAllBox;
    private SelectionListener selectionListener;
    /**
     * Indices into the transfer group's draft list that are checked; ItemCheckedListener and
     * GroupCheckedListener both write here, and getChildView reads it to restore checkbox state.
     */
    public IntSetParcel checkedItems ;
    /**
     * Mirrors the select-all checkbox; recomputed from checkedItems after each single-item change
     * and set directly by GroupCheckedListener.
     */
    public boolean allSelected ;
    private GroupCheckedListener groupCheckListener ;

    /**
     * Selection cap for transfer drafts; it is 0 until assigned, and at 0 ItemCheckedListener
     * refuses every check because checkedItems.count() already equals it.
     */
    public int maxSignatures;
    private SignaturesMainAdapter.DraftListener draftsCallback ;

    /**
     * Stores the collaborators and data maps and starts with empty open-swipe and checked sets;
     * the maps are kept by reference, so later edits to them show up on the next
     * notifyDataSetChanged.
     */
    public SignaturesMainAdapter(
            Context context,
            ActionCallback actionCallback,
            SelectionListener selectionListener,
            HashMap<SignatureGroupType, List<SignaturesMainData.DraftData>> draftsByGroup,
            HashMap<Integer, SignatureGroupType> groupTypes,
            SignaturesMainData ssumMain,
            DraftListener draftsCallback){
        this.context = context;
        resources = this.context.getResources();
        this.actionCallback = actionCallback;
        this.selectionListener = selectionListener;
        this.draftsByGroup = draftsByGroup;
        openSwipes = new IntSetParcel();
       this.checkedItems = new IntSetParcel();
        this.groupTypes = groupTypes;
        this.summary = ssumMain;
        this.draftsCallback = draftsCallback;
    }



    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Callers needing the draft for a child read draftsByGroup directly; this adapter does not
        // hand out child objects through getChild.
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // hasStableIds returns false, so the position is only a per-bind id and does not follow a
        // draft when the list changes.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final SignatureGroupType type = groupTypes.get(groupPosition);
        // Throws if groupTypes has no entry for this position or draftsByGroup no list for the
        // type.
        final SignaturesMainData.DraftData draftData = draftsByGroup.get(type).get(childPosition);

        ChildViewHolder viewHolder = null;
        SwipeListener swipeListener = null;
        ChildClickListener childClickListener = null;
        int currencyType = 0;


        ApproveClickListener approveClickListener = null;
        CancelClickListener cancelClickListener = null;

        // A new row gets its type-specific main layout and one approve and one cancel listener
        // stored as tags; a recycled row reuses those listeners and only retargets them, so no
        // listener is allocated per bind.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.signatures_main_expandable_list_item_row,null);
            viewHolder = new ChildViewHolder();
            viewHolder.swipeView = (SwipeView) convertView.findViewById(R.id.swipeView);
            // The main layout is chosen only at inflate time; reuse stays correct because
            // getChildType returns the group position, so the list only recycles a row within the
            // group that created it.
            switch(type){
                case TransferType:
                    viewHolder.swipeView.setMainLayout(inflater.inflate(R.layout.signatures_swipe_transfer_view_main_part, null));
                    break;
                case ExtendValidityType:
                    viewHolder.swipeView.setMainLayout(inflater.inflate(R.layout.signatures_swipe_extend_vaildity_view_main_part, null));
                    break;
                case TransferListType:
                    viewHolder.swipeView.setMainLayout(inflater.inflate(R.layout.signatures_swipe_transfer_list_view_main_part, null));
                    break;
            }
            viewHolder.acceptLayout = (LinearLayout)convertView.findViewById(R.id.acceptDraftLayout);
            viewHolder.cancelLayout = (LinearLayout)convertView.findViewById(R.id.cancelDraftLayout);
            viewHolder.amountView = (AmountTextView)convertView.findViewById(R.id.signaturesItemAmount);
            viewHolder.accountNumberView = (FibiFontTextView)convertView.findViewById(R.id.signaturesAccountNumber);
            viewHolder.checkboxMask = convertView.findViewById(R.id.signatureSwipeCheckboxMask);
            viewHolder.checkboxColumn = (FrameLayout)convertView.findViewById(R.id.signaturesCheckboxColumnLayout);
            viewHolder.titleView = (FibiFontTextView)convertView.findViewById(R.id.signaturesItemTitle);
            viewHolder.descriptionView = (FibiFontTextView)convertView.findViewById(R.id.signaturesItemDescription);
            viewHolder.waitingView = (FibiFontTextView)convertView.findViewById(R.id.signaturesItemWaitingForAccept);
            viewHolder.expiredDateView = (FibiFontTextView)convertView.findViewById(R.id.signaturesItemDraftExpiredDate);
            viewHolder.createDateView = (FibiFontTextView)convertView.findViewById(R.id.signaturesItemDraftCreateDate);
            viewHolder.initiatorView = (FibiFontTextView)convertView.findViewById(R.id.signaturesItemDraftInitiator);
            viewHolder.transferCountView = (FibiFontTextView)convertView.findViewById(R.id.signaturesItemNumberOfTransfer);
            viewHolder.approvalsView = (FibiFontTextView)convertView.findViewById(R.id.signaturesApprovals);
            viewHolder.initiatorNameView = (FibiFontTextView)convertView.findViewById(R.id.signaturesItemInitiator);
            viewHolder.operationTypeView = (FibiFontTextView)convertView.findViewById(R.id.signaturesOperationTypeDescription);
            viewHolder.checkBox = (FibiFontCheckBox)convertView.findViewById(R.id.signaturesItemCheckbox);
            // Looked up but not kept in the holder; tax display uses taxRateLayout instead.
            LinearLayout taxRateIconLayout = (LinearLayout)convertView.findViewById(R.id.signaturesItemTaxLayout);
            viewHolder.initiatorLayout = (LinearLayout)convertView.findViewById(R.id.signaturesItemInitiatorLayout);
            viewHolder.confirmationLayout = (LinearLayout)convertView.findViewById(R.id.signaturesConfirmationLinearLayout);
            viewHolder.transferWaitLabel = (FibiFontTextView)convertView.findViewById(R.id.signaturesMainTransferWaitForApprovalLabel);
            viewHolder.extendApprovalsLabel = (FibiFontTextView)convertView.findViewById(R.id.signaturesMainExtendValidityApprovalsLabel);

            viewHolder.currencyView = (FibiFontTextView)convertView.findViewById(R.id.signaturesCurrencyAsText);

            viewHolder.taxRateLayout = (LinearLayout) convertView.findViewById(R.id.taxRateLayout);
            viewHolder.taxRateView = (FibiFontTextView)convertView.findViewById(R.id.taxRate);

            // Created with the current position; later binds of this same view overwrite position
            // and groupType in the else branch.
            approveClickListener = new ApproveClickListener(groupTypes.get(groupPosition), childPosition);
            cancelClickListener = new CancelClickListener(groupTypes.get(groupPosition), childPosition);

            viewHolder.acceptLayout.setTag(approveClickListener);
            viewHolder.cancelLayout.setTag(cancelClickListener);

            convertView.setTag(viewHolder);

        }else{
            viewHolder = (ChildViewHolder) convertView.getTag();
            approveClickListener = (ApproveClickListener)viewHolder.acceptLayout.getTag();
            cancelClickListener = (CancelClickListener)viewHolder.cancelLayout.getTag();

            // Retargets the shared listeners to the draft now shown, so a tap on a recycled row
            // acts on the new draft and not the one it was inflated for.
            approveClickListener.position = childPosition;
            approveClickListener.groupType = groupTypes.get(groupPosition);

            cancelClickListener.position = childPosition;
            cancelClickListener.groupType = groupTypes.get(groupPosition);
        }

        final String createDate = draftData.getTrTyota();
        viewHolder.createDateView.setText(ViewUtils.formatDate(createDate,DatePattern.DDMMYYYY_WithDots,DatePattern.DDMMYY_WithDots));
        final String closedDate = draftData.getTrTokef();
        viewHolder.expiredDateView.setText(ViewUtils.formatDate(closedDate,DatePattern.DDMMYYYY_WithDots,DatePattern.DDMMYY_WithDots));
        // The child position is stored as the swipe view's tag; SwipeListener uses it as the
        // openSwipes key and InitiatorClickListener passes it to startDraftDetails.
        viewHolder.swipeView.setTag(childPosition);

        // Open state is looked up by child position alone, so the row for position 2 opens if 2 is
        // in openSwipes whichever group it sits in.
        if(openSwipes.values.contains(childPosition)){
            viewHolder.swipeView.setOpened();
        }else{
            viewHolder.swipeView.setClosed();
        }

        // The default swipe listener toggles open and closed on a tap; the transfer branch below
        // replaces it with InitiatorClickListener, which opens details instead.
        swipeListener = new SwipeListener();
        childClickListener = new ChildClickListener(groupPosition, childPosition);
        // getCurrencyType maps the draft's currency string to an int that drives both the amount
        // view's currency and, in the transfer branch, whether the raw currency text is shown.
        currencyType = AmountFormatter.getCurrencyType(draftData.getCurrency(), context.getResources());

        switch (type){
            case TransferType:
                InitiatorClickListener initiatorClickListener = new InitiatorClickListener();
                // The old listener is removed before setChecked, otherwise restoring state on a
                // recycled row would fire the previous row's ItemCheckedListener with its stale
                // position and change checkedItems.
                viewHolder.checkBox.setOnCheckedChangeListener(null);
                viewHolder.checkBox.setChecked(checkedItems.values.contains(childPosition));
                viewHolder.checkBox.setOnCheckedChangeListener(new ItemCheckedListener(childPosition));
                // The mask view takes taps in place of the checkbox; CheckboxMaskClickListener
                // makes the box itself non-clickable and forwards the tap.
                viewHolder.checkboxMask.setOnClickListener(new CheckboxMaskClickListener(viewHolder.checkBox));
                swipeListener = initiatorClickListener;
                viewHolder.titleView.setText(draftData.getMutavName());
                String numberOfSignatures = context.getString(R.string.signatures_number_of_confirm_signatures, draftData.getNumberOfSignatures());
                // Highlights characters 0 to 5 of the formatted signatures string.
                viewHolder.waitingView.setText(AmountFormatter.highlightRange(numberOfSignatures, 0, 5));
                viewHolder.amountView.setText(draftData.getAmount());
                viewHolder.operationTypeView.setText(draftData.getPeulaDes());
                viewHolder.confirmationLayout.setOnClickListener(childClickListener);
                viewHolder.transferWaitLabel.setText(draftData.getStatus());

                final String date = draftData.getTrHaavara();
                bindInitiatorDate(viewHolder, date);
                // trim() is called before the emptiness test, so a whitespace-only tax rate counts
                // as empty; a null tax rate would throw here.
                String taxRate = draftData.getTaxRate().trim();
                if (!TextUtils.isEmpty(taxRate)) {
                    viewHolder.taxRateLayout.setVisibility(View.VISIBLE);
                    viewHolder.taxRateView.setText(taxRate);
                } else {
                    // INVISIBLE rather than GONE keeps the tax area's space, so row layout does
                    // not shift between drafts with and without a rate.
                    viewHolder.taxRateLayout.setVisibility(View.INVISIBLE);
                }

                // Only when the currency type is 3 is the currency string shown as text next to
                // the amount; any other type hides it.
                if (currencyType == 3) {
                    viewHolder.currencyView.setText(draftData.getCurrency());
                    viewHolder.currencyView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.currencyView.setVisibility(View.GONE);
                }

                viewHolder.amountView.setCurrency(currencyType);

                // The account number is shown only for drafts whose getSugbaka matches
                // APPROVAL_FOR_ADDING_BENEFICIARIES; comparing from getSugbaka means a null value
                // there throws.
                if(draftData.getSugbaka().equals(SignaturesOperationType.APPROVAL_FOR_ADDING_BENEFICIARIES.getValue())) {
                    viewHolder.accountNumberView.setText(draftData.getMutavMch());
                    viewHolder.accountNumberView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.accountNumberView.setVisibility(View.GONE);
                }
                break;
            case ExtendValidityType:
                viewHolder.titleView.setText(draftData.getPeulaDes());
                viewHolder.waitingView.setText(draftData.getStatus());
                viewHolder.approvalsView.setText(draftData.getNumberOfSignatures());
                viewHolder.extendApprovalsLabel.setText(AmountFormatter.toStyledText(context.getString(R.string.signatures_approvals)));
                viewHolder.initiatorView.setText(draftData.getInitiator().getName());
                break;
            case TransferListType:
                viewHolder.titleView.setText(draftData.getPeulaName());
                viewHolder.descriptionView.setText(draftData.getPeulaDes());
                viewHolder.amountView.setText(draftData.getAmount());
                viewHolder.transferCountView.setText(draftData.getNumberOfTransfers());
                String transferSignatures = context.getString(R.string.signatures_number_of_signatures_transfer_list, draftData.getNumberOfSignatures());
                viewHolder.waitingView.setText(AmountFormatter.toStyledText(transferSignatures));
                viewHolder.transferWaitLabel.setText(draftData.getStatus());
                viewHolder.confirmationLayout.setOnClickListener(childClickListener);
                bindInitiatorDate(viewHolder,draftData.getTrHaavara());

                // Transfer lists always pass currency type 0 to the amount view, whatever the
                // draft's currency.
                viewHolder.amountView.setCurrency(0);
                break;
        }

        // Picks the font from the text just set: a title with no Hebrew characters gets the font
        // named by roboto_light, one with Hebrew gets the one named by reforma_regular.
        SpanUtils.applyFont(viewHolder.titleView, !AmountFormatter.containsHebrew(viewHolder.titleView.getText().toString()) ?
                context.getString(R.string.roboto_light) :
                context.getString(R.string.reforma_regular));

        final boolean isDraftActive = draftData.isActive();
        // Approve and cancel are each enabled by a non-empty timestamp: with getIshurTimestamp
        // empty the approve button has no listener and the t6 text colour, and likewise for cancel
        // with getBitulTimestamp.
        final boolean isIshur = !TextUtils.isEmpty(draftData.getIshurTimestamp());
        final boolean isBitul = !TextUtils.isEmpty(draftData.getBitulTimestamp());


        // A draft without a timestamp cannot be swiped open; an inactive draft still gets the
        // open-state listener but no click listener, so taps on it do nothing.
        viewHolder.swipeView.setOpenable(draftData.hasTimestamp());
        viewHolder.swipeView.setSwipeViewClickListener(isDraftActive ? swipeListener : null);
        viewHolder.swipeView.setOnOpenStateChangedListener(swipeListener);

        final TextView acceptTextView = (FibiFontTextView) viewHolder.acceptLayout.findViewById(R.id.signaturesSwipeViewApproveBtnTextView);
        final TextView cancelTextView = (FibiFontTextView) viewHolder.cancelLayout.findViewById(R.id.signaturesSwipeViewCancelBtnTextView);

        // Passing null clears any listener left from the view's previous draft, so a recycled row
        // cannot trigger an action the current draft does not allow.
        viewHolder.acceptLayout.setOnClickListener(isIshur ? approveClickListener : null);
        acceptTextView.setTextColor(context.getResources().getColor(isIshur ? R.color.t4 : R.color.t6));
        cancelTextView.setTextColor(context.getResources().getColor(isBitul ? R.color.t4 : R.color.t6));

        viewHolder.acceptLayout.setBackgroundColor(context.getResources().getColor(isIshur ? R.color.message : R.color.stock_stock_placeholder_bg));
        viewHolder.cancelLayout.setOnClickListener(isBitul ? cancelClickListener : null);

        // The checkbox column is null in layouts that lack it; where present it is shown and
        // enabled only for supported drafts with an approval timestamp, the same drafts
        // GroupCheckedListener may select.
        if (viewHolder.checkboxColumn != null) {
            viewHolder.checkboxColumn.setVisibility(draftData.isSupported() && isIshur ? View.VISIBLE : View.GONE);
            viewHolder.checkBox.setEnabled(draftData.isSupported() && isIshur);
        }

        final boolean isActive = draftData.isActive();
        viewHolder.swipeView.setBackgroundColor(resources.getColor(isActive ? R.color.t1 : R.color.t7));

        // Text colour follows draft activity: t3 for active drafts, t6 for inactive ones, applied
        // to every listed view present in this row.
        final int color = isActive ? R.color.t3 : R.color.t6;

        for(TextView tv : new TextView[]{
                viewHolder.titleView,
                viewHolder.descriptionView,
                viewHolder.expiredDateView,
                viewHolder.createDateView,
                viewHolder.transferCountView,
                viewHolder.approvalsView,
                viewHolder.initiatorNameView,
                viewHolder.extendApprovalsLabel,
                viewHolder.currencyView}) {

            // Views absent from the type's layout are null and are skipped.
            if (tv != null) {
                tv.setTextColor(resources.getColor(color));
            }
        }

        if (viewHolder.amountView != null) {
            viewHolder.amountView.setAmountViewColorTotal(color);
        }

        final String expDateStr = draftData.getTrTokef();
        // The deadline check runs only for active drafts; getTrTokef is parsed with the
        // four-digit-year dotted pattern and compared to the current day by DateUtils.isToday, and
        // a null parse result would throw.
        final boolean isDraftDeadlineToday =
                isDraftActive && DateUtils.isToday(ViewUtils.parseDate(expDateStr, DatePattern.DDMMYYYY_WithDots).getTime());

        // Must run after the colour loop above, which otherwise overwrites the red with the normal
        // text colour.
        if (isDraftDeadlineToday) {
            viewHolder.expiredDateView.setTextColor(Color.RED);
        }

        return convertView;
    }

    /**
     * Despite the view names, writes the formatted date into initiatorNameView; an empty or null
     * date hides initiatorLayout with INVISIBLE so its space is kept.
     */
    private void bindInitiatorDate(ChildViewHolder viewHolder, String date) {
        if (!TextUtils.isEmpty(date)) {
            viewHolder.initiatorLayout.setVisibility(View.VISIBLE);
            date = ViewUtils.formatDate(date,DatePattern.DDMMYYYY_WithDots,DatePattern.DDMMYY_WithDots);
            viewHolder.initiatorNameView.setText(date);
        } else {
            viewHolder.initiatorLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws when the type has no list in draftsByGroup.
        SignatureGroupType type = groupTypes.get(groupPosition);
        List<SignaturesMainData.DraftData> modelList = draftsByGroup.get(type);
        return modelList.size();
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Returns the group position as the view type; it stays inside 0..2 only while there are
        // at most three groups, matching getChildTypeCount.
        return groupPosition;
    }

    @Override
    public int getChildTypeCount() {
        // Three row shapes, one per SignatureGroupType main layout.
        return 3;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTypes.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Counts groups from draftsByGroup, so a type with an empty list still gets a header row.
        return draftsByGroup.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        GroupViewHolder viewHolder = null;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.signatures_main_group_item,null);
            viewHolder = new GroupViewHolder();
            viewHolder.selectAllCheckBox = (FibiFontCheckBox)convertView.findViewById(R.id.signaturesSelectAllCheckBox);
            viewHolder.titleView = (FibiFontTextView)convertView.findViewById(R.id.signatures_main_row_title);
            viewHolder.waitingTitleView = (FibiFontTextView)convertView.findViewById(R.id.signatures_main_row_waiting_title);
            viewHolder.extraLayout = (LinearLayout)convertView.findViewById(R.id.signatures_main_extra_layout);
            viewHolder.arrowImage = (ImageView)convertView.findViewById(R.id.expandableListArrowImageView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (GroupViewHolder)convertView.getTag();
        }

        SignatureGroupType groupType = groupTypes.get(groupPosition);
        viewHolder.arrowImage.setImageResource(isExpanded ? R.drawable.bg_dropdown_arrow_white : R.drawable.small_arrow_left);
        viewHolder.titleView.setText(context.getString(groupType.getValue()));

        // Number of drafts waiting in this group
        String waitingCount;
        switch (groupTypes.get(groupPosition)) {
            case TransferType:
                waitingCount = summary.getCountTransfersDrafts();
                break;
            case ExtendValidityType:
                waitingCount = summary.getCountExtendValidityDrafts();
                break;
            case TransferListType:
                waitingCount = summary.getCountTransferListsDrafts();
                break;
            default:
                waitingCount = "";
                break;
        }
        viewHolder.waitingTitleView.setText(context.getString(R.string.signatures_main_waiting, waitingCount));
        // Only the transfer group has the select-all area, and it shows only when expanded and at
        // least one transfer is selectable.
        boolean hasExtraLayout = groupType == SignatureGroupType.TransferType;
        viewHolder.extraLayout.setVisibility(hasExtraLayout && isExpanded && countSelectableTransfers() > 0 ? View.VISIBLE : View.GONE);

        if (hasExtraLayout && isExpanded) {
            // A fresh listener is attached after setChecked so restoring allSelected does not run
            // the select-all logic again.
            groupCheckListener = new GroupCheckedListener();
            viewHolder.selectAllCheckBox.setOnCheckedChangeListener(null);
            viewHolder.selectAllCheckBox.setChecked(allSelected);
            viewHolder.selectAllCheckBox.setOnCheckedChangeListener(groupCheckListener);
            // Remembered so ItemCheckedListener can keep the select-all box in sync; that listener
            // uses checkAllBox directly, so this header must have been bound expanded before any
            // item checkbox changes.
            checkAllBox = viewHolder.selectAllCheckBox;
            // getCountTransfersDrafts must be a decimal integer string here or Integer.valueOf
            // throws; a count of 0 hides the check-all layout while keeping its space.
            convertView.findViewById(R.id.signaturesTransferDraftsCheckAllLayout)
                    .setVisibility(Integer.valueOf(summary.getCountTransfersDrafts()) > 0 ? View.VISIBLE : View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Counts transfers with a non-null getIshurTimestamp that are supported; ItemCheckedListener
     * compares checkedItems.count() to this to decide allSelected.
     */
    private int countSelectableTransfers() {
        int result = 0;
        // Iterating throws if the transfer group has no list.
        List<SignaturesMainData.DraftData> transfers = draftsByGroup.get(SignatureGroupType.TransferType);

        for (SignaturesMainData.DraftData draft : transfers) {
            if (draft.getIshurTimestamp() != null && draft.isSupported()) {
                result++;
            }
        }

        return result;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Applies the select-all box to the transfer group: checks or clears each selectable draft,
     * updates the badge and redraws the list.
     */
    private class GroupCheckedListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            List<SignaturesMainData.DraftData> modelList = draftsByGroup.get(SignatureGroupType.TransferType);
            // Unchecking always walks the whole list; only checking can be cut short by the limit
            // below.
            int tempMaxIndex = modelList.size();
            int selectedCount = 0;

            // Select no more than maxSignatures drafts
            if(isChecked && modelList.size() > maxSignatures){
                SignaturesMainFragment.onMaxIndicesExceeded(draftsCallback.getFragment());
                // The limit caps indices scanned, not drafts selected: with maxSignatures 3 and
                // five drafts where index 1 is unsupported, the loop visits 0 to 2 and checks only
                // 0 and 2, so selectedCount is 2.
                tempMaxIndex = maxSignatures;
            }

            SignaturesMainData.DraftData yetoraModel;
            for(int i =0;i < tempMaxIndex;i++){
                yetoraModel = modelList.get(i);

                // Unsupported drafts and drafts without an approval timestamp cannot be selected
                // and are not counted.
                if(TextUtils.isEmpty(yetoraModel.getIshurTimestamp()) || !yetoraModel.isSupported()){
                    continue ;
                }

                // Only the scanned selectable indices change; checked entries beyond tempMaxIndex
                // from earlier single checks are left as they were.
                checkedItems.setSelected(i, isChecked);
                selectedCount++;
            }
            if(selectionListener != null){
                SelectionListener listener = selectionListener;
                // On uncheck the badge is set to 0 even though entries outside the scanned range
                // may still be in checkedItems.
                SignaturesMainFragment.updateDraftBadge(listener.getFragment(), isChecked ? selectedCount : 0);
                // Redraw is needed so visible row checkboxes pick up the new checkedItems, and it
                // only happens when a selection listener exists.
                notifyDataSetChanged();
            }
            allSelected = isChecked ;
        }
    }

    /**
     * Handles one transfer row's checkbox, keyed by the draft's index in the transfer list.
     */
    private class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener{

        int position;

        public ItemCheckedListener(int position){
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Refuse a further check once the selection limit is reached
            if(checkedItems.count() == maxSignatures && isChecked){
                if(selectionListener != null){
                    SignaturesMainFragment.onMaxIndicesExceeded(selectionListener.getFragment());
                }
                // This setChecked(false) re-enters this listener with isChecked false, which runs
                // the else branch, removes the position (not present) and refreshes allSelected
                // and the badge.
                buttonView.setChecked(false);
            }else{
                checkedItems.setSelected(position, isChecked);
                // All selected means every selectable transfer is checked, judged by count alone
                // against countSelectableTransfers.
                allSelected = checkedItems.count() == countSelectableTransfers();
                // The group listener is detached while syncing so the select-all box does not
                // select or clear the whole group in response.
                checkAllBox.setOnCheckedChangeListener(null);
                checkAllBox.setChecked(allSelected);
                checkAllBox.setOnCheckedChangeListener(groupCheckListener);
                if(selectionListener != null){

                    SelectionListener listener = selectionListener;
                    int selectionCount = checkedItems.count();
                    SignaturesMainFragment.updateDraftBadge(listener.getFragment(), selectionCount);

                }
            }
        }
    }

    /**
     * Reports a tap on a row's confirmation area with the group type and item index it was bound
     * with.
     */
    private class ChildClickListener implements View.OnClickListener{
        int groupIndex;
        int itemIndex;
        public ChildClickListener(int groupIndex, int itemIndex){
            this.groupIndex = groupIndex;
            this.itemIndex = itemIndex;
        }
        @Override
        public void onClick(View v) {
            if(actionCallback != null){
                actionCallback.onChildClick(groupTypes.get(groupIndex), itemIndex);
            }
        }
    }

    /**
     * Used for transfer rows: a tap on the swipe view opens the draft's details by its tag
     * position instead of toggling open state, while open-state tracking is inherited.
     */
    private class InitiatorClickListener extends SwipeListener  {

        public InitiatorClickListener(){
            super();
        }

        @Override
        public void onSwipeViewClick(View view) {
            if(actionCallback != null){
                // The tag is the Integer child position set in getChildView.
                actionCallback.startDraftDetails((Integer) view.getTag());
            }
        }
    }



    private class CheckboxMaskClickListener implements View.OnClickListener {

        private FibiFontCheckBox checkBox;

        /**
         * Making the box non-clickable leaves the mask as the only tap target; performClick still
         * toggles the box and fires its checked-change listener.
         */
        public CheckboxMaskClickListener(FibiFontCheckBox checkBox) {
            this.checkBox = checkBox;
            checkBox.setClickable(false);
        }

        @Override
        public void onClick(View view) {
            checkBox.performClick();
        }
    }

    /**
     * Toggles a row's swipe state on tap and records open state in openSwipes keyed by the view's
     * tag.
     */
    private class SwipeListener implements SwipeView.SwipeViewClickListener, SwipeView.OpenStateListener {

        /**
         * Starts false and only learns the true state from onOpenStateChanged, so the first tap on
         * a row restored as open calls animateOpen.
         */
        private boolean isOpen;

        @Override
        public void onCoveredLayoutClick(View view) { }

        @Override
        public void onSwipeViewClick(View view) {
            // The cast holds because this listener is only registered on SwipeView instances.
            SwipeView swipeView = (SwipeView) view;

            if (isOpen) {
                swipeView.animateClose();
            } else {
                swipeView.animateOpen();
            }
        }

        @Override
        public void onOpenStateChanged(SwipeView view, boolean open) {
            openSwipes.setSelected((Integer) view.getTag(), open);
            isOpen = open;
        }

    }

    /**
     * Cancel action for a row; the target group and position are rewritten whenever the row is
     * rebound.
     */
    private class CancelClickListener extends DraftActionBase implements View.OnClickListener {

        public CancelClickListener(SignatureGroupType groupType,int position){
            super(groupType,position);
        }

        @Override
        public void onClick(View view) {
            if(actionCallback == null){
                return ;
            }
            switch (groupType){
                case TransferType:
                    // For transfers startSignDeny gets isCancel true, while validity extensions
                    // and transfer lists get isAccept false.
                    actionCallback.startSignDeny(position, true);
                    break;
                case ExtendValidityType:
                    actionCallback.openExtendValidity(false, position);
                    break;
                case TransferListType:
                    // Reads the draft's getTrHaavara at click time from the current list, so the
                    // position must still be valid then.
                    String date = draftsByGroup.get(groupType).get(position).getTrHaavara();
                    actionCallback.openTransferAction(position, false, date);
                    break;
            }
        }
    }

    /**
     * Approve action for a row, mirroring CancelClickListener with the opposite flags.
     */
    private class ApproveClickListener extends DraftActionBase implements View.OnClickListener {

        public ApproveClickListener(SignatureGroupType groupType,int position){
            super(groupType,position);
        }

        @Override
        public void onClick(View view) {
            if(actionCallback == null){
                return ;
            }
            switch (groupType){
                case TransferType:
                    // Approving a transfer passes isCancel false.
                    actionCallback.startSignDeny(position, false);
                    break;
                case ExtendValidityType:
                    actionCallback.openExtendValidity(true, position);
                    break;
                case TransferListType:
                    String date = draftsByGroup.get(groupType).get(position).getTrHaavara();
                    actionCallback.openTransferAction(position, true, date);
                    break;
            }
        }
    }

    /**
     * Fields are non-final so getChildView can retarget a listener kept on a recycled row.
     */
    private abstract class DraftActionBase {
        SignatureGroupType groupType ;
        int position;

        public DraftActionBase(SignatureGroupType groupType,int position){
            this.groupType = groupType;
            this.position = position;
        }
    }

    private static class GroupViewHolder {
        public FibiFontTextView titleView;
        public FibiFontTextView waitingTitleView;
        public LinearLayout extraLayout ;
        public FibiFontCheckBox selectAllCheckBox ;
        public ImageView arrowImage;
    }

    private static class ChildViewHolder{
        public SwipeView swipeView;
        public LinearLayout acceptLayout;
        public LinearLayout cancelLayout;
        public AmountTextView amountView;
        public FibiFontTextView accountNumberView;
        public View checkboxMask;
        public FrameLayout checkboxColumn;
        public FibiFontTextView titleView;
        public FibiFontTextView descriptionView;
        public FibiFontTextView waitingView;
        public FibiFontTextView expiredDateView;
        public FibiFontTextView createDateView;
        public FibiFontTextView initiatorView;
        public FibiFontTextView transferCountView;
        public FibiFontTextView approvalsView;
        public FibiFontTextView initiatorNameView;
        public FibiFontTextView transferWaitLabel;
        public FibiFontTextView extendApprovalsLabel;
        public FibiFontCheckBox checkBox;
        public LinearLayout initiatorLayout;
        public LinearLayout confirmationLayout;
        public FibiFontTextView operationTypeView;
        public FibiFontTextView currencyView;
        public LinearLayout taxRateLayout;
        public FibiFontTextView taxRateView;
    }

    /**
     * Group kinds in display order; getValue returns the string resource id for the group's title,
     * used by getGroupView.
     */
    public static enum SignatureGroupType{
        TransferType,
        ExtendValidityType,
        TransferListType;

        public Integer getValue(){
            Integer result = 0;
            switch (this){
                case TransferType:
                    result = R.string.signatures_main_first_group_title;
                    break;
                case ExtendValidityType:
                    result = R.string.signatures_main_second_group_title;
                    break;
                case TransferListType:
                    result =  R.string.signatures_main_third_group_title;
                    break;
            }
            return result;
        }
    }

    /**
     * Actions the adapter delegates; indices are child positions within the relevant group's draft
     * list.
     */
    public static interface ActionCallback {

        void openTransferAction(int index, boolean isAccept, String validHaavaraDate);

        /**
         * Called with isCancel true from the cancel button and false from the approve button of a
         * transfer row.
         */
        void startSignDeny(int index, boolean isCancel);

        void openExtendValidity(boolean isAccept, int index);

        void onChildClick(SignatureGroupType type, int index);

        void startDraftDetails(int index);
    }

    /**
     * Gives the adapter the fragment whose draft badge and limit message are updated on selection
     * changes.
     */
    public static interface SelectionListener {
        SignaturesMainFragment getFragment();
    }

    /**
     * Used only by GroupCheckedListener to find the fragment for the limit-exceeded message.
     */
    public static interface DraftListener {
        SignaturesMainFragment getFragment();
    }
}
