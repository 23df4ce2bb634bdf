/*
 * Shows one account summary card on the home screen, built from an account entity and a date
 * passed in the fragment arguments. onCreate reads the arguments, onCreateView inflates the card
 * layout, and onViewCreated fills the amount, title and subtitle and picks the icon from the
 * account type. It then shows either a carousel of up to ten item views or the date as a note on
 * the card. Both the standalone disclosure link and the carousel's own link open the same info
 * dialog, and both are hidden when the entity has no disclosure.
 */
package app.home.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.base.PermissionFragment;
import app.dialog.InfoDialogFragment;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.TotalPositionsData;
import com.evnenix.ui.home_screen.HomeScreenCard;
import com.evnenix.ui.home_screen.HomeScreenCarousel;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;

public class MyAccountCardFragment extends PermissionFragment {

    public HomeScreenCard homeScreenCard;
    public HomeScreenCarousel carousel;
    public TextView disclosureLink;
    public TotalPositionsData.MyaccountEntity accountData;
    public String date;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so that onViewCreated can use them; both keys must have been put into
        // the arguments by whoever creates the fragment.
        accountData = getArguments().getParcelable("KEY_DATA");
        date = getArguments().getString("KEY_DATE");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        homeScreenCard = view.findViewById(R.id.homeScreenCard);
        disclosureLink = view.findViewById(R.id.disclosureLink);
        carousel = view.findViewById(R.id.carousel);

        // accountData is dereferenced with no null check, so a missing "KEY_DATA" parcelable fails
        // here.
        homeScreenCard.getAmountView().setText(accountData.getAmount());
        homeScreenCard.getTitleView().setText(accountData.getTitle());
        homeScreenCard.getSubTitleView().setText(accountData.getSubtitle());
        // The same listener class serves both entry points, so a tap on either opens an identical
        // dialog.
        disclosureLink.setOnClickListener(new DisclosureClickListener());
        carousel.setDisclosureLinkClickListener(new DisclosureClickListener());

        // Icon and carousel visibility by account type
        switch (accountData.getType()) {
            case 3001:
                homeScreenCard.getIconView().setImageResource(R.drawable.home_cheque_icon);
                break;
            case 3004:
                carousel.setVisibility(View.GONE);
                homeScreenCard.getIconView().setImageResource(R.drawable.home_cheque_icon);
                break;
            case 3002:
                homeScreenCard.getIconView().setImageResource(R.drawable.home_osh_icon);
                break;
            case 3000:
                homeScreenCard.getIconView().setImageResource(R.drawable.home_credit_card_icon);
                break;
            case 3003:
                homeScreenCard.getIconView().setImageResource(R.drawable.home_loans_icon);
                carousel.setVisibility(View.GONE);
                break;
            case 3005:
                carousel.setVisibility(View.GONE);
                homeScreenCard.getIconView().setImageResource(R.drawable.home_pikdonot_icon);
                break;
            case 3006:
                carousel.setVisibility(View.GONE);
                homeScreenCard.getIconView().setImageResource(R.drawable.home_shekel_icon);
                break;
            case 3007:
                carousel.setVisibility(View.GONE);
                homeScreenCard.getIconView().setImageResource(R.drawable.home_banknote_icon);
                break;
            // Any other type leaves the icon unchanged and the carousel visible, pending the item
            // check below.
            default:
        }

        // An empty or null item list hides the carousel even for types that keep it above, so the
        // visibility flag now combines both conditions.
        if (accountData.getItems() == null || accountData.getItems().size() == 0) {
            carousel.setVisibility(View.GONE);
        }
        if (carousel.getVisibility() != View.GONE) {
            // With the carousel shown, the carousel's own disclosure link is used and the
            // standalone link is hidden.
            disclosureLink.setVisibility(View.GONE);
            carousel.setDate(date);

            ArrayList<View> carouselViews = new ArrayList<>();
            LayoutInflater inflater = getActivity().getLayoutInflater();
            // Caps the carousel: with 14 items, only the first 10 become views and the loop breaks
            // on the eleventh.
            int HOME_SCREEN_CARD_CAROUSEL_ITEMS_MAX = 10;
            int i = 0;
            for (TotalPositionsData.ItemsEntity item : accountData.getItems()) {

                // Checked before inflating, so i counts only views actually added.
                if (i >= HOME_SCREEN_CARD_CAROUSEL_ITEMS_MAX) {
                    break;
                }

                View itemView;
                // The layout is chosen by the account type, not by the item, so every item in a
                // type 3000 card uses the credit-card item layout.
                if (accountData.getType() == 3000) {
                    // Inflated with no parent; the views are attached later, only when the full
                    // list is handed to the carousel.
                    itemView = inflater.inflate(R.layout.home_screen_credit_card_carousel_item, null);
                    ImageView cardIcon = itemView.findViewById(R.id.icon);
                    FibiFontTextView cardNum = itemView.findViewById(R.id.cardNum);

                    // Card brand icon by issuer code
                    int creditCardIcon;
                    switch (item.getKodItra()) {
                        case 42:
                            creditCardIcon = R.drawable.credit_card_visa_icon;
                            break;
                        case 43:
                            creditCardIcon = R.drawable.credit_card_diners_icon;
                            break;
                        case 44:
                            creditCardIcon = R.drawable.credit_card_american_icon;
                            break;
                        case 49:
                            creditCardIcon = R.drawable.credit_card_isracart_icon;
                            break;
                        case 80:
                            creditCardIcon = R.drawable.max_icon;
                            break;
                        // Codes not listed fall back to the general card icon rather than leaving
                        // the icon empty.
                        default:
                            creditCardIcon = R.drawable.credit_card_general_icon;
                            break;
                    }

                    cardIcon.setImageResource(creditCardIcon);
                    String cardNumber = "";
                    cardNum.setText(cardNumber);

                } else {
                    itemView = inflater.inflate(R.layout.home_screen_generic_carousel_item, null);
                }

                // Both item layouts must contain views with these ids, or findViewById returns
                // null and the setText calls below throw.
                TextView title = itemView.findViewById(com.ts.sdk.R.id.title);
                AmountTextView amount = itemView.findViewById(R.id.amount);
                FibiFontTextView bottomText = itemView.findViewById(R.id.bottomText);

                title.setText(item.getTitle());
                amount.setText(item.getAmount());
                String bottomTextContent = "";
                bottomText.setText(bottomTextContent);
                carouselViews.add(itemView);
                i++;
            }
            carousel.setCarouselViews(carouselViews);
        } else {
            // Without a carousel, the date is shown as a note on the card itself.
            homeScreenCard.setNoteDate(date);
        }

        // Runs after the carousel branch, so it can hide a link left visible there; it hides both
        // the standalone and the carousel link.
        if (accountData.getDisclosure() == null || accountData.getDisclosure().isEmpty() ){
            disclosureLink.setVisibility(View.GONE);
            carousel.setDisclosureLinkVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_screen_myaccount_card, null);
    }

    /**
     * Inner class, so accountData is read at tap time from the enclosing fragment.
     */
    class DisclosureClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The dialog opens only while the fragment manager's back stack is empty; otherwise
            // the tap does nothing.
            if (getFragmentManager().getBackStackEntryCount() == 0) {
                InfoDialogFragment dialog = new InfoDialogFragment();
                dialog.withDisclosure(getActivity(), accountData.getDisclosure(), getString(R.string.home_screen_osh));

                ViewUtils.addFragment(getFragmentManager(), null, R.id.currentScreenLayout, dialog);
            }
        }
    }
}
