package app.ui.listeners2;

import com.evnenix.ui.views.FourBoxesPickerView;

public class FourBoxesPickerSwitchMap {

    public static final int[] $SwitchMap$com$fibi$ui$views$FourBoxesPickerView$FieldLocation = new int[FourBoxesPickerView.FieldLocation.values().length];

    static {
        try {
            $SwitchMap$com$fibi$ui$views$FourBoxesPickerView$FieldLocation[FourBoxesPickerView.FieldLocation.BOX1.ordinal()] = 1;
        } catch(NoSuchFieldError err) { }
        try {
            $SwitchMap$com$fibi$ui$views$FourBoxesPickerView$FieldLocation[FourBoxesPickerView.FieldLocation.BOX2.ordinal()] = 2;
        } catch(NoSuchFieldError err) { }
        try {
            $SwitchMap$com$fibi$ui$views$FourBoxesPickerView$FieldLocation[FourBoxesPickerView.FieldLocation.BOX3.ordinal()] = 3;
        } catch(NoSuchFieldError err) { }
        try {
            $SwitchMap$com$fibi$ui$views$FourBoxesPickerView$FieldLocation[FourBoxesPickerView.FieldLocation.BOX4.ordinal()] = 4;
        } catch(NoSuchFieldError err) { }
    }
}
