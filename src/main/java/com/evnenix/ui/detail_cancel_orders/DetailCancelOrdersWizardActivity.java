/*
 * Runs the cancel-orders flow by stacking CancelOrdersFragment instances in mainLayout: one slides
 * in on first creation, and another is added without animation whenever a launched screen returns
 * RESULT_OK. Any other result closes the activity.
 */
package com.evnenix.ui.detail_cancel_orders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseActivity;
import app.cancelorders.CancelOrdersFragment;

import com.evnenix.R;

public class DetailCancelOrdersWizardActivity extends BaseActivity {

	private static final int REQUEST_CODE_CONNECT_WEB_VIEW = 2;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_cancel_orders_base_activity);
		if (savedInstanceState == null) {
			openFragment(new CancelOrdersFragment(), true);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For request code 2 the returned intent is relaunched when it names a component; its
		// result, under code 0, then comes back through the else branch below.
		if (requestCode == REQUEST_CODE_CONNECT_WEB_VIEW) {
			if (data != null) {
				if (data.getComponent() != null) {
					startActivityForResult(data, 0);
				}
			}
		} else {
			if (resultCode == Activity.RESULT_OK) {
				openFragment(new CancelOrdersFragment(), false);
			} else {
				finish();
			}
		}
	}

	/**
	 * Adds the fragment to the main layout, optionally with a slide-in animation.
	 * 
	 * @param next
	 *            - the fragment to show
	 * @param animate
	 *            - whether to apply the slide animations
	 */
	public void openFragment(Fragment next, boolean animate) {
		FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
		if (animate) {
			tran.setCustomAnimations(R.anim.object_animator_slide_in_right, R.anim.object_animator_slide_out_left);
		}
		tran.add(R.id.mainLayout, next, next.getClass().getName());
		// A state-loss commit lets this run from onActivityResult, which can arrive after state
		// has been saved, without throwing.
		tran.commitAllowingStateLoss();
	}
}
