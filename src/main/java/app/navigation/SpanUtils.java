package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.io.File;
import java.util.List;

/**
 * Span, font, bitmap, background and file helpers shared by the screens.
 */
public final class SpanUtils {

    private SpanUtils() {
    }

    /** Makes text[start, end) call listener when tapped, in bold when bold is set. */
    public static void setClickableSpan(SpannableStringBuilder text, int start, int end,
                                        View.OnClickListener listener, boolean bold) {
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        applyStyle(text, start, end, bold ? Typeface.DEFAULT_BOLD : null);
    }

    public static void setClickableSpan(SpannableStringBuilder text, int start, int end, View.OnClickListener listener) {
        setClickableSpan(text, start, end, listener, false);
    }

    /** Sets text[start, end) in the typeface's style; a null typeface means bold. */
    public static void applyStyle(SpannableStringBuilder text, int start, int end, Typeface typeface) {
        int style = typeface == null ? Typeface.BOLD : typeface.getStyle();
        if (style != Typeface.NORMAL) {
            text.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** The font file assets/font/NAME (NAME with or without its extension); the default font when it's missing. */
    public static Typeface loadTypeface(Context context, String fontName) {
        if (fontName == null || fontName.isEmpty()) {
            return Typeface.DEFAULT;
        }
        String path = "font/" + (fontName.contains(".") ? fontName : fontName + ".ttf");
        try {
            return Typeface.createFromAsset(context.getAssets(), path);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }

    public static void applyFont(TextView view, String fontName) {
        view.setTypeface(loadTypeface(view.getContext(), fontName));
    }

    public static int dpToPx(Resources resources, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }

    public static float pxToDp(Resources resources, float px) {
        return px / resources.getDisplayMetrics().density;
    }

    /** What the view shows, drawn into a bitmap of its size. */
    public static Bitmap takeScreenshot(View view, Context context) {
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** What the view shows, scaled down by factor: the blurred look behind a dialog. */
    public static Bitmap createBitmap(View view, int factor) {
        Bitmap shot = takeScreenshot(view, view.getContext());
        int width = Math.max(1, shot.getWidth() / factor);
        int height = Math.max(1, shot.getHeight() / factor);
        return Bitmap.createScaledBitmap(shot, width, height, true);
    }

    public static Bitmap createBlurredBackground(View view, Context context) {
        return tintBitmap(createBitmap(view, 4), context, Color.argb(127, 0, 0, 0));
    }

    /** The bitmap with color laid over it. */
    public static Bitmap tintBitmap(Bitmap bitmap, Context context, int color) {
        Bitmap tinted = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        new Canvas(tinted).drawBitmap(bitmap, 0, 0, paint);
        return tinted;
    }

    /** Closes the keyboard over the activity's content before a dialog is shown on it. */
    public static void setupContentView(View contentView, Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && contentView != null) {
            manager.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
        }
    }

    /**
     * The white background of row position of a list of count rows: the first row has round top
     * corners, the last round bottom corners, a single row both; lastRow marks a row as the last.
     */
    public static Drawable createBackground(int position, int count, Context context, boolean lastRow) {
        float radius = dpToPx(context.getResources(), 8);
        boolean first = position == 0;
        boolean last = lastRow || position == count - 1;
        float top = first ? radius : 0;
        float bottom = last ? radius : 0;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadii(new float[]{top, top, top, top, bottom, bottom, bottom, bottom});
        return background;
    }

    public static Drawable getItemBackground(int position, int count, Context context) {
        return createBackground(position, count, context, false);
    }

    /** The public downloads folder of the bank's files: Download/BANK/FOLDER. */
    public static String buildDirectoryPath(String bankName, String folderPath) {
        File downloads = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);
        return new File(new File(downloads, bankName), folderPath).getPath();
    }

    public static File resolveFile(String fileName, String folderPath, String bankName) {
        return new File(buildDirectoryPath(bankName, folderPath), fileName);
    }

    public static boolean isFileDownloaded(String fileName, String folderPath, String bankName) {
        return resolveFile(fileName, folderPath, bankName).exists();
    }

    /** Deletes the folder's files and folders except those named in excepted, and the folder itself when asked. */
    public static void deleteDirectory(String directoryName, List<String> excepted, boolean deleteParent) {
        File directory = new File(directoryName);
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (excepted != null && excepted.contains(child.getName())) {
                    continue;
                }
                if (child.isDirectory()) {
                    deleteDirectory(child.getPath(), null, true);
                } else {
                    child.delete();
                }
            }
        }
        if (deleteParent) {
            directory.delete();
        }
    }
}
