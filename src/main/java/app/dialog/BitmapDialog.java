package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.navigation.SpanUtils;

import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;

/**
 * A dialog with a single close button.
 * <p>
 * The Dialog can be constructed with the static 'newInstance' factory method.
 * <p>
 * Effect: when indicating a underneath view - the content of this view will be captured into a bitmap and set as the
 * base background drawable of the dialog.
 *
 * <b>IMPORTANT !</b> dialog will use resources provided within the <b>arguments bundle</b>.
 */
public class BitmapDialog extends BaseAlertDialogFragment {

    protected static final String BITMAP_BG_KEY = "BITMAP_BG_KEY";

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The captured background is optional. Without it the view keeps its layout background.
        Bitmap bgBitMap = getArguments().getParcelable(BITMAP_BG_KEY);
        if (bgBitMap != null) {
            Drawable bgDrawable = new BitmapDrawable(getResources(), bgBitMap);
            view.setBackground(bgDrawable);
        }
    }

    /**
     * The underlying view is captured once, here, so the dialog shows a snapshot of the screen
     * beneath it rather than a live view.
     */
    public static BitmapDialog newInstance(View underlyingView, @DrawableRes Integer iconResId,
                                           String title, String message) {
        Context context = underlyingView.getContext();

        Bitmap bitMapBg = SpanUtils.takeScreenshot(underlyingView, context);

        Bundle args = new Bundle();
        args.putParcelable(BITMAP_BG_KEY, bitMapBg);
        args.putString("TITLE_KEY", title);
        args.putString("CONTENT_KEY", message);
        // The label comes from the underlying view's resources because the new dialog has no
        // context yet.
        args.putString("SINGLE_BUTTON_TEXT_KEY", underlyingView.getResources().getString(R.string.close_button));
        args.putBoolean("SHOULD_USE_ONLY_CLOSE_BTNS", true);
        // A null icon id is stored as -1, which onTitleBound treats as "no icon".
        args.putInt("TITLE_ICON_KEY", iconResId == null ? -1 : iconResId);
        // This stores the colour resource id, not a resolved colour value.
        args.putInt("HEADER_BACKGROUND_COLOR", R.color.t14);

        BitmapDialog dialog = new BitmapDialog();
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public View.OnClickListener getSingleButtonListener() {
        return new BackClickListener(this);
    }

    @Override
    public boolean hasTwoButtons() {
        return false;
    }

    @Override
    public boolean hasTextContent() {
        return true;
    }

    @Override
    public void onTitleBound(FibiFontTextView titleView) {
        int titleIconResId = getArguments().getInt("TITLE_ICON_KEY");
        // -1 means no icon. Any other id is drawn on the right side of the title.
        if (titleIconResId != -1) {
            titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(titleIconResId), null);
        }
    }
}
