/*
 * Abstract binding base that stores four text views as public fields: address, email, full name
 * and phone. A subclass supplies them in this parameter order, which need not match its layout's
 * view order.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class PersonalDetailsBaseBinding extends ViewDataBinding {
    public final FibiFontTextView addressView;
    public final FibiFontTextView emailView;
    public final FibiFontTextView fullNameView;
    public final FibiFontTextView phoneView;

    public PersonalDetailsBaseBinding(Object obj, View root, int index, FibiFontTextView addressView, FibiFontTextView emailView, FibiFontTextView fullNameView, FibiFontTextView phoneView) {
        super(obj, root, index);
        this.addressView = addressView;
        this.emailView = emailView;
        this.fullNameView = fullNameView;
        this.phoneView = phoneView;
    }
}
