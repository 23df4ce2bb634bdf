/*
 * Lets the user pick a transfer recipient from the device contacts by typing a name or number into
 * a search field. Each text change stores the trimmed query and a normalized mobile number, then
 * restarts the contacts loader. The loader's results come back through showContacts, which
 * replaces the list adapter and adds a placeholder NOT_FOUND entry when nothing matches a
 * mobile-looking number. Tapping an entry opens a phone-picker or add-to-contacts dialog on the
 * back stack, shows a bottom error for a number matching the kosherPrefix list, or hands the
 * contact to the host activity to start the transfer. Contacts load only once READ_CONTACTS is
 * granted under request code 22.
 */
package app.transfer.contact;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;

import app.session.AnalyticsTracker;
import app.ui.base.PermissionFragment;
import app.navigation.SpanUtils;

import app.intent.ViewUtils;
import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;
import com.evnenix.data.PhoneContact;
import com.evnenix.data.TransferToContactParams;
import com.evnenix.ui.transfer_to_contact.TransferToContactMainActivity;
import com.evnenix.ui.views.SearchEditText;
import com.evnenix.ui.views.error_view.FibiBottomErrorView;
import com.evnenix.ui.views.fonts.FibiFontEditText;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class TransferToContactStep1Fragment extends PermissionFragment
    implements ContactsLoaderHelper.ContactsCallbackExtended {
  /**
   * Must be a TransferToContactMainActivity.Step1Listener at runtime, because onContactChosen and
   * KosherErrorClickListener cast it to that type to reach the host activity.
   */
  public TransferToContactStep1Fragment.Callback callback;
  public SearchEditText searchEditText;
  public ListView contactsListView;
  public View addToContactsButton;
  public ContactListAdapter contactsAdapter;
  public ContactsLoaderHelper contactsLoader;
  public FibiBottomErrorView bottomErrorView;
  /**
   * Trimmed raw search text, updated on every keystroke and read later by showContacts,
   * isMobileNumber and openAddContactIntent.
   */
  public String phoneNumber;
  /**
   * The search text with dashes and spaces stripped when it passes isMobileNumber, otherwise the
   * empty string.
   */
  public String formattedNumber;
  public boolean isNumericInput;

  /**
   * Kept in a field so the back stack listener can re-attach the same instance after a dialog
   * clears the list's click listener.
   */
  public TransferToContactStep1Fragment.ContactItemClickListener itemClickListener;

  /**
   * Gates reloading in SearchTextWatcher, so no query runs before READ_CONTACTS is granted.
   */
  public boolean permissionGranted;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Built here but not started; loading begins in onCreateView or onPermissionResult once the
    // permission is known to be granted.
    contactsLoader =
        new ContactsLoaderHelper(getActivity(), getActivity().getLoaderManager(),
            ContactsLoaderHelper.LoaderType.SEARCH_LOADER);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.transfer_to_contact_step1, container, false);
    searchEditText = (SearchEditText) view.findViewById(R.id.transferToContactSearch);
    contactsListView = (ListView) view.findViewById(R.id.transferToContactListView);
    addToContactsButton = view.findViewById(R.id.transferToContacts_addToContactsBtn);
    bottomErrorView =
        (FibiBottomErrorView) view.findViewById(R.id.transferToContactStep1BottomErrorView);

    searchEditText.hideClearButton();
    FibiFontEditText editText = searchEditText.getEditText();
    editText.setFont(R.string.assistant_regular);
    editText.setTextSize(16);
    editText.setHint(getString(R.string.transfer_to_contact_searchEditText_title));
    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    editText.setSingleLine();
    searchEditText.setTextChangeListener(new TransferToContactStep1Fragment.SearchTextWatcher());

    addToContactsButton.setOnClickListener(new TransferToContactStep1Fragment.AddContactClickListener());

    itemClickListener = new TransferToContactStep1Fragment.ContactItemClickListener();

    contactsListView.setOnItemClickListener(itemClickListener);

    // Request code 22 must match the check in onPermissionResult. If permission is not yet held,
    // loading waits for that callback.
    if (safeCheckForPermission(Manifest.permission.READ_CONTACTS, 22)) {
      // Read contacts if permission was granted from the start
      permissionGranted = true;
      contactsLoader.load(this);
    }

    // Restore item clicks once the back stack is empty again
    getParentFragmentManager().addOnBackStackChangedListener(() -> {
      if (getParentFragmentManager().getBackStackEntryCount() == 0) {
        contactsListView.setOnItemClickListener(itemClickListener);
      }
    });

    return view;
  }

  @Override public void onResume() {
    super.onResume();
    // The adapter exists only after the first showContacts call, so a resume before any results
    // skips the refresh.
    if (contactsAdapter != null) {
      contactsAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Called by the loader with the current query's matches. Runs on an empty result only when the
   * search text looks like a mobile number.
   */
  @Override public void showContacts(ArrayList<PhoneContact> contacts) {
    if (contacts.size() < 1 && isMobileNumber()) {
      boolean numberExceedsPrefix = false;
      // For example, "0521234" gives prefixLength 10 and length 7, so no overflow and a
      // placeholder is added. Eleven digits starting "05" exceed 10, and no placeholder is added.
      int prefixLength = getPrefixLength(formattedNumber);

      if (formattedNumber.length() > prefixLength) {
        numberExceedsPrefix = true;
      }

      if (!numberExceedsPrefix) {
        // A complete number gets no avatar, a partial one gets the disabled avatar
        boolean isCompleteNumber = (!TextUtils.isEmpty(formattedNumber) || isNumericInput)
            && formattedNumber.length() == getPrefixLength(formattedNumber);
        Uri uri;
        if (isCompleteNumber) {
          uri = null;
        } else {
          Context context = getActivity();
          uri = Uri.parse("android.resource://"
              + context.getResources().getResourcePackageName(R.drawable.transfer_to_contact_disable_avatar)
              + '/'
              + context.getResources().getResourceTypeName(R.drawable.transfer_to_contact_disable_avatar)
              + '/'
              + context.getResources().getResourceEntryName(R.drawable.transfer_to_contact_disable_avatar));
        }
        PhoneContact phoneContact = new PhoneContact(phoneNumber, formatPhone(phoneNumber), uri);
        phoneContact.setLoadStatus(PhoneContact.LoadStatuses.NOT_FOUND);
        contacts.add(phoneContact);
      }
    }

    // A new adapter is created on every result set rather than updating the old one, so the list
    // always shows only the latest query.
    contactsAdapter = new ContactListAdapter(getActivity(), contacts);
    contactsListView.setAdapter(contactsAdapter);
  }

  @Override
  public void onPermissionResult(int requestCode, String[] permissions, boolean granted) {
    super.onPermissionResult(requestCode, permissions, granted);

    if (requestCode == 22 && granted) {
      permissionGranted = true;
      contactsLoader.load(this);
    }
  }

  public final boolean isMobileNumber() {
    if (phoneNumber == null) {
      return false;
    }
    // The regex accepts one leading character from '+', '9' or '0' followed only by digits. Spaced
    // or dashed variants must therefore also pass it before any of the prefix checks matter.
    return phoneNumber.matches("[\\+90]\\d*") && (phoneNumber.startsWith("05")
        || phoneNumber.startsWith("9725")
        || phoneNumber.startsWith("972 5")
        || phoneNumber.startsWith("972-5")
        || phoneNumber.startsWith("+9725")
        || phoneNumber.startsWith("+972-5")
        || phoneNumber.startsWith("+972 5"));
  }

  /**
   * Strips dashes and whitespace only when the text starts with a digit; text starting with '+' or
   * a letter is returned unchanged.
   */
  public final String formatPhone(String phoneNumber) {
    if (!TextUtils.isEmpty(phoneNumber) && Character.isDigit(phoneNumber.charAt(0))) {
      phoneNumber = phoneNumber.replaceAll("-", "").replaceAll("\\s", "");
    }
    return phoneNumber;
  }

  // Full length expected for a number with this prefix, or -1 when the prefix is unknown
  public final int getPrefixLength(String phoneNumber) {
    // Branches are tested in order, so the first matching prefix decides the length.
    if (phoneNumber.startsWith("05")) {
      return 10;
    } else if (phoneNumber.startsWith("972")) {
      return 12;
    } else if (phoneNumber.startsWith("972 ")) {
      return 13;
    } else if (phoneNumber.startsWith("+972")) {
      return 13;
    } else if (phoneNumber.startsWith("+972 ")) {
      return 14;
    } else {
      return -1;
    }
  }

  public final void onContactChosen(PhoneContact contact) {
    // Logs the selection under the "P2PTransfer" category with the chosen transfer number inserted
    // into the action string.
    AnalyticsTracker.getInstance()
        .sendEvent("P2PTransfer",
            getString(R.string.money_transfer_piwik_step1_action, contact.getTransferToPhoneNum()),
            getString(R.string.money_transfer_piwik_step1_select_contact_from_contact_list_name),
            0f);
    TransferToContactParams params = TransferToContactMainActivity.createParams(contact);
    TransferToContactMainActivity.Step1Listener listener =
        (TransferToContactMainActivity.Step1Listener) callback;
    // The activity's selected contact and params must be set before sendTransfer, which runs the
    // lookup with Step1LookupCallback.
    listener.activity.selectedContact = contact;
    listener.activity.transferParams = params;
    TransferToContactMainActivity activity = listener.activity;
    activity.sendTransfer(activity.new Step1LookupCallback());
  }

  public final void openAddContactIntent() {
    Intent intent = new Intent(Intent.ACTION_INSERT);
    intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
    // A mobile number is prefilled as the new contact's phone in normalized form. Any other text,
    // including a name, is prefilled as the contact's name.
    if (!TextUtils.isEmpty(phoneNumber) && isMobileNumber()) {
      intent.putExtra(ContactsContract.Intents.Insert.PHONE, formattedNumber);
    } else {
      intent.putExtra(ContactsContract.Intents.Insert.NAME, phoneNumber);
    }
    PackageManager packageManager = getActivity().getPackageManager();
    List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
    // Starting the intent is skipped when no installed activity can handle contact insertion,
    // avoiding an ActivityNotFoundException.
    boolean isIntentSafe = activities.size() > 0;

    if (isIntentSafe) {
      startActivity(intent, null);
    }
  }

  public final boolean isKosherNumber(PhoneContact phoneContact) {
    boolean isKosherNumber = false;
    String number = phoneContact.getTransferToPhoneNum();
    String[] kosherPrefixes = getResources().getStringArray(R.array.kosherPrefix);

    // Stops at the first prefix from the kosherPrefix array resource that the chosen transfer
    // number starts with.
    for (String prefix : kosherPrefixes) {
      if (number.startsWith(prefix)) {
        isKosherNumber = true;
        break;
      }
    }
    if (isKosherNumber) {
      // Clears the chosen number so a blocked contact carries no transfer target. The error's
      // action offers a bank-account transfer instead.
      phoneContact.setTransferToPhoneNum(null);
      if (phoneContact.getName() == null) {
        getString(R.string.transfer_to_contact_thisNum);
      }
      bottomErrorView.builder()
          .setAction(getString(R.string.transfer_to_contact_underline_TransferUsingAccount),
              new TransferToContactStep1Fragment.KosherErrorClickListener())
          .setMessage(getString(R.string.transfer_to_contact_cant_transfer_to_kosher_number))
          .show();
      return true;
    }

    return false;
  }

  public static byte[] captureScreenshot(TransferToContactStep1Fragment fragment) {
    // Captures the visible content view as a bitmap, which the dialogs receive as a PNG byte array
    // under "comp_key".
    Bitmap bitmap = SpanUtils.takeScreenshot(fragment.getActivity().getWindow().getDecorView().findViewById(android.R.id.content), fragment.getActivity());
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100 /*ignored for PNG*/, stream);
    return stream.toByteArray();
  }

  // Handles a tap on a contact in the list
  private class ContactItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
      ViewUtils.hideKeyboard(getActivity(), view);
      // The position indexes the adapter's own contacts list, so the list view and adapter must
      // stay in sync.
      PhoneContact contact = contactsAdapter.contacts.get(position);
      // A loaded contact with several numbers goes to ChoosePhoneDialog. The dialog is added over
      // this hidden fragment so back navigation restores the list.
      if (contact.getLoadStatus() == PhoneContact.LoadStatuses.POPULATED && contact.getPhoneNums().size() > 1) {
        //move to another listener
        contactsListView.setOnItemClickListener(null);
        ChoosePhoneDialog dialog = new ChoosePhoneDialog();
        dialog.listener = new TransferToContactStep1Fragment.PopulatedContactListener();
        dialog.setArguments(buildArguments(contact));
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.addToBackStack(null);
        transaction.hide(TransferToContactStep1Fragment.this);
        transaction.add(R.id.activityMainLayout, dialog);
        transaction.commit();
      } else {
        // Select the contact's first number
        contact.setTransferToPhoneNum(contact.getPhoneNums().get(0));
        if (isKosherNumber(contact)) {
          // early return if the selected number is kosher
          return;
        }
        // Only a not-found entry whose number has exactly 10 characters, such as "0521234567",
        // offers add-to-contacts. Other not-found entries do nothing on tap.
        if (contact.getLoadStatus() == PhoneContact.LoadStatuses.NOT_FOUND && contact.getTransferToPhoneNum().length() == 10) {
          //Not Found
          contactsListView.setOnItemClickListener(null);
          AddToContactsDialog dialog = new AddToContactsDialog();
          dialog.listener = new TransferToContactStep1Fragment.ContactNotFoundListener();
          dialog.setArguments(buildArguments(contact));
          FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
          transaction.addToBackStack(null);
          transaction.hide(TransferToContactStep1Fragment.this);
          transaction.add(R.id.activityMainLayout, dialog);
          transaction.commit();
        } else if (contact.getLoadStatus() == PhoneContact.LoadStatuses.POPULATED) {
          onContactChosen(contact);
        }
      }
    }

    public final Bundle buildArguments(PhoneContact contact) {
      Bundle args = new Bundle();
      // The screenshot is taken before the transaction hides this fragment, so it shows the list
      // as the user last saw it.
      byte[] compressedScreenshotBytes = captureScreenshot(TransferToContactStep1Fragment.this);
      args.putParcelable("contact_key", contact);
      args.putByteArray("comp_key", compressedScreenshotBytes);
      return args;
    }
  }

  private class AddContactClickListener implements View.OnClickListener {
    @Override public void onClick(View v) {
      openAddContactIntent();
    }
  }

  private class SearchTextWatcher implements SearchEditText.OnTextChangeListener {
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count,
        Object viewIdentifier) {
      // Stored before the loader restarts, because showContacts reads phoneNumber and
      // formattedNumber when results arrive.
      phoneNumber = charSequence.toString().trim();

      if (TextUtils.isEmpty(phoneNumber)) {
        searchEditText.hideClearButton();
      } else {
        searchEditText.showClearButton();
      }

      String formatedPhone = formatPhone(phoneNumber);
      isNumericInput = formatedPhone.matches("\\d+");
      formattedNumber = isMobileNumber() ? formatedPhone : "";
      if (permissionGranted) {
        ContactsLoaderHelper loader = contactsLoader;
        String query = phoneNumber;
        loader.callback = TransferToContactStep1Fragment.this;
        loader.selection = loader.buildPhoneSelection();
        // An empty query lists all phone entries; otherwise the text is URL-encoded into the
        // provider's filter URI.
        loader.contentUri = TextUtils.isEmpty(query)
            ? ContactsContract.CommonDataKinds.Phone.CONTENT_URI
            : Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI,
                Uri.encode(query));
        // Restarting with the same loader id, the loader type's ordinal, discards the previous
        // query's results and delivers the new ones to showContacts.
        loader.loaderManager.restartLoader(loader.loaderType.ordinal(), null, loader);
      }
    }
  }

  class PopulatedContactListener implements ChoosePhoneDialog.PhoneSelectionListener {

      /**
       * Gives the dialog's callback a handle on this fragment instance.
       */
      public final TransferToContactStep1Fragment fragment = TransferToContactStep1Fragment.this;

  }

  class ContactNotFoundListener implements AddToContactsDialog.AddContactCallback {

      /**
       * Gives the add-to-contacts dialog's callback a handle on this fragment instance.
       */
      public final TransferToContactStep1Fragment fragment = TransferToContactStep1Fragment.this;

  }

  private class KosherErrorClickListener implements View.OnClickListener {
    /**
     * Passes true to openBankTransferActivity as the route out of a blocked number.
     */
    @Override public void onClick(View view) {
      ((TransferToContactMainActivity.Step1Listener) callback).activity.openBankTransferActivity(true);
    }
  }

  /**
   * Has no members of its own; callers cast the callback field to
   * TransferToContactMainActivity.Step1Listener to reach the host activity.
   */
  public interface Callback {
  }
}
