/*
 * Closes the soft keyboard on any touch, then calls onKeyboardHidden on the listener of whichever
 * of the two deposit amount fields had focus. A touch elsewhere only closes the keyboard.
 */
package app.deposits.depositing

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

// Hides the keyboard and notifies the listener of the focused amount field
class KeyboardDismissTouchListener(val fragment: DepositingFragment) : View.OnTouchListener {
    /**
     * Always returns false, so the touch is not consumed and still reaches the view's own
     * handling.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val imm = fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(fragment.activity?.currentFocus?.windowToken, 0)
        val focusedView: View? = fragment.activity?.window?.currentFocus
        if (focusedView == fragment.mainBinding.depositingAmountView.binding.depositAmountEditText) {
            // With no listener set on the focused field there is nothing to notify, so it returns
            // at once.
            if (fragment.mainBinding.depositingAmountView.editTextListener == null) {
                return false
            }
            fragment.mainBinding.depositingAmountView.editTextListener!!.onKeyboardHidden()
        } else if (focusedView == fragment.mainBinding.oneTimeKevaDepositAmountDetailsView.binding.depositAmountEditText) {
            if (fragment.mainBinding.oneTimeKevaDepositAmountDetailsView.editTextListener == null) {
                return false
            }
            fragment.mainBinding.oneTimeKevaDepositAmountDetailsView.editTextListener!!.onKeyboardHidden()
        }
        return false
    }
}
