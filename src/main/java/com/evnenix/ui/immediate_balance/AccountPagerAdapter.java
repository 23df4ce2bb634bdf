package com.evnenix.ui.immediate_balance;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evnenix.data.BridaVanSocratesData;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * One immediate-balance page for each account number, showing that account's instant message.
 */
public class AccountPagerAdapter extends FragmentStatePagerAdapter {

    public final ArrayList<String> accountNumbers;
    public final Hashtable<String, BridaVanSocratesData.InstantMessageEntity> messages;
    public AccountPageFragment.Listener accountListener;

    public AccountPagerAdapter(FragmentManager fragmentManager, ArrayList<String> accountNumbers,
                               Hashtable<String, BridaVanSocratesData.InstantMessageEntity> messages) {
        super(fragmentManager);
        this.accountNumbers = accountNumbers;
        this.messages = messages;
    }

    @Override
    public Fragment getItem(int position) {
        return AccountPageFragment.newInstance(messages.get(accountNumbers.get(position)));
    }

    @Override
    public int getCount() {
        return accountNumbers.size();
    }
}
