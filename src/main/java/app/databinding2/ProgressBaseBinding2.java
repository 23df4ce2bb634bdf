package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.FibiProgressBar;

public abstract class ProgressBaseBinding2 extends ViewDataBinding {

    public ProgressBaseBinding2(Object bindingComponent, View root, int localFieldCount, FibiProgressBar progress, View top, ImageView bottom) {
        super(bindingComponent, root, localFieldCount);
    }
}
