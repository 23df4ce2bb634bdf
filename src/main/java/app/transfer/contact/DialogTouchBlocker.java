/*
 * Consumes every touch on the view it is attached to; the dialog argument is not stored.
 */
package app.transfer.contact;

import android.view.MotionEvent;
import android.view.View;

public class DialogTouchBlocker implements View.OnTouchListener {
    public DialogTouchBlocker(AddToContactsDialog dialog) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
