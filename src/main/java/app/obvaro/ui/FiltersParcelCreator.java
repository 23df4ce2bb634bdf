package app.obvaro.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.ui.future_transfers.EvnoTraFiltersView;

/**
 * Rebuilds EvnoTraFiltersView.SavedState through its Parcel constructor. newArray only
 * allocates a typed array.
 */
public final class FiltersParcelCreator implements Parcelable.Creator<EvnoTraFiltersView.SavedState>
{
  @Override
  public EvnoTraFiltersView.SavedState createFromParcel(Parcel source)
  {
    return new EvnoTraFiltersView.SavedState(source);
  }
  
  
  @Override
  public EvnoTraFiltersView.SavedState[] newArray(int size)
  {
    return new EvnoTraFiltersView.SavedState[size];
  }
}
