/*
 * Shows the full details of one branch, chosen by its index in the repository's branch list. On
 * first creation it builds a FindBranchFullDetailsFragment, hands it the branch as a parcelable
 * argument, and registers itself as the fragment's title callback. Through onQueryChanged the
 * fragment then sets the branch name as the header title. The toolbar's back item finishes the
 * activity with a slide-out animation.
 */
package com.evnenix.ui.find_branch;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.BaseActivity;
import app.branch.finder.TextQueryListener;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import app.intent.ViewUtils;
import com.evnenix.data.BranchesData;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.List;

public class FindBranchFullDatailsActvity extends BaseActivity implements TextQueryListener{

    public FibiFontTextView headerTitleTextView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_branch_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.fibifontToolbar);
        // The toolbar must become the action bar before getSupportActionBar is used below, or that
        // call returns null.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        headerTitleTextView = (FibiFontTextView) findViewById(R.id.headerTitleTextView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // Skipped when restoring state, since the fragment manager restores the fragment it
        // already added.
        if (savedInstanceState == null) {
            // The extra is the branch's index in the branch list. With no extras it falls back to
            // the first branch.
            int position = 0;
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // getInt returns 0 when the key is missing. A value outside the list's range makes
                // the get below throw.
                position = bundle.getInt("selectedBranchId");
            }
            List<?> range = FibiApplication.instance.getDataRepository().getTargetBankBranchesData().getBranches();
            BranchesData.Branch branch = (BranchesData.Branch) range.get(position);
            FindBranchFullDetailsFragment fragment = new FindBranchFullDetailsFragment();
            ViewUtils.setParcelableArgument("branch", branch, fragment);
            // Set directly rather than through arguments. The fragment calls it while creating its
            // view to pass up the branch name.
            fragment.titleCallback = this;
            openFragment(fragment, false);
        }
    }

    public void openFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The class name is used as the tag. A back stack entry is added only when asked for.
        fragmentTransaction.add(R.id.mainLayout, fragment, fragment.getClass().getName());
        if (addToBackStack)
            ViewUtils.addClassName(fragment, fragmentTransaction);

        fragmentTransaction.commit();
    }
    @Override
    public void onQueryChanged(CharSequence query) {
        headerTitleTextView.setText(query);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after finish so the exit uses the slide animations instead of the default one.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.back_action_toolbar_menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.toolbar_menu_back_action: {
                finish();
                return true;
            }
        }
        // Items other than the back action go to the base handling.
        return super.onOptionsItemSelected(item);
    }
}
