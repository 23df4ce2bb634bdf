/*
 * Builds the home-screen foreign-currency card from the QuatevikData passed in the arguments under
 * "KEY_DATA". onViewCreated shows the shekel total and, when one exists, a dollar total. It then
 * fills the carousel with a leading purchase item followed by up to 10 per-currency entries from
 * getTotals. A tap on the card opens the foreign-currency screen, and the purchase item opens the
 * buy screen. The disclosure link joins the data's legal notes into one HTML string and shows it
 * in an InfoDialogFragment.
 */
package app.home.cards;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.intent.ViewUtils;
import app.navigation.NativeAction;
import app.ui.base.PermissionFragment;
import app.dialog.InfoDialogFragment;

import androidx.fragment.app.FragmentManager;

import com.evnenix.R;
import com.evnenix.data.QuatevikData;
import com.evnenix.ui.home_screen.HomeScreenCard;
import com.evnenix.ui.home_screen.HomeScreenCarousel;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;
import java.util.List;

public class ForeignCardFragment extends PermissionFragment {
    public QuatevikData quatevikData;
    public HomeScreenCard card;
    public HomeScreenCarousel carousel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold the data under "KEY_DATA"; onViewCreated dereferences
        // quatevikData directly.
        quatevikData = getArguments().getParcelable("KEY_DATA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_screen_foreign_card, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState ) {
        view.setOnClickListener(new QuatevikClickListener());
        card = view.findViewById(R.id.homeScreenCard);
        carousel = view.findViewById(R.id.carousel);

        carousel.setDisclosureLinkClickListener(new ForeignDisclosureClickListener());
        card.getAmountView().setText(quatevikData.getTotalInShekel());
        ((TextView)view.findViewById(R.id.amountInDollars)).setText(getString(R.string.home_screen_amount_in_dollars, quatevikData.getTotalInDollar()));
        // The dollar line was already formatted above even when the total is empty; this hides it
        // in that case, so an empty total never shows the bare template.
        if (TextUtils.isEmpty(quatevikData.getTotalInDollar()))
            view.findViewById(R.id.amountInDollars).setVisibility(View.GONE);

        // add the carousel items
        ArrayList<View> allCurrencies = new ArrayList<>();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // itemView is reused, first for the purchase item and then for each currency row.
        View itemView = null;
        View gotoText2 = null;

        itemView = inflater.inflate(R.layout.home_screen_goto_carousel_item, null);
        gotoText2 = ((FibiFontTextView)itemView.findViewById(R.id.gotoText));
        ((FibiFontTextView)gotoText2).setText(getString(R.string.home_screen_foreign_currency_buy));
        allCurrencies.add(itemView);
        // The purchase item is added before any currency row, so it stays first in the carousel.
        itemView.setOnClickListener(new QuatevikPurchaseClickListener());

        List<QuatevikData.TotalsEntity> totalsEntities = quatevikData.getTotals();

        // The carousel shows at most 10 currency rows. With 14 totals, rows 0 to 9 are added and
        // the carousel holds 11 views, counting the purchase item.
        for (int i=0; i<10 && i<totalsEntities.size(); i++){
            QuatevikData.TotalsEntity item = totalsEntities.get(i);
            itemView = inflater.inflate(R.layout.home_screen_generic_carousel_item, null);
            TextView gotoText = (TextView)itemView.findViewById(R.id.title);
            TextView amount = (AmountTextView)itemView.findViewById(R.id.amount);

            TextView amountDollar = (FibiFontTextView)itemView.findViewById(R.id.bottomText);
            TextView amountDollar2 = (FibiFontTextView)itemView.findViewById(R.id.bottomTextAmountRight);

            gotoText.setText(item.getType());
            amount.setText(item.getTotalInShekel());

            String totalInDollar = item.getTotalInDollar();
            // Both dollar views are set explicitly in each branch. The label from resources goes
            // in the left view and the amount goes in the right view.
            if (totalInDollar != null && totalInDollar.length() > 0) {
                amountDollar.setVisibility(View.VISIBLE);
                amountDollar2.setVisibility(View.VISIBLE);
                String descrText = getString(R.string.home_screen_foreign_currency_yatzig);
                amountDollar.setText(descrText);
                amountDollar2.setText(totalInDollar);
            }
            else {
                amountDollar.setVisibility(View.GONE);
                amountDollar2.setVisibility(View.GONE);
            }

            allCurrencies.add(itemView);
        }
        carousel.setCarouselViews(allCurrencies);
    }

    class QuatevikClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            try{
                // If no activity handles the action, the exception is caught and printed and the
                // tap does nothing.
                startActivity(new Intent(NativeAction.ACTION_QUATEVIK.toString()), null);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
            catch (ActivityNotFoundException e){
                e.printStackTrace();
            }
        }
    }

    class QuatevikPurchaseClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {

            try{
                startActivity(new Intent(NativeAction.ACTION_QUATEVIK_PURCHASE.toString()), null);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
            catch (ActivityNotFoundException e){
                e.printStackTrace();
            }
        }
    }

    class ForeignDisclosureClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            // The dialog opens only while the fragment manager's back stack is empty; otherwise
            // the tap is ignored.
            if (getFragmentManager().getBackStackEntryCount() == 0) {
                final InfoDialogFragment infoDialog = new InfoDialogFragment();
                List<String> htmlStrings = quatevikData.getLegalNotes();
                String htmlString = "";
                // The legal notes are joined in list order through ViewUtils.concatStrings into a
                // single HTML string for the dialog.
                for(String str : htmlStrings) {
                    if (!htmlString.isEmpty()) {
                        htmlString = ViewUtils.concatStrings(htmlString, "");
                    }
                    htmlString = ViewUtils.concatStrings(htmlString, str);
                }

                infoDialog.withDisclosure(getActivity(), htmlString, getString(R.string.home_screen_foreign_currency));
                ViewUtils.addFragment(getFragmentManager(), null, R.id.baseWorldLayout, infoDialog);
            }
        }
    }

}
