/*
 * Pop-up for editing the mail address used in account opening. It shows four custom tabs, one per
 * address type, and keeps one matching form fragment in a container, swapped whenever the tab
 * listener updates mailType. Initial data arrives in the intent and is copied into an
 * OpenAccountViewModel, which onSubmit reads back. onSubmit returns the view model's value for the
 * current mailType to the caller in a bundle and then finishes.
 */
package com.ralvilix.ui.main.open_account_steps.mail;

import androidx.lifecycle.ViewModelProviders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.FragmentTransaction;

import app.openaccount.ui.TimeoutBaseActivity;
import app.openaccount.address.data.AddressBase;
import app.openaccount.address.data.AddressMail;
import app.openaccount.address.data.MailBox;
import app.openaccount.address.data.MilitaryMail;
import app.openaccount.address.viewmodel.OpenAccountViewModel;
import app.openaccount.address.edit.AddressBaseFragment;
import app.openaccount.address.edit.MailAddressFragment;
import app.openaccount.address.edit.MailAddressStepFragment;
import app.openaccount.address.edit.MailBoxAddressFragment;
import app.openaccount.address.edit.MilitaryAddressFragment;
import app.openaccount.address.edit.EditMailBoxAddressFragment;
import app.openaccount.address.edit.PopUpCloseListener;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.google.android.material.tabs.TabLayout;
import com.ralvilix.data.malam.CitiesData;

public class RalviLixEditMailAddressPopUp extends TimeoutBaseActivity implements AddressBaseFragment.AddressSubmitListener {
    public TabLayout tabLayout;
    public FrameLayout fragmentContainer;
    public AddressBaseFragment fragment;
    /**
     * Current address type; replaced by the intent's MAIL_TYPE in onCreate and by each tab
     * selection, and it decides which view model value onSubmit returns.
     */
    public MailAddressStepFragment.AddressType mailType = MailAddressStepFragment.AddressType.addressMail;
    /**
     * Address passed in by the caller and read only in onCreate, where its runtime class must
     * match mailType or the cast in the switch throws ClassCastException.
     */
    public AddressBase mailBaseData;

    public OpenAccountViewModel viewModel;
    public TabLayout.Tab homeAddressTab;
    public TabLayout.Tab mailAddressTab;
    public TabLayout.Tab militaryMailTab;
    public TabLayout.Tab movingMailTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_account_edit_address_popup_activity);
        tabLayout = findViewById(R.id.edit_address_tabs);
        fragmentContainer = findViewById(R.id.edit_address_fragment_container);
        ImageView exitButton = findViewById(R.id.exit_icon);
        exitButton.setOnClickListener(new PopUpCloseListener(this));
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // A missing MAIL_TYPE falls back to addressMail, so extras carrying only
            // MAIL_BASE_DATA are treated as addressMail data.
            mailType = (MailAddressStepFragment.AddressType) (extras.getSerializable("MAIL_TYPE")!=null?extras.getSerializable("MAIL_TYPE"): MailAddressStepFragment.AddressType.addressMail);
            mailBaseData = extras.getParcelable("MAIL_BASE_DATA");
        }
        viewModel = ViewModelProviders.of(this).get(OpenAccountViewModel.class);
        Bundle citiesBundle = this.getIntent().getExtras();
        if (citiesBundle != null) {
            // Cities are set only when extras exist; if CITIES_LIST_EXTRA is absent, getParcelable
            // returns null and that null is passed to setCities.
            viewModel.setCities((CitiesData) citiesBundle.getParcelable("CITIES_LIST_EXTRA"));
        }
        if (mailBaseData != null) {
            switch (mailType) {
                case addressMail:
                    viewModel.setAddressMail((AddressMail) mailBaseData);
                    break;
                case mailBox: {
                    // A mailBox address seeds both the primary and the secondary mailbox, so
                    // onSubmit for movingMail, which reads the secondary slot, would also find it;
                    // movingMail seeds only the secondary one.
                    viewModel.setMailBox((MailBox) mailBaseData);
                    viewModel.setSecondaryMailBox((MailBox) mailBaseData);
                }
                break;
                case movingMail:
                    viewModel.setSecondaryMailBox((MailBox) mailBaseData);
                    break;
                case militaryMail:
                    viewModel.setMilitaryMail((MilitaryMail) mailBaseData);
                    break;
            }
        }
        // Clears any tabs the layout defines before adding four custom ones in a fixed order:
        // military, moving, mail, home. Each uses the same item layout, and the tag set on each is
        // what TabChangeListener switches on, so tags and case labels must stay identical.
        tabLayout.removeAllTabs();

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // custom tab setting:
        ViewGroup militaryTabLayout = (ConstraintLayout) inflater.inflate(R.layout.open_account_tab_custom_item, null);
        TextView militaryTabTextView = militaryTabLayout.findViewById(R.id.tab_content);

        militaryMailTab = tabLayout.newTab();

        militaryTabTextView.setText(getString(R.string.military_mail_tab_title));
        militaryMailTab.setCustomView(militaryTabLayout);
        militaryMailTab.setTag("military_mail_tab_tag");
        tabLayout.addTab(militaryMailTab);


        // custom tab setting:
        ViewGroup movingMailTabLayout = (ConstraintLayout) inflater.inflate(R.layout.open_account_tab_custom_item, null);
        TextView movingMailTextView = movingMailTabLayout.findViewById(R.id.tab_content);

        movingMailTab = tabLayout.newTab();

        movingMailTextView.setText(getString(R.string.moving_mail_tab_title));
        movingMailTab.setCustomView(movingMailTabLayout);
        movingMailTab.setTag("moving_mail_tab_tag");
        tabLayout.addTab(movingMailTab);

        ViewGroup mailAddressTabLayout = (ConstraintLayout) inflater.inflate(R.layout.open_account_tab_custom_item, null);
        TextView mailAddressTextView = mailAddressTabLayout.findViewById(R.id.tab_content);

        mailAddressTab = tabLayout.newTab();
        mailAddressTextView.setText(getString(R.string.mail_address_tab_title));
        mailAddressTab.setCustomView(mailAddressTabLayout);
        mailAddressTab.setTag("mail_address_tab_tag");
        tabLayout.addTab(mailAddressTab);


        ViewGroup homeAddressTabLayout = (ConstraintLayout) inflater.inflate(R.layout.open_account_tab_custom_item, null);
        TextView homeAddressTextView = homeAddressTabLayout.findViewById(R.id.tab_content);
        homeAddressTab = tabLayout.newTab();

        homeAddressTextView.setText(getString(R.string.home_address_tab_title));
        homeAddressTab.setCustomView(homeAddressTabLayout);
        // The tag contains an escaped character and must match the case label in onTabSelected
        // character for character.
        homeAddressTab.setTag("home_\u05b9address_tab_tag");
        tabLayout.addTab(homeAddressTab);

        // Connect to tab listener
        TabChangeListener tabChangeListener = new TabChangeListener();
        // Attached before the select() calls below, so selecting a tab not already selected runs
        // onTabSelected as well, which resets mailType to that tab's type and commits a fragment
        // of its own before this switch builds another.
        tabLayout.addOnTabSelectedListener(tabChangeListener);

        // Launch the first fragment; the first two address types both open the home address tab
        switch (mailType.ordinal()) {
            case 0:
            case 1:
                homeAddressTab.select();
                styleSelectedTab(homeAddressTab);
                fragment = MailAddressFragment.newInstance();
                break;
            case 2:
                mailAddressTab.select();
                styleSelectedTab(mailAddressTab);
                fragment = MailBoxAddressFragment.newInstance();
                break;
            case 3:
                militaryMailTab.select();
                styleSelectedTab(militaryMailTab);
                fragment = MilitaryAddressFragment.newInstance();
                break;
            case 4:
                movingMailTab.select();
                styleSelectedTab(movingMailTab);
                fragment = EditMailBoxAddressFragment.newInstance();
                break;
        }
        replaceFragment(fragment);
    }


    /**
     * Replaces whatever is in the container, so only one address form is shown at a time. The
     * fragment's own getTag() is used as its tag.
     */
    public final void replaceFragment(AddressBaseFragment aFragment) {
        // Pulls focus onto the tab strip so no view of the outgoing form keeps it; commit() is
        // asynchronous, so the new form appears only once the transaction runs on the main thread.
        tabLayout.requestFocus();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(fragmentContainer.getId(), aFragment, aFragment.getTag());
        transaction.commit();
    }

    @Override
    public void onSubmit() {
        // Holds ADDRESS_TYPE_KEY plus one data key chosen by mailType; movingMail, for example,
        // puts getSecondaryMailBox() under MOVING_MAIL_DATA_KEY. The caller must read the
        // mail_bundle extra and check for result code 8288, not RESULT_OK.
        Intent data = new Intent();
        Bundle retileBundle = new Bundle();
        switch (mailType) {
            case addressMail:
                retileBundle.putSerializable("ADDRESS_TYPE_KEY", MailAddressStepFragment.AddressType.addressMail);
                retileBundle.putParcelable("MAIL_ADDRESS_DATA_KEY", viewModel.getAddressMail());
                break;
            case mailBox:
                retileBundle.putSerializable("ADDRESS_TYPE_KEY", MailAddressStepFragment.AddressType.mailBox);
                retileBundle.putParcelable("MAIL_BOX_DATA_KEY", viewModel.getMailBox());
                break;
            case movingMail:
                retileBundle.putSerializable("ADDRESS_TYPE_KEY", MailAddressStepFragment.AddressType.movingMail);
                retileBundle.putParcelable("MOVING_MAIL_DATA_KEY", viewModel.getSecondaryMailBox());
                break;
            case militaryMail:
                retileBundle.putSerializable("ADDRESS_TYPE_KEY", MailAddressStepFragment.AddressType.militaryMail);
                retileBundle.putParcelable("MILITARY_MAIL_DATA_KEY", viewModel.getMilitaryMail());
                break;
        }
        data.putExtra("mail_bundle", retileBundle);
        setResult(8288, data);
        this.finish();
    }

    /**
     * Keeps mailType and the shown form in step with the selected tab and switches tab text
     * between the semibold selected style and the regular unselected one.
     */
    private class TabChangeListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            String tag = (String) tab.getTag();
            // A tab without a tag changes nothing.
            if(tab.getTag() != null) {
                switch (tag) {
                    case "mail_address_tab_tag":
                        // The tab titled mail address maps to the mailBox type, while the home tab
                        // maps to addressMail.
                        mailType = MailAddressStepFragment.AddressType.mailBox;
                        fragment = MailBoxAddressFragment.newInstance();

                        break;
                    case "military_mail_tab_tag":
                        mailType = MailAddressStepFragment.AddressType.militaryMail;
                        fragment = MilitaryAddressFragment.newInstance();
                        break;
                    case "moving_mail_tab_tag":
                        mailType = MailAddressStepFragment.AddressType.movingMail;
                        fragment = EditMailBoxAddressFragment.newInstance();
                        break;
                    case "home_\u05b9address_tab_tag":
                        mailType = MailAddressStepFragment.AddressType.addressMail;
                        fragment = MailAddressFragment.newInstance();
                        break;

                }

                // Only the newly selected tab is restyled here; the previous one is reset in
                // onTabUnselected.
                replaceFragment(fragment);
                styleSelectedTab(tab);
            }
        }
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Every tab's custom view must be a ConstraintLayout holding a FibiFontTextView with
            // id tab_content, as built in onCreate, or the cast or lookup fails.
            ViewGroup tabView = (ConstraintLayout) tab.getCustomView();
            FibiFontTextView tabText = tabView.findViewById(R.id.tab_content);
            tabText.setFont(getString(R.string.assistant_regular));
            tabText.setTextColor(
                    getResources().getColor(R.color.dark_jungle_green_50));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }

    }
    /**
     * Selected-tab style shared by onCreate and the listener; onTabUnselected undoes it with the
     * regular font and the 50 colour variant.
     */
    public final void styleSelectedTab(TabLayout.Tab tab) {
        ViewGroup tabView = (ConstraintLayout) tab.getCustomView();
        FibiFontTextView tabText = tabView.findViewById(R.id.tab_content);
        tabText.setFont(getString(R.string.assistant_semibold));
        tabText.setTextColor(
                getResources().getColor(R.color.dark_jungle_green));
    }


}
