package com.evnenix.ui.immediate_balance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.bridavan.register.TransactionsAdapter;
import app.ui.base.PermissionFragment;

import com.evnenix.data.BridaVanSocratesData;

import java.util.ArrayList;

/**
 * One account's page of the immediate balance: the account's movements as a timeline list.
 */
public class AccountPageFragment extends PermissionFragment {

    public interface Listener {
    }

    public static AccountPageFragment newInstance(BridaVanSocratesData.InstantMessageEntity message) {
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_INSTANT_MESSAGE", message);
        AccountPageFragment fragment = new AccountPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BridaVanSocratesData.InstantMessageEntity message = requireArguments().getParcelable("EXTRA_INSTANT_MESSAGE");
        ListView listView = new ListView(getContext());
        // An account without a message, or a message without movements, shows an empty list.
        listView.setAdapter(new TransactionsAdapter(getContext(),
                message != null && message.getOshMovements() != null ? message.getOshMovements() : new ArrayList<>()));
        return listView;
    }
}
