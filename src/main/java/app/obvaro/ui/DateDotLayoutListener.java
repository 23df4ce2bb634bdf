/*
 * Aligns a dot image with the vertical centre of a date label, once, after the first layout pass.
 * It moves the dot's top to the centre of the date text minus half the dot's height, and stretches
 * the aboveDot view to that same height. Example: dot height 20 gives -10; date top 100 and height
 * 40 give 100 + 20 - 10 = 110.
 */
package app.obvaro.ui;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnenix.R;

public class DateDotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ObvaRoZenFragment host;
    public final FrameLayout layout;

    public DateDotLayoutListener(ObvaRoZenFragment host, FrameLayout layout) {
        this.host = host;
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        ImageView dotImage = (ImageView) host.zenView.findViewById(R.id.dotImage);
        ImageView aboveDot = (ImageView) host.zenView.findViewById(R.id.aboveDot);
        TextView dateText = (TextView) host.zenView.findViewById(R.id.dateText);
        ViewGroup.LayoutParams aboveDotParams = aboveDot.getLayoutParams();

        int dotHalfHeight = dotImage.getHeight() / -2;
        int dateY = dateText.getTop() + (dateText.getHeight() / 2) + dotHalfHeight;

        dotImage.setTop(dateY);
        aboveDotParams.height = dateY;
        aboveDot.setLayoutParams(aboveDotParams);
        // Unregistering makes this run only once; left registered, it would rerun on every later
        // layout pass.
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
