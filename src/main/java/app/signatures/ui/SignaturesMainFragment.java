/*
 * Lists the drafts awaiting signature in an expandable list, grouped as transfers, validity
 * extensions and transfer lists, with a header showing the total draft count and a footer of links
 * that open in a web view. The data arrives as a parcelable argument in onCreate, and onCreateView
 * builds the list from it, so the arguments must hold it before the view is created. Selection
 * state lives in the adapter's checkedItems. The floating button reads it to pass one or several
 * draft indexes to the host's SelectionListener, capped at 40. Expanding a group collapses the
 * others, and collapsing the transfer group clears the selection.
 */
package app.signatures.ui;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import app.ui.base.PermissionFragment;
import app.dialog.TwoButtonDialog;
import app.signatures.ui.adapters.SignaturesMainAdapter;
import app.signatures.ui.adapters.SignaturesMainAdapter.SignatureGroupType;

import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;
import com.evnenix.data.signatures.SignaturesMainData;
import com.evnenix.ui.signatures.views.SignaturesFloatingBtn;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.webview.FibiWebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public class SignaturesMainFragment extends PermissionFragment {
    public ExpandableListView listView;
    public SelectionListener listener;
    public SignaturesFloatingBtn floatingButton;
    public FibiFontTextView numberOfDraftsText;
    public FibiFontTextView subtitleDraftsText;

    /**
     * Holds the non-empty draft lists keyed by group type. It is rebuilt on every buildDraftsList
     * call and handed to the adapter.
     */
    public HashMap<SignatureGroupType, List<SignaturesMainData.DraftData>> draftsByType;
    public SignaturesMainAdapter adapter;
    public SignaturesMainData mainData;
    public View headerView,footerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.requireArguments();
        if (args == null) return;
        // onCreateView reads mainData without a null check, so the arguments bundle must carry it
        // under this key.
        this.mainData = args.getParcelable("SIGNATURES_MAIN_DATA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.signatures_main_fragment, container, false);
        this.floatingButton = ((SignaturesFloatingBtn) rootView.findViewById(R.id.signaturesTransferAcceptMultiDraftsStickyView));
        // Header and footer are inflated without a parent and become list rows through
        // addHeaderView and addFooterView, so their child views are looked up on them rather than
        // on rootView.
        this.headerView = inflater.inflate(R.layout.signatures_main_expandable_list_header, null, false);
        this.footerView = inflater.inflate(R.layout.signatures_main_expandable_list_footer, null, false);
        this.listView = ((ExpandableListView) rootView.findViewById(R.id.signaturesList));
        this.numberOfDraftsText = ((FibiFontTextView) this.headerView.findViewById(R.id.numberOfDraftsTextView));
        this.subtitleDraftsText = ((FibiFontTextView) this.headerView.findViewById(R.id.subtitleNumberOfDraftsTextView));
        // Header and footer are added before any adapter is set, which older ListView versions
        // require.
        this.listView.addHeaderView(this.headerView);
        this.listView.addFooterView(this.footerView);

        this.buildDraftsList();

        String countTotalDrafts = this.mainData.getCountTotalDrafts();
        this.subtitleDraftsText.setText(countTotalDrafts);
        this.numberOfDraftsText.setText(countTotalDrafts);
        // The subtitle repeats the count and starts hidden; the scroll listener fades it in once
        // the header's count scrolls out of view.
        this.subtitleDraftsText.setAlpha(0.0f);
        this.listView.setOnScrollListener( new ScrollListener());
        this.listView.setOnGroupExpandListener( new GroupExpandListener());
        this.listView.setOnGroupCollapseListener( new GroupCollapseListener());
        this.floatingButton.setOnClickListener(new FloatingClickListener());
        LinkClickListener linkActionListener = new LinkClickListener();

        ((LinkView)this.footerView.findViewById(R.id.SignaturesMainFutureQuatevikLink)).setListener(linkActionListener);
        ((LinkView)this.footerView.findViewById(R.id.SignaturesMainQuatevikToForeignBankLink)).setListener(linkActionListener);
        ((LinkView)this.footerView.findViewById(R.id.SignaturesMainSpecialTermsLink)).setListener(linkActionListener);
        ((LinkView)this.footerView.findViewById(R.id.SignaturesShkalimTransferTermsLink)).setListener(linkActionListener);
        ((LinkView)this.footerView.findViewById(R.id.SignaturesAddAndManageBeneficiariesTermsLink)).setListener(linkActionListener);
        this.buildDraftsList();
        return rootView;
    }

    /**
     * Groups are added in a fixed order and only when non-empty, so group positions stay
     * contiguous, and typeMap records which type sits at each position. Example: with no transfers
     * but both other lists filled, typeMap is {0: ExtendValidityType, 1: TransferListType}. Each
     * call replaces any earlier adapter with a new one.
     */
    public final void buildDraftsList() {
        this.draftsByType = new HashMap<>();
        HashMap<Integer, SignatureGroupType> typeMap = new HashMap<>();
        int index = 0;
        index = this.addDraftGroup(index, this.mainData.getDraftTransfer(), SignatureGroupType.TransferType, typeMap);
        index = this.addDraftGroup(index, this.mainData.getDraftExtendValidity(), SignatureGroupType.ExtendValidityType, typeMap);
        this.addDraftGroup(index, this.mainData.getDraftTransferLists(), SignatureGroupType.TransferListType, typeMap);
        this.adapter = new SignaturesMainAdapter(this.getActivity(), this.listener, new AdapterCallback(), this.draftsByType, typeMap, this.mainData, new AdapterListener());
        // 40 is the same limit the floating button checks and the alert text reports.
        this.adapter.maxSignatures = 40;
        this.listView.setAdapter(this.adapter);
    }

    /**
     * For a null or empty list the index comes back unchanged; otherwise the group is stored and
     * the next free position is returned, so chained calls skip empty groups.
     */
    public final int addDraftGroup(int index, List<SignaturesMainData.DraftData> drafts, SignatureGroupType type, HashMap<Integer, SignatureGroupType> typeMap) {
        if (drafts != null && drafts.size() > 0) {
            this.draftsByType.put(type, drafts);
            typeMap.put(index, type);
            index++;
        }
        return index;
    }

    /**
     * The button is shown only for a positive count. Above one it switches to the multi-selection
     * text and at exactly one to the single text; at zero or below the text is left as it was
     * while the button is hidden.
     */
    public static void updateDraftBadge(SignaturesMainFragment fragment, int draftsLeftToSign) {

        fragment.floatingButton.setHowManyDraftText(draftsLeftToSign);
        fragment.floatingButton.setVisibility(draftsLeftToSign > 0 ? View.VISIBLE : View.GONE);
        if (draftsLeftToSign > 1)
            fragment.floatingButton.showMultiSelectedText();
        else if (draftsLeftToSign == 1)
            fragment.floatingButton.showSingleSelectedText();
    }

    /**
     * getLocalVisibleRect overwrites the rect with the view's own visible area, so the result is
     * whether any part of the view is currently visible.
     */
    public final boolean isViewOnScreen(View view) {
        Rect viewRect = new Rect();
        this.listView.getHitRect(viewRect);
        return view.getLocalVisibleRect(viewRect);
    }

    private class ScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Runs on every scroll callback and starts a fresh 100 ms fade each time: the subtitle
            // goes to 0 while the header count is visible and to 1 once it is not.
            boolean visible = isViewOnScreen(SignaturesMainFragment.this.numberOfDraftsText);
            ObjectAnimator va = ObjectAnimator.ofFloat(SignaturesMainFragment.this.subtitleDraftsText, "alpha", new float[]{visible ? 0.0f : 1.0f});
            va.setDuration(100L);
            va.start();
        }

    }

    private class FloatingClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // With more than 40 checked drafts only the alert is shown, and nothing is passed to
            // the listener.
            if (SignaturesMainFragment.this.adapter.checkedItems.values.size() > 40) {

                SignaturesMainFragment.this.showMaxIndicesAlert();

            } else {
                if (SignaturesMainFragment.this.listener != null && SignaturesMainFragment.this.adapter != null) {
                    // Several checked indexes go out together as the adapter's TreeSet, in
                    // ascending order.
                    if (SignaturesMainFragment.this.adapter.checkedItems.values.size() > 1) {
                        SignaturesMainFragment.this.listener.onMultipleDraftsSelected(SignaturesMainFragment.this.adapter.checkedItems.values);
                    } else {
                        // values is copied into a list to take its first element; the single
                        // path is always a transfer.
                        List trancheInIndexes = new ArrayList(SignaturesMainFragment.this.adapter.checkedItems.values);
                        SignaturesMainFragment.this.listener.startSignDeny(((Integer) trancheInIndexes.get(0)).intValue(), false);
                    }

                }
            }
        }

    }

    private class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

        @Override
        public void onGroupCollapse(int groupPosition) {
            // The group position is used directly as the enum ordinal, so this relies on group
            // positions following the order of SignatureGroupType.
            SignatureGroupType type = SignatureGroupType.values()[groupPosition];
            if (type == SignatureGroupType.TransferType) {
                // Collapsing the transfer group drops every selection and hides the floating
                // button by reporting zero drafts.
                SignaturesMainFragment.this.adapter.allSelected = false;
                SignaturesMainFragment.this.adapter.checkedItems.values.clear();
                SignaturesMainFragment.this.adapter.notifyDataSetChanged();
                SignaturesMainFragment.updateDraftBadge(SignaturesMainFragment.this, 0);
            }
        }
    }

    private class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

        @Override
        public void onGroupExpand(int groupPosition) {
            // Keeps a single group open: every other group is collapsed and open swipes are
            // cleared. collapseGroup also calls the collapse listener above, so expanding another
            // group can clear the transfer selection.
            for (int i = 0; i < SignaturesMainFragment.this.adapter.draftsByGroup.size(); ++i) {
                if (i != groupPosition) {
                    SignaturesMainFragment.this.listView.collapseGroup(i);
                    SignaturesMainFragment.this.adapter.openSwipes.values.clear();
                }
            }
        }
    }

    /**
     * Static entry point that shows the same alert as the floating button path.
     */
    public static void onMaxIndicesExceeded(SignaturesMainFragment fragment) {
        fragment.showMaxIndicesAlert();
    }

    public final void showMaxIndicesAlert() {
        TwoButtonDialog dialog = TwoButtonDialog.newInstance(false);
        dialog.setTitle(this.getString(R.string.signature_alert_dialog_title));
        // The limit 40 fills the format placeholder of the alert text.
        dialog.setContent(this.getString(R.string.signatures_maximum_selected_indices_alert_format, new Object[]{Integer.valueOf(40)}));
        dialog.setSingleButtonText(this.getString(R.string.general_ok));
        // OK pops the back stack, which removes this dialog because the transaction below adds it
        // to the back stack.
        dialog.primaryClickListener = (view) -> getParentFragmentManager().popBackStack();
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        // The dialog is added as a fragment into the activity's main layout container under a
        // fixed tag.
        transaction.add(R.id.activityMainLayout, dialog, "MAXIMUM_SELECTED_INDICES");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Both adapter callbacks only hand the adapter a reference back to this fragment.
     */
    public class AdapterCallback implements SignaturesMainAdapter.SelectionListener {

        @Override
        public SignaturesMainFragment getFragment() {
            return SignaturesMainFragment.this;
        }

    }

    public class AdapterListener implements SignaturesMainAdapter.DraftListener {

        @Override
        public SignaturesMainFragment getFragment() {
            return SignaturesMainFragment.this;
        }

    }

    /**
     * Implemented by the host. The listener field is public and not assigned here, and the click
     * handler skips the call while it is null.
     */
    public interface SelectionListener extends SignaturesMainAdapter.ActionCallback {

        void onMultipleDraftsSelected(TreeSet<Integer> indexes);

    }

    /**
     * Every footer link shares this listener and opens its link, with its title, in the web view
     * activity.
     */
    private class LinkClickListener implements LinkView.LinkActionListener {

        public void onLinkAction(String link, String title) {
            FibiWebViewActivity.start(SignaturesMainFragment.this.getActivity(), link, title);
        }
    }
}
