/*
 * Hosts a writing-options flow for one security: it reads the paper name and ID from the launching
 * intent, gets a view model through ViewUtils, and hands an options fragment to
 * showFragmentInContainer for mainLayout. Nested observers react to a GtoWritingOptionsData
 * emission in one of two ways: one stacks a trade-details fragment over the hidden options
 * fragment on the back stack, the other shows a confirmation fragment. Both hide the header
 * progress bar afterwards. Back press closes the activity once the confirmation fragment is
 * attached, and otherwise goes through the back dispatcher.
 */
package com.evnenix.ui.stock.gto.writing_options;

import android.os.Bundle;

import app.intent.ViewUtils;
import app.databinding.BaseActivity;
import app.zalrevik.gto.ZalreVikGtoViewModel;
import app.zalrevik.confirmation.GtoWritingOptionsFragment;
import app.zalrevik.confirmation.TradeConfirmationFragment;
import app.zalrevik.confirmation.TradeDetailsFragment;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.evnenix.R;
import com.evnenix.data.capital_market_gto.GtoWritingOptionsData;
import com.evnenix.ui.views.fibi_header.FibiHeader;

public final class GTOWritingOptionsActivity extends BaseActivity {
    /**
     * Each tag is a fully qualified class name, so each fragment type is looked up by its own
     * class; onBackPressed and OptionsDataObserver depend on these lookups matching the tags used
     * when adding.
     */
    public final String optionsFragmentTag = GtoWritingOptionsFragment.class.getName();
    public final String resultFragmentTag = TradeDetailsFragment.class.getName();
    public final String detailFragmentTag = TradeConfirmationFragment.class.getName();

    public ZalreVikGtoViewModel viewModel;
    public String paperName;
    public String paperNumber;

    @Override
    public void onBackPressed() {
        // With no confirmation fragment attached, back is handed to the dispatcher, which can
        // unwind the details fragment pushed onto the back stack; once the confirmation fragment
        // exists, back closes the whole activity.
        if (getSupportFragmentManager().findFragmentByTag(detailFragmentTag) == null) {
            getOnBackPressedDispatcher().onBackPressed();
        } else finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_writing_options);
        fibiHeader = (FibiHeader) findViewById(R.id.fibiHeader);

        // getStringExtra returns null for a missing extra, so either field can be null and is
        // passed on as null to the fragment factories.
        String paper_name = getIntent().getStringExtra("EXTRA_PAPER_NAME");
        paperName = paper_name;

        String paper_number = getIntent().getStringExtra("EXTRA_PAPER_ID");
        paperNumber = paper_number;

        viewModel = (ZalreVikGtoViewModel) ViewUtils.getViewModelWithKey(this, ZalreVikGtoViewModel.class, "ViewModelProviders.of(th…ainViewModel::class.java)");

        GtoWritingOptionsFragment optionsFragment = GtoWritingOptionsFragment.newInstance(paperName);
        // A new inner listener is bound to this activity, so callbacks from the options fragment
        // reach this activity's fields and fragment manager.
        optionsFragment.listener = new WritingOptionsListener();
        showFragmentInContainer(R.id.mainLayout, optionsFragmentTag, optionsFragment, false);
    }

    public final class DetailDataObserver implements Observer {

        @Override
        public void onChanged(Object o) {
            // The switch depends only on the emission arriving; the confirmation fragment is built
            // from the paper name and number stored in onCreate.
            GtoWritingOptionsData dictionarySearchResult = (GtoWritingOptionsData) o;
            TradeConfirmationFragment resultFragment = TradeConfirmationFragment.newInstance(paperName, paperNumber);
            showFragmentInContainer(R.id.mainLayout, detailFragmentTag, resultFragment, false);
            fibiHeader.setProgressBarVisibility(false);
        }
    }

    public final class WritingOptionsListener implements GtoWritingOptionsFragment.OnWritingOptionsListener, TradeDetailsFragment.TradeDetailsListener {
        public final GTOWritingOptionsActivity activity = GTOWritingOptionsActivity.this;


        public final class OptionsDataObserver implements Observer {

            @Override
            public void onChanged(Object o) {
                GtoWritingOptionsData dictionarySearchResult = (GtoWritingOptionsData) o;
                TradeDetailsFragment resultFragment = TradeDetailsFragment.Companion.newInstance(paperName, paperNumber);
                // The details fragment gets its own listener bound to the same activity, so its
                // callbacks also land here.
                resultFragment.setListener(new WritingOptionsListener());
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                Fragment fragment = getSupportFragmentManager().findFragmentByTag(optionsFragmentTag);
                // The details fragment is only stacked over an options fragment that is already
                // attached; if the tag lookup finds nothing, a NullPointerException is thrown
                // before any transaction is committed.
                if (fragment == null) {
                    throw new NullPointerException();
                }
                // Hiding instead of replacing keeps the options fragment alive; the unnamed
                // back-stack entry lets one back press undo both the hide and the add.
                transaction.hide(fragment);
                transaction.add(R.id.mainLayout, resultFragment, resultFragmentTag);
                transaction.addToBackStack((String) null);
                transaction.commit();

                fibiHeader.setProgressBarVisibility(false);
            }
        }
    }
}
