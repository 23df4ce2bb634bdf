/*
 * Abstract ViewDataBinding base for a signatures footer. The constructor passes the component,
 * root and local field count to the superclass and registers the included details binding as a
 * contained child when it is not null. It keeps the footer view, title and icon as final public
 * fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.signatures.views.SignaturesFooterLayoutView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class SignaturesFooterBaseBinding extends ViewDataBinding {

    public SignaturesFooterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SignaturesDetailsBinding _includedLayout
        , SignaturesFooterLayoutView _footerView
        , FibiFontTextView _titleText
        , ImageView _iconImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedLayout = _includedLayout;
        if (this.includedLayout != null) {
            setContainedBinding(this.includedLayout);
        }
        this.footerView = _footerView;
        this.titleText = _titleText;
        this.iconImage = _iconImage;
    }
    /**
     * May be null, in which case setContainedBinding is skipped.
     */
    public final SignaturesDetailsBinding includedLayout;
    public final SignaturesFooterLayoutView footerView;
    public final FibiFontTextView titleText;
    public final ImageView iconImage;
}
