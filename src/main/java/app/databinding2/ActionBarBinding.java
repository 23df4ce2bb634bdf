/*
 * Abstract ViewDataBinding base whose constructor receives an action bar layout, a divider, a
 * toolbar, a back button, an icon and two title text views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ActionBarBinding extends ViewDataBinding {

    public ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout actionBar
        , View bottomBarDivider
        , LinearLayout toolbar
        , ImageButton backBtn
        , ImageView iconView
        , FibiFontTextView titleTv
        , FibiFontTextView titleTvHeb
    ) {
        // Passes on only the binding component, root view and local field count; this class
        // declares no view fields.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
