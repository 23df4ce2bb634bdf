/*
 * Builds a static table, indexed by DetailView.RowType ordinal, that gives each of the eight
 * listed constants a fixed number from 1 to 8; a lookup is table[rowType.ordinal()], so BOLD gives
 * 2.
 */
package app.ui.listeners2;

import com.evnenix.ui.views.DetailView;

public class DetailViewFontMap {

    /**
     * Sized to the enum's constant count when the class loads; a constant that is not listed keeps
     * 0.
     */
    public static final int[] $SwitchMap$com$fibi$ui$views$DetailView$DetailRow = new int[DetailView.RowType.values().length];

    static {
        // Each assignment has its own catch of NoSuchFieldError, so a constant missing from the
        // loaded enum is skipped while the rest still get their numbers.
        try {
            $SwitchMap$com$fibi$ui$views$DetailView$DetailRow[DetailView.RowType.HALF_BOLD.ordinal()] = 1;
        } catch(NoSuchFieldError fieldError1) { }
        try {
            $SwitchMap$com$fibi$ui$views$DetailView$DetailRow[DetailView.RowType.BOLD.ordinal()] = 2;
        } catch(NoSuchFieldError fieldError2) { }
        try {
            $SwitchMap$com$fibi$ui$views$DetailView$DetailRow[DetailView.RowType.REGULAR.ordinal()] = 3;
        } catch(NoSuchFieldError fieldError3) { }
        try {
            $SwitchMap$com$fibi$ui$views$DetailView$DetailRow[DetailView.RowType.COMMENTS_AND_CLARIFICATIONS.ordinal()] = 4;
        } catch(NoSuchFieldError fieldError4) { }
        try {
            $SwitchMap$com$fibi$ui$views$DetailView$DetailRow[DetailView.RowType.DEPOSITS_BRERA.ordinal()] = 5;
        } catch(NoSuchFieldError fieldError5) { }
        try {
            $SwitchMap$com$fibi$ui$views$DetailView$DetailRow[DetailView.RowType.DIVIDER.ordinal()] = 6;
        } catch(NoSuchFieldError fieldError6) { }
        try {
            $SwitchMap$com$fibi$ui$views$DetailView$DetailRow[DetailView.RowType.CUSTOM_VIEW.ordinal()] = 7;
        } catch(NoSuchFieldError fieldError7) { }
        try {
            $SwitchMap$com$fibi$ui$views$DetailView$DetailRow[DetailView.RowType.CUSTOM_SPANNABLE_TEXT.ordinal()] = 8;
        } catch(NoSuchFieldError fieldError8) { }
    }

}
