/*
 * Shared base for both approval step fragments. onCreateView inflates the subclass layout and then
 * calls bindViews, bindListeners and setupContent in that order, so subclasses extend each one and
 * call super first. getResponseData must already return the response by then, because setupContent
 * reads it. setupContent fills the draft list through MultiSignaturesAdapter, builds the bottom
 * paragraph with a clickable cancel-orders phrase and bold parts, and looks for a special company
 * message to decide whether showCompanyCheckBox runs. Taps on the list, the back-to-list view and
 * the term links go to the step listener, a dialog or a web view.
 */
package ui.signatures.approvemultidrafts;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import app.dialog.SimpleDialogFragment;
import app.navigation.NativeAction;
import app.navigation.ScreenshotHelper;
import app.signatures.ui.adapters.MultiSignaturesAdapter;
import app.dialog.base.FibiBaseFragment;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.signatures.MultiSignaturesActionData;
import com.evnenix.data.signatures.SignaturesApproveMultiDraftsResponseData;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.webview.FibiWebViewActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseApproveFragment extends FibiBaseFragment
{
    /**
     * Routes adapter row taps to the step listener the subclass returns, read at tap time, and
     * drops the tap when there is none.
     */
    private class AdapterSelectionListener
        implements MultiSignaturesAdapter.DraftSelectionListener
    {

        @Override
        public void onDraftSelected(int i)
        {
            if(getListener() != null)
                getListener().onItemClicked(i);
        }

        private AdapterSelectionListener()
        {
        }

    }

    /**
     * Clickable phrase used in the paragraphs of both steps. A tap starts an activity for the
     * cancel-orders intent action, and the phrase draws underlined in colour t1.
     */
    protected class CancelOrdersSpan extends ClickableSpan
    {

        @Override
        public void onClick(View view)
        {
            Intent intent = new Intent(NativeAction.ACTION_CANCEL_ORDERS.toString());
            // The intent carries only an action and no extras, and the null argument means no
            // launch options.
            startActivity(intent, null);
        }

        @Override
        public void updateDrawState(TextPaint textpaint)
        {
            super.updateDrawState(textpaint);
            textpaint.setUnderlineText(true);
            textpaint.setColor(getResources().getColor(R.color.t1));
        }

        public CancelOrdersSpan()
        {
        }

    }

    /**
     * Serves the four term links other than commissions, opening the web view activity with both
     * link arguments only when the first one is non-empty.
     */
    private class LinkOpenListener
        implements LinkView.LinkActionListener
    {

        @Override
        public void onLinkAction(String s, String s1)
        {
            if(!TextUtils.isEmpty(s))
                FibiWebViewActivity.start(getActivity(), s, s1);
        }

        private LinkOpenListener()
        {
        }

    }

    /**
     * Handles the back-to-list view, forwarding to onNextClicked only when a listener exists.
     */
    protected class NextClickListener
        implements android.view.View.OnClickListener
    {

        @Override
        public void onClick(View view)
        {
            if(getListener() != null)
                getListener().onNextClicked();
        }

        public NextClickListener()
        {
        }
    }

    /**
     * Step callbacks supplied by the hosting activity: onNextClicked for the back-to-list view and
     * onItemClicked with the tapped row index.
     */
    public static interface BaseStepListener
    {

        public abstract void onNextClicked();

        public abstract void onItemClicked(int i);
    }


    public BaseApproveFragment()
    {
    }

    public static void showMessage(BaseApproveFragment baseapprovefragment, String s)
    {
        // Shows s in a scrollable dialog with the response's declaration text and an OK button
        // using the BACK action. The dialog is added over android.R.id.content through the parent
        // fragment manager, and getResponseData must be non-null.
        SimpleDialogFragment dialog = SimpleDialogFragment.newInstance(null, s, baseapprovefragment.getResponseData().getDeclarationText(), baseapprovefragment.getString(R.string.general_ok), SimpleDialogFragment.ButtonAction.BACK, SimpleDialogFragment.DialogFormat.SCROLLABLE_CONTENT);
        ViewUtils.addFragment(baseapprovefragment.getParentFragmentManager(), null, android.R.id.content, (Fragment) dialog);
    }

    public abstract BaseStepListener getListener();

    public abstract SignaturesApproveMultiDraftsResponseData getResponseData();

    public abstract int getLayoutId();

    public abstract void setAdapterEnabled();

    public void bindListeners()
    {
        // Commission terms open a dialog through LinkClickAdapter, while the other four links
        // share one LinkOpenListener. This must run after bindViews, which binds every view used
        // here.
        backToListView.setOnClickListener(new NextClickListener());
        commissionsTermsLink.setListener(new LinkClickAdapter(this));
        LinkOpenListener linkopenlistener = new LinkOpenListener();
        obvaRoTermsLink.setListener(linkopenlistener);
        matchTermsLink.setListener(linkopenlistener);
        specialTermsLink.setListener(linkopenlistener);
        beneficiariesTermsLink.setListener(linkopenlistener);
    }

    public void bindViews(View view)
    {
        // Every subclass layout must contain these ids, because findViewById returns null for a
        // missing id and later steps use the results without checks.
        recyclerView = (RecyclerView)view.findViewById(R.id.acceptMultiDraftsDetailsRecyclerView);
        backToListView = (FibiFontTextView)view.findViewById(R.id.backToDraftsListTextView);
        matchTermsLink = (LinkView)view.findViewById(R.id.approveMultiQuatevikTermsLink);
        obvaRoTermsLink = (LinkView)view.findViewById(R.id.approveMultiObvaRoTermsLink);
        specialTermsLink = (LinkView)view.findViewById(R.id.approveMultiSpecialTermsLink);
        commissionsTermsLink = (LinkView)view.findViewById(R.id.approveMultiCommissionsTermsLink);
        beneficiariesTermsLink = (LinkView)view.findViewById(R.id.addAndManageBeneficiariesTermsLink);
        enclosingParagraph = (FibiFontTextView)view.findViewById(R.id.signaturesApproveMultiEnclosingParagraph);
        companyCheckBox = (FibiFontCheckBox)view.findViewById(R.id.specialCompanyCheckBox);
    }

    @Override
    public int getTitleRes()
    {
        // Defaults of no title and no screenshot targets, both overridden by step two.
        return 0;
    }

    @Override
    public ArrayList<ScreenshotHelper.ScreenshotTarget> getScreenshotTargets()
    {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // With attachToRoot false, the container adds the returned view itself.
        View view = layoutinflater.inflate(getLayoutId(), viewgroup, false);
        bindViews(view);
        bindListeners();
        setupContent();
        return view;
    }

    public void setupContent()
    {
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearlayoutmanager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new MultiSignaturesAdapter(getActivity(), getResponseData(), new AdapterSelectionListener());
        // Runs after the adapter is created and before setAdapter, so showStatus is already set
        // when rows are first bound.
        setAdapterEnabled();
        recyclerView.setAdapter(adapter);
        String s = getString(R.string.signatures_multi_drafts_bottom_paragraph);
        SpannableString spannablestring = new SpannableString(s);
        CancelOrdersSpan cancelordersspan = new CancelOrdersSpan();
        String s1 = getString(R.string.signatures_multi_drafts_detail_cancel_orders_clickable_text);
        String s2 = getString(R.string.signatures_multi_drafts_bold_only_first_text);
        String s3 = getString(R.string.signatures_multi_drafts_bold_only_second_text);
        String s4 = getString(R.string.signatures_multi_drafts_bold_only_third_text);
        // All four substrings must occur in s, since a -1 index makes setSpan throw. The clickable
        // phrase gets both the click span and bold, and flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
        // Example: a first bold text of length 8 found at index 0 is bolded over [0, 8).
        int i = s.indexOf(s1);
        int j = s.indexOf(s2);
        int k = s.indexOf(s3);
        int l = s.indexOf(s4);
        spannablestring.setSpan(cancelordersspan, i, s1.length() + i, 17);
        spannablestring.setSpan(new StyleSpan(1), i, s1.length() + i, 17);
        spannablestring.setSpan(new StyleSpan(1), j, s2.length() + j, 17);
        spannablestring.setSpan(new StyleSpan(1), k, s3.length() + k, 17);
        spannablestring.setSpan(new StyleSpan(1), l, s4.length() + l, 17);
        enclosingParagraph.setText(spannablestring);
        enclosingParagraph.setMovementMethod(LinkMovementMethod.getInstance());
        // First non-empty special company message among the supported actions
        List<MultiSignaturesActionData> list = getResponseData().getSupportedActions();
        int index = 0;
        String text;
        do
        {
            // Example: messages null, "" and "X" stop at index 2 with text "X". An empty list, or
            // messages that are all empty, leave text null.
            if(index >= list.size())
            {
                text = null;
                break;
            }
            text = list.get(index).getSpecialCompanyTaxMessageText();
            if(!TextUtils.isEmpty(text))
                break;
            index++;
        } while(true);
        companyCheckBoxText = text;
        // showCompanyCheckBox runs only when a message exists, and companyCheckBoxText keeps that
        // text for the subclass to display.
        if(companyCheckBoxText != null)
            showCompanyCheckBox();
    }

    public abstract void showCompanyCheckBox();

    protected FibiFontTextView backToListView;
    /**
     * First non-empty special company message found by setupContent, or null when none exists.
     */
    protected String companyCheckBoxText;
    /**
     * Created anew on every setupContent call; subclasses set its showStatus flag.
     */
    protected MultiSignaturesAdapter adapter;
    protected LinkView matchTermsLink;
    protected RecyclerView recyclerView;
    private LinkView obvaRoTermsLink;
    protected LinkView specialTermsLink;
    protected LinkView commissionsTermsLink;
    private LinkView beneficiariesTermsLink;
    private FibiFontTextView enclosingParagraph;
    protected FibiFontCheckBox companyCheckBox;
}
