package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

@SuppressWarnings("unchecked")
public abstract class ImageTitleBinding2 extends ViewDataBinding {

    public final FibiFontTextView textView;

    public ImageTitleBinding2(Object component, View root, int localFieldCount, ImageView icon, FibiFontTextView title) {
        super(component, root, localFieldCount);
        this.textView = title;
    }


}
