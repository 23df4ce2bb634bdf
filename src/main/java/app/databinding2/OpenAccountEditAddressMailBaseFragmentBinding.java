/*
 * Abstract binding that keeps a layout's bottom button and the FrameLayout holding it.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralvilix.ui.custom_views.bottom_button.RalviLixBottomButton;

public abstract class OpenAccountEditAddressMailBaseFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RalviLixBottomButton bottomButton;

    @NonNull
    public final FrameLayout bottomButtonContainer;


    public OpenAccountEditAddressMailBaseFragmentBinding(Object o, View view, int i2, FrameLayout view_top_shape, RalviLixBottomButton common_bottom_button_button, FrameLayout view_bottom_bar) {
        super(o,view,i2);
        // Of the three views, the first FrameLayout is not kept. The button becomes bottomButton
        // and the last FrameLayout becomes bottomButtonContainer.
        this.bottomButton = common_bottom_button_button;
        this.bottomButtonContainer = view_bottom_bar;
    }
}
