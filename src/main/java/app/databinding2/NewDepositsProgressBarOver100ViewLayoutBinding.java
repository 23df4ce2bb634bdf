package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.FibiProgressBar;

public abstract class NewDepositsProgressBarOver100ViewLayoutBinding extends ViewDataBinding {

    public NewDepositsProgressBarOver100ViewLayoutBinding(Object bindingComponent, View root, int localFieldCount, FibiProgressBar progress, View top, ImageView bottom) {
        super(bindingComponent, root, localFieldCount);
    }
}
