/*
 * Personal-details form of the password release flow: user code, user id, branch and account
 * number. Continue checks that user code and user id are filled, builds SelvaFenParameters from
 * all four fields and passes them to the host through SelvaFenPersonalDetailCallback. The help and
 * info buttons disable the inputs first and then ask the host to show help; the inputs come back
 * on in onResume or through refresh. Request failures are shown by posting ErrorMessageRunnable to
 * the UI thread.
 */
package app.release.password;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.SelvaFenParameters;
import com.evnenix.ui.release_password.SelvaFenActivity;
import com.evnenix.ui.views.edit_text.FibiEditText;

/**
 * Fragment that lets the user enter his personal details
 **/
public class SelvaFenPersonalDetailFragment extends PermissionFragment
{
    /**
     * Set in onAttach from the host activity; the listeners check it for null before use.
     */
    public SelvaFenPersonalDetailFragment.SelvaFenPersonalDetailCallback callback;
    public FibiEditText userCodeEdit;
    public FibiEditText userIdEdit;
    public EditText branchNumberEdit;
    public EditText accountNumberEdit;
    public ImageView userCodeHelpButton;
    public View userIdHelpButton;
    public View branchNumberInfoButton;
    public Button continueButton;
    public TextView errorText;

    /**
     * Does the same as setFieldsEnabled for a given instance; the views must already exist or the
     * calls throw NullPointerException.
     */
    public static void setAllFieldsEnabled(SelvaFenPersonalDetailFragment releasepasswordpersonaldetailfragment, boolean flag)
    {
        releasepasswordpersonaldetailfragment.userCodeEdit.setEnabled(flag);
        releasepasswordpersonaldetailfragment.userIdEdit.setEnabled(flag);
        releasepasswordpersonaldetailfragment.branchNumberEdit.setEnabled(flag);
        releasepasswordpersonaldetailfragment.accountNumberEdit.setEnabled(flag);
    }

    /**
     * Adds a grey help icon, vertically centered with horizontal padding from a dimension
     * resource, to the left of the given edit text and returns it so a listener can be attached.
     * It needs getActivity(), so it only works while attached.
     */
    public final ImageView createHelpButton(FibiEditText fibieditText)
    {
        ImageView imageview = new ImageView(getActivity());
        int padding_dimension = getResources().getDimensionPixelSize(R.dimen.release_password_help_button_padding);
        imageview.setPadding(padding_dimension, 0, padding_dimension, 0);
        imageview.setImageResource(R.drawable.password_renewal_help_icon_grey);
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutparams.addRule(RelativeLayout.CENTER_VERTICAL);
        fibieditText.addLeftView(imageview, layoutparams);
        return imageview;
    }

    /**
     * Set by the activity before refresh, and cleared once the fields are enabled again.
     */
    public boolean refreshPending;

    /**
     * Called when a help or info dialog closes: the fields the help listeners disabled are enabled
     * again, since this fragment was not paused and onResume does not run.
     */
    public void refresh(boolean enabled)
    {
        setFieldsEnabled(enabled);
        refreshPending = false;
    }

    /**
     * Touches only the four inputs; the help, info and continue buttons stay enabled.
     */
    public final void setFieldsEnabled(boolean flag)
    {
        userCodeEdit.setEnabled(flag);
        userIdEdit.setEnabled(flag);
        branchNumberEdit.setEnabled(flag);
        accountNumberEdit.setEnabled(flag);
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Any host other than SelvaFenActivity makes this cast throw ClassCastException.
        callback = (SelvaFenActivity)activity;
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // Null parent, so the root's layout params from the XML are not applied against a
        // container.
        View view = layoutinflater.inflate(R.layout.release_password_personal_detail_fragment, null);
        userCodeEdit = (FibiEditText)view.findViewById(R.id.userCodeEditText);
        userIdEdit = (FibiEditText)view.findViewById(R.id.userIdEditText);
        branchNumberEdit = (EditText)view.findViewById(R.id.branchNumberEditText);
        accountNumberEdit = (EditText)view.findViewById(R.id.accountNumberEditText);
        errorText = (TextView)view.findViewById(R.id.DetailsErrorMessageText);
        // The two help icons are created in code inside the edit texts, while the branch info
        // button comes from the layout.
        userCodeHelpButton = createHelpButton(userCodeEdit);
        userIdHelpButton = createHelpButton(userIdEdit);
        branchNumberInfoButton = view.findViewById(R.id.branchNumberInfoButton);
        continueButton = (Button)view.findViewById(R.id.continueButton);
        continueButton.setOnClickListener(new SelvaFenPersonalDetailFragment.ContinueClickListener());
        userCodeHelpButton.setOnClickListener(new SelvaFenPersonalDetailFragment.UserCodeHelpClickListener());
        userIdHelpButton.setOnClickListener(new SelvaFenPersonalDetailFragment.UserIdHelpClickListener());
        branchNumberInfoButton.setOnClickListener(new SelvaFenPersonalDetailFragment.BranchInfoClickListener());
        // The error line starts hidden until ErrorMessageRunnable fills and shows it.
        errorText.setVisibility(View.GONE);
        userCodeEdit.requestFocus();
        return view;
    }

    public void onRequestFailed(NetworkResult result)
    {
        // Skipped when the fragment is detached, since getActivity() could then be null and the
        // runnable's getString needs an attached fragment.
        if(isAdded())
        {
            SelvaFenPersonalDetailFragment.class.getSimpleName();
            StringBuilder stringbuilder = new StringBuilder();
            stringbuilder.append("onRequestFailed. Code: ");
            stringbuilder.append(result.errorCode);
            stringbuilder.append(" description: ");
            stringbuilder.append(result.message);
            // runOnUiThread runs the update at once when already on the main thread and otherwise
            // queues it there.
            getActivity().runOnUiThread(new ErrorMessageRunnable(this, result));
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // On every resume all four inputs are enabled, undoing the disable done by the help and
        // info listeners.
        userCodeEdit.setEnabled(true);
        userIdEdit.setEnabled(true);
        branchNumberEdit.setEnabled(true);
        accountNumberEdit.setEnabled(true);
    }



    /**
     * Each help or info listener disables the inputs before notifying the host, so they stay
     * disabled until onResume or refresh enables them again.
     */
    public class BranchInfoClickListener
            implements android.view.View.OnClickListener
    {

        @Override
        public void onClick(View view)
        {
            SelvaFenPersonalDetailFragment.setAllFieldsEnabled(SelvaFenPersonalDetailFragment.this, false);
            if(SelvaFenPersonalDetailFragment.getCallback(SelvaFenPersonalDetailFragment.this) != null)
                SelvaFenPersonalDetailFragment.getCallback(SelvaFenPersonalDetailFragment.this).onBranchInfoClicked();
        }
    }


    public class UserIdHelpClickListener
            implements android.view.View.OnClickListener
    {

        @Override
        public void onClick(View view)
        {
            SelvaFenPersonalDetailFragment.setAllFieldsEnabled(SelvaFenPersonalDetailFragment.this, false);
            if(SelvaFenPersonalDetailFragment.getCallback(SelvaFenPersonalDetailFragment.this) != null)
                SelvaFenPersonalDetailFragment.getCallback(SelvaFenPersonalDetailFragment.this).onUserIdHelpClicked();
        }
    }


    public class UserCodeHelpClickListener
            implements android.view.View.OnClickListener
    {

        @Override
        public void onClick(View view)
        {
            SelvaFenPersonalDetailFragment.setAllFieldsEnabled(SelvaFenPersonalDetailFragment.this, false);
            if(SelvaFenPersonalDetailFragment.getCallback(SelvaFenPersonalDetailFragment.this) != null)
                SelvaFenPersonalDetailFragment.getCallback(SelvaFenPersonalDetailFragment.this).onUserCodeHelpClicked();
        }
    }


    /**
     * Checks only user code and user id; branch and account number are passed on as typed, even
     * when empty.
     */
    private class ContinueClickListener
            implements android.view.View.OnClickListener
    {

        @Override
        public void onClick(View view)
        {
            boolean isInputValid = true;
            // With no callback nothing happens, not even the error messages.
            if(SelvaFenPersonalDetailFragment.getCallback(SelvaFenPersonalDetailFragment.this) != null)
            {
                // Both fields are checked before deciding, so both errors can show at once.
                // Example: empty user code and filled user id show only the user code error, and
                // onContinue is not called.
                if(userCodeEdit.getText() == null || userCodeEdit.getText().length() == 0)
                {
                    isInputValid = false;
                    userCodeEdit.setErrorMessage(SelvaFenPersonalDetailFragment.this.getString(R.string.release_password_missing_user_code_error_message));
                    // A watcher is attached with each error so that typing clears it.
                    userCodeEdit.setTextChangeListener(new SelvaFenPersonalDetailFragment.ErrorClearingWatcher(userCodeEdit));
                }
                if(userIdEdit.getText() == null || userIdEdit.getText().length() == 0)
                {
                    isInputValid = false;
                    userIdEdit.setErrorMessage(SelvaFenPersonalDetailFragment.this.getString(R.string.release_password_missing_user_id_error_message));
                    userIdEdit.setTextChangeListener(new SelvaFenPersonalDetailFragment.ErrorClearingWatcher(userIdEdit));
                }
                if(isInputValid)
                {
                    SelvaFenParameters parameters = new SelvaFenParameters();
                    parameters.setUserCode(SelvaFenPersonalDetailFragment.getUserCodeEdit(SelvaFenPersonalDetailFragment.this).getText().toString());
                    parameters.setUserId(SelvaFenPersonalDetailFragment.getUserIdEdit(SelvaFenPersonalDetailFragment.this).getText().toString());
                    parameters.setBranchNumber(SelvaFenPersonalDetailFragment.getBranchNumberEdit(SelvaFenPersonalDetailFragment.this).getText().toString());
                    parameters.setAccountNumber(SelvaFenPersonalDetailFragment.getAccountNumberEdit(SelvaFenPersonalDetailFragment.this).getText().toString());
                    if(SelvaFenPersonalDetailFragment.getCallback(SelvaFenPersonalDetailFragment.this) != null)
                        SelvaFenPersonalDetailFragment.getCallback(SelvaFenPersonalDetailFragment.this).onContinue(parameters);
                }
            }
        }
    }


    /**
     * One-shot watcher: on the first non-empty text it removes itself and hides the field's error.
     */
    private class ErrorClearingWatcher
            implements com.evnenix.ui.views.edit_text.FibiEditText.TextChangeListener
    {

        public FibiEditText editText;

        public ErrorClearingWatcher(FibiEditText fibieditText)
        {
            super();
            editText = fibieditText;
        }

        @Override
        public void onTextChanged(CharSequence charsequence, int i, int j, int k, Object obj)
        {
            // Text that becomes empty keeps the error and the watcher in place.
            if(charsequence.length() > 0)
            {
                editText.clearTextChangeListener();
                editText.hideError();
            }
        }
    }


    /**
     * Implemented by SelvaFenActivity; every method is called from this fragment's click
     * listeners.
     */
    public static interface SelvaFenPersonalDetailCallback
    {

        public abstract void onUserIdHelpClicked();

        public abstract void onUserCodeHelpClicked();

        public abstract void onContinue(SelvaFenParameters releasepasswordparameters);

        public abstract void onBranchInfoClicked();
    }

    /**
     * Static accessors the listeners and ErrorMessageRunnable use to reach the fragment's fields.
     */
    public static SelvaFenPersonalDetailFragment.SelvaFenPersonalDetailCallback getCallback(SelvaFenPersonalDetailFragment fragment){return fragment.callback;}
    public static FibiEditText getUserCodeEdit(SelvaFenPersonalDetailFragment fragment){return fragment.userCodeEdit;}
    public static FibiEditText getUserIdEdit(SelvaFenPersonalDetailFragment fragment){return fragment.userIdEdit;}
    public static EditText getBranchNumberEdit(SelvaFenPersonalDetailFragment fragment){return fragment.branchNumberEdit;}
    public static EditText getAccountNumberEdit(SelvaFenPersonalDetailFragment fragment){return fragment.accountNumberEdit;}
    public static TextView getErrorText(SelvaFenPersonalDetailFragment fragment){return fragment.errorText;}
}
