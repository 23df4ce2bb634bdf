/*
 * Runs the credit line screen. It loads an initial response, then either shows the existing line
 * or, when a new line must be created, loads the creation form. The form's PDF request leads to an
 * agreement screen, and confirming that agreement loads a quote and then shows the confirm screen.
 * Most observers detach after their first value, so each step fires once. The activity-wide fields
 * mode and creating carry the chosen path between these steps and into back navigation.
 */
package com.evnenix.ui.credit_line;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.credit.response.CreditResponse;
import app.databinding.BaseFibiActivity.HeaderCallbacks;
import app.navigation.AmountFormatter;
import app.navigation.NativeAction;
import app.network.result.NetworkResult;
import api.request.BridgePdfRequest;
import app.ui.base.BaseActivity;
import app.ui.base.PermissionFragment;
import app.creditline.CreditLineDetailsFragment;
import app.creditline.CreditLineConfirmFragment;
import app.creditline.CreditLinePopupFragment;
import app.creditline.CreditLinePresenterFragment;
import app.creditline.CreditLineUpdateFragment;
import app.creditline.CreditLineViewModel;
import app.request.PdfAgreementConfirmFragment;
import app.intent.ViewUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.BridgePDFData;
import com.evnenix.ui.views.fibi_header.FibiHeader;

public class CreditLineActivity extends BaseActivity {

    /**
     * Each tag is the class name of the fragment shown under it. TAG_UPDATE holds the presenter
     * fragment, while TAG_CREATE holds the form in both create and update modes.
     */
    public static final String TAG_UPDATE = CreditLinePresenterFragment.class.getName();
    public static final String TAG_CREATE = CreditLineUpdateFragment.class.getName();
    public static final String TAG_PDF = PdfAgreementConfirmFragment.class.getName();
    public static final String TAG_CONFIRM = CreditLineConfirmFragment.class.getName();
    public static final String TAG_CANCEL = CreditLineDetailsFragment.class.getName();
    public static final String TAG_AGREEMENT = CreditLinePopupFragment.class.getName();
    /**
     * This is set by ResponseObserver and ReadyObserver and can be overwritten through setMode.
     * StateObserver and showConfirmFragment read it to pick which screen to show.
     */
    public Mode mode;
    /**
     * This is true only when the initial response reported code 2. It decides which fragment
     * counts as the flow's first screen on back and which kind of quote is loaded.
     */
    private boolean creating;

    public enum Mode {
        UPDATE, CREATE, CANCEL
    }

    public CreditLineViewModel viewModel;

    /**
     * isCancelMode is derived from the activity's mode, so mode must be set before this is called,
     * or the equals call throws on null.
     */
    public static void showConfirmFragment(CreditLineActivity activity) {
        Mode mode = activity.mode;
        CreditLineConfirmFragment fragment = new CreditLineConfirmFragment();
        fragment.mode = mode;
        fragment.isCancelMode = mode.equals(Mode.CANCEL);
        activity.showFragmentInMain(TAG_CONFIRM, fragment, false);
    }

    public static void setMode(CreditLineActivity activity, Mode mode) {
        activity.mode = mode;
    }

    @Override
    public void onBackPressed() {
        // A visible confirm screen ends the flow, because back from it leaves the activity rather
        // than returning to the agreement or form.
        CreditLineConfirmFragment confirmFragment = (CreditLineConfirmFragment) getSupportFragmentManager().findFragmentByTag(TAG_CONFIRM);
        if (confirmFragment != null && confirmFragment.isVisible()) {
            finish();
        } else if (!fibiHeader.isErrorMessageShown()) {
            CreditLinePresenterFragment updateFragment = (CreditLinePresenterFragment) getSupportFragmentManager().findFragmentByTag(TAG_UPDATE);
            CreditLineUpdateFragment createFragment = (CreditLineUpdateFragment) getSupportFragmentManager().findFragmentByTag(TAG_CREATE);
            CreditLinePopupFragment tocFragment = (CreditLinePopupFragment) getSupportFragmentManager().findFragmentByTag(TAG_AGREEMENT);
            boolean isUpdateFragment = updateFragment != null && updateFragment.isVisible();
            boolean isCreateFragment = createFragment != null && createFragment.isVisible();
            boolean isTocFragment = tocFragment != null && tocFragment.isVisible();
            // This is the flow's first screen: the form when creating, or the presenter otherwise.
            // The header back button is reset before the framework pops the screen. For example,
            // with creating false, the presenter visible and the popup also visible, this branch
            // runs, not the next one.
            if ((creating && isCreateFragment) || (!creating && isUpdateFragment)) {
                fibiHeader.setIsBackButton(false);
                super.onBackPressed();
            } else if (!isUpdateFragment || isTocFragment) {
                super.onBackPressed();
            } else {
                finish();
            }
        } else {
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_activity);
        viewModel = ViewModelProviders.of(this).get(CreditLineViewModel.class);
        // Errors from the result stream go straight to the header for the activity's whole
        // lifetime.
        viewModel.getResultLiveData().observe(this, new ErrorObserver());
        viewModel.getInitialLiveData().observe(this, new ResponseObserver());
        fibiHeader = findViewById(R.id.fibiHeader);
        fibiHeader.setIsBackButton(false);
        fibiHeader.setTitleColor(getResources().getColor(R.color.t2));
        FibiApplication application = (FibiApplication) ViewUtils.setHeaderTitle(this, R.string.credit_line_creation_title, fibiHeader);
        String fromData = application.getDataRepository().getHeaderSubtitle();
        fibiHeader.setSubtitle(fromData);
        // The spinner stays on until ResponseObserver or StateObserver hides it, or an error
        // replaces the content.
        fibiHeader.setProgressBarVisibility(true);
    }

    public class CancelCallback extends HeaderCallbacks implements CreditLineDetailsFragment.Host {
        public final CreditLineActivity activity = CreditLineActivity.this;
    }

    private class ResponseObserver implements Observer<CreditResponse> {

        @Override
        public void onChanged(CreditResponse response) {
            // The initial response is handled once only, so a repeated emission, such as after a
            // configuration change, does not rerun the branch choice.
            viewModel.getInitialLiveData().removeObserver(this);
            if (response == null)
                return;
            // 1: a credit line exists and can be updated, 2: a new one has to be created
            switch (response.message.existCreditLine) {
                // Code 2 has no screen yet. The spinner keeps running while the mode-specific data
                // loads, and StateObserver then builds the form.
                case 2 :
                    mode = Mode.CREATE;
                    creating = true;
                    viewModel.loadByMode(mode).observe(CreditLineActivity.this, new StateObserver());
                    break;
                // Code 1 shows the existing line at once, with no further load. AgreementCallback
                // lets the presenter open the agreement popup.
                case 1 :
                    fibiHeader.setProgressBarVisibility(false);
                    creating = false;
                    mode = Mode.UPDATE;
                    CreditLinePresenterFragment fragment = new CreditLinePresenterFragment();
                    fragment.callbacks = new AgreementCallback();
                    showFragmentInMain(TAG_UPDATE, fragment, false);
                    break;
                // Any other code is treated as a failure. The server's messages are formatted into
                // the header error, which also makes back finish the activity.
                default :
                    fibiHeader.setProgressBarVisibility(false);
                    fibiHeader.setTitle(getString(R.string.credit_line));
                    fibiHeader.setErrorMessage(AmountFormatter.formatMessages(response.getMessagesList()));
                    break;
            }
        }
    }

    public class AgreementCallback extends HeaderCallbacks implements CreditLinePresenterFragment.PresenterCallbacks {
        public final CreditLineActivity hostActivity = CreditLineActivity.this;

        /**
         * The popup is added over the whole content view and put on the back stack, so back
         * removes it and returns to the presenter.
         */
        public void showAgreement(CreditResponse.CreditMessage.CreditLine creditLine, String fileContent) {
            final CreditLinePopupFragment fragment = CreditLinePopupFragment.newInstance(creditLine, fileContent);
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(android.R.id.content, fragment, TAG_AGREEMENT);
            transaction.addToBackStack((String) null);
            transaction.commit();
        }
    }

    @Override
    public NativeAction getCurrentAction() {
        return NativeAction.ACTION_CREDIT_LINE;
    }

    @Override
    public int getContextMenuItemsRes() {
        // Zero is returned, so no context menu items or action names resource is supplied.
        return 0;
    }

    @Override
    public int getActionNamesRes() {
        return 0;
    }

    @Override
    public String getContextMenuTitle() {
        return getString(R.string.credit_line);
    }

    private class ErrorObserver implements Observer<NetworkResult> {

        @Override
        public void onChanged(NetworkResult result) {
            // This runs for every emitted result, since the observer is never removed. It can
            // overwrite a title set by a screen.
            fibiHeader.setTitle(getString(R.string.credit_line));
            fibiHeader.setErrorMessage(result);
        }
    }

    public class StateObserver implements Observer<CreditResponse> {

        @Override
        public void onChanged(CreditResponse response) {
            // The observer is removed from getModeLiveData, while it was attached to the stream
            // returned by loadByMode.
            viewModel.getModeLiveData().removeObserver(this);
            PermissionFragment fragment;
            int title;
            final String tag;
            FibiHeader fibiHeader = CreditLineActivity.this.fibiHeader;
            fibiHeader.setProgressBarVisibility(false);

            // UPDATE and CREATE both use the same form fragment under TAG_CREATE, differing only
            // in the boolean flag and the title. CANCEL shows the details fragment under
            // TAG_CANCEL.
            switch (mode) {
                case UPDATE:
                    title = R.string.credit_line_update_title;
                    fragment = CreditLineUpdateFragment.newInstance(new PdfCallback(), false);
                    tag = TAG_CREATE;
                    break;
                case CREATE:
                    title = R.string.credit_line_creation_title;
                    fragment = CreditLineUpdateFragment.newInstance(new PdfCallback(), true);
                    tag = TAG_CREATE;
                    break;
                case CANCEL:
                    title = R.string.credit_line_cancel_title;
                    final CreditLineDetailsFragment f = new CreditLineDetailsFragment();
                    f.host = new CancelCallback();
                    fragment = f;
                    tag = TAG_CANCEL;
                    break;
                // The default branch returns without changing the title or screen, although the
                // spinner has already been hidden.
                default:
                    return;
            }
            CreditLineActivity.this.fibiHeader.setTitle(title);
            showFragment(tag, fragment);
        }
    }

    public class PdfCallback extends HeaderCallbacks implements CreditLineUpdateFragment.Host, BridgePdfRequest.BridgePdfListener {
        public final CreditLineActivity activity = CreditLineActivity.this;

        /**
         * The PDF has loaded, so the agreement screen is built. Its arguments bundle carries the
         * data, title and two button labels, plus extra comments entries added by key.
         */
        @Override
        public void onSuccess(BridgePDFData data) {
            CreditLineActivity.this.fibiHeader.setProgressBarVisibility(false);
            PdfAgreementConfirmFragment fragment = new PdfAgreementConfirmFragment();
            Bundle arguments = PdfAgreementConfirmFragment.newInstance(
                    data,
                    getString(R.string.credit_line_pdf_agreement_title),
                    getString(R.string.general_ok_2),
                    getString(R.string.credit_line_pdf_agreement_button_text)
                    ,
                    true
            );
            arguments.putString("EXTRA_COMMENTS_TITLE", getString(R.string.comments_and_clarifications_title));
            arguments.putString("EXTRA_COMMENTS_CONTENT", getString(R.string.credit_line_pdf_attention));
            fragment.setArguments(arguments);
            // Confirming the agreement continues the flow through RefreshCallback.
            fragment.setListener(new RefreshCallback());
            CreditLineActivity.this.showFragment(TAG_PDF, fragment);

        }

        @Override
        public void onError(NetworkResult result) {
            CreditLineActivity.this.fibiHeader.setProgressBarVisibility(false);
            // A failed PDF request leaves the form in place and shows the error in the header.
            CreditLineActivity.this.fibiHeader.setErrorMessage(result);
        }
    }

    public class RefreshCallback implements PdfAgreementConfirmFragment.ConfirmListener {

        @Override
        public void onConfirm() {
            fibiHeader.setProgressBarVisibility(true);
            // The creating flag picks which quote is loaded. The result then drives ReadyObserver.
            viewModel.loadQuote(creating).observe(CreditLineActivity.this, new ReadyObserver());
        }
    }

    private class ReadyObserver implements Observer<CreditResponse> {

        @Override
        public void onChanged(CreditResponse response) {
            fibiHeader.setProgressBarVisibility(false);
            // This calls loadQuote(creating) again only to get a stream to detach from, so the
            // observer does not run twice.
            viewModel.loadQuote(creating).removeObserver(this);
            // The mode is reset from creating before showConfirmFragment reads it, so the confirm
            // screen is never in cancel mode along this path.
            mode = creating ? Mode.CREATE : Mode.UPDATE;
            showConfirmFragment(CreditLineActivity.this);
        }
    }

}
