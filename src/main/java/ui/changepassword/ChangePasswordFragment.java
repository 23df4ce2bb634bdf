package ui.changepassword;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import api.request.ChangePasswordRequest;
import app.network.result.NetworkResult;

import app.navigation.Bank;
import app.navigation.SpannableTextBuilder;

import app.intent.ViewUtils;

import app.network2.RequestQueue;
import app.http.client.params.RequestParams;

import app.dialog.BaseDialogFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.ChangedPasswordData;
import com.evnenix.data.LoginData;
import com.evnenix.ui.views.edit_text.FibiEditText;
import com.evnenix.ui.views.edit_text.FibiPasswordCompareEditText;
import com.evnenix.ui.views.edit_text.FibiPasswordStrengthEditText;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.webview.FibiWebViewActivity;

/**
 * The dialog that allows the user to change his password
 */
 
@SuppressLint("NewApi")
public class ChangePasswordFragment extends BaseDialogFragment implements FibiEditText.TextChangeListener
{
	public FibiEditText idPassportField; //The id edit text
	public FibiEditText currentPasswordField; //The current password text view
	public FibiFontButton forgotPasswordButton; //The forgot password button
	public FibiPasswordStrengthEditText newPasswordField; //The new password field
	public FibiPasswordCompareEditText passwordVerificationField; //The second time field
	public ChangePasswordListener listener; //The listener that notifies the activity on password change or not
	public PasswordValidator passwordValidator = new PasswordValidator(); //The passwordValidator
	public String savedCurrentPassword = null; //The current password
	public String savedNewPassword = null; //The new password
	public String savedVerifyPassword = null; //The new password verification
	public String savedIdPassport = null; //The id or passport
	
	
	/**
	 * Fills the middle layout
	 */
	
	@Override
	public void setupContent()
	{
		//Inflate the custom layout
		LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.change_password_dialog, centerLayout);
		// Only a LOGIN_STATUS argument equal to the expired code selects the expired-password
		// text. A missing argument falls back to "", so the regular text is shown.
		boolean isSystemPasswordExpired = getArguments().getString(
			"LOGIN_STATUS", "" ).equals(
			LoginData.LoginDataCodes.CHANGE_PASSWORD_OPT_2_EXPIRED.getValue() );
		//Set the uppertext string
		FibiFontTextView upperTextView = (FibiFontTextView)rootView.findViewById(R.id.upperTextView);
		upperTextView.setText(getString(isSystemPasswordExpired ?
		 R.string.change_password_expired_first_desc : R.string.change_password_first_desc));
		//Get the idPassport edit text components
		idPassportField = (FibiEditText)rootView.findViewById(R.id.idPassportEditText);
		// onTextChanged switches on this tag to tell the fields apart. Every field that has this
		// fragment as its listener needs a PasswordField tag.
		idPassportField.setTag(PasswordField.ID_PASSPORT);
		idPassportField.setTextChangeListener(this);
		//Get the current password edit text components
		currentPasswordField = (FibiEditText)rootView.findViewById(R.id.currentPassword);
		currentPasswordField.setTag(PasswordField.CURRENT_PASSWORD);
		currentPasswordField.setTextChangeListener(this);
		currentPasswordField.hideLeft();
		// Capped at 14, the upper length PasswordValidator.validateFormat accepts.
		ViewUtils.setMaxLength(currentPasswordField.getEditText(), 14);
		//Set up the forgot password link
		forgotPasswordButton = (FibiFontButton)rootView.findViewById(R.id.forgotPasswordButton);
		SpannableTextBuilder forgotPassword = new SpannableTextBuilder(
		 getString(R.string.forgot_password_button), null );
		// The range is the whole button text, so the style below applies to all of it.
		SpannableTextBuilder.SpanRange forgotPasswordRange = forgotPassword.findRange(
		 getString(R.string.forgot_password_button) );
		forgotPasswordRange.addColoredClickSpan(0, getResources().getColor(R.color.t4), true);
		forgotPasswordButton.setText(forgotPassword.text);
		forgotPasswordButton.setOnClickListener(new ForgotPasswordClickListener());
		//Get the new password edit text components
		newPasswordField = (FibiPasswordStrengthEditText)rootView.findViewById(R.id.newPassword);
		newPasswordField.setTag(PasswordField.NEW_PASSWORD);
		newPasswordField.setTextChangeListener(this);
		ViewUtils.setMaxLength(newPasswordField.getEditText(), 14);
		//Get the new password verification edit text components
		passwordVerificationField = (FibiPasswordCompareEditText)rootView.findViewById(
		 R.id.newPasswordVerification );
		passwordVerificationField.setTag(PasswordField.PASSWORD_VERIFICATION);
		passwordVerificationField.setTextChangeListener(this);
		ViewUtils.setMaxLength(passwordVerificationField.getEditText(), 14);
		//Set the error maxlines
		currentPasswordField.setErrorMaxLines(2);
		newPasswordField.setErrorMaxLines(2);
		passwordVerificationField.setErrorMaxLines(2);
	}
	
	
	/**
	 * Opens the forgot password page
	 */
	
	public final void openForgotPasswordPage()
	{
		//Start FibiWebViewActivity
		Intent intent = new Intent(getActivity(), FibiWebViewActivity.class);
		intent.putExtra("TITLE", getString(R.string.forgot_user_password_title));
		//Get the type id
		String typeId = "";
		// appType and typeId are kept only for the two testing servers. Any other server passes
		// both as "".
		String appType = "p";
		switch (FibiApplication.instance.getSession().environment)
		{
			case FIBI_TESTING_SERVER_Q:
			{
				typeId = "q";
				break;
			}
			case FIBI_TESTING_SERVER_T:
			{
				typeId = "t";
				break;
			}
			default:
			{
				appType = "";
			}
		}
		//Set the domain
		int domain;
		Bank bank = Bank.getBankByNumber(FibiApplication.instance.getAppCode());
		switch (bank)
		{
			case FIBI:
			{
				domain = R.string.fibi_domain_format;
				break;
			}
			case UBANK:
			{
				domain = R.string.ubank_domain_format;
				break;
			}
			case PAGI:
			{
				domain = R.string.pagi_domain_format;
				break;
			}
			case OTSAR:
			{
				domain = R.string.otsar_domain_format;
				break;
			}
			case MASSAD:
			{
				domain = R.string.massad_domain_format;
				break;
			}
			default:
			{
				domain = -1;
			}
		}
		// The two values fill the domain format in order: appType first, then typeId.
		String bankDomain = getString(domain, appType, typeId);
		//Start the intent
		intent.putExtra("URL", getString(R.string.url_forgot_user_password_format, bankDomain));
		intent.putExtra("EXTRA_HIDE_BOTTOM_CLOSE_BUTTON", true);
		startActivity(intent, null);
	}
	
	
	/**
	 * This is called when any view is clicked that belongs to the class
	 * 
	 * @param  v: the view that was clicked
	 */
	
	@Override
	public void onClick(View v)
	{
		// The base dialog handling runs before this fragment's own handling.
		super.onClick(v);
		//Discern between the views
		switch (v.getId())
		{
			case R.id.dialogButton:
			{
				// All four fields are checked before deciding, so every error is shown at once
				// rather than only the first.
				boolean hasError = false;
				//Check the idPassport
				String idPassport = idPassportField.getText();
				// A null text is not flagged as empty here.
				if (idPassport != null && idPassport.length() < 1)
				{
					idPassportField.setErrorMessage(getString(R.string.enter_id_passport));
					hasError = true;
				}
				else idPassportField.hideError();
				//Check the current password
				String currentPassword = currentPasswordField.getText();
				if (currentPassword != null && currentPassword.length() < 1)
				{
					currentPasswordField.setErrorMessage(getString(R.string.enter_current_password));
					hasError = true;
				}
				else if (currentPassword != null && passwordValidator.validateFormat(currentPassword) == -1)
				{
					currentPasswordField.setErrorMessage(getString(R.string.between_six_and_fourteen_chars));
					hasError = true;
				}
				else currentPasswordField.hideError();
				//Check the new password
				String newPassword = newPasswordField.getText();
				// validateNewPassword sets or clears the field error itself and returns true when
				// invalid. |= keeps errors found earlier.
				hasError |= validateNewPassword(newPassword);
				//Check the newpassword verification field
				String verification = passwordVerificationField.getText();
				if (verification != null && verification.length() < 1)
				{
					passwordVerificationField.setErrorMessage(getString(R.string.enter_new_password_second_time));
					hasError = true;
				}
				else if (verification != null && !verification.equals(newPassword))
				{
					passwordVerificationField.setErrorMessage(getString(R.string.unequal_password));
					hasError = true;
				}
				else passwordVerificationField.hideError();
				//Send the server request
				if (!hasError)
				{
					//Hide the keyboard
					ViewUtils.hideKeyboard(getActivity(), v);
					//Create the request
					RequestQueue requestQueue = FibiApplication.instance.getRequestManager();
					// The texts are kept so that onResume can put them back into the fields.
					savedCurrentPassword = currentPasswordField.getText();
					savedNewPassword = newPasswordField.getText();
					savedVerifyPassword = passwordVerificationField.getText();
					savedIdPassport = idPassportField.getText();
					ChangePasswordRequest request = new ChangePasswordRequest(new PasswordChangeCallbacks());
					RequestParams params = request.getParams();
					params.values.put("currPass", savedCurrentPassword);
					params.values.put("newPass", savedNewPassword);
					params.values.put("newPassConf", savedVerifyPassword);
					params.values.put("idNumber", savedIdPassport);
					requestQueue.enqueue(request);
					// The button stays disabled until a result runnable re-enables it, so no
					// second request goes out while one is pending.
					primaryButton.setEnabled(false);
					ViewUtils.hideKeyboard(getActivity(), primaryButton);
				}
				break;
			}
		}
	}
	
	
	/**
	 * Notifies the fragment that it is resumed
	 */
	
	@Override
	public void onResume()
	{
		// Restores the texts saved on submit. Before the first submit, all of them are null.
		super.onResume();
		//Set the properties
		idPassportField.setText(savedIdPassport);
		currentPasswordField.setText(savedCurrentPassword);
		newPasswordField.setText(savedNewPassword);
		passwordVerificationField.setText(savedVerifyPassword);
	}
	
	
	/**
	 * Gets the positive button of the given fragment
	 * 
	 * @param  fragment: the fragment
	 * @return the positive button
	 */
	
	public static Button getPositiveButton(ChangePasswordFragment fragment)
	{
		// getPositiveButton and getSubmitButton both return primaryButton.
		return fragment.primaryButton;
	}
	
	
	/**
	 * Gets the listener of the given fragment
	 * 
	 * @param  fragment: the fragment
	 * @return the listener, or null if the activity does not implement it
	 */
	
	public static ChangePasswordListener getListener(ChangePasswordFragment fragment)
	{
		return fragment.listener;
	}
	
	
	/**
	 * Gets the submit button of the given fragment
	 * 
	 * @param  fragment: the fragment
	 * @return the submit button
	 */
	
	public static Button getSubmitButton(ChangePasswordFragment fragment)
	{
		return fragment.primaryButton;
	}
	

	/**
	 * An internal use class that is instantiated to get the callbacks from the changePasswordRequest
	 */
	
	public class PasswordChangeCallbacks implements ChangePasswordRequest.Listener
	{
		/**
		 * Lets the result runnables reach the outer fragment to check isAdded and use its button
		 * and listener.
		 */
		public final ChangePasswordFragment fragment = ChangePasswordFragment.this; //The fragment owning these callbacks
		
		//Default empty constructor
		PasswordChangeCallbacks() {}
		
		
		/**
		 * Notifies the listener that the request is completed after having looked at the result
		 * 
		 * @param  result: the nework result
		 */
		
		public void deliverResult(NetworkResult result)
		{
			// Both outcomes are handed to runOnUiThread, which runs at once when already on the UI
			// thread and posts otherwise.
			if (result.isSuccess()) onPasswordChanged((ChangedPasswordData)result.response);
			else
			{
				// While the fragment is not added, getActivity cannot be used, so the result is
				// dropped.
				if (isAdded())
				{
					Activity activity = getActivity();
					PasswordChangeFailedRunnable r = new PasswordChangeFailedRunnable(this, result);
					activity.runOnUiThread(r);
				}
			}
		}
		
		
		/**
		 * Notifies the listener that the password was changed
		 * 
		 * @param  changed: the changed password data
		 */
		
		public void onPasswordChanged(ChangedPasswordData changed)
		{
			if (isAdded())
			{
				Activity activity = getActivity();
				PasswordChangedRunnable r = new PasswordChangedRunnable(this, changed);
				activity.runOnUiThread(r);
			}
		}
	}
	
	
	/**
	 * Opens the forgot password page when the forgot password button is clicked
	 */
	
	private class ForgotPasswordClickListener implements View.OnClickListener
	{
		ForgotPasswordClickListener() {}
		
		
		/**
		 * Handles the click event
		 * 
		 * @param  view: the clicked view
		 */
		
		@Override
		public void onClick(View view)
		{
			openForgotPasswordPage();
		}
		
	}
	
	
	/**
	 * Updates the verification drawable within the password verification field
	 */
	
	public final void updatePasswordVerificationImage()
	{
		String newPassword = newPasswordField.getText();
		String verification = passwordVerificationField.getText();
		// The check mark is hidden until both fields have text. After that it shows whether they
		// match.
		if (newPassword == null || newPassword.length() <= 0 || verification == null ||
		 verification.length() <= 0 ) passwordVerificationField.hideVerifyImage();
		else
		{
			//Check for equality
			boolean equality = newPassword.equals(verification);
			passwordVerificationField.setVerifyPasswordImage(equality);
		}
	}
	
	
	/**
	 * Is called when the text view that has this class as a listener has a text change
	 * 
	 * @param  editText: the new text of the field
	 * @param  start:    the start index of the changed text
	 * @param  count:    the length of the changed text
	 * @param  before:   the length of text before the change occured
	 * @param  tag:      the tag inscribed in the edit text
	 */
	
	@Override
	public void onTextChanged(CharSequence editText, int start, int count, int before, Object tag)
	{	
		// The tag is cast to PasswordField, so each view using this listener must carry one of its
		// values.
		switch ((PasswordField)tag)
		{
			case ID_PASSPORT:
			{
				idPassportField.hideError();
				break;
			}
			case CURRENT_PASSWORD:
			{
				currentPasswordField.hideError();
				break;
			}
			case PASSWORD_VERIFICATION:
			{
				passwordVerificationField.hideError();
				//Switch out the verification drawable
				updatePasswordVerificationImage();
				break;
			}
			case NEW_PASSWORD:
			{
				String newPassword = editText.toString();
				//Evaluate the strength
				int strength = passwordValidator.getStrength(newPassword);
				newPasswordField.setPasswordStrength(strength);
				// Format errors appear only for non-empty text. An empty field is reported on
				// submit.
				if (!newPassword.isEmpty()) validateNewPassword(newPassword);
				//Switch out the verification drawable
				updatePasswordVerificationImage();
				break;
			}
		}
	}
	
	
	/**
	 * Validates the new password field
	 * 
	 * @param  text: the new password
	 * @return whether the new password is invalid
	 */
	
	public final boolean validateNewPassword(String text)
	{
		boolean hasError = false;
		// Results 0 and any value not listed clear the error.
		int validationResult = passwordValidator.validateFormat(text);
		switch (validationResult)
		{
			case -4:
			{
				newPasswordField.setErrorMessage(getString(R.string.illegal_occurrence));
				hasError = true;
				break;
			}
			case -3:
			{
				newPasswordField.setErrorMessage(getString(R.string.must_contain_one_digit_one_char));
				hasError = true;
				break;
			}
			case -2:
			case -1:
			{
				newPasswordField.setErrorMessage(getString(R.string.illegal_chars));
				hasError = true;
				break;
			}
			default:
			{
				newPasswordField.hideError();
				break;
			}
		}
		return hasError;
	}
	
	
	/**
	 * Gives the fragment the context
	 * 
	 * @param  activity: the new activity
	 */
	
	@Override
	public void onAttach(Activity activity)
	{
		try
		{
			// If the activity does not implement ChangePasswordListener, the exception is only
			// logged and listener stays null. The result runnables check for null.
			listener = (ChangePasswordListener)activity;
		}
		catch (ClassCastException e)
		{
			e.printStackTrace();
		}
		super.onAttach(activity);
	}
	
	
	/**
	 * Fragment lifecycle method
	 */
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		title = getString(R.string.change_password_title);
		buttonText = getString(R.string.dialog_positive_button);
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	
	/**
	 * An enum that denotes one of the password fields
	 */
	
	public enum PasswordField
		{ID_PASSPORT, CURRENT_PASSWORD, NEW_PASSWORD, PASSWORD_VERIFICATION }
	
	
	/**
	 * Implemented by the hosting activity to be notified of the result of the password change
	 */
	
	public interface ChangePasswordListener
	{
		/**
		 * Notifies the listener that the password was successfully changed
		 * 
		 * @param  changedPasswordData: the data from the password changed request
		 */
		
		void onPasswordChanged(ChangedPasswordData changedPasswordData);
		
		/**
		 * Notifies the listener that the password was not successfully changed
		 * 
		 * @param  response: the network response
		 */
		
		void onPasswordChangeFailed(NetworkResult response);
		
	}

}
