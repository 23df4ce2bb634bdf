package com.evnenix.ui.checkbooks_order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import api.request.BaseRequest;
import api.request.ResponseCallback;
import app.checkbooks.order.BranchListAdapter;
import app.databinding.BaseActivity;
import app.network.result.NetworkResult;
import app.request.branch.BranchListRequest;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.BaseResponseData;
import com.evnenix.data.ChecksOrderData;
import com.evnenix.data.branch_list.FibiGetBranchListData;
import com.evnenix.network.requests.branch_list.FibiGetBranchListRequestParams;
import com.evnenix.ui.views.fibi_header.FibiHeader;

import java.util.ArrayList;

/**
 * Picks the branch a chequebook is delivered to: the bank from the order's banks ("banks",
 * starting at "selectedBankPosition"), then a branch of it found by searching its branch list.
 * Returns the branch ("branch") and its bank's number ("bankNumber").
 */
public class CheckbookOrderBranchActivity extends BaseActivity {

    public FibiHeader fibiHeader;
    public Spinner bankSpinner;
    public EditText searchEditText;
    public ListView branchListView;
    public ArrayList<ChecksOrderData.Detail> banks;
    public String bankNumber;
    public BranchListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkbook_order_branch_activity);
        fibiHeader = findViewById(R.id.fibiHeader);
        fibiHeader.setIsBackButton(true);
        bankSpinner = findViewById(R.id.checkbookBranchBankSpinner);
        searchEditText = findViewById(R.id.checkbookBranchSearchEditText);
        branchListView = findViewById(R.id.checkbookBranchListView);

        banks = getIntent().getParcelableArrayListExtra("banks");
        if (banks == null) {
            banks = new ArrayList<>();
        }
        String[] bankNames = new String[banks.size()];
        for (int i = 0; i < bankNames.length; i++) {
            bankNames[i] = banks.get(i).getValue();
        }
        bankSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.simple_spinner_text_view_item, bankNames));
        bankSpinner.setSelection(getIntent().getIntExtra("selectedBankPosition", 0));
        bankSpinner.setOnItemSelectedListener(new BankSelectedListener());
        searchEditText.addTextChangedListener(new SearchWatcher());
        branchListView.setOnItemClickListener(new BranchClickListener());
    }

    public final void loadBranches(String bankNumber) {
        this.bankNumber = bankNumber;
        fibiHeader.setProgressBarVisibility(true);
        BranchesCallback callback = new BranchesCallback();
        BranchListRequest request = new BranchListRequest(callback);
        request.setParams(new FibiGetBranchListRequestParams().setBank(bankNumber));
        request.setListener(callback);
        ((FibiApplication) getApplication()).getNetworkManager().enqueue(request);
    }

    class BankSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            loadBranches(banks.get(position).getId());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    class BranchesCallback implements ResponseCallback, BaseRequest.ErrorListener {
        @Override
        public void onSuccess(BaseResponseData data) {
            ArrayList<FibiGetBranchListData.Branch> branches = ((FibiGetBranchListData) data).getBranches();
            runOnUiThread(() -> {
                fibiHeader.setProgressBarVisibility(false);
                adapter = new BranchListAdapter(CheckbookOrderBranchActivity.this, 0,
                        branches == null ? new ArrayList<>() : branches);
                branchListView.setAdapter(adapter);
                adapter.getFilter().filter(searchEditText.getText());
            });
        }

        @Override
        public void onError(NetworkResult result) {
            runOnUiThread(() -> fibiHeader.setErrorMessage(result));
        }
    }

    class SearchWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (adapter != null) {
                adapter.getFilter().filter(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    class BranchClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent result = new Intent();
            result.putExtra("branch", adapter.branches.get(position));
            result.putExtra("bankNumber", bankNumber);
            setResult(RESULT_OK, result);
            finish();
        }
    }
}
