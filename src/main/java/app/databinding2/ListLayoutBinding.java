/*
 * Abstract base for a list screen layout with header and bottom-sheet parts; it exposes the header
 * layout, the header title layout and the headers container under generic names.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

@SuppressWarnings("unchecked")
public abstract class ListLayoutBinding extends ViewDataBinding {

    public final RelativeLayout firstPanel;
    public final RelativeLayout secondPanel;
    public final LinearLayout bottomLayout;

    public ListLayoutBinding(Object component, View root, int localFieldCount, FrameLayout headerFrame, RelativeLayout headerLayout,
                        RelativeLayout headerTitleLayout, FrameLayout headerStickyFrame, View headerDivider, LinearLayout headersContainer, FrameLayout bottomSheetFrame, LinearLayout bottomSheetLayout, RelativeLayout arrowLayout, FibiFontTextView bottomSheetTitle, FibiFontTextView aboutBottomSheet, LinearLayout bottomSheetHeader, ImageView bottomSheetArrow) {
        super(component, root, localFieldCount);
        // headerLayout becomes firstPanel, headerTitleLayout becomes secondPanel and
        // headersContainer becomes bottomLayout; these are the three fields the constructor sets.
        this.firstPanel = headerLayout;
        this.secondPanel = headerTitleLayout;
        this.bottomLayout = headersContainer;
    }


}
