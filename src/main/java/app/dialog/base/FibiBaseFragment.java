package app.dialog.base;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.navigation.ScreenshotHelper;
import app.navigation.SpanUtils;

import com.evnenix.managers.FibiFileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the summary screens: its screenshot button draws the parts the screen lists, top to
 * bottom, into one PNG named by the screen's file prefix, and saves it to the pictures.
 */
public abstract class FibiBaseFragment extends Fragment {

    public View screenshotButton;

    /**
     * The parts in the screenshot, top to bottom. The screens name this method in several ways;
     * each name hands on to the next, so the one a screen overrides is the one used.
     */
    public ArrayList<? extends ScreenshotHelper.ScreenshotTarget> getScreenshotTargets() {
        return getHighlightedViews();
    }

    public ArrayList<? extends ScreenshotHelper.ScreenshotTarget> getHighlightedViews() {
        return getScrollViews();
    }

    public ArrayList<? extends ScreenshotHelper.ScreenshotTarget> getScrollViews() {
        return getProgressViews();
    }

    public ArrayList<? extends ScreenshotHelper.ScreenshotTarget> getProgressViews() {
        return getScreenshotViews();
    }

    public ArrayList<? extends ScreenshotHelper.ScreenshotTarget> getScreenshotViews() {
        return getViewItems();
    }

    public ArrayList<? extends ScreenshotHelper.ScreenshotTarget> getViewItems() {
        return getSummaryViews();
    }

    /** With no parts listed, the whole view of getScreenshotContainerId is taken. */
    public ArrayList<? extends ScreenshotHelper.ScreenshotTarget> getSummaryViews() {
        ArrayList<ScreenshotHelper.ScreenshotTarget> targets = new ArrayList<>();
        int containerId = getScreenshotContainerId();
        View container = containerId == 0 || getActivity() == null ? null : getActivity().findViewById(containerId);
        if (container != null) {
            targets.add(new ScreenshotHelper.ScreenshotTarget(container));
        }
        return targets;
    }

    public int getScreenshotContainerId() {
        return 0;
    }

    /** The string resource the screenshot file's name starts with; 0 for none. Named as above. */
    public int getFilePrefixResId() {
        return getFilePrefix();
    }

    public int getFilePrefix() {
        return getFilePrefixRes();
    }

    public int getFilePrefixRes() {
        return getFileNamePrefix();
    }

    public int getFileNamePrefix() {
        return getTitleResId();
    }

    public int getTitleResId() {
        return getTitleRes();
    }

    public int getTitleRes() {
        return getTitleResource();
    }

    public int getTitleResource() {
        return 0;
    }

    public void setupScreenshotButton(int buttonId) {
        setupScreenshotButton(getView(), buttonId);
    }

    public void setupScreenshotButton(View root, int buttonId) {
        screenshotButton = root == null ? null : root.findViewById(buttonId);
        if (screenshotButton != null) {
            screenshotButton.setOnClickListener(new ScreenshotClickListener());
        }
    }

    public class ScreenshotClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onScreenshotClicked();
        }
    }

    /** The screenshot button was tapped: takes the screenshot. */
    public void onScreenshotClicked() {
        onScreenshotButtonClick();
    }

    public void onScreenshotButtonClick() {
        takeScreenshot();
    }

    public void showScreenshotButton() {
        if (screenshotButton != null) {
            screenshotButton.setVisibility(View.VISIBLE);
        }
    }

    public void hideScreenshotButton() {
        if (screenshotButton != null) {
            screenshotButton.setVisibility(View.INVISIBLE);
        }
    }

    /** Captures the screenshot and hands the file to onScreenshotReady. */
    public void takeScreenshot() {
        File file = captureToFile();
        if (file != null) {
            onScreenshotReady(file);
        }
    }

    /** Captures the screenshot and hands the file to onScreenshotCaptured. */
    public void captureScreenshot() {
        File file = captureToFile();
        if (file != null) {
            onScreenshotCaptured(file);
        }
    }

    public void onScreenshotReady(File file) {
        onScreenshotTaken(file);
    }

    public void onScreenshotTaken(File file) {
        saveScreenshot(file);
    }

    public void onScreenshotCaptured(File file) {
    }

    /** Draws the listed parts into one bitmap and writes it as PNG to the cache; null if none. */
    public File captureToFile() {
        if (getActivity() == null) {
            return null;
        }
        hideScreenshotButton();
        List<Bitmap> parts = new ArrayList<>();
        List<Integer> spacings = new ArrayList<>();
        int width = 0;
        int height = 0;
        ArrayList<? extends ScreenshotHelper.ScreenshotTarget> targets = getScreenshotTargets();
        if (targets != null) {
            for (ScreenshotHelper.ScreenshotTarget target : targets) {
                if (target == null || target.view == null || target.view.getVisibility() != View.VISIBLE) {
                    continue;
                }
                Bitmap part = SpanUtils.takeScreenshot(target.view, getActivity());
                parts.add(part);
                spacings.add(target.spacing);
                width = Math.max(width, part.getWidth());
                height += part.getHeight() + target.spacing;
            }
        }
        showScreenshotButton();
        if (parts.isEmpty()) {
            return null;
        }
        Bitmap shot = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (int i = 0; i < parts.size(); i++) {
            canvas.drawBitmap(parts.get(i), 0, top, null);
            top += parts.get(i).getHeight() + spacings.get(i);
        }
        int prefixRes = getFilePrefixResId();
        String prefix = prefixRes != 0 ? getString(prefixRes) : "screenshot";
        File file = new File(getActivity().getCacheDir(), prefix + "_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    /** Takes the screenshot and copies it into the device's pictures. */
    public void saveScreenshot() {
        File file = captureToFile();
        if (file != null) {
            saveScreenshot(file);
        }
    }

    /**
     * True when the permission is granted; otherwise asks for it with the request code and
     * returns false.
     */
    public boolean safeCheckForPermission(String permission, int requestCode) {
        if (getActivity() == null) {
            return false;
        }
        if (ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        requestPermissions(new String[]{permission}, requestCode);
        return false;
    }

    /** Copies the screenshot into the device's pictures. */
    public void saveScreenshot(File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return;
        }
        try (OutputStream out = getActivity().getContentResolver().openOutputStream(uri);
             InputStream in = new java.io.FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | NullPointerException e) {
            getActivity().getContentResolver().delete(uri, null, null);
        }
    }

    /** Offers the screenshot to the apps that take a PNG. */
    public void shareScreenshot(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(), FibiFileProvider.getAuthority(), file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, null));
    }
}
