package com.evnenix.ui.checkbooks_order;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.checkbooks.order.CheckbookOrderFragment;
import app.databinding.BaseActivity;
import app.selvafen.CheckbookRestrictionsDialog;

import com.evnenix.R;

/**
 * Hosts the chequebook order form (action CHEQUES_ORDER). The form has its own header; the
 * restrictions it explains open in their dialog over it.
 */
public class CheckbookOrderActivity extends BaseActivity implements CheckbookOrderFragment.CheckbookOrderListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);
        // After recreation the fragment manager restores the form itself.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activityMainLayout, new CheckbookOrderFragment(), CheckbookOrderFragment.class.getName());
            transaction.commit();
        }
    }

    @Override
    public void explainRestrictions() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(android.R.id.content, new CheckbookRestrictionsDialog(), CheckbookRestrictionsDialog.class.getName());
        transaction.addToBackStack(CheckbookRestrictionsDialog.class.getName());
        transaction.commit();
    }
}
