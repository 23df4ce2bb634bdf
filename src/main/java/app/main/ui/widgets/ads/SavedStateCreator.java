package app.main.ui.widgets.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.ui.views.ad_view.AdView;

/**
 * Rebuilds an ad view's saved state from its parcel.
 */
public final class SavedStateCreator implements Parcelable.Creator<AdView.SavedState> {

    @Override
    public AdView.SavedState createFromParcel(Parcel in) {
        return new AdView.SavedState(in);
    }

    @Override
    public AdView.SavedState[] newArray(int size) {
        return new AdView.SavedState[size];
    }
}
