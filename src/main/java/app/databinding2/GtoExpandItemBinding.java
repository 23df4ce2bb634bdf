package app.databinding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoExpandItemBinding extends ViewDataBinding {
    public final FibiFontTextView clickableRenvevioCall;
    public final FibiFontTextView clickableRenvevioPut;
    public final View dividerRight;
    public final ImageButton gtoBuyCall;
    public final ImageButton gtoBuyPut;
    public final ImageButton gtoSellCall;
    public final ImageButton gtoSellPut;
    public final ImageButton gtoWriteOptionCall;
    public final ImageButton gtoWriteOptionPut;

    public GtoExpandItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FibiFontTextView clickableRenvevioCall, FibiFontTextView clickableRenvevioPut, View dividerRight, ImageButton gtoBuyCall, ImageButton gtoBuyPut, ImageButton gtoSellCall, ImageButton gtoSellPut, ImageButton gtoWriteOptionCall, ImageButton gtoWriteOptionPut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickableRenvevioCall = clickableRenvevioCall;
        this.clickableRenvevioPut = clickableRenvevioPut;
        this.dividerRight = dividerRight;
        this.gtoBuyCall = gtoBuyCall;
        this.gtoBuyPut = gtoBuyPut;
        this.gtoSellCall = gtoSellCall;
        this.gtoSellPut = gtoSellPut;
        this.gtoWriteOptionCall = gtoWriteOptionCall;
        this.gtoWriteOptionPut = gtoWriteOptionPut;
    }
}
