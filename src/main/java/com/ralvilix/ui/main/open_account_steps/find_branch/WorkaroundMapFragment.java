/*
 * Map fragment that reports touches on its map to a registered listener. onCreateView takes the
 * view built by SupportMapFragment and lays a full-size transparent TouchInterceptLayout over it.
 * That layout calls the listener on touches and then runs the plain FrameLayout dispatch, which
 * has no children and is not clickable, so it does not consume the gesture and the views beneath
 * still receive it. setTouchListener has to be called before the first touch reaches the overlay.
 */
package com.ralvilix.ui.main.open_account_steps.find_branch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class WorkaroundMapFragment extends SupportMapFragment {

    public interface TouchListener {
        public void onMapTouched();
    }

    public TouchListener touchListener;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);

        view.setClickable(true);
        // Transparent overlay that reports touches on the map
        FrameLayout frameLayout = new TouchInterceptLayout(getActivity());

        frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        ((ViewGroup) view).addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public class TouchInterceptLayout extends FrameLayout {

        public TouchInterceptLayout(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent motionEvent) {
            int action = motionEvent.getAction();

            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
                // Only press and release fire the callback, so one tap reports twice and a drag
                // reports at its start and end; moves and extra-finger presses in between are not
                // reported.
                touchListener.onMapTouched();
            }

            return super.dispatchTouchEvent(motionEvent);
        }
    }
}
