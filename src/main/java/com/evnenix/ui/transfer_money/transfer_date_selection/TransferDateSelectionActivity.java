/*
 * Shows a TransferDateSelectionFragment and hands its result back to the starting activity. The
 * bundle under EXTRA_DATE_SELECTION_DATA becomes the fragment's arguments. The inner
 * DateSelectionListener returns the selected data under the same key with RESULT_OK.
 */
package com.evnenix.ui.transfer_money.transfer_date_selection;

import android.content.Intent;
import android.os.Bundle;

import app.databinding.BaseFibiActivity;
import app.transfer.period.TransferDateSelectionFragment;

import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;

public class TransferDateSelectionActivity extends BaseFibiActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fibi_main_activity);
        // After recreation the fragment manager rebuilds the fragment as a new instance, so its
        // callback field is empty and has to be set again. Returning early keeps a second fragment
        // from being added. If no fragment carries the tag, a fresh one is created as on first
        // launch.
        if (savedInstanceState != null) {
            final TransferDateSelectionFragment restoredFragment = (TransferDateSelectionFragment)
                    getSupportFragmentManager().findFragmentByTag("DATE_SELECTION_FRAGMENT_TAG");
            if (restoredFragment != null) {
                restoredFragment.callback = new DateSelectionListener();
                return;
            }
        }
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        final Bundle dateSelectionBundle = getIntent().getBundleExtra("EXTRA_DATE_SELECTION_DATA");
        final TransferDateSelectionFragment dateSelectionFragment = new TransferDateSelectionFragment();
        dateSelectionFragment.setArguments(dateSelectionBundle);
        dateSelectionFragment.callback = new DateSelectionListener();
        transaction.add(R.id.mainLayout, dateSelectionFragment, "DATE_SELECTION_FRAGMENT_TAG");
        transaction.commit();
    }

    /**
     * Being an inner class, its setResult and finish calls act on the enclosing activity.
     */
    public class DateSelectionListener implements TransferDateSelectionFragment.DateSelectionCallback {
        public final TransferDateSelectionActivity activity = TransferDateSelectionActivity.this;

        public void onDateSelected(Bundle data) {
            final Intent intent = new Intent();
            intent.putExtra("EXTRA_DATE_SELECTION_DATA", data);
            setResult(RESULT_OK, intent);
            finish();
        }

    }
}
