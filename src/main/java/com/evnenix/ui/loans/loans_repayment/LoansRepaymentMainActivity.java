/*
 * Hosts a RepaymentFragment and chains the activities it starts. An OK result for request 2 that
 * carries an intent with a component is relaunched as request 3. An OK result for request 3 then
 * finishes this activity.
 */
package com.evnenix.ui.loans.loans_repayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.core.BaseAppActivity;
import app.loan.repayment.RepaymentFragment;
import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;

public class LoansRepaymentMainActivity extends BaseAppActivity {

      @Override
      public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.fibi_main_activity);

            // Only on a fresh start. After recreation, the fragment manager restores the existing
            // fragment, so adding another here would stack a second copy.
            if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            RepaymentFragment repaymentFragment = new RepaymentFragment();
            transaction.add(R.id.mainLayout, repaymentFragment, "fragment");
            transaction.commit();
            }
      }

    @Override
    public boolean isSessionValid() {
        return false;
    }


    @Override
      public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Check which request we're responding to
            if (resultCode == Activity.RESULT_OK) {
                  switch (requestCode) {
                        case 2:
                              if (data != null && data.getComponent() != null) {
                                    // Code 3 routes that activity's OK result back into the case
                                    // below, which closes this screen.
                                    startActivityForResult(data, 3);
                              }
                              break;
                        case 3:
                              finish();
                              break;
                  }
            }
      }
}
