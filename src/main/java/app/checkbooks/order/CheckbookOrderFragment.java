/*
 * Runs a checkbook order screen. On first creation it requests the order data, finds the
 * customer's own branch and any previously chosen other branch in branch lists, then fills the
 * views. The network callbacks form a chain: OrderDataCallback loads or reuses the own bank's
 * branch list, and BranchesLoadCallback stores it and calls fetchBranches. fetchBranches resolves
 * the other branch from the repository, or requests that bank's list through BranchListCallback,
 * and each successful path ends in postRefresh. The click listeners read shared fields, chiefly
 * selectedBranch and selectedBankNumber, which only selectMyBranch and selectOtherBranch assign.
 * State is saved in onSaveInstanceState and restored in onCreateView, where restored order data
 * skips the initial request.
 */
package app.checkbooks.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import app.network.NetworkManager;
import api.request.BaseRequest;
import api.request.ChecksOrderRequest;
import api.request.ResponseCallback;
import app.request.branch.BranchListRequest;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;
import app.intent.ViewUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.BaseResponseData;
import com.evnenix.data.ChecksOrderData;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.data.branch_list.FibiGetBranchListData;
import com.evnenix.data.branch_list.FibiGetBranchListData.Branch;
import com.evnenix.network.requests.branch_list.FibiGetBranchListRequestParams;
import com.evnenix.ui.checkbooks_order.CheckbookOrderBranchActivity;
import com.evnenix.ui.checkbooks_order.CheckbookPreviewActivity;
import com.evnenix.ui.views.CheckableImageView;
import com.evnenix.ui.views.error_view.FibiErrorView;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import java.util.Objects;

import support.cache.CacheKeys;

/**
 * The view hierarchy is built once and kept in rootView, so listeners and restored state set up
 * there persist across later onCreateView calls on the same instance.
 */
public class CheckbookOrderFragment extends PermissionFragment {

    /**
     * Identifies the CheckbookOrderBranchActivity launch, so onActivityResult reacts only to
     * results carrying this code.
     */
    private static final int REQUEST_CODE_BRANCH_SELECTION = 2;

    public FibiFontTextView myBranchText;
    public FibiFontTextView telephoneText;
    public FibiFontTextView addressText;
    public FibiFontTextView descriptionText;
    public FibiFontTextView quantityText;
    public FibiHeader header;
    public FibiFontTextView messageText;
    public TableRow tableRow1;
    public TableRow tableRow2;
    public TableRow tableRow3;
    public TableRow tableRow4;
    public Spinner descriptionSpinner;
    public Spinner quantitySpinner;
    public CheckableImageView myBranchRadio;
    public CheckableImageView otherBranchRadio;
    public FibiFontTextView myBranchAddressText;
    public RelativeLayout otherBranchLayout;
    public FibiFontTextView otherBranchNameText;
    public FibiFontTextView otherBranchAddressText;
    public LinearLayout selectBranchButton;
    public FibiFontButton okButton;
    public View sampleCheckButton, restrictionsButton;
    public View myBranchRadioLayout, otherBranchRadioLayout, otherBranchButton, otherBranchDetailsLayout;
    public FibiErrorView errorView;

    /**
     * checkTypes and checkTypeIds are parallel arrays filled in UpdateViewsTask from getSugChk.
     * Index i holds the display value and the id of the same entry, and both are indexed by the
     * description spinner position.
     */
    public String[] checkTypes;
    /**
     * Id of the description currently selected in the spinner, or an empty string when nothing is
     * selected; it is sent with the order and passed to the preview.
     */
    public String checkTypeId;
    public String[] checkTypeIds;
    public ChecksOrderData orderData;
    /**
     * One-based count taken from the quantity spinner (position plus one, so 1 to 10), or 0 when
     * nothing is selected.
     */
    public int quantity;
    /**
     * The customer's own branch, found in the own bank's list by findSelectedBranch; null when no
     * branch number matches or parsing fails.
     */
    public Branch myBranch;
    /**
     * Alternative delivery branch. It is set from the order data, from the branch activity's
     * result, or cleared by ClearOtherBranchListener.
     */
    public Branch otherBranch;
    /**
     * Branch chosen by the radio buttons, either myBranch or otherBranch; while it is null,
     * OrderClickListener refuses to submit and shows an error.
     */
    public Branch selectedBranch;
    public ViewGroup rootView;
    /**
     * Bank of otherBranch. It starts as getBankAcherSelected, is replaced by the branch activity's
     * result, and is reset to defaultBankNumber when the other branch is cleared.
     */
    public String otherBankNumber;
    /**
     * Own bank code from the repository, or the literal fallback code when no repository is
     * available.
     */
    public String defaultBankNumber;
    public String selectedBankNumber;
    /**
     * Other bank's branches as cached in the repository; read only by fetchBranches.
     */
    public ArrayList<Branch> branches;
    /**
     * Own bank's branch list. When it is already set, OrderDataCallback reuses it instead of
     * requesting it again.
     */
    public FibiGetBranchListData branchListData;
    public FibiDataRepository repository;
    public CheckbookOrderListener listener;
    public NetworkManager requestManager;

    /**
     * Receives the initial order data, stores it, and continues the loading chain, either by
     * requesting the own bank's branch list or by going straight to fetchBranches.
     */
    class OrderDataCallback implements ChecksOrderRequest.ChecksOrderListener {

        @Override
        public void onSuccess(final ChecksOrderData data) {
            // Stops once the fragment is detached, so no field or view of a removed fragment is
            // updated.
            if (!isAdded())
                return;

            orderData = data;
            // Starts the other bank from the order data's choice, so selectOtherBranch can show
            // that bank's name before the user picks a new one.
            otherBankNumber = orderData.getBankAcherSelected();

            // myBranch can only be found in the own bank's list. When the list is missing, a
            // request is queued and BranchesLoadCallback continues the chain; otherwise the chain
            // continues here at once.
            if (getBranchListData() == null) {
                final BranchesLoadCallback callback = new BranchesLoadCallback();
                BranchListRequest request = new BranchListRequest(callback);
                // The list is requested for the own bank (getBankNumber returns
                // defaultBankNumber), not for the bank chosen in the order data.
                FibiGetBranchListRequestParams params = new FibiGetBranchListRequestParams().setBank(getBankNumber());
                request.setParams(params);
                // The same callback object serves both as response callback and as error listener,
                // since it implements both interfaces.
                request.setListener(callback);
                getRequestManager().enqueue(request);
            } else {
                // myBranch must be resolved before fetchBranches, because updateOtherBranch
                // compares the chosen branch number against myBranch's.
                myBranch = findSelectedBranch(getBranchListData());
                fetchBranches(CheckbookOrderFragment.this);
            }
        }

        @Override
        public void onError(NetworkResult result) {
            if (isAdded()) {
                // The failure is shown in the header only while the fragment is still attached.
                getHeader().setErrorMessage(result);
            }
        }
    }

    /**
     * Receives the other bank's branch list requested by fetchBranches and caches it in the
     * repository, so later fetchBranches calls for the same bank find it without a network
     * request.
     */
    class BranchListCallback implements ResponseCallback, BaseRequest.ErrorListener {

        @Override
        public void onSuccess(BaseResponseData data) {
            final FibiGetBranchListData branchListData = (FibiGetBranchListData) data;
            // Stored under getBankAcherSelected, the same key fetchBranches reads with
            // getOtherBankBranches.
            getRepository().putOtherBankBranches(orderData.getBankAcherSelected(), branchListData);

            updateOtherBranch(branchListData);

            postRefresh();
        }

        @Override
        public void onError(NetworkResult result) {
            // Errors are reported through runOnUiThreadIfAdded, the same route postRefresh uses
            // for view updates.
            runOnUiThreadIfAdded(() -> getHeader().setErrorMessage(result));
        }
    }

    /**
     * Receives the own bank's branch list requested by OrderDataCallback.
     */
    class BranchesLoadCallback implements ResponseCallback, BaseRequest.ErrorListener {

        @Override
        public void onSuccess(BaseResponseData data) {
            final FibiGetBranchListData branchListData = (FibiGetBranchListData) data;
            // Checked before getActivity, which returns null once the fragment is detached.
            if (!isAdded())
                return;

            // Stores the list, resolves myBranch and calls fetchBranches inside one UI-thread
            // task. This order matters because fetchBranches' same-bank path reads branchListData,
            // and updateOtherBranch reads myBranch.
            getActivity().runOnUiThread(() -> {
                setBranchListData(branchListData);
                myBranch = findSelectedBranch(getBranchListData());

                fetchBranches(CheckbookOrderFragment.this);

                // fetchBranches may already have posted a refresh, so views can be rebuilt twice;
                // UpdateViewsTask builds everything from the fields, so repeating it gives the
                // same result.
                postRefresh();
            });
        }

        @Override
        public void onError(NetworkResult result) {
            runOnUiThreadIfAdded(() -> getHeader().setErrorMessage(result));
        }
    }

    /**
     * Resolves the previously chosen other branch, from the own bank's branch list
     * or from the cached or requested branch list of the other bank.
     */
    public static void fetchBranches(CheckbookOrderFragment fragment) {
        // True only when the chosen bank equals the own bank. For example, if own bank "X" is
        // chosen, the loaded own list is reused. A null choice counts as another bank and takes
        // the repository path.
        boolean defaultSelected = fragment.orderData.getBankAcherSelected() != null && fragment.orderData.getBankAcherSelected().equals(fragment.defaultBankNumber);
        if (defaultSelected) {
            // The own bank's list is already in branchListData, so the other branch is resolved
            // from it without a request.
            fragment.updateOtherBranch(fragment.branchListData);
            fragment.postRefresh();
        } else {
            String bankNumber = fragment.orderData.getBankAcherSelected();
            // A null or empty result means this bank's list is not cached yet.
            fragment.branches = fragment.getRepository().getOtherBankBranches(bankNumber);

            if (fragment.branches == null || fragment.branches.isEmpty()) {
                // fetchBranches is static, so the inner callback needs the fragment given
                // explicitly as its outer instance.
                BranchListCallback callback = fragment.new BranchListCallback();
                BranchListRequest request = new BranchListRequest(callback);
                // Requested for the chosen bank, which is also the key BranchListCallback caches
                // the list under.
                FibiGetBranchListRequestParams params = new FibiGetBranchListRequestParams().setBank(fragment.orderData.getBankAcherSelected());
                request.setParams(params);
                request.setListener(callback);
                fragment.getRequestManager().enqueue(request);
            } else {
                // Matches by string equality on the branch number and stops at the first match.
                // When nothing matches, otherBranch keeps its previous value.
                String otherBranchNumber = fragment.orderData.getSnifAcherSelected();

                for (Branch item : fragment.branches) {
                    if (TextUtils.equals(item.getBranchNumber(), otherBranchNumber)) {
                        fragment.otherBranch = item;
                        break;
                    }
                }

                fragment.postRefresh();
            }
        }
    }

    // The other branch is dropped when it is the same as the customer's own branch
    public final void updateOtherBranch(FibiGetBranchListData branchListData) {
        if (!TextUtils.isEmpty(orderData.getSnifAcherSelected())) {
            boolean isSameAsMyBranch = TextUtils.equals(myBranch.getBranchNumber(), orderData.getSnifAcherSelected());
            otherBranch = isSameAsMyBranch ? null :
                    branchListData.findBranch(orderData.getSnifAcherSelected());
        }
    }

    /**
     * Every view rebuild goes through UpdateViewsTask, posted through runOnUiThreadIfAdded.
     */
    public final void postRefresh() {
        runOnUiThreadIfAdded(new UpdateViewsTask());
    }

    /**
     * Stores the activity's cache key in the application's data repository; PreviewClickListener
     * calls this before opening the preview.
     */
    public static void clearCache(Activity activity) {
        String key = CacheKeys.getCacheKey(activity);
        FibiApplication application = (FibiApplication) activity.getApplication();
        application.getDataRepository().putCacheKey(key);
    }

    /**
     * Rebuilds the order views from orderData and myBranch, so orderData must be non-null. It ends
     * with selectMyBranch, so each refresh resets the radio choice to the own branch.
     */
    class UpdateViewsTask implements Runnable {

        @Override
        public void run() {
            getHeader().setProgressBarVisibility(false);

            String infoMessages = getOrderData().getInfoMessages();
            // Null, empty or whitespace-only messages hide the message view.
            if (null == infoMessages || infoMessages.trim().isEmpty()) {
                getMessageText().setVisibility(View.GONE);
            } else {
                getMessageText().setVisibility(View.VISIBLE);
                getMessageText().setText(infoMessages);
            }

            /*
                Initialize owners' details rows
             */
            TableRow[] rows = new TableRow[]{getTableRow1(), getTableRow2(), getTableRow3(), getTableRow4()};
            for (int i = 0; i < rows.length; i++) {
                if (i < getOrderData().getOwners().size()) {
                    ChecksOrderData.Owner owner = getOrderData().getOwners().get(i);
                    // Each row must have two TextView children: the first for the titled id, the
                    // second for the full name.
                    TextView firstRowTextView = (TextView) rows[i].getChildAt(0);
                    TextView secondRowTextView = (TextView) rows[i].getChildAt(1);

                    // Prefixes the owner's id with the checkbook title string, separated by a
                    // space.
                    firstRowTextView.setText(getString(getOrderData().getCheckbookTitleRes()) + " " + owner.getId());
                    secondRowTextView.setText(owner.getFullName());
                } else {
                    rows[i].setVisibility(View.GONE);
                }
            }

            /*
                Initialize phone and address
             */
            StringBuilder telephoneBuilder = new StringBuilder();
            ViewUtils.appendStringAndSuffix(CheckbookOrderFragment.this, R.string.checkbooks_telephone, telephoneBuilder, "");
            // The telephone label from resources is followed directly by getEzorTel.
            getTelephoneText().setText(telephoneBuilder.append(getOrderData().getEzorTel()).toString());
            getAddressText().setText(getOrderData().getStreet() + ", " + getOrderData().getCity());

            /*
                Initialize check descriptions
             */
            setCheckTypes(new String[getOrderData().getSugChk().size()]);
            setCheckTypeIds(new String[getOrderData().getSugChk().size()]);
            // Stays 0 when no id matches getSugChkSelected, so the first entry is preselected.
            // getSugChkSelected must be non-null, since equals is called on it.
            int selectedCheckPosition = 0;
            for (int i = 0; i < getCheckTypes().length; i++) {
                getCheckTypes()[i] = getOrderData().getSugChk().get(i).getValue();
                getCheckTypeIds()[i] = getOrderData().getSugChk().get(i).getId();
                if (getOrderData().getSugChkSelected().equals(getOrderData().getSugChk().get(i).getId())) {
                    selectedCheckPosition = i;
                }
            }
            // SimpleSpinnerAdapter makes the drop-down rows wrap long descriptions.
            SimpleSpinnerAdapter spinnerAdapter = new SimpleSpinnerAdapter(getActivity(), R.layout.simple_spinner_text_view_item_2, getCheckTypes());
            getDescriptionSpinner().setAdapter(spinnerAdapter);
            // The selection reaches DescriptionSelectedListener, which fills descriptionText and
            // sets checkTypeId.
            getDescriptionSpinner().setSelection(selectedCheckPosition);

            /*
                Initialize quantity
             */
            if (getOrderData().getKamutHz() != null && !getOrderData().getKamutHz().isEmpty()) {
                // getKamutHz is one-based while spinner positions are zero-based, so "3" selects
                // position 2, which QuantitySelectedListener turns back into quantity 3. It must
                // parse as an integer from 1 to 10 to fit the ten-entry adapter.
                getQuantitySpinner().setSelection(Integer.parseInt(getOrderData().getKamutHz()) - 1);
            }

            /*
                Initialize my branch
             */
            if (getMyBranch() != null) {
                StringBuilder branchBuilder = new StringBuilder();
                // Builds the own-branch label followed by the branch label, then appends name, " -
                // ", number and ")". Example: name "Central", number "12" ends in "Central - 12)".
                ViewUtils.appendStringAndSuffix(CheckbookOrderFragment.this, R.string.checkbooks_my_branch, branchBuilder, "");
                ViewUtils.appendStringAndSuffix(CheckbookOrderFragment.this, R.string.branch, branchBuilder, "");
                getMyBranchText().setText(branchBuilder
                        .append(getMyBranch().getBranchName()).append(" - ").append(getMyBranch().getBranchNumber()).append(")").toString());
                getMyBranchAddressText().setText(getMyBranch().getAddress());
            } else {
                // Clears both texts when the own branch could not be found.
                getMyBranchText().setText("");
                getMyBranchAddressText().setText("");
            }

            // Re-applies the own-branch choice, which sets selectedBranch and selectedBankNumber
            // for ordering.
            selectMyBranch();
        }
    }

    /**
     * Submits the order only when a branch is selected; otherwise it shows the select-branch
     * error.
     */
    class OrderClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (getSelectedBranch() != null) {
                getHeader().setProgressBarVisibility(true);

                ChecksOrderRequest request = new ChecksOrderRequest(new OrderCallback());
                // Order parameters: the hidden fields from the order data, the selected check type
                // id, the quantity, the selected bank, and the selected branch number.
                ChecksOrderRequest.ChecksOrderParams params =
                        new ChecksOrderRequest.ChecksOrderParams(
                                getOrderData().getHiddenFields(),
                                getCheckTypeId(),
                                getQuantity(),
                                getSelectedBankNumber(),
                                getSelectedBranch().getBranchNumber());
                request.deliverResult(params);

                FibiApplication application = (FibiApplication) getActivity().getApplication();
                // The application's network manager, which onCreateView also stores in
                // requestManager.
                application.getNetworkManager().enqueue(request);
            } else {
                getErrorView().showError(getString(R.string.checkbook_error_select_branch));
            }
        }
    }

    /**
     * Handles the submitted order's result and, on success, passes the returned data to
     * OrderResultRunnable on the UI thread.
     */
    class OrderCallback implements ChecksOrderRequest.ChecksOrderListener {
        /**
         * Exposes the enclosing fragment to OrderResultRunnable, which receives this callback
         * object.
         */
        public final CheckbookOrderFragment fragment = CheckbookOrderFragment.this;

        @Override
        public void onSuccess(final ChecksOrderData data) {
            if (!isAdded())
                return;

            getActivity().runOnUiThread(new OrderResultRunnable(this, data));
        }

        @Override
        public void onError(NetworkResult result) {
            getHeader().setErrorMessage(result);
        }
    }

    /**
     * Collects owner names, titled ids, company, address, phone, bank code and check type into
     * extras and opens CheckbookPreviewActivity.
     */
    public class PreviewClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // The cache key is stored before the preview activity starts.
            clearCache(getActivity());

            ArrayList<String> owners = new ArrayList<>();
            ArrayList<String> ids = new ArrayList<>();
            for (ChecksOrderData.Owner owner : getOrderData().getOwners()) {
                owners.add(owner.getFullName());
                String id = owner.getId();
                // Only non-empty ids get the title prefix. Null or empty ids are still added, so
                // ids stays index-aligned with owners. Example: "123" becomes the title, a space,
                // then "123".
                if (id != null && !id.isEmpty()) {
                    id = getString(getOrderData().getCheckbookTitleRes()) + " " + id;
                }
                ids.add(id);
            }

            StringBuilder telephoneBuilder = new StringBuilder();
            ViewUtils.appendStringAndSuffix(CheckbookOrderFragment.this, R.string.checkbooks_telephone, telephoneBuilder, "");
            String telephone = telephoneBuilder.append(getOrderData().getEzorTel()).toString();

            // Same street-and-city format as the address view.
            String address = getOrderData().getStreet() + ", " + getOrderData().getCity();

            Intent intent = new Intent(getActivity(), CheckbookPreviewActivity.class);
            intent.putStringArrayListExtra("ownerFirstNamesKey", owners);
            intent.putStringArrayListExtra("ownerIdsKey", ids);
            intent.putExtra("chequeCompanyKey", getOrderData().getComp1());
            intent.putExtra("addressKey", address);
            intent.putExtra("phoneKey", telephone);
            // Uses the same literal fallback as defaultBankNumber when no repository is available.
            intent.putExtra("bankNoKey", getRepository() == null ? "031" : getRepository().getBankCode());
            intent.putExtra("chequeTypeKey", getCheckTypeId());

            startActivity(intent, null);
        }
    }

    /**
     * Opens the branch picker with the bank list, the position of the selected bank, and the
     * current branch number.
     */
    class SelectBranchClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // The loop keeps the last bank whose id matches, and position 0 applies when none
            // matches. indexOf returns the first element equal to that bank.
            int selectedBankPosition = 0;
            for (ChecksOrderData.Detail bank : getOrderData().getBank()) {
                if (bank.getId().equals(getSelectedBankNumber())) {
                    selectedBankPosition = getOrderData().getBank().indexOf(bank);
                }
            }

            Intent intent = new Intent(getActivity(), CheckbookOrderBranchActivity.class);
            intent.putExtra("banks", getOrderData().getBank());
            intent.putExtra("selectedBankPosition", selectedBankPosition);
            if (getSelectedBranch() != null) {
                // The branch number must parse as an integer; it is passed as an int, not as a
                // string.
                intent.putExtra("SELECTED_BRANCH", Integer.parseInt(getSelectedBranch().getBranchNumber()));
            }
            // The picked branch and bank come back in onActivityResult under this request code.
            startActivityForResult(intent, REQUEST_CODE_BRANCH_SELECTION, null);
        }
    }

    /**
     * Does nothing when the host activity does not implement CheckbookOrderListener, because
     * onAttach then leaves listener null.
     */
    class RestrictionsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (getListener() != null) {
                getListener().explainRestrictions();
            }
        }
    }

    /**
     * Tapping the description text opens the description spinner's drop-down.
     */
    class DescriptionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            getDescriptionSpinner().performClick();
        }
    }

    /**
     * Tapping the quantity text opens the quantity spinner's drop-down.
     */
    class QuantityTextClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            getQuantitySpinner().performClick();
        }
    }

    class MyBranchRadioListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            selectMyBranch();
        }
    }

    class OtherBranchRadioListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            selectOtherBranch();
        }
    }

    /**
     * Drops the other branch and resets its bank to the own bank. selectOtherBranch then shows the
     * select button and leaves selectedBranch null, so ordering is blocked until a new branch is
     * picked.
     */
    class ClearOtherBranchListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            otherBranch = null;
            otherBankNumber = defaultBankNumber;
            selectOtherBranch();
        }
    }

    /**
     * Tapping the other branch's details reopens the branch picker through the select button's
     * listener.
     */
    class DescriptionTextClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            getSelectBranchButton().performClick();
        }
    }

    /**
     * The position indexes both parallel arrays, so the shown text and checkTypeId always come
     * from the same entry.
     */
    class DescriptionSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            getDescriptionText().setText(getCheckTypes()[position]);
            setCheckTypeId(getCheckTypeIds()[position]);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            getDescriptionText().setText("");
            setCheckTypeId("");
        }
    }

    /**
     * Maps spinner positions to counts: position 0 gives 1, position 9 gives 10.
     */
    class QuantitySelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            setQuantity(position + 1);
            getQuantityText().setText("" + getQuantity());
        }

        @Override
        public void onNothingSelected(AdapterView<?> view) {
            getQuantityText().setText("");
            setQuantity(0);
        }
    }

    /**
     * Lets drop-down rows wrap. getDropDownView casts the row to TextView, so the row layout's
     * root must be a TextView.
     */
    class SimpleSpinnerAdapter extends ArrayAdapter<String> {

        public SimpleSpinnerAdapter(Context context, int resource, String[] objects) {
            super(context, resource, objects);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View view = super.getDropDownView(position, convertView, parent);
            TextView textView = (TextView) view;
            textView.setSingleLine(false);
            return textView;
        }
    }

    /**
     * Selects the own branch with the own bank, hides the other-branch panel and clears the error.
     * If myBranch is null, selectedBranch becomes null and ordering shows an error.
     */
    public void selectMyBranch() {
        selectedBranch = myBranch;
        selectedBankNumber = defaultBankNumber;

        myBranchRadio.setChecked(true);
        otherBranchRadio.setChecked(false);
        otherBranchLayout.setVisibility(View.GONE);
        errorView.hideError();
    }

    /**
     * Selects the other branch and shows its panel. Without a branch, the details are hidden and
     * the select button is shown, and the error view is left as it is. With one, the name line
     * reads like "Central - 40, <bank label> <bank name>", with the bank name taken from
     * getBanksMap by otherBankNumber.
     */
    public void selectOtherBranch() {
        selectedBranch = otherBranch;
        selectedBankNumber = otherBankNumber;

        myBranchRadio.setChecked(false);
        otherBranchRadio.setChecked(true);
        otherBranchLayout.setVisibility(View.VISIBLE);
        if (otherBranch == null) {
            otherBranchDetailsLayout.setVisibility(View.GONE);
            selectBranchButton.setVisibility(View.VISIBLE);
        } else {
            otherBranchDetailsLayout.setVisibility(View.VISIBLE);
            otherBranchNameText.setText(otherBranch.getBranchName() + " - " + otherBranch.getBranchNumber() + ", " +
                    getString(R.string.bank) + " " + orderData.getBanksMap().get(otherBankNumber));
            otherBranchAddressText.setText(otherBranch.getAddress());
            errorView.hideError();
            selectBranchButton.setVisibility(View.GONE);
        }
    }

    /**
     * Compares branch numbers as integers, so "012" matches "12". Any failure, such as a
     * non-numeric number, a null value or a null list, is caught, ends the search and returns
     * null.
     */
    public final Branch findSelectedBranch(FibiGetBranchListData branchListData) {
        try {
            int branchNumber = Integer.parseInt(orderData.getMyBranch());
            for (Branch item : branchListData.getBranches()) {
                int currentNumber = Integer.parseInt(item.getBranchNumber());
                if (branchNumber == currentNumber) {
                    return item;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only an accepted result from the branch picker changes state; a cancelled pick keeps the
        // previous other branch.
        if (requestCode == REQUEST_CODE_BRANCH_SELECTION && resultCode == Activity.RESULT_OK) {
            otherBranch = data.getParcelableExtra("branch");
            otherBankNumber = data.getStringExtra("bankNumber");
            selectOtherBranch();
        }
    }

    /**
     * When the host activity does not implement CheckbookOrderListener, the cast fails, the
     * exception is printed and listener stays null.
     */
    @Override
    public void onAttach(Activity activity) {

        try {
            listener = (CheckbookOrderListener) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Setup runs only on the first call; later calls return the same rootView with its
        // listeners and state untouched.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.checkbook_order_main_fragment,
                    container, false);

            header = rootView.findViewById(R.id.fibiHeader);
            messageText = rootView.findViewById(R.id.messageText);
            tableRow1 = rootView.findViewById(R.id.tableRow1);
            tableRow2 = rootView.findViewById(R.id.tableRow2);
            tableRow3 = rootView.findViewById(R.id.tableRow3);
            tableRow4 = rootView.findViewById(R.id.tableRow4);
            telephoneText = rootView.findViewById(R.id.checkbooksTelephoneText);
            addressText = rootView.findViewById(R.id.checkbooksAdressText);
            descriptionSpinner = rootView.findViewById(R.id.checkDescriptionSpinner);
            descriptionText = rootView.findViewById(R.id.checkDescriptionTextView);
            quantitySpinner = rootView.findViewById(R.id.checkQuantitySpinner);
            quantityText = rootView.findViewById(R.id.checkQuantityTextView);
            myBranchRadio = rootView.findViewById(R.id.myBranchRadioButton);
            otherBranchRadio = rootView.findViewById(R.id.otherBranchRadioButton);
            myBranchText = rootView.findViewById(R.id.myBranchTextView);
            myBranchAddressText = rootView.findViewById(R.id.myBranchAdressTextView);
            otherBranchLayout = rootView.findViewById(R.id.otherBranchLayout);
            otherBranchNameText = rootView.findViewById(R.id.otherBranchNameTextView);
            otherBranchAddressText = rootView.findViewById(R.id.otherBranchAdressTextView);
            otherBranchButton = rootView.findViewById(R.id.otherBranchButtonX);
            selectBranchButton = rootView.findViewById(R.id.buttonSelectBranch);
            okButton = rootView.findViewById(R.id.buttonOk);
            sampleCheckButton = rootView.findViewById(R.id.buttonDisplaySampleCheck);
            restrictionsButton = rootView.findViewById(R.id.buttonExplainRestrictions);
            myBranchRadioLayout = rootView.findViewById(R.id.myBranchRadioLayout);
            otherBranchRadioLayout = rootView.findViewById(R.id.otherBranchRadioLayout);
            otherBranchDetailsLayout = rootView.findViewById(R.id.otherBranchDetailsLayout);
            TextView otherBranchText = rootView.findViewById(R.id.otherBranchTextView);
            errorView = rootView.findViewById(R.id.checkOrderMainErrorView);

            okButton.setOnClickListener(new OrderClickListener());
            selectBranchButton.setOnClickListener(new SelectBranchClickListener());
            descriptionText.setOnClickListener(new DescriptionClickListener());
            quantityText.setOnClickListener(new QuantityTextClickListener());
            sampleCheckButton.setOnClickListener(new PreviewClickListener());
            restrictionsButton.setOnClickListener(new RestrictionsClickListener());
            myBranchRadioLayout.setOnClickListener(new MyBranchRadioListener());
            otherBranchRadioLayout.setOnClickListener(new OtherBranchRadioListener());
            otherBranchButton.setOnClickListener(new ClearOtherBranchListener());
            otherBranchDetailsLayout.setOnClickListener(new DescriptionTextClickListener());
            descriptionSpinner.setOnItemSelectedListener(new DescriptionSelectedListener());
            quantitySpinner.setOnItemSelectedListener(new QuantitySelectedListener());

            // requireNonNull throws if the fragment has no activity at this point.
            FibiApplication application = (FibiApplication) Objects.requireNonNull(getActivity()).getApplication();
            repository = application != null ? application.getDataRepository() : null;

            descriptionText.setText("");
            quantityText.setText("");

            String defaultBank = "031";
            // The own bank code used for the own branch list, selectMyBranch and clearing the
            // other branch.
            defaultBankNumber = repository == null ? defaultBank : repository.getBankCode();
            requestManager = application.getNetworkManager();

            // Ten entries "1" to "10", so a spinner position plus one equals the displayed count.
            String[] quantityArray = new String[10];
            for (int i = 0; i < quantityArray.length; i++) {
                quantityArray[i] = ViewUtils.newStringBuilder("").append(i + 1).toString();
            }
            SimpleSpinnerAdapter quantityAdapter =
                    new SimpleSpinnerAdapter(getActivity(), R.layout.simple_spinner_text_view_item, quantityArray);
            quantitySpinner.setAdapter(quantityAdapter);

            // Keys match those written in onSaveInstanceState. When a restored otherBranch exists,
            // the other-branch radio and panel are shown again.
            if (savedInstanceState != null) {
                checkTypes = savedInstanceState.getStringArray("EXTRA_CHECK_TYPES");
                checkTypeId = savedInstanceState.getString("EXTRA_CHECK_TYPE_ID");
                checkTypeIds = savedInstanceState.getStringArray("EXTRA_CHECK_TYPES_IDS_ARRAY");
                orderData = savedInstanceState.getParcelable("EXTRA_CHECK_ORDER_DATA");
                quantity = savedInstanceState.getInt("EXTRA_QUANTITY");
                myBranch = savedInstanceState.getParcelable("EXTRA_MY_BRANCH");
                otherBranch = savedInstanceState.getParcelable("EXTRA_OTHER_BRANCH");
                otherBankNumber = savedInstanceState.getString("EXTRA_OTHER_BANK_NUMBER");
                selectedBankNumber = savedInstanceState.getString("EXTRA_SELECTED_BANK_NUMBER");
                selectedBranch = savedInstanceState.getParcelable("EXTRA_SELECTED_BRANCH");

                if (otherBranch != null) {
                    selectOtherBranch();
                }
            }

            // The initial request runs only without restored order data. The progress bar stays
            // visible until UpdateViewsTask hides it.
            if (orderData == null) {
                getHeader().setProgressBarVisibility(true);

                ChecksOrderRequest request = new ChecksOrderRequest(new OrderDataCallback());
                requestManager.enqueue(request);
            }
        }

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Every key written here must match the one read back in onCreateView.
        super.onSaveInstanceState(outState);

        outState.putStringArray("EXTRA_CHECK_TYPES", checkTypes);
        outState.putString("EXTRA_CHECK_TYPE_ID", checkTypeId);
        outState.putStringArray("EXTRA_CHECK_TYPES_IDS_ARRAY", checkTypeIds);
        outState.putParcelable("EXTRA_CHECK_ORDER_DATA", orderData);
        outState.putInt("EXTRA_QUANTITY", quantity);
        outState.putParcelable("EXTRA_MY_BRANCH", myBranch);
        outState.putParcelable("EXTRA_OTHER_BRANCH", otherBranch);
        outState.putString("EXTRA_OTHER_BANK_NUMBER", otherBankNumber);
        outState.putString("EXTRA_SELECTED_BANK_NUMBER", selectedBankNumber);
        outState.putParcelable("EXTRA_SELECTED_BRANCH", selectedBranch);
    }

    /**
     * Implemented by the host activity to explain ordering restrictions; onAttach casts the
     * activity to it.
     */
    public interface CheckbookOrderListener {
        void explainRestrictions();
    }

    private Spinner getDescriptionSpinner() {
        return descriptionSpinner;
    }

    private TableRow getTableRow1() {
        return tableRow1;
    }

    private TableRow getTableRow2() {
        return tableRow2;
    }

    private TableRow getTableRow3() {
        return tableRow3;
    }

    private TableRow getTableRow4() {
        return tableRow4;
    }

    private FibiFontTextView getTelephoneText() {
        return telephoneText;
    }

    private FibiFontTextView getAddressText() {
        return addressText;
    }

    private FibiFontTextView getMyBranchText() {
        return myBranchText;
    }

    private FibiFontTextView getMyBranchAddressText() {
        return myBranchAddressText;
    }

    private FibiFontTextView getDescriptionText() {
        return descriptionText;
    }

    private FibiFontTextView getQuantityText() {
        return quantityText;
    }

    private FibiHeader getHeader() {
        return header;
    }

    private FibiFontTextView getMessageText() {
        return messageText;
    }

    private CheckbookOrderListener getListener() {
        return listener;
    }

    private String[] getCheckTypes() {
        return checkTypes;
    }

    private void setCheckTypes(String[] checkTypes) {
        this.checkTypes = checkTypes;
    }

    private String getCheckTypeId() {
        return checkTypeId;
    }

    private void setCheckTypeId(String typeId) {
        checkTypeId = typeId;
    }

    private String[] getCheckTypeIds() {
        return checkTypeIds;
    }

    private void setCheckTypeIds(String[] checkTypeIds) {
        this.checkTypeIds = checkTypeIds;
    }

    private ChecksOrderData getOrderData() {
        return orderData;
    }

    private int getQuantity() {
        return quantity;
    }

    private void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    private LinearLayout getSelectBranchButton() {
        return selectBranchButton;
    }

    private Spinner getQuantitySpinner() {
        return quantitySpinner;
    }

    private Branch getSelectedBranch() {
        return selectedBranch;
    }

    private Branch getMyBranch() {
        return myBranch;
    }

    private String getSelectedBankNumber() {
        return selectedBankNumber;
    }

    /**
     * Returns the own bank code, not the selected or other bank.
     */
    private String getBankNumber() {
        return defaultBankNumber;
    }

    private FibiErrorView getErrorView() {
        return errorView;
    }

    private FibiDataRepository getRepository() {
        return repository;
    }

    /**
     * Null until BranchesLoadCallback stores the own bank's list.
     */
    private FibiGetBranchListData getBranchListData() {
        return branchListData;
    }

    private void setBranchListData(FibiGetBranchListData branchListData) {
        this.branchListData = branchListData;
    }

    private NetworkManager getRequestManager() {
        return requestManager;
    }
}
