/*
 * Abstract base for a circle timer layout's binding, taking the timer view, a linear layout and a
 * title view; the constructor forwards the component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.views.new_forgot_user.CircleTimerView;

public abstract class CircleTimerBaseBinding extends ViewDataBinding {

    public CircleTimerBaseBinding(Object bindingComponent, View root, int localFieldCount, CircleTimerView timerView, LinearLayout layout, FibiFontTextView titleView) {
        super(bindingComponent, root, localFieldCount);
    }
}
