/*
 * Base screen for one zen item. It reads the item data and its position from the arguments, fills
 * a shared header with date, title, signed amount and icon, and asks the subclass for the body
 * through createContent. The amount's colour and leading minus both come from the data's sign
 * flag. After the first layout pass, a one-shot listener sizes the dotted line above the timeline
 * dot and the date's top margin to match the header. showError and setProgressVisible can be
 * called from any thread; they post runnables that change the views on the UI thread.
 */
package zen;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.base.PermissionFragment;
import app.navigation.AmountFormatter;

import com.evnenix.R;

import app.intent.ViewUtils;

public abstract class ZenBaseFragment extends PermissionFragment {
    public TextView titleText;
    public TextView dateText;
    public TextView amountText;
    public TextView amountDecimalText;
    public FrameLayout contentContainer;
    public ImageView iconImage;
    public ZenTransactionData zenData;
    public ImageView dotImage;
    public int position;
    public View rootView;
    public View progressBar;
    public View errorView;
    public TextView errorMessageText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.requireArguments();

        if (args == null) return;

        // onCreateView dereferences zenData without a check, so the arguments must carry it under
        // this key.
        this.zenData = args.getParcelable("ZEN_DATA_KEY");
        // Stored for subclasses; a missing key reads as 0.
        this.position = args.getInt("ZEN_POSITION_KEY");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.rootView = inflater.inflate(R.layout.zen_base_fragment, container, false);
        this.dateText = this.rootView.findViewById(R.id.dateText);
        // Traversal ordering by id needs API 22, so older devices keep the default reading order.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
            this.dateText.setAccessibilityTraversalBefore(R.id.xButton);
        this.titleText = (TextView) this.rootView.findViewById(com.ts.sdk.R.id.title);
        this.amountText = (TextView) this.rootView.findViewById(R.id.amount);
        this.amountDecimalText = (TextView) this.rootView.findViewById(R.id.amountDecimal);
        this.iconImage = (ImageView) this.rootView.findViewById(R.id.zenIcon);
        this.dotImage = (ImageView) this.rootView.findViewById(R.id.dotImage);
        this.contentContainer = (FrameLayout) this.rootView.findViewById(R.id.zenContentContainer);
        this.progressBar = this.rootView.findViewById(R.id.zenItemProgressBar);
        this.errorView = this.rootView.findViewById(R.id.zenItemError);
        this.errorMessageText = (TextView) this.rootView.findViewById(R.id.zenItemErrorMessage);

        String amountSign = this.zenData.getSignFlag();

        // Only the exact strings "true" and "false" pick their own colours; null or any other
        // value falls back to the third colour.
        int amountColorId;
        if (amountSign != null && amountSign.equals("true")) {
            amountColorId = R.color.t8;
        } else if (amountSign != null && amountSign.equals("false")) {
            amountColorId = R.color.t9;
        } else {
            amountColorId = R.color.t2;
        }

        this.amountText.setTextColor(this.getActivity().getResources().getColor(amountColorId));

        this.dotImage.setImageResource(getBulletDrawable());

        // formatting amount
        String[] formattedAmount = AmountFormatter.splitAmount(this.zenData.getAmount());
        // A minus is prefixed only for the "false" flag, so "true" and unknown flags show the bare
        // formatted integer part.
        String amount = (amountSign != null && amountSign.equals("false") ? "-" : "") +
                AmountFormatter.formatIntegerPart(formattedAmount[0]);
        String decimalAmount = formattedAmount[1];

        setDateText(this.dateText);
        this.titleText.setText(this.zenData.getTitle());
        this.amountText.setText(amount);
        this.amountDecimalText.setText(decimalAmount);
        this.iconImage.setImageResource(this.zenData.getIconResource());
        // Subclasses build their body view here; it is added before the layout listener is
        // registered, so the first layout pass includes it.
        this.contentContainer.addView(createContent());

        addLayoutListener(this.contentContainer);

        // Screen readers get the whole amount from amountText, with the minus when shown, so the
        // decimal view is hidden from them to avoid reading it twice.
        this.amountText.setContentDescription((amountSign != null && amountSign.equals("false") ? "-" : "") + formattedAmount[0] + formattedAmount[1]);
        this.amountDecimalText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // xButton is looked up on the activity, not on rootView, so it belongs to the host layout.
        ViewUtils.focusViewDelayed(getActivity().findViewById(R.id.xButton), 400L, this);

        return this.rootView;
    }

    public abstract View createContent();

    /**
     * Subclasses may override this to use a different timeline bullet.
     */
    public int getBulletDrawable() {
        return R.drawable.osh_timeline_bullet_green_zen_today;
    }

    /**
     * Returns RESULT_OK with data to the caller and closes the host activity.
     */
    public void finishWithResult(Intent data) {
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    public void addLayoutListener(FrameLayout container) {
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ZenLayoutListener());
    }

    public void setDateText(TextView dateText) {
        dateText.setText(this.zenData.getDate());
    }

    /**
     * Runs once. The height is the header's top minus the dot's height minus 18 dp, clamped at 0,
     * and it serves both as the dotted line's height and as the date's top margin. Example: top
     * 200 px, dot 30 px, density 2 gives 200 - 30 - 36 = 134 px.
     */
    class ZenLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // calculating and setting correct height
            int dotImageY = rootView.findViewById(R.id.zenHeaderLayout).getTop() - rootView.findViewById(R.id.dotImage).getMeasuredHeight() - (int) (18 * Resources.getSystem().getDisplayMetrics().density);
            if (dotImageY < 0) dotImageY = 0;
            LinearLayout.LayoutParams dottedLineParams = (LinearLayout.LayoutParams) rootView.findViewById(R.id.aboveDot).getLayoutParams();
            dottedLineParams.height = dotImageY;
            rootView.findViewById(R.id.aboveDot).setLayoutParams(dottedLineParams);
            // date
            RelativeLayout.LayoutParams dateParams = (RelativeLayout.LayoutParams) rootView.findViewById(R.id.dateText).getLayoutParams();
            dateParams.topMargin = dotImageY;
            rootView.findViewById(R.id.dateText).setLayoutParams(dateParams);

            // Removed after the first pass so later layouts, including those caused by the changes
            // above, do not rerun it.
            contentContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    public void showError(boolean visible, String errorMsg) {
        // Does nothing before the views exist or while the fragment is detached; the runnable
        // checks isAdded again when it runs.
        if (this.errorView == null || this.errorMessageText == null) return;
        if (!this.isAdded()) return;
        this.getActivity().runOnUiThread(new ZenErrorRunnable(this, visible, errorMsg));
    }

    public void setProgressVisible(boolean visible) {
        // Same guards as showError before posting to the UI thread.
        if (this.progressBar == null) return;
        if (!this.isAdded()) return;
        this.getActivity().runOnUiThread(new ZenProgressRunnable(this, visible));
    }
}
