package com.evnenix.ui.views.edit_text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.evnenix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The transfer amount screen goes on only with an amount above zero and within the maximum. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HowMuchEditTextTest {

    @Test
    public void amountMustBeAboveZeroAndWithinTheMaximum() {
        HowMuchEditText field = new HowMuchEditText(RuntimeEnvironment.getApplication());
        field.setMaxAmount("1,000.00");

        field.setAmount("");
        assertFalse(field.validate(true));
        assertEquals(View.VISIBLE, field.errorText.getVisibility());
        assertEquals(field.getContext().getString(R.string.amount_is_not_enough), field.errorText.getText().toString());

        field.setAmount("1,500");
        assertFalse(field.validate(true));
        assertEquals(field.getContext().getString(R.string.amount_is_to_much), field.errorText.getText().toString());

        field.setAmount("999.50");
        assertTrue(field.validate(true));
        assertEquals(View.GONE, field.errorText.getVisibility());
    }
}
