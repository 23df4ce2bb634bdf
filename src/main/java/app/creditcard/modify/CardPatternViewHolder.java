/*
 * Binds one card row of the first modify-card step, in which a four-box picker chooses a pattern.
 * The constructor looks up the row's views, installs an inner picker listener, and sizes the
 * card-name text by screen density. When the picker's selection changes, the inner listener
 * forwards the new, minimum and maximum positions to the listener given at construction. It passes
 * this holder along with them, so the receiver can tell which row changed.
 */
package app.creditcard.modify;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.ui.views.FourBoxesPickerView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public class CardPatternViewHolder extends RecyclerView.ViewHolder {

    public FibiFontTextView titleView;
    public ImageView cardIcon;
    public FibiFontTextView cardNameView;
    public FourBoxesPickerView pickerView;
    public FibiFontTextView willChangeView;
    public FibiFontTextView constantTextView;
    public final PatternChangeListener listener;

    public interface PatternChangeListener {
        void onPatternChanged(CardPatternViewHolder viewHolder, FourBoxesPickerView.BoxPosition newPattern, FourBoxesPickerView.BoxPosition minPattern, FourBoxesPickerView.BoxPosition maxPattern);
    }

    /**
     * As an inner class, each instance is bound to the holder that created it, and it always
     * reports that holder as the source.
     */
    public class PickerChangeListener implements FourBoxesPickerView.BoxSelectionListener {
        public void onSelectionChanged(FourBoxesPickerView.BoxPosition newPattern, FourBoxesPickerView.BoxPosition minPattern, FourBoxesPickerView.BoxPosition maxPattern) {
            // A null listener is allowed, in which case selection changes are dropped.
            if (CardPatternViewHolder.getListener(CardPatternViewHolder.this) != null) {
                CardPatternViewHolder.getListener(CardPatternViewHolder.this).onPatternChanged(CardPatternViewHolder.this, newPattern, minPattern, maxPattern);
            }
        }
    }

    public CardPatternViewHolder(View view, PatternChangeListener listener) {
        super(view);
        this.listener = listener;
        this.titleView = (FibiFontTextView) view.findViewById(R.id.ModifyCreditCards_Step1_RecyclerPattern_title);
        this.pickerView = (FourBoxesPickerView) view.findViewById(R.id.ModifyCreditCards_Step1_RecyclerPattern_PickerView);
        this.cardNameView = (FibiFontTextView) view.findViewById(R.id.ModifyCreditCards_Step1_RecyclerPattern_CardName);
        this.cardIcon = (ImageView) view.findViewById(R.id.ModifyCreditCards_Step1_RecyclerPattern_CardIcon);
        this.willChangeView = (FibiFontTextView) view.findViewById(R.id.ModifyCreditCards_Step1_RecyclerPattern_willChangeToTextView);
        this.constantTextView = (FibiFontTextView) view.findViewById(R.id.ModifyCreditCards_Step1_RecyclerPattern_constantText);
        this.pickerView.setListener(new PickerChangeListener());
        // Screens above 560 dpi use font_size_3 and all others use font_size_4. For example, 640
        // dpi picks font_size_3, while exactly 560 dpi picks font_size_4.
        boolean useLargeFont = this.cardNameView.getResources().getDisplayMetrics().densityDpi > 560;
        float size = (float) this.cardNameView.getResources().getDimensionPixelSize(useLargeFont ? R.dimen.font_size_3 : R.dimen.font_size_4);
        // The unit is pixels, matching getDimensionPixelSize, so the size is not scaled a second
        // time. The card name and willChangeView always share one size.
        this.cardNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        this.willChangeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Static accessor through which the inner picker listener reads the holder's listener field.
     */
    public static PatternChangeListener getListener(CardPatternViewHolder viewHolder) {
        return viewHolder.listener;
    }

    /**
     * Returns the icon view found in the constructor; the two getters below do the same for their
     * views.
     */
    public ImageView getIconView() {
        return this.cardIcon;
    }

    public FibiFontTextView getCardNameView() {
        return this.cardNameView;
    }

    public FibiFontTextView getTitleView() {
        return this.titleView;
    }
}
