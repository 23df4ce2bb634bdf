/*
 * Hosts a DepositDetailsFragment in an empty layout and passes it the details and the deposit item
 * from the intent, both as fields and as arguments. When the activity is recreated, it finds the
 * fragment the manager kept under the tag "fragment", sets its fields again and adds no second
 * copy. Arguments are set only on a newly made fragment.
 */
package com.evnenix.ui.deposits;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseActivity;
import app.deposit.ui.DepositDetailsFragment;

import com.evnenix.R;
import com.evnenix.data.DepositDetailsData;
import com.evnenix.data.DepositsData;

public class DepositDetailsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);
        DepositDetailsData details = (DepositDetailsData) getIntent().getParcelableExtra("EXTRA_DEPOSIT_ITEM_KEY");
        DepositsData.MessageEntity.DepositItemEntity depositItem = (DepositsData.MessageEntity.DepositItemEntity) getIntent().getParcelableExtra("EXTRA_DEPOSITS_KEY");
        // After a configuration change the fragment manager restores the earlier fragment, so
        // looking it up by tag keeps a second copy from being stacked on top.
        DepositDetailsFragment fragment = (DepositDetailsFragment) getSupportFragmentManager().findFragmentByTag("fragment");
        boolean restored = fragment != null;
        if (!restored) {
            fragment = new DepositDetailsFragment();
        }
        // The fields are assigned on every create, even for a restored fragment, whose arguments
        // stay as they were first set.
        fragment.details = details;
        fragment.depositItem = depositItem;
        Bundle bundle = new Bundle();
        bundle.putParcelable("DEPOSIT_ITEM_KEY", details);
        bundle.putParcelable("DEPOSITS_KEY", depositItem);
        if (!restored) {
            fragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activityMainLayout, fragment, "fragment");
            transaction.commit();
        }
        FrameLayout layout = (FrameLayout) findViewById(R.id.activityMainLayout);
    }

    /**
     * Returns a constant false for this BaseActivity hook.
     */
    @Override
    public boolean isSessionValid() {
        return false;
    }


}
