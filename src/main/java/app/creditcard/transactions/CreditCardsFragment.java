/*
 * Main credit-card screen. A fragment-scoped view model delivers the card data and any errors
 * through LiveData. Each data update sets the update-date title, switches to the upcoming-charges
 * tab and fills the comment lines. Two check boxes act as tabs: setChargesTab marks one as
 * checked, sets the adapter's expanded state and rebuilds the row of links. CardActionHandler
 * opens the details screen or the card picker for the adapter, and onActivityResult reopens
 * details for a position an activity sends back.
 */
package app.creditcard.transactions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.intent.ViewUtils;
import androidx.databinding.DataBindingUtil;

import app.databinding.ErrorListener;
import app.databinding2.CommentsListBinding;
import app.databinding2.CreditCardsLinkViewBinding;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;
import zen.ZenItemHolder;
import zen.ZenItemType;

import com.evnenix.R;
import com.evnenix.data.LocalCard;
import com.evnenix.data.credit_cards.CreditCardsData;
import com.evnenix.ui.credit_cards.CreditCardDetailsActivity;
import com.evnenix.ui.mobile_sso.CreditCardToWebTransitActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CreditCardsFragment extends PermissionFragment {

    /**
     * Created in onCreate, so it exists before onCreateView subscribes to its LiveData.
     */
    public CreditCardsViewModel viewModel;
    public CommentsListBinding binding;
    /**
     * Null until the first data update. Until then setChargesTab changes only the tab visuals.
     */
    public CreditCardsData cardsData;
    public CreditCardsAdapter adapter;
    /**
     * True means the second check box (upcoming charges) is selected, and false means the first
     * (past charges).
     */
    public boolean isUpcoming;
    /**
     * A single instance, given to each adapter and reused by onActivityResult to open details.
     */
    public CardActionHandler adapterListener = new CardActionHandler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider scopes the view model to this fragment, so it survives configuration
        // changes and is shared across view recreations.
        viewModel = androidx.lifecycle.ViewModelProviders.of(this).get(CreditCardsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (CommentsListBinding) DataBindingUtil.inflate(inflater, R.layout.credit_card_main_fragment, container, false);
        ((ErrorListener) this.getActivity()).indicateLoading(true);
        // Observed with the fragment as lifecycle owner, so updates arrive only while it is
        // active. The host activity must implement ErrorListener, since both observers and
        // onCreateView cast to it.
        viewModel.getCards().observe(this, new CardsLoadedObserver());
        viewModel.getResultLiveData().observe(this, new ErrorObserver());
        // The second check box selects upcoming charges and the first selects past charges.
        binding.secondCheckBox.setOnClickListener(v -> setChargesTab(true));
        binding.firstCheckBox.setOnClickListener(v -> setChargesTab(false));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ViewUtils.applyAccessibilityActions(binding.secondCheckBox, new Integer[]{Integer.valueOf(1)});
    }

    private class CardsLoadedObserver implements androidx.lifecycle.Observer {
        @Override
        public void onChanged(Object cards) {
            cardsData = (CreditCardsData) cards;
            ((ErrorListener) getActivity()).indicateLoading(false);
            Date updateDate = cardsData.getUpdateDate();
            if (updateDate != null) {
                // The pattern gives a two-digit day, month and year separated by dots, in the
                // device's default locale.
                SimpleDateFormat df = new SimpleDateFormat("dd.MM.yy");
                String dateStr = df.format(updateDate);
                binding.titleView.setText(dateStr);
                // Must run after setText, because the content description is built from the
                // title's current text.
                setDateContentDescription(binding.getRoot());
            }
            // Every data update switches back to the upcoming tab, whatever tab the user had
            // chosen.
            isUpcoming = true;
            setChargesTab(isUpcoming);
            binding.commentsView.setCommentLines(cardsData.getCardList(), 2);
            updateAccessibilityOrder();
        }
    }

    /**
     * Passes each NetworkResult from the view model to the host activity's showFibiError.
     */
    private class ErrorObserver implements androidx.lifecycle.Observer {
        @Override
        public void onChanged(Object error) {
            ((ErrorListener) getActivity()).showFibiError((NetworkResult) error);
        }
    }

    public final void updateAccessibilityOrder() {
        // setAccessibilityTraversalAfter exists only from API 22, so the guard skips it on older
        // devices.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            binding.secondCheckBox.setAccessibilityTraversalAfter(R.id.headerTitleLayout);
        }
    }

    public final void setDateContentDescription(View view) {
        View dateContainer = view.findViewById(R.id.creditCardMainFrag_dateContainer);
        // Joins the resource text, a colon and a space, then the title's text, so screen readers
        // announce which date the data belongs to.
        String bankActivityDate = this.getString(R.string.credit_card_for_date) + ": " +binding.titleView.getText() ;
        dateContainer.setContentDescription(bankActivityDate);
    }

    /**
     * Safe to call before data arrives. In that case it updates only the check states and their
     * content descriptions.
     */
    public final void setChargesTab(boolean isUpcoming) {
        if (isUpcoming) {
            this.isUpcoming = true;
            binding.secondCheckBox.setChecked(true);
            binding.secondCheckBox.setContentDescription(getString(R.string.conDesc_creditCards_upcomingCharges_Pressed));
            binding.firstCheckBox.setChecked(false);
            binding.firstCheckBox.setContentDescription(getString(R.string.conDesc_creditCards_pastCharges_unpressed));
        } else {
            this.isUpcoming = false;
            binding.firstCheckBox.setChecked(true);
            binding.firstCheckBox.setContentDescription(getString(R.string.conDesc_creditCards_pastCharges_Pressed));
            binding.secondCheckBox.setChecked(false);
            binding.secondCheckBox.setContentDescription(getString(R.string.conDesc_creditCards_upcomingCharges_unpressed));
        }
        if (cardsData == null) {
            return;
        }
        boolean showUpcoming = this.isUpcoming;
        // The adapter is built on the first call for each view, with the cardsData present at that time.
        if (adapter == null || binding.recyclerView.getAdapter() != adapter) {
            // The adapter is rebuilt when the RecyclerView holds a different adapter, for example
            // after a recreated view gives a fresh binding.
            adapter = new CreditCardsAdapter(cardsData, adapterListener);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            binding.recyclerView.setLayoutManager(manager);
            binding.recyclerView.setAdapter(adapter);
        }
        // The upcoming tab sets the adapter to expanded, and the past tab sets it to not expanded.
        adapter.setExpanded(showUpcoming);
        // Old link views are removed first, because the links are inflated again on every tab
        // switch and would otherwise pile up.
        binding.containerLayout.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        List<CreditCardsData.Link> links = cardsData.getLinks();
        if (links != null) {
            for (CreditCardsData.Link link : links) {
                CreditCardsLinkViewBinding linkItem = (CreditCardsLinkViewBinding) DataBindingUtil.inflate(inflater,
                        R.layout.credit_cards_link_view, null, false);
                linkItem.linkView.setText(link.getLinkText());
                linkItem.linkView.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG);
                // An ssoId of "-1" gives a disabled link with no click listener.
                if ("-1".equals(link.getSsoId())) {
                    linkItem.linkView.setEnabled(false);
                } else {
                    linkItem.linkView.setOnClickListener(new TransitLinkClickListener(link.getSsoId()));
                }
                binding.containerLayout.addView(linkItem.getRoot());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request code 2 with RESULT_OK. The position comes from "EXTRA_POSITION" and
        // is opened as a card that is not local.
        if (requestCode == 2 && Activity.RESULT_OK == resultCode) {
            int position = data.getExtras().getInt("EXTRA_POSITION");
            adapterListener.openDetails(position, false);
        }
    }

    /**
     * The field named url holds the link's ssoId, which is passed on as the "ssoIdValue" extra.
     */
    private class TransitLinkClickListener implements View.OnClickListener {

        public String url;

        public TransitLinkClickListener(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            Intent i = new Intent(CreditCardsFragment.this.getContext(), CreditCardToWebTransitActivity.class);
            i.putExtra("ssoIdValue", url);
            CreditCardsFragment.this.startActivity(i);
        }
    }

    public class CardActionHandler implements CreditCardsAdapter.CardActionListener {

        @Override
        public void openDetails(int position, boolean isLocalCard) {
            Intent i = new Intent(getActivity(), CreditCardDetailsActivity.class);
            // The whole card data set goes into the intent, together with the tapped position and
            // the local-card flag under "EXTRA_LAST".
            i.putExtra("EXTRA_DATA", cardsData);

            i.putExtra("EXTRA_POSITION", position);
            i.putExtra("EXTRA_LAST", isLocalCard);
            CreditCardsFragment.this.startActivity(i, null);
        }

        @Override
        public void showCardPicker(int selectedPosition, boolean external) {
            ArrayList<ZenItemHolder> cardList = new ArrayList<>();
            ZenItemType type = ZenItemType.TYPE_CREDIT_CARD;
            if (!external) {
                CreditCardsData creditCardsData = cardsData;
                for (LocalCard card : creditCardsData.getLocalCards()) {
                    cardList.add(new ZenItemHolder(card));
                }
            }
            else {
                CreditCardsData creditCardsData = cardsData;
                for (CreditCardsData.Card card : creditCardsData.getExternalSummary().getCards()) {
                    cardList.add(new ZenItemHolder(card));
                }
                type = ZenItemType.TYPE_CREDIT_CARD_EXTERNAL;
            }
            ViewUtils.openItemDetails(getActivity(), cardList, selectedPosition, type, null);
        }
    }

}
