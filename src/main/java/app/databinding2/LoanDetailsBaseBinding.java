/*
 * Abstract data-binding base for a loan details layout; its constructor receives every mapped view
 * but keeps only the three amount views as public fields: last month, amount left and original
 * loan.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

public abstract class LoanDetailsBaseBinding extends ViewDataBinding {

    public final AmountTextView lastMonthAmount;

    public final AmountTextView loanLeftAmount;

    public final AmountTextView originalLoanAmount;

    /**
     * The parameter order must match what LoanDetailsBinding passes: lastMonthAmount,
     * loanLeftAmount and originalLoanAmount are the fifteenth, seventeenth and eighteenth
     * parameters after the local field count.
     */
    public LoanDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout9, FrameLayout fragmentFrame,
                                     FrameLayout frameLayout, FrameLayout frameLayout3, Guideline guideline2, LinearLayout lastMonthLayout, LinearLayout loanLeftLayout, FibiFontTextView textView, FibiFontTextView textView3, FibiFontTextView textView5,
                                     FibiFontTextView textView8, AmountTextView lastMonthAmount, FibiFontTextView textViewLegal, AmountTextView loanLeftAmount, AmountTextView originalLoanAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lastMonthAmount = lastMonthAmount;
        this.loanLeftAmount = loanLeftAmount;
        this.originalLoanAmount = originalLoanAmount;
    }
}
