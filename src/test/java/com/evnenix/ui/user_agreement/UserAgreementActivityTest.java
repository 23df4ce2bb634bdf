package com.evnenix.ui.user_agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;

import app.ui.agreement.UserAgreementFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Accept the licence and security terms on first run. */
@RunWith(RobolectricTestRunner.class)
public class UserAgreementActivityTest {

    private static UserAgreementFragment fragmentOf(UserAgreementActivity activity) {
        return (UserAgreementFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(UserAgreementFragment.class.getName());
    }

    @Test
    public void tickingIAgreeAndOkApprovesTheLicence() {
        UserAgreementActivity activity = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        UserAgreementFragment fragment = fragmentOf(activity);
        assertFalse(fragment.okButton.isEnabled());

        fragment.agreeCheckBox.setChecked(true);
        fragment.okButton.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("didUserApproveLicense", false));
    }

    @Test
    public void backDeclinesTheLicence() {
        UserAgreementActivity activity = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        activity.onBackPressed();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("didUserApproveLicense", false));
    }
}
