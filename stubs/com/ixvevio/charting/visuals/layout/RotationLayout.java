// Stand-in for the chart library's RotationLayout, which is not served: written from its callers (the library's own
// files and the app), with only the members they use. A frame layout turned by a rotation angle.
package com.ixvevio.charting.visuals.layout;

import android.content.Context;
import android.widget.FrameLayout;

public class RotationLayout extends FrameLayout {
    private float rotationAngle;

    public RotationLayout(Context context) {
        super(context);
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float rotationAngle) {
        this.rotationAngle = rotationAngle;
        setRotation(rotationAngle);
    }
}
