/*
 * Hosts the branch filter view on a map screen and, when created, asks the user to turn on GPS if
 * that provider is off. The filter view receives the inherited branch list. When branches exist
 * and a current location is known, the first branch's details are shown; otherwise a plain title
 * is shown. Two views open the advanced search screen, and each resume restarts location updates
 * and clears the filter text.
 */
package app.branch.finder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evnenix.R;
import com.evnenix.ui.find_branch.FindBranchAdvanceSearchActivity;
import com.evnenix.ui.find_branch.FindBranchFilterBracnchesView;

public class FindBranchFilterFragment extends BranchFinderFragment {
    public FindBranchFilterBracnchesView branchesView;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.find_branch_gps_error_message);
            // Because the dialog is not cancelable, it closes only through its yes or no button.
            builder.setCancelable(false);
            LocationSettingsClickListener locationSettingsClickListener = new LocationSettingsClickListener(this);
            builder.setPositiveButton(R.string.yes, locationSettingsClickListener);
            LocationDialogCancelListener locationDialogCancelListener = new LocationDialogCancelListener(this);
            builder.setNegativeButton(R.string.no, locationDialogCancelListener);
            AlertDialog dialog = builder.create();
            dialog.show();
            ((TextView) dialog.findViewById(android.R.id.message)).setGravity(Gravity.RIGHT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location updates restart only if a location callback was created earlier.
        if (locationCallback != null)
            locationProvider.requestLocationUpdates(locationCallback);
        binding.branchFilterView.clearFilterText();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            branchesView.mQuery.setText("");
        } catch (Throwable ignored) {
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.find_branch_title);
    }

    @Override
    public void initListViews(LayoutInflater layoutInflater, View view) {
        binding.branchFilterView.setVisibility(View.VISIBLE);
        binding.branchFilterView.setOnBranchItemClick(this);
        binding.branchFilterView.setBranchList(branches);
        // Details are shown only when there is a branch and a known current location. showNext
        // moves the switcher to its next child.
        if (!branches.isEmpty() && currentLocation != null) {
            showBranchDetails(branches.get(0));
            binding.viewSwitcher.showNext();
        } else {
            binding.titleText.setText(getString(R.string.find_branches));
        }
        binding.listLayout.setVisibility(View.VISIBLE);
        binding.searchLayout.setOnClickListener(new AdvanceSearchClickListener());
        binding.emptyText.setOnClickListener(new AdvanceSearchClickListener());
        binding.listLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PaddingLayoutListener());
    }

    private class PaddingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        PaddingLayoutListener() {
        }

        @Override
        @SuppressLint("NewApi")
        public void onGlobalLayout() {
            // After the first layout, the list gets top padding equal to the filter view's height
            // so its content starts below that view. The listener then removes itself, so this
            // runs only once.
            binding.listLayout.setPadding(0, binding.branchFilterView.getHeight(), 0, 0);
            binding.listLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    public class AdvanceSearchClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getActivity(), FindBranchAdvanceSearchActivity.class);
            startActivity(intent);

        }
    }
}
