/*
 * Binds each entry of the status list to a card row showing its sent time and date, its name, a
 * status title and a status-dependent text color. A status's display title and explanation come
 * from the separate finn status list, matched by name ignoring case. Each bind attaches two click
 * listeners that reach the hosting StatusRecommendationFragment's listener: one for the more-info
 * area and one for the whole row. The fragment must be attached to an activity while binding,
 * because colors are read through getActivity.
 */
package app.oblania.status;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;

import androidx.fragment.app.Fragment;

import com.evnenix.R;
import com.evnenix.data.OblaniaStatusRecommendationData;
import com.evnenix.data.OblaniaStatusRecommendationData.MessageEntity.StatusInfoData;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class RecommendationStatusAdapter extends RecyclerView.Adapter<RecommendationStatusAdapter.StatusViewHolder> {

    /**
     * Both lists are read from this object on every bind and click: getAllStatus supplies the rows
     * and getFinnStatuses supplies the title lookup.
     */
    public OblaniaStatusRecommendationData recommendations;

    public Fragment fragment;

    public RecommendationStatusAdapter(Fragment fragment, OblaniaStatusRecommendationData recommendations) {
        this.fragment = fragment;
        this.recommendations = recommendations;
    }

    @Override
    public RecommendationStatusAdapter.StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //  For a standard implementation we can leave this one call to inflate
        //  Then use the ViewHolder constructor to do the "heavy lifting"
        View view = ViewUtils.inflateLayout(parent, R.layout.oblania_status_recommendation_item, parent, false);
        // The holder looks up the row's views once, so each bind only sets values.
        StatusViewHolder holder = new StatusViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecommendationStatusAdapter.StatusViewHolder holder, int position) {
        // The time and date are joined with two spaces and shown in the view named companyName.
        String bankName = recommendations.getAllStatus().get(position).getSentAtTime()+ "  "
                + recommendations.getAllStatus().get(position).getSentAtDate();
        holder.companyName.setText(bankName);
        holder.description.setText(recommendations.getAllStatus().get(position).getName());
        String currentStatus = recommendations.getAllStatus().get(position).getStatus();
        String currentTitleStatusAsString = "";
        String currentExplanation = "";
        // The first entry whose name matches the status wins; if none matches, the title stays
        // empty.
        for (StatusInfoData item: recommendations.getFinnStatuses()) {
            if (item.getName().equalsIgnoreCase(currentStatus)) {
                currentTitleStatusAsString = item.getTitle();
                break;
            }
        }
        // The same match as above runs again for the explanation, which stays empty when no entry
        // matches.
        for (StatusInfoData item: recommendations.getFinnStatuses()) {
            if (item.getName().equalsIgnoreCase(recommendations.getAllStatus().get(position).getStatus())) {
                currentExplanation = item.getExplanation();
                break;
            }
        }
        holder.statusView.setText(currentTitleStatusAsString);

        // set text color
        int color;
        // The switch compares exactly, unlike the case-insensitive lookup above. Example:
        // AUTHORIZED and any unlisted status get t10, CANCELED and EXPIRED share t9, OPENED gets
        // oblania_was_observed, and NOT_OPENED_YET gets t14.
        switch (recommendations.getAllStatus().get(position).getStatus()) {
            case "AUTHORIZED":
                color = fragment.getActivity().getResources().getColor(R.color.t10);
                break;
            case "CANCELED":
                color = fragment.getActivity().getResources().getColor(R.color.t9);
                break;
            case "OPENED":
                color = fragment.getActivity().getResources().getColor(R.color.oblania_was_observed);
                break;
            case "EXPIRED":
                color = fragment.getActivity().getResources().getColor(R.color.t9);
                break;
            case "NOT_OPENED_YET":
                color = fragment.getActivity().getResources().getColor(R.color.t14);
                break;
            default:
                color = fragment.getActivity().getResources().getColor(R.color.t10);
        }
        holder.statusView.setTextColor(color);

        // New listeners replace those of a recycled holder; this one passes the matched title and
        // explanation to onMessageAction.
        holder.moreInfoLayout.setOnClickListener(new RecommendationCancelClickListener (this,currentTitleStatusAsString,currentExplanation));

        // The position is captured now and looked up in the list when the row is tapped.
        holder.container.setOnClickListener(new RecommendationItemClickListener(this,position));

    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public int getItemCount() {
        return recommendations.getAllStatus().size();
    }

    public class StatusViewHolder extends RecyclerView.ViewHolder {
        public FibiFontTextView companyName;
        public FibiFontTextView description;
        public FibiFontTextView statusView;
        public RelativeLayout moreInfoLayout;
        public LinearLayout container;

        //  You must include a constructor that accepts a view as an argument
        public StatusViewHolder(View itemView) {
            super(itemView);
            CardView card = (CardView) itemView.findViewById(R.id.cardView);
            container = (LinearLayout) itemView.findViewById(R.id.show_recomm_layout);
            moreInfoLayout = (RelativeLayout) itemView.findViewById(R.id.more_info_status_recomm);
            companyName = (FibiFontTextView) itemView.findViewById(R.id.recomm_company_name);
            description = (FibiFontTextView) itemView.findViewById(R.id.recomm_description);
            statusView = (FibiFontTextView) itemView.findViewById(R.id.recomm_status);

        }
    }

}
