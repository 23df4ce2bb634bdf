/*
 * Provides the shared screen for the first modify-card step; subclasses supply onContinueClicked
 * and may override getHelpText. onCreateView inflates the layout, wires the help link and the
 * continue button, and gives the list a vertical linear layout with spacing dividers. Tapping the
 * link opens a bitmap dialog that shows the help text, and tapping continue calls
 * onContinueClicked.
 */
package app.creditcard.modify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;
import app.databinding.ErrorListener;
import app.ui.base.PermissionFragment;
import app.dialog.BitmapDialog;
import app.dialog.DividerItemDecoration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evnenix.R;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontButton;

public abstract class ModifyCreditCardStep1Fragment extends PermissionFragment {

    public RecyclerView recyclerView;
    public LinkView linkView;
    public FibiFontButton continueButton;
    public Step1Listener listener;

    public class LinkClickHandler implements LinkView.LinkActionListener {
        public void onLinkAction(String linkTitle, String link) {
            // The dialog is anchored on the activity's content view and shows the tapped link
            // together with whatever getHelpText returns, which is null in this base class.
            BitmapDialog dialog = BitmapDialog.newInstance(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), R.drawable.password_renewal_help_icon_white, link, getHelpText());
            // The dialog is added through the parent fragment manager, with a null tag.
            ViewUtils.addFragment(getParentFragmentManager(), null, 16908290, (Fragment) dialog);
        }
    }

    private class ContinueClickListener implements View.OnClickListener {
        public ContinueClickListener(ClickGuard guard) {
        }

        public void onClick(View view) {
            onContinueClicked();
        }
    }

    public void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        // The divider drawable sets the spacing between rows.
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.transparent_divider_item_decoration_5dp_height));
        // This is set before the decoration is attached, so it already applies at the first
        // layout.
        itemDecoration.showLastDivider = true;
        recyclerView.addItemDecoration(itemDecoration);
        // With fixed size off, the list's own size may change as its contents change.
        recyclerView.setHasFixedSize(false);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.modify_credit_card_step1_fragment, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.ModifyCreditCard_Step1_recycler);
        linkView = (LinkView) rootView.findViewById(R.id.ModifyCreditCard_Step1_linkView);
        continueButton = (FibiFontButton) rootView.findViewById(R.id.ModifyCreditCard_Step1_btn);

        linkView.setListener(new LinkClickHandler());
        continueButton.setOnClickListener(new ContinueClickListener(null));
        // This must run after the lookups above, because it uses recyclerView.
        setupRecyclerView();
        linkView.setLinkTarget("unused_link");
        return rootView;
    }

    /**
     * Returns null in this base class; subclasses override it to supply the dialog text.
     */
    public String getHelpText() {
        return null;
    }

    public abstract void onContinueClicked();

    /**
     * Adds onStepComplete to the members inherited from ErrorListener.
     */
    public interface Step1Listener extends ErrorListener {
        void onStepComplete();
    }
}
