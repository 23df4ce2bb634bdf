package com.evnenix.ui.checkbooks_order;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.checkbooks.order.ChequeZoomFragment;
import app.databinding.BaseActivity;

import com.evnenix.R;

/**
 * Shows a sample cheque of the chosen type with the account's owners, address and telephone
 * (ChequeZoomFragment); its close button ends the screen.
 */
public class CheckbookPreviewActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);
        if (savedInstanceState == null) {
            ChequeZoomFragment fragment = new ChequeZoomFragment();
            Bundle arguments = new Bundle();
            arguments.putStringArrayList("chequeOwnersKey", getIntent().getStringArrayListExtra("ownerFirstNamesKey"));
            arguments.putString("chequeAddressKey", getIntent().getStringExtra("addressKey"));
            arguments.putString("chequePhoneKey", getIntent().getStringExtra("phoneKey"));
            arguments.putString("bankIdKey", getIntent().getStringExtra("bankNoKey"));
            arguments.putString("chequeTypeKey", getIntent().getStringExtra("chequeTypeKey"));
            fragment.setArguments(arguments);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activityMainLayout, fragment, ChequeZoomFragment.class.getName());
            transaction.commit();
        }
    }
}
