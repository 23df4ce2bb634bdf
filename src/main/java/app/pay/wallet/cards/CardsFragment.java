/*
 * Hosts the list shown after cards are added. onCreate runs first: it keeps the host as
 * FibiPayMainActivity, hides its progress indicator and header, and gets a CardImageViewModel
 * scoped to this fragment. onCreateView then builds a vertical RecyclerView with
 * AddCardsSuccessAdapter over the public cards list. It also observes the image contents LiveData,
 * so each update refreshes every row. The cards field must be assigned before the view is created,
 * because the adapter keeps that reference; a null list shows nothing.
 */
package app.pay.wallet.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.RecyclerListBindingBase;
import app.creditcard.transactions.CardImageViewModel;
import app.creditcard.controllers.CreditCardViewModel;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.FibiPayCreditCardsData;
import com.evnenix.data.credit_cards.CreditCardImageContentsData;
import com.evnenix.ui.fibi_pay.FibiPayMainActivity;

import java.util.List;

/**
 * Cards fragment, display user's card list
 */
public class CardsFragment extends Fragment implements AddCardsSuccessAdapter.CardsAdapterCallbacks {
    private AddCardsSuccessAdapter adapter;
    private RecyclerView recyclerView;
    private RecyclerListBindingBase binding;
    /**
     * Package-private so the adapter can remove this fragment and call onCardsScreenClosed through
     * it.
     */
    FibiPayMainActivity activity;
    private CardImageViewModel viewModel;

    public List<FibiPayCreditCardsData.MessageBean.WalletCardsBean> cards;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fibipay_add_cards_success_fragment, container, false);

        this.recyclerView = binding.recycler;
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);

        // This fragment serves as callback parent, as the fragment to close and as lifecycle owner
        // for image observers.
        adapter = new AddCardsSuccessAdapter(cards, viewModel, this, this, this);

        LiveData<CreditCardImageContentsData> contentsDataObservable = viewModel.getCardImageContents();
        // Tied to this fragment's lifecycle; relies on viewModel already set in onCreate.
        contentsDataObservable.observe(this, new CardImagesObserver());

        recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.activity = (FibiPayMainActivity) getContext();
        activity.progressBar.hide();
        activity.setProgressVisible(false);
        if (activity != null) {
            activity.setProgressVisible(false);
            FibiApplication app = (FibiApplication) activity.getApplication();
            app.getAuthManager();
        }
        activity.fibiHeader.setVisibility(View.GONE);

        CreditCardViewModel viewModel1 = ViewModelProviders.of(this).get(CreditCardViewModel.class);
        // Scoped to this fragment, so the adapter and the contents observer use one instance.
        viewModel = ViewModelProviders.of(this).get(CardImageViewModel.class);
    }

    private class CardImagesObserver implements Observer<CreditCardImageContentsData> {
        @Override
        public void onChanged(CreditCardImageContentsData creditCardImageContentsData) {
            // Re-attaches the same adapter and redraws every row whenever the image contents
            // change.
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
