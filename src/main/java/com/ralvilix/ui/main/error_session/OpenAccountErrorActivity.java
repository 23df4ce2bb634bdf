/*
 * Shows an account-opening error screen and, on request, a popup that lists the error's sections.
 * onCreate reads a title and a parcelable error from the intent, stores the error in the view
 * model, and shows the error fragment with that title. The files callback opens the sections popup
 * and sets popupVisible. onBack and onCloseRequested use that flag to hide the popup, and onBack
 * finishes the activity only when no popup is open. onBackClick instead runs observeSessionState,
 * which confirms details only when the session has a token or a non-empty user name.
 */
package com.ralvilix.ui.main.error_session;

import android.os.Bundle;
import android.view.View;

import app.intent.ViewUtils;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import app.network2.AppSession;
import app.openaccount.popup.FilesListPopupFragment;
import app.openaccount.ui.OpenAccountBaseActivity;
import open.account.error.OpenAccountErrorFragment;
import app.account2.OpenAccountDetailsViewModel;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

import java.util.ArrayList;

public class OpenAccountErrorActivity extends OpenAccountBaseActivity implements OpenAccountErrorFragment.ErrorListener, FilesListPopupFragment.FilesListPopupListener {

    /**
     * Set in showErrorFragment; until then getTrackScreenName returns an empty string.
     */
    public OpenAccountErrorFragment errorFragment;
    public OpenAccountDetailsViewModel errorViewModel;
    public String errorTitle;
    /**
     * True from showSectionsPopup until hidePopup, so one back press closes an open popup instead
     * of finishing.
     */
    public boolean popupVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        errorViewModel = androidx.lifecycle.ViewModelProviders.of(this).get(OpenAccountDetailsViewModel.class);
        errorTitle = "";
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, so errorTitle can end up null
            // even though it starts empty.
            errorTitle = getIntent().getStringExtra("TITLE_ERROR_EXTRA");
            BaseOpenAccountResponseData.Error error = getIntent().getParcelableExtra("ERROR_DATA_EXTRA");
            if (error != null) {
                errorViewModel.setError(error);
            }
        }
        // Runs after the title is read, because showErrorFragment passes errorTitle to the
        // fragment as an argument.
        showErrorFragment();
    }

    @Override
    public void initViews() {
        topShadow.setVisibility(View.VISIBLE);
        header.hideProgressLine();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.open_account_main_activity;
    }

    @Override
    public boolean shouldShowTrack() {
        return true;
    }

    @Override
    public boolean shouldShowMeeting() {
        return true;
    }

    @Override
    public boolean shouldShowFaq() {
        return false;
    }

    @Override
    public boolean shouldShowContactUs() {
        return true;
    }

    @Override
    public boolean isScreenshotValid(View v, int x, int y) {
        String pickName = "bankapp";
        // The click goes to the view model before the screenshot check, which uses the fixed name
        // and the touch coordinates.
        errorViewModel.onViewClicked(v);
        return ViewUtils.checkScreenshot(this, pickName, v, x, y);
    }

    @Override
    public void onBackClick() {
        observeSessionState();
    }

    @Override
    public void onPermissionDenied() {
        onBackClicked();
    }

    @Override
    public void onBack() {
        if (this.popupVisible) {
            hidePopup();
        } else {
            finish();
        }
    }

    public void observeSessionState() {
        AppSession session = FibiApplication.instance.getNotificationManager();
        boolean hasSessionToken = session.hasSessionToken();
        // Null is tested before isEmpty, so a missing user name counts as absent instead of
        // throwing.
        boolean hasUserName = session.userName != null && !session.userName.isEmpty();
        if (hasSessionToken || hasUserName) {
            errorViewModel.confirmDetails().observe(this, new OpenAccountBaseActivity.LogoutObserver());
        }
    }

    @Override
    public void onCloseRequested() {
        hidePopup();
    }

    @Override
    public void onContinueClicked() {
        finish();
    }

    @Override
    public String getTrackScreenName() {
        if (this.errorFragment != null) {
            // The string is read through the fragment, so the fragment must already have been
            // created.
            return this.errorFragment.getString(R.string.open_account_track_category_block);
        }
        return "";
    }

    @Override
    public void onFilesClicked() {
        showSectionsPopup();
    }

    public void showSectionsPopup() {
        this.popupVisible = true;
        // putParcelableArrayList needs an ArrayList, so the sections are cast to one; any other
        // List type would throw ClassCastException here.
        ArrayList<BaseOpenAccountResponseData.Error.Sections> sectionsList = (ArrayList) this.errorViewModel.getErrorSections();
        FilesListPopupFragment fragment = new FilesListPopupFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("FILES_BLOCK_ARG", sectionsList);
        fragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.club_slide_up, R.anim.club_slide_up);
        // The tag is how hidePopup finds this fragment again, and commitAllowingStateLoss lets the
        // popup open even after the activity state has been saved.
        transaction.add(R.id.popupContainer, fragment, "POPUP_LIST_TAG");
        transaction.commitAllowingStateLoss();
    }

    public final void hidePopup() {
        this.popupVisible = false;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.club_slide_down, R.anim.club_slide_down);
        // An empty placeholder fragment is added under the slide-down animation before the tagged
        // list fragment is removed.
        transaction.add(R.id.popupContainer, new Fragment(), null);
        transaction.commit();
        // If no fragment carries the tag, only the placeholder is added and nothing is removed.
        Fragment sectionsFragment = getSupportFragmentManager().findFragmentByTag("POPUP_LIST_TAG");
        if (sectionsFragment != null) {
            ViewUtils.removeFragment(this, sectionsFragment);
        }
    }

    public void showErrorFragment() {
        String title = this.errorTitle;
        OpenAccountErrorFragment fragment = new OpenAccountErrorFragment();
        ViewUtils.setStringArgument("TITLE_ERROR_EXTRA", title, fragment);
        this.errorFragment = fragment;
        showFragment(this.errorFragment, R.id.mainContainer);
    }
}
