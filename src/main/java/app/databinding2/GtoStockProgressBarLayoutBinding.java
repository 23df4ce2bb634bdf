/*
 * Abstract binding base for a layout with a score-marked progress bar and its score text; the
 * constructor forwards the component, root and field count to ViewDataBinding and keeps both views
 * in final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.stock.gto.stock.views.FibiGTOProgressBarWithScoreMarksView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class GtoStockProgressBarLayoutBinding extends ViewDataBinding {


    @NonNull
    public final FibiGTOProgressBarWithScoreMarksView progressBar;
    @NonNull
    public final FibiFontTextView scoreText;


    public GtoStockProgressBarLayoutBinding(Object bindingComponent, View view, int localFieldCount,
            FibiGTOProgressBarWithScoreMarksView progressBar,
            FibiFontTextView scoreText) {
        super(bindingComponent, view, localFieldCount);
        this.progressBar = progressBar;
        this.scoreText = scoreText;
    }
}
