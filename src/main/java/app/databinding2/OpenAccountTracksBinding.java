/*
 * Abstract base binding for an account-opening tracks layout; it keeps the tracks container,
 * title, value and list layout as fields and inflates the open_account_fragment_tracks_content
 * layout through a static helper.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.ui.custom_views.scroll.RalviLixScrollView;

public abstract class OpenAccountTracksBinding extends ViewDataBinding {
  public final LinearLayout tracksContainer;

  public final FibiFontTextView tracksTitle;

  public final FibiFontTextView tracksValue;

  public final LinearLayout tracksListLayout;

  /**
   * Arguments bind by position; the four kept views are the second, fourth, fifth and ninth of the
   * ten view parameters.
   */
  public OpenAccountTracksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tracksBtnLayout, LinearLayout tracksContainer, LinearLayout tracksTracks,
      FibiFontTextView tracksTitle, FibiFontTextView tracksValue, ImageView tracksTrackChevron,
      FibiFontTextView tracksTrackTitle, LinearLayout dealerLandingDetailsLayout,
      LinearLayout tracksListLayout, RalviLixScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tracksContainer = tracksContainer;
    this.tracksTitle = tracksTitle;
    this.tracksValue = tracksValue;
    this.tracksListLayout = tracksListLayout;
  }

    public static OpenAccountTracksBinding
    inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the cast succeeds only if the layout's
        // generated binding is a subclass of this one.
        return (OpenAccountTracksBinding)ViewDataBinding.inflateInternal(inflater, R.layout.open_account_fragment_tracks_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
