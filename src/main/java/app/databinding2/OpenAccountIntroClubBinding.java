/*
 * Abstract binding for an account-opening intro layout that keeps its content layout, logo image
 * and custom scroll view. inflateView inflates that layout through the data binding library and
 * returns the binding built for it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.evnenix.R;
import com.ralvilix.ui.custom_views.StepTitleView;
import com.ralvilix.ui.custom_views.scroll.RalviLixScrollView;

public abstract class OpenAccountIntroClubBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final ImageView logoImage;
    public final RalviLixScrollView scrollView;

    public OpenAccountIntroClubBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentLayout, ImageView logoImage, RalviLixScrollView scrollView, StepTitleView stepTitle2) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.scrollView = scrollView;
    }

    public static OpenAccountIntroClubBinding inflateView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // Uses the default binding component; the cast requires the binding for
        // open_account_fragment_intro_club to extend this class. With attachToRoot false, the
        // caller adds the returned root view to the container.
        return (OpenAccountIntroClubBinding) inflateInternal(inflater, R.layout.open_account_fragment_intro_club, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
