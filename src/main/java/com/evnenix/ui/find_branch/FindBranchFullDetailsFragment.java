package com.evnenix.ui.find_branch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.intent.ViewUtils;

import app.ui.base.PermissionFragment;
import app.branch.finder.TextQueryListener;

import com.evnenix.R;
import com.evnenix.data.BranchService;
import com.evnenix.data.BranchesData;

import java.util.ArrayList;
import java.util.List;

public class FindBranchFullDetailsFragment extends PermissionFragment implements View.OnClickListener {
    public BranchesData.Branch branch;
    public LayoutInflater layoutInflater;
    public TextQueryListener titleCallback;
    public int serviceCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // onCreateView reads branch without a null check, so the fragment must be created with
            // a "branch" argument.
            this.branch = (BranchesData.Branch) args.getParcelable("branch");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.find_branch_full_details, null);
        layoutInflater = inflater;

        ((LinearLayout)rootView.findViewById(R.id.goToBranchFrame)).setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.inBranchName)).setText(branch.getName());
        // The resource name is built from the bank id, e.g. bank id 12 looks up
        // "branch_details_bank_12". A string with that name must exist for every bank id, because
        // getIdentifier returns 0 when none is found.
        String bankIdentifierId = "branch_details_bank_" + branch.getBankId();
        int bankNameId = getResources().getIdentifier(bankIdentifierId, "string", getContext().getPackageName());
        ((TextView) rootView.findViewById(R.id.inBranchBankName)).setText(bankNameId);
        // This sends the branch name to the hosting screen's header, so titleCallback must already
        // be set.
        titleCallback.onQueryChanged(branch.getName());
        ((TextView) rootView.findViewById(R.id.inBranchNumber)).setText(branch.getNumber());
        ((TextView) rootView.findViewById(R.id.inCityName)).setText(branch.getCity());
        ((TextView) rootView.findViewById(R.id.inCityName1)).setText(branch.getCity());
        FindBranchCallToBranchView callToBranchView = (FindBranchCallToBranchView) rootView.findViewById(R.id.CallToBranchView);
        callToBranchView.setBranchPhoneNumber(branch.getMainPhone());
        callToBranchView.setOnCallClickListener(new CallToBranchListener());
        ((TextView) rootView.findViewById(R.id.inFax)).setText(branch.getFax());
        FindBranchWorkingHoursView hoursView = (FindBranchWorkingHoursView) rootView.findViewById(R.id.workingHoursView);
        hoursView.setWorkHours(branch.getWorkHours(), branch.getMessages());

        StringBuilder builder = new StringBuilder();
        c.b.a.a.a_2.b(this, R.string.branch_details_branch_manager_title, builder, " ");
        String manager = builder.append(branch.getManagerName()).toString();
        ((TextView) rootView.findViewById(R.id.inManagerName)).setText(manager);
        ((TextView) rootView.findViewById(R.id.inStreet)).setText(branch.getAddress());

        LinearLayout rightColumn = (LinearLayout) rootView.findViewById(R.id.layoutServicesColRight);
        LinearLayout leftColumn = (LinearLayout) rootView.findViewById(R.id.layoutServicesColLeft);

        // Services come first, then accessibilities, all in one list. The column alternation then
        // runs on across both groups without restarting.
        ArrayList<BranchService> allServices = new ArrayList<BranchService>(branch.getBranchServices());
        allServices.addAll(new ArrayList<BranchService>(branch.getBranchAccessibilities()));
        // This is reset so each new view starts placing items in the right column.
        serviceCount = 0;
        addServices(rightColumn, leftColumn, allServices);
        return rootView;
    }
    public final void addServices(LinearLayout rightColumn, LinearLayout leftColumn, List<BranchService> services) {
        for (BranchService currService : services) {
            if (currService == null) {
                continue;
            }
            // Null entries are skipped before counting, so they do not break the alternation.
            serviceCount++;

            // The item is inflated without a parent because addView below supplies its layout
            // params.
            View layout = layoutInflater.inflate(R.layout.find_branch_service_item_layout, null);
            TextView serviceTextView = (TextView) layout.findViewById(R.id.serviceName);
            ImageView serviceImageView = (ImageView) layout.findViewById(R.id.serviceIcon);
            // Odd counts go right and even counts go left, e.g. items 1, 2, 3 land right, left,
            // right.
            LinearLayout frame = serviceCount % 2 == 0 ? leftColumn : rightColumn;
           
            serviceTextView.setText(currService.getName());
            serviceImageView.setImageResource(currService.getIconPath());

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The dimension is applied as a bottom margin, which spaces each item from the next
            // one.
            layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.find_branch_service_top_margin));
            frame.addView(layout, layoutParams);
        }
    }

    class CallToBranchListener implements FindBranchCallToBranchView.OnCallClickListener {
        CallToBranchListener() {
        }

        public void onCallItemClicked(String phoneNumber) {
            callPhoneNumber(phoneNumber);
        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.backButton:
                getActivity().onBackPressed();
                break;

            case R.id.goToBranchFrame:
                ViewUtils.navigateTo(getActivity(),  branch.getLatitude(), branch.getLongitude());
                break;
        }
    }
}
