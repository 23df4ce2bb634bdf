/*
 * Abstract binding base whose constructor takes nine views of a layout with buttons, content, a
 * continue button, a help link, two link labels, a subtitle, a title and an outside title. The
 * constructor forwards the component, root and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class LinkButtonsBinding extends ViewDataBinding {

    public LinkButtonsBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout buttons
        , LinearLayout content
        , Button continueButton
        , LinkView helpLink
        , FibiFontTextView linkLabel1
        , FibiFontTextView linkLabel2
        , FibiFontTextView subtitle
        , FibiFontTextView title
        , FibiFontTextView titleOutside
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}
