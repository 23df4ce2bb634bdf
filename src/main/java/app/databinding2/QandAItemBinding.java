/*
 * Base binding for a question-and-answer item with question and answer texts, an arrow image and a
 * divider. The static bind attaches the binding to an already inflated view, using the default
 * component and the item's layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class QandAItemBinding extends ViewDataBinding {
    public final FibiFontTextView answerText;
    public final ImageView arrowImage;
    public final View divider;
    public final FibiFontTextView questionText;

    public QandAItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FibiFontTextView answerText, ImageView arrowImage, FibiFontTextView questionText,
        View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerText = answerText;
        this.arrowImage = arrowImage;
        this.questionText = questionText;
        this.divider = divider;
    }

    /**
     * The cast throws ClassCastException if the binding created for that layout is of another
     * type.
     */
    public static QandAItemBinding bind(View view) {
        return (QandAItemBinding) ViewDataBinding.bind(
            DataBindingUtil.getDefaultComponent(), view, R.layout.fibipay_q_and_a_item);
    }
}
