/*
 * Shows a header and a list of information rows, one RecommendationInfoView per sub item. The
 * constructor runs initViews, which inflates the layout into this view and finds the header and
 * container before either setter can be called. setInfoContainerLinearLayout rebuilds the list
 * from scratch. It puts each item's sub caption into the row title and its sub text into the row
 * subtitle.
 */
package app.oblania.recommview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evnenix.R;
import com.evnenix.data.OblaniaActiveRecommendationData;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.List;

public class RecommendationInfoLayout extends LinearLayout {
    public FibiFontTextView headerView;
    public LinearLayout infoContainer;
    public LayoutInflater inflater;
    public Context context;

    public RecommendationInfoLayout(Context context) {
        super(context);
        initViews(context);
    }

    public void initViews(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.oblania_active_recommendation_info_layout, this, true);
        headerView = (FibiFontTextView) itemView.findViewById(R.id.info_header_recomm);
        infoContainer = (LinearLayout) itemView.findViewById(R.id.info_layout_container_recomm);

    }

    public void setHeaderTextView(String text) {
        headerView.setText(text);
    }

    public void setInfoContainerLinearLayout(List<OblaniaActiveRecommendationData.MessageEntity.OblaniaRecommInfoData.SubInfoRecommData> secData) {
        // Removing the old rows first means repeated calls replace the list; an empty list leaves
        // no rows.
        infoContainer.removeAllViews();
        for (int i = 0; i < secData.size(); i++) {
            RecommendationInfoView itemView = new RecommendationInfoView(context);
            itemView.setTitle(secData.get(i).getSubCaption());
            itemView.setSubtitle(secData.get(i).getSubText());
            infoContainer.addView(itemView);
        }
    }
}
