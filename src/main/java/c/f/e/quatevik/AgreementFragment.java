package c.f.e.quatevik;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Touch listener of the currencies list: every event also goes to the pinch detector, and false
 * is returned so the list still scrolls.
 */
public class AgreementFragment implements View.OnTouchListener {

    public final QuatevikFragment fragment;
    public final ScaleGestureDetector scaleDetector;

    public AgreementFragment(QuatevikFragment fragment, ScaleGestureDetector scaleDetector) {
        this.fragment = fragment;
        this.scaleDetector = scaleDetector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return false;
    }
}
