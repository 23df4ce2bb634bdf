/*
 * Hosts the screen for managing the wallet's payment cards. Card data is set on fields by the
 * three-argument factory, and the view is built in onViewCreated. There, the static lock reason
 * from the wallet notification service chooses one of two layouts: a card list with an add-card
 * button, or a locked-wallet panel. Inner listeners pass taps to the lock dialog, the unlock
 * authentication activity or the main activity. A card-image observer refreshes the list whenever
 * the shared image contents change.
 */
package app.creditcards.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.creditcard.transactions.CardImageViewModel;
import app.databinding2.FibiPayManageCreditCardsFragmentBinding;
import app.intent.ViewUtils;
import app.navigation.SpannableTextBuilder;
import app.session.AnalyticsTracker;
import app.session.PreferencesStore;
import app.ui.alert.ButtonsDialog;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.data.FibiPayCreditCardsData;
import com.evnenix.data.credit_cards.CreditCardImageContentsData;
import com.evnenix.ui.fibi_pay.FibiPayMainActivity;
import com.evnenix.ui.fibi_pay.FibiWalletNotificationService;
import com.evnenix.ui.fibi_pay.manage_credit_cards.FibiPayManageCreditCardsActivity;
import com.evnenix.utils.TransmitSecondAuthenticationActivity;

import fr.welvivik.sdk.Wallet;
import fr.welvivik.sdk.WalletLockReason;

import java.util.ArrayList;
import java.util.HashMap;

public final class ManageCreditCardsFragment extends PermissionFragment {

   /**
    * Comes from the activity-scoped provider in onCreateView, so every fragment of the same
    * activity that asks for this class shares one instance and one image LiveData.
    */
   public CardImageViewModel imageViewModel;
   /**
    * Set only by the three-argument newInstance. Together with wallet, it must be non-null before
    * onViewCreated runs, or the card list and add-card listener are never set up.
    */
   public FibiDataRepository dataRepository;
   public Wallet wallet;
   public ArrayList<FibiPayCreditCardsData.MessageBean.WalletCardsBean> walletCards;
   public CreditCardsAdapter adapter;

   /**
    * Read at click time by the lock toggle and by the adapter relay, so a value assigned after the
    * view exists still takes effect.
    */
   public ManageCreditCardsFragment.ManageCardsCallback callback;
   public FibiPayManageCreditCardsFragmentBinding mainBinding;
   /**
    * Set in onViewCreated from the lock reason and not changed by a click, so it only reflects the
    * state of the last view creation.
    */
   public boolean walletLocked;
   /**
    * Stays null unless filled elsewhere; onDestroyView clears its entries but keeps the map.
    */
   public HashMap viewCache;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated with attachToRoot false because the fragment framework attaches the returned root
      // itself.
      ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fibi_pay_manage_credit_cards_fragment, container, false);
      this.mainBinding = (FibiPayManageCreditCardsFragmentBinding) binding;
      FragmentActivity activity = this.getActivity();
      this.imageViewModel = ViewModelProviders.of(activity).get(CardImageViewModel.class);
      return this.mainBinding.getRoot();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
      RecyclerView creditCardList = this.mainBinding.creditCardList;
      creditCardList.setLayoutManager(layoutManager);
      // Only WalletLockReason.StopService counts as locked; any other reason, null included, takes
      // the unlocked layout.
      if (FibiWalletNotificationService.walletLockReason != WalletLockReason.StopService) {
         this.walletLocked = false;
         ImageView switchOn = this.mainBinding.switchOn;
         switchOn.setVisibility(View.VISIBLE);
         ImageView switchOff = this.mainBinding.switchOff;
         switchOff.setVisibility(View.INVISIBLE);
         ViewGroup lockedWalletLayout = this.mainBinding.lockedWalletLayout;
         lockedWalletLayout.setVisibility(View.INVISIBLE);
         // The unlocked and locked branches swap the two colours between title and footer text.
         ViewUtils.setTextColorFromResource(this, R.color.t1, this.mainBinding.footerText);
         ViewUtils.setTextColorFromResource(this, R.color.gray900, this.mainBinding.titleText);
         // The toggle listener goes on whichever switch image is visible, so the same class serves
         // both directions and reads walletLocked to pick one.
         this.mainBinding.switchOn.setOnClickListener(new ManageCreditCardsFragment.LockToggleClickListener());
         Wallet currentWallet = this.wallet;
         // With the no-argument factory both fields are null, so the list stays empty and the
         // add-card button has no click handler.
         if (currentWallet != null && this.dataRepository != null) {
            ArrayList<FibiPayCreditCardsData.MessageBean.WalletCardsBean> cards = this.walletCards;
            CardImageViewModel viewModel = this.imageViewModel;
            Context context = this.getContext();
            this.adapter = new CreditCardsAdapter(currentWallet, cards, viewModel, this, new PreferencesStore(context));
            this.adapter.setListener(new ManageCreditCardsFragment.CardItemActionRelay());
            ViewGroup cardListLayout = this.mainBinding.creditCardList;
            cardListLayout.setVisibility(View.VISIBLE);
            RecyclerView cardList = this.mainBinding.creditCardList;
            cardList.setAdapter(this.adapter);
            // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
            // destroyed.
            this.imageViewModel.getCardImageContents().observe(this, new ManageCreditCardsFragment.CardImagesObserver());
            this.mainBinding.addCard.setOnClickListener(new ManageCreditCardsFragment.AddCardClickListener());
         }
      } else {
         // Hides the card list and the add-card button with GONE, so the locked panel takes their
         // space.
         this.walletLocked = true;
         ImageView switchOn = this.mainBinding.switchOn;
         switchOn.setVisibility(View.INVISIBLE);
         ImageView switchOff = this.mainBinding.switchOff;
         switchOff.setVisibility(View.VISIBLE);
         ViewUtils.setTextColorFromResource(this, R.color.t1, this.mainBinding.titleText);
         ViewUtils.setTextColorFromResource(this, R.color.gray900, this.mainBinding.footerText);
         this.mainBinding.switchOff.setOnClickListener(new ManageCreditCardsFragment.LockToggleClickListener());
         ViewGroup lockedWalletLayout = this.mainBinding.lockedWalletLayout;
         lockedWalletLayout.setVisibility(View.VISIBLE);
         ViewGroup cardListLayout = this.mainBinding.creditCardList;
         cardListLayout.setVisibility(View.GONE);
         LinearLayout addCard = this.mainBinding.addCard;
         addCard.setVisibility(View.GONE);
      }
   }

   /**
    * Opens the main activity with the AddCardsProcess extra set to true, so it starts the add-card
    * flow.
    */
   private final class AddCardClickListener
      implements View.OnClickListener {
      public AddCardClickListener() {
      }

      @Override
      public void onClick(View v) {
         Intent intent = new Intent(ManageCreditCardsFragment.this.getContext(), FibiPayMainActivity.class);
         intent.putExtra("AddCardsProcess", true);
         ManageCreditCardsFragment.this.startActivity(intent);
      }
   }

   public final class LockToggleClickListener
      implements View.OnClickListener {
      @Override
      public void onClick(View v) {
         boolean locked = ManageCreditCardsFragment.this.walletLocked;
         // Boxed zero passed as the analytics event value for both lock and unlock taps.
         Float value = 0.0F;
         if (!locked) {
            ManageCreditCardsFragment.ManageCardsCallback currentCallback = ManageCreditCardsFragment.this.callback;
            // With no callback set, the click does nothing. Any callback other than
            // WalletCardsListener makes the cast below throw ClassCastException.
            if (currentCallback != null) {
               FibiPayManageCreditCardsActivity.WalletCardsListener lockCallback = (FibiPayManageCreditCardsActivity.WalletCardsListener) currentCallback;
               // The message is built but not used any further.
               ViewUtils.newStringBuilder("lockWallet: walletID - ")
                  .append(PreferenceManager.getDefaultSharedPreferences(FibiPayManageCreditCardsActivity.getPreferencesStore(lockCallback.getActivity()).context)
                  .getString("walletID", "")).toString();
               String label = lockCallback.getActivity().getString(R.string.fibi_pay_lock_wallet);
               AnalyticsTracker.getInstance().sendEvent("ארנק דוגמה", "Button", label, value);
               // Builds the confirmation dialog from resource ids; its yes handler is the
               // activity's LockWalletDialogListener set below.
               ButtonsDialog dialog = ButtonsDialog.newInstance(R.drawable.fibipay_lock_wallet_popup_icon, false, false, true, 0, R.string.fibi_pay_lock_wallet_popup_subtitle, R.string.fibi_pay_lock_wallet_popup_button_yes, R.string.fibi_pay_manage_cards_remove_card_negative);
               SpannableTextBuilder title = new SpannableTextBuilder(lockCallback.getActivity().getString(R.string.fibi_pay_lock_wallet_popup_title));
               // The custom font covers only the first N characters of the title, where N is the
               // length of a separate resource string. For example, if that string has 7
               // characters, characters 0 to 6 get the light font.
               int length = lockCallback.getActivity().getString(R.string.fibi_pay_lock_wallet_popup_title_fibipay).length();
               title.new SpanRange(0, length).applyFont(lockCallback.getActivity(), lockCallback.getActivity().getString(R.string.assistant_light));
               dialog.titleValue = title;
               dialog.listener = lockCallback.getActivity().new LockWalletDialogListener();
               FragmentTransaction transaction = lockCallback.getActivity().getSupportFragmentManager().beginTransaction();
               // Adds the dialog into currentScreenLayout and onto the back stack under the class
               // name, so Back removes it.
               transaction.add(R.id.currentScreenLayout, dialog, ButtonsDialog.class.getName());
               transaction.addToBackStack(ButtonsDialog.class.getName());
               transaction.commit();
            }
         } else {
            ManageCreditCardsFragment.ManageCardsCallback currentCallback = ManageCreditCardsFragment.this.callback;
            if (currentCallback != null) {
               FibiPayManageCreditCardsActivity.WalletCardsListener lockCallback = (FibiPayManageCreditCardsActivity.WalletCardsListener) currentCallback;
               String label = lockCallback.getActivity().getString(R.string.fibi_pay_unlock_wallet);
               AnalyticsTracker.getInstance().sendEvent("ארנק דוגמה", "Button", label, value);
               // Unlocking needs a second authentication. The result returns to the activity's
               // onActivityResult under the request code it supplies, not to this fragment.
               Intent intent = new Intent(lockCallback.getActivity(), TransmitSecondAuthenticationActivity.class);
               intent.putExtra("JORNEY_ID", "WalletProvisioningUnlock");
               FibiPayManageCreditCardsActivity activity = lockCallback.getActivity();
               activity.startActivityForResult(intent, FibiPayManageCreditCardsActivity.getUnlockRequestCode(activity));
            }
         }
      }
   }

   private final class CardImagesObserver
      implements Observer {
      public CardImagesObserver() {
      }

      @Override
      public void onChanged(Object contents) {
         // The cast value is not used. Any change simply resets the adapter and redraws every row,
         // so cards pick up new images.
         CreditCardImageContentsData data = (CreditCardImageContentsData) contents;
         RecyclerView cardList = ManageCreditCardsFragment.this.mainBinding.creditCardList;
         cardList.setAdapter(ManageCreditCardsFragment.this.adapter);
         ManageCreditCardsFragment.this.adapter.notifyDataSetChanged();
         new LinearLayoutManager(ManageCreditCardsFragment.this.getContext()).scrollToPositionWithOffset(0, 0);
      }
   }

   /**
    * Lets the adapter reach the fragment's current callback through this relay, without holding
    * its own reference that could go stale.
    */
   public final class CardItemActionRelay implements CreditCardsAdapter.CardSelectionListener {
      public ManageCreditCardsFragment.ManageCardsCallback getCallback() {
         return ManageCreditCardsFragment.this.callback;
      }
   }

   public interface ManageCardsCallback {
   }

   /**
    * Values are stored on fields, not in the arguments Bundle, so they exist only on this instance
    * and must be set before onViewCreated.
    */
   public static final ManageCreditCardsFragment newInstance(Wallet wallet, FibiDataRepository dataRepository, ArrayList<FibiPayCreditCardsData.MessageBean.WalletCardsBean> walletCards) {
      Bundle arguments = new Bundle();
      ManageCreditCardsFragment fragment = new ManageCreditCardsFragment();
      fragment.setArguments(arguments);
      fragment.wallet = wallet;
      fragment.walletCards = walletCards;
      fragment.dataRepository = dataRepository;
      return fragment;
   }

   /**
    * Leaves wallet, cards and repository null, so only the lock controls are set up.
    */
   public static final ManageCreditCardsFragment newInstance() {
      Bundle arguments = new Bundle();
      ManageCreditCardsFragment fragment = new ManageCreditCardsFragment();
      fragment.setArguments(arguments);
      return fragment;
   }
}
