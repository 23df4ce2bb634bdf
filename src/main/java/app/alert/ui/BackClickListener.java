/*
 * Click listener that forwards a tap to the given AlartActivity's onBackPressed, the method the
 * system Back button triggers.
 */
package app.alert.ui;

import android.view.View;

import com.example.levent.levent.alart.AlartActivity;

public class BackClickListener implements View.OnClickListener {
    public final AlartActivity activity;

    public BackClickListener(AlartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
