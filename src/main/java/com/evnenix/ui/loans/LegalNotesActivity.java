/*
 * Hosts a LegalNotesFragment in the main layout. The URL, title, checkbox text and checked state
 * are copied from the launching intent's EXTRA_ values into the fragment's arguments under the
 * matching KEY_ names.
 */
package com.evnenix.ui.loans;

import android.os.Bundle;

import app.core.BaseAppActivity;
import app.core.ui.loans.LegalNotesFragment;
import app.intent.ViewUtils;
import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;

public class LegalNotesActivity extends BaseAppActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fibi_main_activity);

        String url = getIntent().getStringExtra("EXTRA_URL");
        String title = getIntent().getStringExtra("EXTRA_TITLE");
        String checkBoxText = getIntent().getStringExtra("EXTRA_CHECKBOX_TEXT");
        boolean checked = getIntent().getBooleanExtra("EXTRA_CHECKED", false);

        // A missing or empty title falls back to the general legal-notes title string. The url and
        // checkbox text are forwarded as given, possibly null, and checked defaults to false.
        if (title == null || title.isEmpty()) {
            title = getString(R.string.legal_notes_general_title);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        LegalNotesFragment legalNotesFragment = new LegalNotesFragment();
        // requireArguments throws when a fragment has no arguments Bundle, so this call must come
        // before the four puts below.
        ViewUtils.setEmptyArguments(legalNotesFragment);
        legalNotesFragment.requireArguments().putString("KEY_URL", url);
        legalNotesFragment.requireArguments().putString("KEY_TITLE", title);
        legalNotesFragment.requireArguments().putString("KEY_CHECKBOX_TEXT", checkBoxText);
        legalNotesFragment.requireArguments().putBoolean("KEY_CHECKED", checked);
        transaction.add(R.id.mainLayout, legalNotesFragment, "fragment");
        transaction.commit();
    }

    @Override
    public boolean isSessionValid() {
        return false;
    }


}
