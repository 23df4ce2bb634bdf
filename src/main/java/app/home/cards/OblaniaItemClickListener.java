/*
 * Opens OblaniaActivity for a single recommendation status item when its carousel view is tapped.
 * It passes the item along with values from the owning fragment's data, the fragment's permission
 * flag and a source marker for the home-page recommendation. Owner values are read through
 * OblaniaCardFragment's static getters at click time, not when the listener is built.
 */
package app.home.cards;

import android.content.Intent;
import android.view.View;

import com.evnenix.data.OblaniaStatusRecommendationData;
import com.evnenix.ui.oblania.OblaniaActivity;

public class OblaniaItemClickListener implements View.OnClickListener {
    /**
     * The owner supplies the activity used as the intent's context, its data and its permission
     * flag, and it is the fragment that starts the activity.
     */
    public final OblaniaCardFragment owner;
    public final OblaniaStatusRecommendationData.MessageEntity.StatusItemData item;

    public OblaniaItemClickListener(OblaniaCardFragment metn, OblaniaStatusRecommendationData.MessageEntity.StatusItemData data){
        owner = metn;
        item = data;
    }
    @Override
    public void onClick(View view) {
        // An explicit intent targeting OblaniaActivity, with the owner's host activity as the
        // context.
        Intent intent = new Intent(this.owner.getActivity(), OblaniaActivity.class);
        intent.putExtra("Status_Item_Data", item);
        intent.putExtra("SNIF", OblaniaCardFragment.getData(owner).getPrSnif());
        intent.putExtra("", OblaniaCardFragment.getData(owner).getPrMch());
        // Forwards the owner's sivugStatus, which is false when the fragment's arguments lacked
        // "SIVUG_STATUS".
        intent.putExtra("DID_HAVE_PERMISSION", OblaniaCardFragment.getSivugStatus(owner));
        intent.putExtra(
                "Oblania_Recommendation_Source",
                OblaniaActivity.RecommendationSource.OblaniaFromHomePageRecommendation
        );
        this.owner.startActivity(intent, null);
    }
}
