/*
 * Exposes a button, an icon, two text views and an included child binding of a content-with-button
 * layout as public final fields, set once by a subclass through the constructor, and registers the
 * child with ViewDataBinding as contained in this binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class ContentWithButtonBase extends ViewDataBinding {

    public final FibiFontButton closeBtn;
    public final ViewDataBinding includedContent;
    public final ImageView iconView;
    public final FibiFontTextView subTitle;
    public final FibiFontTextView textView;
    public ContentWithButtonBase(Object bindingComponent, View root, int localFieldCount
            , FibiFontButton actionButton
            , ViewDataBinding includedContent
            , ImageView iconView
            , LinearLayout mainScrollView
            , FibiFontTextView titleText
            , FibiFontTextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeBtn = actionButton;
        // The included binding is linked to this binding as its container
        this.includedContent = includedContent;
        // An include can be absent, so the link is made only for a non-null binding; with null the
        // field simply stays null.
        if(includedContent != null) {
            setContainedBinding(this.includedContent);
        }
        this.iconView = iconView;
        // subTitle takes the titleText argument and textView takes subtitleText.
        this.subTitle = titleText;
        this.textView = subtitleText;
    }
}
