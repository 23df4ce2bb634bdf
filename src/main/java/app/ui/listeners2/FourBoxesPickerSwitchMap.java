/*
 * Builds a static table indexed by FourBoxesPickerView.BoxPosition ordinal that gives BOX1 to BOX4
 * the numbers 1 to 4, so table[BOX3.ordinal()] is 3.
 */
package app.ui.listeners2;

import com.evnenix.ui.views.FourBoxesPickerView;

public class FourBoxesPickerSwitchMap {

    /**
     * Any other constant keeps 0, and each assignment catches NoSuchFieldError, so an absent
     * constant is skipped on its own.
     */
    public static final int[] $SwitchMap$com$fibi$ui$views$FourBoxesPickerView$FieldLocation = new int[FourBoxesPickerView.BoxPosition.values().length];

    static {
        try {
            $SwitchMap$com$fibi$ui$views$FourBoxesPickerView$FieldLocation[FourBoxesPickerView.BoxPosition.BOX1.ordinal()] = 1;
        } catch(NoSuchFieldError err) { }
        try {
            $SwitchMap$com$fibi$ui$views$FourBoxesPickerView$FieldLocation[FourBoxesPickerView.BoxPosition.BOX2.ordinal()] = 2;
        } catch(NoSuchFieldError err) { }
        try {
            $SwitchMap$com$fibi$ui$views$FourBoxesPickerView$FieldLocation[FourBoxesPickerView.BoxPosition.BOX3.ordinal()] = 3;
        } catch(NoSuchFieldError err) { }
        try {
            $SwitchMap$com$fibi$ui$views$FourBoxesPickerView$FieldLocation[FourBoxesPickerView.BoxPosition.BOX4.ordinal()] = 4;
        } catch(NoSuchFieldError err) { }
    }
}
