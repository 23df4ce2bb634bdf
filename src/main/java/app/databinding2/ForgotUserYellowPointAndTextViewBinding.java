/*
 * Abstract base that exposes the title text view of its layout as textView, after handing the
 * component, root and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

@SuppressWarnings("unchecked")
public abstract class ForgotUserYellowPointAndTextViewBinding extends ViewDataBinding {

    public final FibiFontTextView textView;

    public ForgotUserYellowPointAndTextViewBinding(Object component, View root, int localFieldCount, ImageView icon, FibiFontTextView title) {
        super(component, root, localFieldCount);
        this.textView = title;
    }


}
