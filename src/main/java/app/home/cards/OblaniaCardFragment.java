/*
 * Builds a home-screen card listing recommendation items from OblaniaStatusRecommendationData,
 * together with a permission flag read from "SIVUG_STATUS". onViewCreated hides the amount and the
 * disclosure link. It keeps only items whose status is NOT_OPENED_YET or OPENED, and renders each
 * with its time, date, name, display title and status color. A goto item is appended after the
 * items, and the carousel is set only when there is at least one item. Item taps go through
 * OblaniaItemClickListener, which reads data and sivugStatus through the static getters. Card and
 * goto taps open the Oblania screen and finish the host activity.
 */
package app.home.cards;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.navigation.NativeAction;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.OblaniaStatusRecommendationData;
import com.evnenix.ui.home_screen.HomeScreenCard;
import com.evnenix.ui.home_screen.HomeScreenCarousel;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;

public class OblaniaCardFragment extends PermissionFragment {

    public HomeScreenCarousel carousel;
    public HomeScreenCard card;

    public OblaniaStatusRecommendationData data;

    /**
     * The default of true is overwritten in onCreate, where Bundle.getBoolean returns false if
     * "SIVUG_STATUS" is absent.
     */
    public boolean sivugStatus = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = getArguments().getParcelable("KEY_DATA");
        sivugStatus = getArguments().getBoolean("SIVUG_STATUS");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_screen_oblania_card, null);
    }

    /**
     * A static accessor used by OblaniaItemClickListener to read the data when an item is clicked.
     */
    public static OblaniaStatusRecommendationData getData(OblaniaCardFragment fragment) {
        return fragment.data;
    }

    public static boolean getSivugStatus(OblaniaCardFragment fragment) {
        return fragment.sivugStatus;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState ) {
        view.setOnClickListener(new OblaniaCardClickListener());
        card = view.findViewById(R.id.homeScreenCard);
        carousel = view.findViewById(R.id.carousel);
        card.getAmountView().setVisibility(View.GONE);
        card.getTitleView().setText(getString(R.string.oblania_home_page_title));
        carousel.setDisclosureLinkVisibility(View.GONE);

        ArrayList<OblaniaStatusRecommendationData.MessageEntity.StatusItemData> allStatus = new ArrayList<>();

        for(OblaniaStatusRecommendationData.MessageEntity.StatusItemData item : data.getAllStatus()){
            // The filter ignores case. The color switch below matches exact case, so an item that
            // passes here with different casing keeps the default t10 color.
            if(item.getStatus().equalsIgnoreCase("NOT_OPENED_YET") || item.getStatus().equalsIgnoreCase("OPENED"))
                allStatus.add(item);
        }

        ArrayList<View> allStatusViews = new ArrayList<>();
        LayoutInflater inflater = getActivity().getLayoutInflater();

        for(OblaniaStatusRecommendationData.MessageEntity.StatusItemData item : allStatus){
            View itemView = inflater.inflate(R.layout.home_screen_oblania_carousel_item, null);
            FibiFontTextView date = (FibiFontTextView)itemView.findViewById(R.id.date);
            FibiFontTextView title = (FibiFontTextView)itemView.findViewById(R.id.title);
            FibiFontTextView status = (FibiFontTextView)itemView.findViewById(R.id.status);

            // Time comes first, then the date, separated by two spaces.
            date.setText(item.getSentAtTime() + "  " + item.getSentAtDate());
            title.setText(item.getName());

            String itemStatus = item.getStatus();
            String displayStatus = "";
            // The first status definition whose name matches, ignoring case, supplies the display
            // title. With no match, the status text is left blank.
            for(OblaniaStatusRecommendationData.MessageEntity.StatusInfoData statusInfo : data.getFinnStatuses()){
                if(statusInfo.getName().equalsIgnoreCase(itemStatus)){
                    displayStatus = statusInfo.getTitle();
                    break;
                }
            }
            status.setText(displayStatus);

            // The t10 color is the fallback for any status not listed in the switch.
            int textColor = getActivity().getResources().getColor(R.color.t10);
            switch (item.getStatus()){
                case "OPENED":
                    textColor = getActivity().getResources().getColor(R.color.oblania_was_observed);
                    break;
                case "NOT_OPENED_YET":
                    textColor = getActivity().getResources().getColor(R.color.t14);
                    break;
                case "CANCELED":
                    textColor = getActivity().getResources().getColor(R.color.t5);
                    break;
                case "EXPIRED":
                    textColor = getActivity().getResources().getColor(R.color.t9);
                    break;
                default:
                    break;
            }
            status.setTextColor(textColor);

            itemView.setOnClickListener(new OblaniaItemClickListener(this, item));
            allStatusViews.add(itemView);
        }

        // With no matching items, the carousel is never populated, so no goto item appears either.
        if(allStatusViews.size() > 0){
            View itemView2 = inflater.inflate(R.layout.home_screen_goto_carousel_item, null);
            FibiFontTextView gotoText = (FibiFontTextView)itemView2.findViewById(R.id.gotoText);
            gotoText.setText(getString(R.string.home_screen_goto_oblania));
            allStatusViews.add(itemView2);
            itemView2.setOnClickListener(new GotoOblaniaClickListener());

            carousel.setCarouselViews(allStatusViews);
        }

    }

    class GotoOblaniaClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            try{
                startActivity(new Intent(NativeAction.ACTION_OBLANIA.toString()), null);
                // The host activity is finished after the launch. If the launch throws, finish is
                // skipped and the home screen stays.
                getActivity().finish();
            }
            catch (ActivityNotFoundException e){
                e.printStackTrace();
            }

        }
    }

    class OblaniaCardClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            try{
                startActivity(new Intent(NativeAction.ACTION_OBLANIA.toString()), null);
                getActivity().finish();
            }
            catch (ActivityNotFoundException e){
                e.printStackTrace();
            }
        }
    }
}
