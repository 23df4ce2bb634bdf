/*
 * A header bar for screens, built as a RelativeLayout that inflates its own layout and shows a
 * title, a subtitle, a left back-or-cancel button, a right action, a progress bar and an error
 * area. The constructor looks up the child views, applies the styled attributes and installs a
 * default left-button listener that calls the host Activity's onBackPressed. It also fills the
 * subtitle with the current account id from the application's data repository. The NetworkResult
 * error setter and the progress setter post HeaderErrorTask or HeaderVisibilityTask through
 * Activity.runOnUiThread, so the view's context must be an Activity. SavedState carries back mode,
 * right-container visibility, error and progress visibility and the right image id across
 * recreation.
 */
package com.evnenix.ui.views.fibi_header;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.network.result.NetworkResult;
import header.ErrorMessageResolver;
import header.HeaderErrorTask;
import header.HeaderStateCreator;
import header.HeaderVisibilityTask;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.FibiDataRepository;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.views.spinners.AccountAndBranchSpinner;

/**
 * Custom header view with a title, subtitle, side buttons, progress bar and error message.
 */

public class FibiHeader extends RelativeLayout {

    /**
     * Taken from the application in the constructor; supplies the current account id for the
     * subtitle and the account count that decides whether the spinner shows.
     */
    public FibiDataRepository dataRepository;

    public FibiFontTextView titleText;
    public ImageView titleIcon;
    public AccountAndBranchSpinner accountSpinner;
    public LinearLayout titleLayout;
    public FibiFontTextView subtitleText;

    public ImageView leftImage;
    public ImageView rightImage;
    public FibiFontTextView rightButtonText;
    public View rightContainer;

    /**
     * Last image resource passed to setRightImage, kept because an ImageView can't report which
     * resource it shows; SavedState saves it and clearEndActions resets it to 0.
     */
    public int rightImageResId;

    public TextView errorMessageText;
    public View errorMessageLayout;
    public TextView errorMessageLink;
    public View progressBarLayout;

    /**
     * True means the left image shows the back icon, false the cancel X icon; only setIsBackButton
     * changes it, and it is saved with the view state.
     */
    public boolean backButtonEnabled;

    /**
     * Defaults to an ErrorMessageResolver set at the end of the constructor; the interface
     * declares no methods, so callers reach it through getErrorLinksLogic and replace it with
     * setErrorLinksLogic.
     */
    public ErrorLinksLogic errorLinksLogic;


    /**
     * Constructor - basic viewValues inflation and views initialization
     */

    public FibiHeader(Context context) {
        this(context, null, 0);
    }

    public FibiHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FibiHeader(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this header; every
        // findViewById below depends on this having run first.
        li.inflate(R.layout.fibi_header, this, true);

        // The cast requires the application class to be FibiApplication, otherwise construction
        // fails with ClassCastException.
        FibiApplication application = (FibiApplication) (context.getApplicationContext());
        dataRepository = application.getDataRepository();

        // The title id comes from com.ts.sdk.R rather than the app's R, so the inflated layout
        // must contain a view with that id.
        titleText = (FibiFontTextView) findViewById(com.ts.sdk.R.id.title);
        titleIcon = (ImageView) findViewById(R.id.titleIcon);
        titleLayout = (LinearLayout) findViewById(R.id.titleLayout);
        subtitleText = (FibiFontTextView) findViewById(R.id.subtitleValue);

        leftImage = (ImageView) findViewById(R.id.leftImage);
        rightImage = (ImageView) findViewById(R.id.rightImage);

        errorMessageText = (TextView) findViewById(R.id.errorMessageText);
        errorMessageLayout = findViewById(R.id.errorMessageLayout);
        errorMessageLink = (TextView) findViewById(R.id.errorMessageLink);
        progressBarLayout = findViewById(R.id.progressBarLayout);
        rightButtonText = findViewById(R.id.rightButtonText);
        rightContainer = findViewById(R.id.rightContainer);
        accountSpinner = findViewById(R.id.accountSpinner);

        // attrs is null when the header is built in code; then setIsBackButton is never called, so
        // the left image keeps the layout's drawable and backButtonEnabled stays false.
        if (attrs != null) {
            final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.FibiHeader);
            setTitle(styledAttributes.getString(1));
            // Styleable index 0 is read as an int: 1 selects the back icon, and any other value,
            // including the default 0, selects the cancel icon.
            final int backButton = styledAttributes.getInt(0, 0);
            setIsBackButton(backButton == 1);
            // The default color is resolved from R.color.t2 to a color int before it reaches
            // setTitleColor.
            setTitleColor(styledAttributes.getColor(2, getResources().getColor(R.color.t2)));
            styledAttributes.recycle();
        }

        // Both icon modes share this listener, so the X icon also just goes back unless the caller
        // replaces the listener.
        setBackButtonClickListener(new BackButtonClickListener());

        if (!isInEditMode()) {
            // Skipped in the layout editor, so the preview shows no account id.
            setSubtitle(dataRepository.getCurrentAccountId());
        }

        this.errorLinksLogic = new ErrorMessageResolver();
    }

    public interface ErrorLinksLogic {}

    public void hideErrorMessage() {
        errorMessageLayout.setVisibility(View.GONE);
    }

    public void showError() {
        errorMessageLayout.setVisibility(View.VISIBLE);
    }

    /**
     * With exactly one account the spinner is hidden and the subtitle reverts to the account id;
     * any other count, including zero, shows the spinner and blanks the subtitle.
     */
    public void configureAccountSpinner(AccountAndBranchSpinner.OnAccountSelectedListener accountSelectedListener) {
        if (dataRepository.getAccounts().size() == 1) {
            accountSpinner.setVisibility(View.GONE);
            resetSubtitle();
            return;
        }
        accountSpinner.setVisibility(View.VISIBLE);
        accountSpinner.setAccountAndBranchSpinnerListener(accountSelectedListener);
        subtitleText.setText("");
    }

    /**
     * resId is unboxed, so a null Integer throws NullPointerException; the id is recorded so
     * onSaveInstanceState can capture it.
     */
    public void setRightImage(Integer resId, String contentDescription) {
        rightImage.setImageResource(resId);
        rightImage.setContentDescription(contentDescription);
        rightImageResId = resId;
    }

    public void setTitleFont(String font, int pixelSize){
        titleText.setFont(font);
        // The size is in raw pixels, not sp, so the caller must scale it for density.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixelSize);
    }

    public void setVisible(boolean visible) {
        // GONE frees the header's space in its parent, unlike hideRightContainer, which uses
        // INVISIBLE.
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightContainerVisible(boolean visible){
        if(visible){
            showRightContainer();
        } else {
            hideRightContainer();
        }
    }

    public void hideRightContainer() {
        // INVISIBLE keeps the container's space, so the title doesn't shift when the right action
        // disappears.
        rightContainer.setVisibility(View.INVISIBLE);
    }

    public boolean isBackButton() {
        return backButtonEnabled;
    }

    public boolean isErrorMessageShown() {
        return errorMessageLayout.getVisibility() == View.VISIBLE;
    }

    public boolean isProgressBarShown() {
        return progressBarLayout.getVisibility() == View.VISIBLE;
    }

    public void clickLeftImage(){
        leftImage.performClick();
    }

    public void resetAccountSpinner () {
        accountSpinner.setVisibility(View.GONE);
        resetSubtitle();
    }

    public AccountAndBranchSpinner getAccountSpinner() {
        return accountSpinner;
    }

    public TextView getErrorMessageText() {
        return errorMessageText;
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public CharSequence getSubtitle() {
        return subtitleText.getText();
    }

    public CharSequence getTitle() {
        return titleText.getText();
    }

    public void resetRightContainerPadding() {
        rightContainer.setPadding(0, 0, 0, 0);
    }

    public void resetSubtitle() {
        subtitleText.setText(dataRepository.getCurrentAccountId());
    }

    public void makeLeftImageAccessible() {
        leftImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    public void hideTitleLayoutFromAccessibility(){
        titleLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public void showRightContainer() {
        rightContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        final SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        setIsBackButton(savedState.backButtonEnabled);

        // Only VISIBLE versus not was saved, so a container that was GONE comes back INVISIBLE.
        if (savedState.rightContainerVisible) {
            showRightContainer();
        } else {
            hideRightContainer();
        }

        // This goes through setRightImage, so rightImageResId is restored as well and the content
        // description is cleared.
        setRightButtonImage(savedState.rightImageResId);
        progressBarLayout.setVisibility(savedState.progressBarShown ? View.VISIBLE : View.GONE);
        errorMessageLayout.setVisibility(savedState.errorMessageShown ? View.VISIBLE : View.GONE);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        return new SavedState(this, superState);
    }

    public void setBackButtonClickListener(View.OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    public void setErrorLinksLogic(ErrorLinksLogic errorLinksLogic) {
        this.errorLinksLogic = errorLinksLogic;
    }

    /**
     * runOnUiThread runs the task at once when already on the UI thread and posts it otherwise, so
     * this overload can be called from a background thread.
     */
    public void setErrorMessage(final NetworkResult networkResult) {
        final Activity activity = (Activity) getContext();

        activity.runOnUiThread(new HeaderErrorTask(this, networkResult));
    }

    /**
     * Touches views directly, so it must run on the UI thread. It hides the progress bar first so
     * that a loading indicator and an error never show together.
     */
    public void setErrorMessage(final CharSequence errorMessage) {
        progressBarLayout.setVisibility(View.GONE);

        errorMessageLayout.setVisibility(View.VISIBLE);

        // RTL
        SpannableStringBuilder htmlSpan = new SpannableStringBuilder("\u200F").append(errorMessage).append("\u200F");

        errorMessageText.setText(htmlSpan);
    }

    /**
     * IMPORTANT_FOR_ACCESSIBILITY_NO affects the header view itself only; children stay reachable
     * unless they are hidden separately, as hideTitleLayoutFromAccessibility does for the title
     * layout.
     */
    public void setHeaderAccessibility(boolean enabled) {
        final int accessibilityMode = enabled ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO;
        setImportantForAccessibility(accessibilityMode);
    }

    public void setIsBackButton(final boolean backButton) {
        this.backButtonEnabled = backButton;
        // Icon and content description are switched together so that screen readers match the
        // visible icon; the click listener stays unchanged.
        this.leftImage.setImageResource(backButton ? R.drawable.header_back_icon : R.drawable.header_x_icon);
        this.leftImage.setContentDescription(backButton? getContext().getString(R.string.conDesc_back) : getContext().getString(R.string.conDesc_cancelAndGoBack));
    }

    public void setLeftButtonImage(final Integer leftButtonImageResourceId) {
        leftImage.setImageResource(leftButtonImageResourceId);
    }

    public void setNoSubTitle(boolean isNoSubTitle) {
        subtitleText.setVisibility(isNoSubTitle? GONE : VISIBLE);
    }

    public void setProgressBarVisibility(boolean visible){
        // The visibility change is posted like the NetworkResult error setter, so the context must
        // be an Activity.
        final Activity activity = (Activity) getContext();
        activity.runOnUiThread(new HeaderVisibilityTask(this, visible));
    }

    /**
     * Removes the action at the header's start (the right side, in the app's right-to-left
     * layout): its click listener goes and the container is hidden. The back button is kept.
     */
    public void clearStartActions() {
        // After this, showRightContainer alone shows a container that does nothing until
        // setRightButtonClickListener is called again.
        rightContainer.setOnClickListener(null);
        hideRightContainer();
    }

    /**
     * Clears what the start action showed, its text and image, so a later setter starts empty.
     */
    public void clearEndActions() {
        rightButtonText.setText("");
        rightImage.setImageDrawable(null);
        // Resetting to 0 keeps a later save from restoring the image that was just cleared.
        rightImageResId = 0;
    }

    public void setRightButtonClickListener(View.OnClickListener onClickListener) {
        rightContainer.setOnClickListener(onClickListener);
    }

    public void setRightButtonImage(final Integer rightButtonImageResourceId) {
        // A null description clears any content description set earlier.
        setRightImage(rightButtonImageResourceId, null);
    }

    public void setRightButtonText(String text) {
        rightButtonText.setText(text);
    }

    public void setSubtitle(CharSequence subtitle) {
        subtitleText.setText(subtitle);
    }

    public void setTitle(int titleResId) {
        titleText.setText(titleResId);
    }

    public void setTitle(final CharSequence title) {
        titleText.setText(title);
    }

    /**
     * The argument is used as an ARGB color int, not as a resource id; the constructor passes an
     * already resolved color.
     */
    public void setTitleColor(int titleColorResId) {
        titleText.setTextColor(titleColorResId);
    }

    public void setTitleIcon(int titleIconResId) {
        // Nothing in this class hides the icon again once it is shown.
        titleIcon.setVisibility(View.VISIBLE);
        titleIcon.setImageResource(titleIconResId);
    }

    /**
     * An inner class, so it reaches the header's context, which must be an Activity for the cast
     * to succeed.
     */
    class BackButtonClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            ((Activity) getContext()).onBackPressed();
        }
    }

    /**
     * Parcelable snapshot of the header. The Parcel constructor must read the fields in exactly
     * the order writeToParcel writes them, four booleans as single bytes and then the int, or
     * every value after the first mismatch is misread.
     */
    public static class SavedState extends BaseSavedState {

        private boolean backButtonEnabled;
        private boolean rightContainerVisible;
        private boolean errorMessageShown;
        private boolean progressBarShown;
        private int rightImageResId;

        public SavedState(Parcel source) {
            super(source);
            backButtonEnabled = source.readByte() != 0;
            rightContainerVisible = source.readByte() != 0;
            errorMessageShown = source.readByte() != 0;
            progressBarShown = source.readByte() != 0;
            rightImageResId = source.readInt();
        }

        public SavedState(FibiHeader header, Parcelable superState) {
            super(superState);
            backButtonEnabled = header.isBackButton();
            // Visibility is reduced to a flag here; INVISIBLE and GONE both save as false.
            rightContainerVisible = getRightContainer(header).getVisibility() == VISIBLE;
            errorMessageShown = header.isErrorMessageShown();
            progressBarShown = header.isProgressBarShown();
            rightImageResId = getRightImageResId(header);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the contents flag is 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The base state goes first, matching super(source) in the Parcel constructor, which
            // reads it before the custom fields.
            super.writeToParcel(dest, flags);
            dest.writeByte(backButtonEnabled ? (byte) 1 : 0);
            dest.writeByte(rightContainerVisible ? (byte) 1 : 0);
            dest.writeByte(errorMessageShown ? (byte) 1 : 0);
            dest.writeByte(progressBarShown ? (byte) 1 : 0);
            dest.writeInt(rightImageResId);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new HeaderStateCreator();
    }

    /**
     * Static accessors that expose header fields for a given instance; the SavedState constructor
     * uses the first two.
     */
    public static int getRightImageResId(FibiHeader header) {
        return header.rightImageResId;
    }

    public static View getRightContainer(FibiHeader header) {
        return header.rightContainer;
    }

    public static TextView getErrorMessageLink(FibiHeader header) {
        return header.errorMessageLink;
    }

    public static View getProgressBarLayout(FibiHeader header) {
        return header.progressBarLayout;
    }

    public static ErrorLinksLogic getErrorLinksLogic(FibiHeader header) {
        return header.errorLinksLogic;
    }
}
