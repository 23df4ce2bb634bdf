/*
 * Runs a money transfer wizard whose steps are fragments swapped into one container, looked up
 * later by their class-name tags. On the first layout pass it shows a loading state and enqueues a
 * wire transfer data request; the callback stores the result in wireTransfer and posts
 * ShowStepTask to show the first step. Choosing a destination opens the second step, and
 * confirming stores everything in transferState, optionally via a second-authentication activity,
 * before showTransferDetails rebuilds the send-to-account step from it. onActivityResult routes
 * picker, date, history and authentication results back into the fragments by request code. Dialog
 * results and cancelled authentication restart the whole activity.
 */
package com.evnenix.ui.transfer_money;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.intent.ViewUtils;
import app.databinding.BaseActivity;
import transfers.WireTransferRequest;
import app.network.result.NetworkResult;
import app.dialog.BaseDialogFragment;
import app.dialog.CheckDepositCancelDialog;
import app.dialog.SimpleDialogFragment;
import app.transfer.steps.SendToAccountFragment;
import app.transfer.steps.ShowErrorTask;
import app.transfer.steps.ShowStepTask;
import app.transfer.steps.TransferBetweenAccountsStep2Fragment;
import app.transfer.steps.TransferParamsBuilder;
import app.transfer.steps.TransferSuccessFragment;
import app.transfer.steps.TransferTypeStepFragment;
import app.transfer.beneficiary.BeneficiaryDetailsFragment;
import app.transfer.beneficiary.WireTransferCache;
import app.ui.accessibility.AccessibilityUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.TransfersHistoryData;
import com.evnenix.data.ValidateTransmitTokenData;
import com.evnenix.data.transfer_money.TransferMoneyData;
import com.evnenix.data.transfer_money.TransferParams;
import com.evnenix.data.transfer_money.TransferToType;
import com.evnenix.data.transfer_money.WireTransferData;
import com.evnenix.ui.transfer_money.transfer_beneficiary.TransferUpdateBeneficiaryDetailsActivity;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;

/**
 * Hosts the callbacks of every wizard step and dialog, so fragments and dialogs report back here
 * rather than to each other.
 */
public class TransferWizardActivity extends BaseActivity implements
TransferTypeStepFragment.TransferStepListener,
TransferBetweenAccountsStep2Fragment.TransferStepListener,
SendToAccountFragment.SendToAccountCallbacks,
ViewTreeObserver.OnGlobalLayoutListener,
SimpleDialogFragment.DialogCallback,
BaseDialogFragment.DialogDismissListener {
	/**
	 * Static, so one cache is shared by every instance of the activity; onCreate empties it so
	 * each wizard run starts with no entries.
	 */
	public static WireTransferCache dataCache;
	
	/**
	 * Container that showWizardFragment places every step into; onNextStep hides it while loading
	 * and onReset shows it again.
	 */
	public View mainLayout;
	
	/**
	 * Null until WireTransferCallback.onSuccess stores the response; the three destination
	 * callbacks pass it on to the step-2 fragment.
	 */
	public WireTransferData wireTransfer;
	
	/**
	 * Built by onTransferConfirmed and read by showTransferDetails, so it carries the confirmed
	 * transfer across the round trip to the second-authentication activity.
	 */
	public SendToAccountFragment.TransferFormData transferState;
	/**
	 * Root content view; it holds the one-shot layout listener that starts the data request.
	 */
	public View contentView;
	/**
	 * Taken from the transfer data when authentication is needed and sent to the authentication
	 * activity; showError can overwrite it later.
	 */
	public String timeStamp;
	
	static {
		// Runs once when the class loads, not once per activity instance.
		dataCache = new WireTransferCache( );
	}
	
	@Override
	public void onCreate (Bundle bundle) {
		super.onCreate( bundle );
		// Cleared before the layout is inflated, so no step of this run can read entries left by
		// an earlier wizard.
		dataCache.cache.clear( );
		setContentView( R.layout.transfer_between_accounts_base_activity );
		mainLayout = findViewById( R.id.mainLayout );
		fibiHeader = ( FibiHeader ) findViewById( R.id.transferBetweenAccountsWizardHeader );
		fibiHeader.setIsBackButton( false );
		fibiHeader.setTitle( getString( R.string.money_transfer ) );
		refreshHeaderCallbacks( );
		contentView = getWindow( ).getDecorView( ).findViewById( android.R.id.content );
		// Waiting for a layout pass means the request and loading state start only once views
		// exist; onGlobalLayout unregisters the listener after the first call.
		contentView.getViewTreeObserver( ).addOnGlobalLayoutListener( this );
	}
	
	@Override
	public void onGlobalLayout ( ) {
		// Puts the screen into its loading state, hiding the step container and showing the header
		// progress bar until a step or error arrives.
		onNextStep( );
		FibiApplication fibiApplication = ( FibiApplication ) getApplication( );
		WireTransferCallback transferCallback = new WireTransferCallback( );
		WireTransferRequest transferRequest = new WireTransferRequest( transferCallback );
		// The response comes back through WireTransferCallback, either storing the data and
		// showing a step or showing an error.
		fibiApplication.getSession( ).enqueue( transferRequest );
		// the wire transfer data is requested only once, after the first layout
		contentView.getViewTreeObserver( ).removeOnGlobalLayoutListener( this );
	}
	
	@Override
	public void startActivity ( Intent intent ) {
		super.startActivity( intent );
		// Every startActivity call here, including the relaunch in restartWizard, slides forward;
		// onBackPressed applies the opposite pair.
		overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left );
	}
	
	@Override
	public void openLegalNotes ( Intent intent ) {
		// The current screen is captured as a string and put in the data repository as a temporary
		// bitmap before the details activity opens; the result comes back under request code 0.
		String screenName = ViewUtils.captureToString( this );
		( ( FibiApplication ) getApplication( ) ).getDataRepository( ).setTempBitmap( screenName );
		intent.setClass( this, TransferUpdateBeneficiaryDetailsActivity.class );
		startActivityForResult( intent, 0 );
	}
	
	@Override
	public void openBeneficiaryPicker ( Intent intent ) {
		// Same flow as openLegalNotes: same target activity and request code 0, so all three
		// openers share one result branch.
		String screenName = ViewUtils.captureToString( this );
		( ( FibiApplication ) getApplication( ) ).getDataRepository( ).setTempBitmap( screenName );
		intent.setClass( this, TransferUpdateBeneficiaryDetailsActivity.class );
		startActivityForResult( intent, 0 );
	}
	
	@Override
	public void openDatePicker ( Intent intent ) {
		// Code 3 sends the chosen dates to the date branch of onActivityResult.
		startActivityForResult( intent, 3 );
	}
	
	@Override
	public void openFollowUp ( Intent intent ) {
		String screenName = ViewUtils.captureToString( this );
		( ( FibiApplication ) getApplication( ) ).getDataRepository( ).setTempBitmap( screenName );
		intent.setClass( this, TransferUpdateBeneficiaryDetailsActivity.class );
		startActivityForResult( intent, 0 );
	}
	
	// request codes: 0 beneficiary details, 1 transfer history row, 2 second authentication, 3 date selection
	@Override
	public void onActivityResult ( int requestCode, int resultCode, Intent intent ) {
		// Request codes not listed below fall through and are ignored.
		super.onActivityResult( requestCode, resultCode, intent );
		switch ( requestCode ) {
			case 0:
				if ( resultCode == Activity.RESULT_OK ) {
					TransferParams transferParams = ( TransferParams ) intent.getParcelableExtra( "sendToAccountParamsKey" );
					// Each index defaults to -1 when the returning activity left it out.
					int beneficiaryIndex = intent.getIntExtra( "beneficiaryIndexKey", -1 );
					int accountPosition = intent.getIntExtra( "accountPositionKey", -1 );
					int bankIndex = intent.getIntExtra( "bankIndex", -1 );
					int essenceIndex = intent.getIntExtra( "essenceIndex", -1 );
					FragmentManager fragmentManager = getSupportFragmentManager( );
					String fragmentTag = SendToAccountFragment.class.getName( );
					// The send-to-account step must still be attached under its class-name tag;
					// its fields are overwritten in place rather than replacing the fragment.
					SendToAccountFragment sendToAccountFragment = ( SendToAccountFragment ) fragmentManager.findFragmentByTag( fragmentTag );
					sendToAccountFragment.transferParams = transferParams;
					sendToAccountFragment.beneficiaryIndex = beneficiaryIndex;
					sendToAccountFragment.accountPosition = accountPosition;
					sendToAccountFragment.bankIndex = bankIndex;
					sendToAccountFragment.essenceIndex = essenceIndex;
					// The params object was just replaced, so the date choice kept in
					// dateSelectionArgs is applied again to the new params before the request is
					// sent.
					TransferParamsBuilder.applyDateExtras( sendToAccountFragment.transferParams, sendToAccountFragment.dateSelectionArgs );
					sendToAccountFragment.updateTalkingText( transferParams.getTransferToType( ) );
					sendToAccountFragment.sendTransferRequest( );
				}
				break;
			case 3:
				if ( resultCode == Activity.RESULT_OK ) {
					FragmentManager dateFragmentManager = getSupportFragmentManager( );
					String dateFragmentTag = SendToAccountFragment.class.getName( );
					SendToAccountFragment dateSendToAccountFragment = ( SendToAccountFragment ) dateFragmentManager.findFragmentByTag( dateFragmentTag );
					Bundle dateSelectionData = intent.getBundleExtra( "EXTRA_DATE_SELECTION_DATA" );
					// The new date bundle replaces the stored one, so later beneficiary results
					// reapply this date rather than the old one.
					dateSendToAccountFragment.dateSelectionArgs = dateSelectionData;
					TransferParamsBuilder.applyDateExtras( dateSendToAccountFragment.transferParams, dateSendToAccountFragment.dateSelectionArgs );
					TransferToType transferToType = dateSendToAccountFragment.transferParams.getTransferToType( );
					dateSendToAccountFragment.updateTalkingText( transferToType );
					dateSendToAccountFragment.sendTransferRequest( );
				}
				break;
			case 1:
				if ( resultCode == Activity.RESULT_OK ) {
					// A chosen history row fills the random-beneficiary form of step 2 with its
					// name, branch and account number.
					Parcelable rowParcelable = intent.getParcelableExtra( "transferRowData" );
					TransfersHistoryData.TransferRow transferRow = ( TransfersHistoryData.TransferRow ) rowParcelable;
					TransferBetweenAccountsStep2Fragment step2fragment = ( TransferBetweenAccountsStep2Fragment ) getSupportFragmentManager( ).findFragmentByTag( TransferBetweenAccountsStep2Fragment.class.getName( ) );
					BeneficiaryDetailsFragment beneficiaryFragment = step2fragment.randomBeneficiaryFragment;
					String beneficiaryName = transferRow.getShemMutav( );
					beneficiaryFragment.beneficiaryNameEditText.setText( beneficiaryName );
					step2fragment.randomBeneficiaryFragment.setBranchNumber( transferRow.getSnif( ) );
					String accountNumber = transferRow.getDisplayMch( );
					step2fragment.randomBeneficiaryFragment.setAccountNumber( accountNumber );
					int bankPosition = step2fragment.wireTransferData.findBankIndex( transferRow.getBank( ) );
					// findBankIndex returns -1 when the row's bank is not in the loaded list; then
					// the spinner keeps its current selection.
					if ( bankPosition != -1 ) {
						step2fragment.randomBeneficiaryFragment.bankSpinner.setSelection( bankPosition );
					}
					BeneficiaryDetailsFragment beneficiaryDetails = step2fragment.randomBeneficiaryFragment;
					// Focus moves to the essence field after a 300 ms delay, the next field the
					// user still has to fill.
					ViewUtils.focusViewDelayed( beneficiaryDetails.essenceLayout, 300L, beneficiaryDetails );
				}
				break;
			case 2:
				// Authentication results are decoded by handleActivityResult.
				handleActivityResult( resultCode, intent, this );
				break;
		}
	}
	
	public final void showFibiError ( NetworkResult networkResult ) {
		// Wrapping the error in ShowErrorTask and posting it through runOnUIThreadSafe lets
		// network callbacks such as WireTransferCallback.onError use this method as well as UI
		// code.
		runOnUIThreadSafe( new ShowErrorTask( this, networkResult ) );
	}
	
	@Override
	public void onNextStep ( ) {
		mainLayout.setVisibility( View.INVISIBLE );
		// onNextStep and onReset are the two halves of the loading state: hidden content with
		// progress, or visible content without it.
		fibiHeader.setProgressBarVisibility( true );
	}
	
	@Override
	public void onReset ( ) {
		mainLayout.setVisibility( View.VISIBLE );
		fibiHeader.setProgressBarVisibility( false );
	}
	
	// A new step starts without the error the previous one left in the header.
	public final void prepareFragmentChange ( ) {
		fibiHeader.hideErrorMessage( );
	}
	
	@Override
	public void onBackPressed ( ) {
		boolean isSendToAccount = false;
		boolean isCloseFragment = false;
		boolean isValidationFragment = false;
		FragmentManager sendToAccountManager = getSupportFragmentManager( );
		String sendToAccountTag = SendToAccountFragment.class.getName( );
		// Visibility matters, not just presence: a fragment found by its tag but not visible does
		// not count.
		Fragment sendToAccountFragment = sendToAccountManager.findFragmentByTag( sendToAccountTag );
		
		FragmentManager confirmCloseManager = getSupportFragmentManager( );
		String confirmCloseTag = "CONFIRM_CLOSE_FRAGMENT_TAG";
		Fragment confirmCloseFragment = confirmCloseManager.findFragmentByTag( confirmCloseTag );
		
		FragmentManager transmitManager = getSupportFragmentManager( );
		String transmitTag = "TRANSMIT_DIALOG_TAG";
		Fragment transmitFragment = transmitManager.findFragmentByTag( transmitTag );
		if ( sendToAccountFragment != null ) {
			boolean result = sendToAccountFragment.isVisible( );
			isSendToAccount = result;
		}
		if ( confirmCloseFragment != null ) {
			boolean result = confirmCloseFragment.isVisible( );
			isCloseFragment = result;
		}
		if ( transmitFragment != null ) {
			boolean result = transmitFragment.isVisible( );
			isValidationFragment = result;
		}
		// leaving the send-to-account step asks for confirmation first
		if ( isSendToAccount && ( !isCloseFragment ) && ( !isValidationFragment ) ) {
			String screenName = ViewUtils.getDialogTitle( this );
			String dialogTitle = getString( R.string.transfer_between_accounts_confirm_close_dialog_title );
			// The activity is the dialog's callback; its onDialogResult restarts the wizard.
			SimpleDialogFragment confirmDialog = CheckDepositCancelDialog.newInstance( screenName, dialogTitle, this );
			FragmentTransaction transaction = getSupportFragmentManager( ).beginTransaction( );
			// Being on the back stack, the dialog is removed by the next back press, which reaches
			// super.onBackPressed because the confirm dialog is then visible.
			transaction.addToBackStack( null );
			int containerId = android.R.id.content;
			transaction.add( containerId, confirmDialog, confirmCloseTag );
			transaction.commit( );
		}
		else {
			super.onBackPressed( );
			overridePendingTransition( R.anim.slide_in_left, R.anim.slide_out_right );
		}
	}
	
	@Override
	public void onTransferDataReady ( TransferMoneyData transferMoney, TransferParams transferParams ) {
		boolean isFutureDeal;
		
		FibiApplication.instance.setSessionActive( true );
		String deal = transferParams.getAtidiInd( );
		// Any indicator other than "0" counts as a future-dated transfer; for example "1" gives
		// true.
		if ( deal.contentEquals( "0" ) ) {
			isFutureDeal = false;
		}
		else {
			isFutureDeal = true;
		}
		
		SendToAccountCallback sendToAccountCallback = new SendToAccountCallback( );
		TransferSuccessFragment transferSuccessFragment = new TransferSuccessFragment( );
		
		Bundle bundle = new Bundle( );
		bundle.putParcelable( "sendToAccountDataKey", transferMoney );
		bundle.putParcelable( "sendToAccountParamsKey", transferParams );
		bundle.putBoolean( "EXTRA_IS_FUTURE_DEAL", isFutureDeal );
		
		// The success fragment gets a SendToAccountCallback as its host instead of the activity
		// itself.
		transferSuccessFragment.host = sendToAccountCallback;
		transferSuccessFragment.setArguments( bundle );
		// No back-stack entry, so the success screen replaces the step without a way back to it.
		showWizardFragment( transferSuccessFragment, false, true );
	}
	
	@Override
	public void onRandomBeneficiarySelected ( ) {
		// Each destination choice clears the header error first, then opens step 2 for that
		// destination type with the loaded wire transfer data.
		prepareFragmentChange( );
		TransferToType transferToType = TransferToType.RANDOM_BENEFICIARY;
		WireTransferData wireTransferData = wireTransfer;
		TransferBetweenAccountsStep2Fragment step2Fragment = TransferBetweenAccountsStep2Fragment.newInstance( transferToType,
		                wireTransferData );
		boolean addToBackStack = false;
		boolean hasAnimation = true;
		showWizardFragment( step2Fragment, addToBackStack, hasAnimation );
	}
	
	@Override
	public void onDefinedBeneficiarySelected ( ) {
		prepareFragmentChange( );
		TransferToType transferToType = TransferToType.DEFINED_BENEFICIARY;
		WireTransferData wireTransferData = wireTransfer;
		TransferBetweenAccountsStep2Fragment step2Fragment  =TransferBetweenAccountsStep2Fragment.newInstance( transferToType, wireTransferData );
		boolean addToBackStack = false;
		boolean hasAnimation = true;
		showWizardFragment( step2Fragment, addToBackStack, hasAnimation );
	}
	
	@Override
	public void onMyAccountsSelected ( ) {
		prepareFragmentChange( );
		TransferToType transferToType = TransferToType.ACCOUNTS;
		WireTransferData wireTransferData = wireTransfer;
		TransferBetweenAccountsStep2Fragment step2Fragment = TransferBetweenAccountsStep2Fragment.newInstance( transferToType, wireTransferData );
		boolean addToBackStack = false;
		boolean hasAnimation = true;
		showWizardFragment( step2Fragment, addToBackStack, hasAnimation );
	}
	
	@Override
	public Pair < String, String > getScreenTagPair ( ) {
		String screenPath = "/TransferBetweenAccounts";
		String screenTitle = getString( R.string.money_transfer );
		// Pairs a fixed screen path with the localized wizard title.
		Pair < String, String > screenTag = new Pair <>( screenPath, screenTitle );
		return screenTag;
	}
	
	/**
	 * Every caller in this class passes addToBackStack false, so wizard steps shown through here
	 * add no back-stack entries.
	 */
	public void showWizardFragment ( Fragment fragment, boolean addToBackStack, boolean hasAnimation ) {
		FragmentTransaction transaction = getSupportFragmentManager( ).beginTransaction( );
		if ( hasAnimation ) {
			int enterAnimation = R.anim.object_animator_slide_in_right;
			int exitAnimation = R.anim.object_animator_slide_out_left;
			// Enter and exit animations are set only when hasAnimation is true, before the
			// fragment is added.
			transaction.setCustomAnimations( enterAnimation, exitAnimation );
		}
		int containerId = R.id.mainLayout;
		// The ViewUtils helper adds the fragment to mainLayout within this transaction.
		ViewUtils.addFragmentWithClassName( fragment, transaction, containerId, fragment );
		if ( addToBackStack ) {
			ViewUtils.addClassName( fragment, transaction );
		}
		transaction.commit( );
	}
	
	@Override
	public void handleActivityResult ( int resultCode, Intent intent, FragmentActivity activity ) {
		Parcelable resultData;
		// The same extra holds validation data on success and a NetworkResult on error, so it is
		// cast differently per result code.
		if ( intent != null ) {
			resultData = intent.getParcelableExtra( "RESULT_VALIDATE_ERROR" );
		}
		else {
			resultData = null;
		}
		// Outcomes: OK with data goes to onTokenValidated; OK without data does nothing; CANCELED
		// restarts the wizard; code 2 with data shows the error; any other code is ignored.
		if ( resultCode != Activity.RESULT_OK ) {
			if ( resultCode != Activity.RESULT_CANCELED ) {
				if ( resultCode == 2 && resultData != null ) {
					showErrorDialog( ( NetworkResult ) resultData );
				}
			}
			else {
				restartWizard( );
			}
		}
		else if ( resultData != null ) {
			onTokenValidated( ( ValidateTransmitTokenData ) resultData );
		}
	}
	
	/**
	 * A valid token opens the saved transfer in showTransferDetails; an invalid one shows a
	 * NetworkResult built from the localized validation message.
	 */
	public void onTokenValidated ( ValidateTransmitTokenData validationData ) {
		if ( validationData.isTransmitTokenValid( ) ) {
			showTransferDetails( );
		}
		else {
			String errorMessage = getString( R.string.transmit_second_authentication_validation_error );
			NetworkResult networkResult = new NetworkResult( errorMessage );
			showFibiError( networkResult );
		}
	}
	
	@Override
	public void onTransferConfirmed ( TransferParams params, WireTransferData wireData, TransferMoneyData moneyData, int beneficiaryIndex , int accountPosition, int bankIndex, int essenceIndex ) {
		String moneyTimeStamp = moneyData.getTimestamp( );
		// The transfer data's timestamp is copied into the params before they are stored, so the
		// rebuilt step sends it along.
		params.setTimeStamp( moneyTimeStamp );
		// A new TransferFormData replaces any earlier state, so a second confirmation does not
		// keep values from the first.
		SendToAccountFragment.TransferFormData transferFormData = new SendToAccountFragment.TransferFormData( );
		transferState = transferFormData;
		transferState.params = params;
		transferState.wireData = wireData;
		transferState.moneyData = moneyData;
		transferState.beneficiaryIndex = beneficiaryIndex;
		transferState.accountPosition = accountPosition;
		transferState.bankIndex = bankIndex;
		transferState.essenceIndex = essenceIndex;
		// transfers that need a second authentication show their details read-only after validation
		if ( moneyData.isNeedAuth( ) ) {
			transferState.readOnly = true;
			timeStamp = moneyData.getTimestamp( );
			Intent authIntent = new Intent( this, TransmitSecondAuthenticationActivity.class );
			authIntent.putExtra( "JORNEY_ID", "MoneyTransfer" );
			authIntent.putExtra( "TIME_STAMP", timeStamp );
			authIntent.putExtra( "SCREEN_TYPE", "TransmitAuthFull" );
			// Request code 2 makes onActivityResult pass the outcome to handleActivityResult.
			startActivityForResult( authIntent, 2 );
		}
		else {
			showTransferDetails( );
		}
	}
	
	/**
	 * Needs transferState set by onTransferConfirmed; its values are packed under the same keys
	 * that the request-code-0 branch reads back from the returning intent.
	 */
	public final void showTransferDetails ( ) {
		SendToAccountFragment.TransferFormData transferData = transferState;
		SendToAccountFragment sendToAccountFragment = new SendToAccountFragment( );
		Bundle arguments = new Bundle( );
		arguments.putParcelable( "sendToAccountParamsKey", transferData.params );
		arguments.putParcelable( "wireTransferKey", transferData.wireData );
		arguments.putParcelable( "sendToAccountDataKey", transferData.moneyData );
		arguments.putInt( "beneficiaryIndexKey", transferData.beneficiaryIndex );
		arguments.putInt( "bankIndex", transferData.bankIndex );
		arguments.putInt( "essenceIndex", transferData.essenceIndex );
		arguments.putInt( "accountPositionKey", transferData.accountPosition );
		arguments.putBoolean( "sendToAccountReadOnlyKey", transferData.readOnly );
		sendToAccountFragment.setArguments( arguments );
		boolean addToBackStack = false;
		boolean hasAnimation = true;
		showWizardFragment( sendToAccountFragment, addToBackStack, hasAnimation );
	}
	
	public void updateHeaderDescription ( int stepNumber ) {
		String title = fibiHeader.getTitle( ).toString( );
		String subtitle = fibiHeader.getSubtitle( ).toString( );
		View titleLayout = fibiHeader.findViewById( R.id.titleLayout );
		// The localized string is formatted with header title, subtitle and step number; for step
		// 2 the number 2 fills its third argument.
		String description = getString( R.string.conDesc_transferBetweenAccounts, title, subtitle, Integer.valueOf( stepNumber ) );
		titleLayout.setContentDescription( description );
		// The description goes on the title layout, the view AccessibilityUtils.runSafely is given
		// with the activity.
		AccessibilityUtils.runSafely( titleLayout, this );
	}
	
	@Override
	public boolean isSessionValid ( ) {
		return false;
	}
	
	@Override
	public void showError ( String newTimeStamp ) {
		// Only stores the new timestamp; nothing is displayed here.
		timeStamp = newTimeStamp;
	}
	
	public void showErrorDialog ( NetworkResult networkResult ) {
		// Delegates to showFibiError, so the error is posted through runOnUIThreadSafe.
		showFibiError( networkResult );
	}
	
	@Override
	public void onDialogClosed ( String dialogTag ) {
		// Only the transmit dialog's closing restarts the wizard; other tags are ignored.
		if ( "TRANSMIT_DIALOG_TAG".equals( dialogTag ) ) restartWizard( );
	}
	
	@Override
	public void onDialogResult ( String dialogTag ) {
		// Any dialog result restarts, whatever its tag.
		restartWizard( );
	}
	
	public final void restartWizard ( ) {
		// Finishing first and relaunching the same intent gives a fresh instance, whose onCreate
		// clears the cache and requests the data again.
		finish( );
		Intent restartIntent = getIntent( );
		startActivity( restartIntent );
	}
	
	/**
	 * Inner class, so it reaches the outer activity's fields and methods directly.
	 */
	public class WireTransferCallback implements WireTransferRequest.WireTransferListener {
	
	    /**
	     * Lets code that holds only this callback reach the wizard activity.
	     */
	    public final TransferWizardActivity activity = TransferWizardActivity.this;

		@Override
		public void onSuccess ( WireTransferData wireTransferData ) {
			// Stored before the step is posted, so step-2 fragments created afterwards receive the
			// data.
			wireTransfer = wireTransferData;
			// ShowStepTask gets this callback and the data, and is posted through
			// runOnUIThreadSafe.
			TransferWizardActivity.this.runOnUIThreadSafe( new ShowStepTask( this, wireTransferData ) );
		}
		
		@Override
		public void onError ( NetworkResult networkResult ) {
			showFibiError( networkResult );
		}
	}
	
	/**
	 * Host object for the success fragment, exposing only a reference to the wizard activity.
	 */
	public class SendToAccountCallback implements TransferSuccessFragment.WizardHost {
		public final TransferWizardActivity activity = TransferWizardActivity.this;
	}
}
