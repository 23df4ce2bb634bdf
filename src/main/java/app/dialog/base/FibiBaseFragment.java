package app.dialog.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import app.navigation.ScreenshotHelper;
import app.ui.base.PermissionFragment;

import com.evnenix.managers.FibiFileProvider;
import com.evnenix.ui.shared.screenshot.ScreenshotButton2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * A screen whose content the user can keep as an image: the parts listed by getScreenshotTargets
 * are drawn one under the other into a PNG named after getFilePrefixResId, which is then handed
 * to onScreenshotReady (saved by default) or shared. The subclasses override these steps under
 * several names; each name leads to the same step.
 */
public abstract class FibiBaseFragment extends PermissionFragment implements ScreenshotButton2.ScreenshotListener {

    public View screenshotButton;

    /**
     * The parts of the screen in the image, top to bottom; by default the fragment's whole view.
     */
    public ArrayList<? extends ScreenshotHelper.ScreenshotTarget> getScreenshotTargets() {
        return getHighlightedViews();
    }

    public ArrayList<? extends ScreenshotHelper.ScreenshotTarget> getHighlightedViews() {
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

    public ArrayList<? extends ScreenshotHelper.ScreenshotTarget> getSummaryViews() {
        return getScrollViews();
    }

    /**
     * The view with getScreenshotContainerId in the activity when there is one, else the
     * fragment's whole view.
     */
    public ArrayList<? extends ScreenshotHelper.ScreenshotTarget> getScrollViews() {
        ArrayList<ScreenshotHelper.ScreenshotTarget> targets = new ArrayList<>();
        int containerId = getScreenshotContainerId();
        View container = containerId != 0 && getActivity() != null ? getActivity().findViewById(containerId) : getView();
        if (container != null) {
            targets.add(new ScreenshotHelper.ScreenshotTarget(container));
        }
        return targets;
    }

    public int getScreenshotContainerId() {
        return 0;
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

    /**
     * The string resource the image's file name starts with; the title when there is none.
     */
    public int getFilePrefixResId() {
        return getFilePrefixRes();
    }

    public int getFilePrefixRes() {
        return getFilePrefix();
    }

    public int getFilePrefix() {
        return getFileNamePrefix();
    }

    public int getFileNamePrefix() {
        return getTitleResId();
    }

    /**
     * The view with this id (in the fragment's view) takes the screenshot when clicked.
     */
    public void setScreenshotButton(int buttonId) {
        setupScreenshotButton(getView(), buttonId);
    }

    public void setupScreenshotButton(int buttonId) {
        setupScreenshotButton(getView(), buttonId);
    }

    /**
     * The view with this id in root takes the screenshot when clicked.
     */
    public void setupScreenshotButton(View root, int buttonId) {
        screenshotButton = root != null ? root.findViewById(buttonId) : null;
        if (screenshotButton != null) {
            screenshotButton.setOnClickListener(v -> onScreenshotClicked());
        }
    }

    public void showScreenshotButton() {
        if (screenshotButton != null) {
            screenshotButton.setVisibility(View.VISIBLE);
        }
    }

    public void hideScreenshotButton() {
        if (screenshotButton != null) {
            screenshotButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScreenshot() {
        onScreenshotClicked();
    }

    public void onScreenshotClicked() {
        onScreenshotButtonClick();
    }

    public void onScreenshotButtonClick() {
        takeScreenshot();
    }

    /**
     * Draws the targets into an image file and hands it to onScreenshotReady.
     */
    public void takeScreenshot() {
        captureScreenshot();
    }

    public void captureScreenshot() {
        File image = captureToFile();
        if (image != null) {
            onScreenshotReady(image);
        }
    }

    public void onScreenshotReady(File imagePath) {
        onScreenshotCaptured(imagePath);
    }

    public void onScreenshotCaptured(File imagePath) {
        onScreenshotTaken(imagePath);
    }

    public void onScreenshotTaken(File imagePath) {
        saveScreenshot(imagePath);
    }

    /**
     * Draws the targets and keeps the image in the app's pictures folder.
     */
    public void saveScreenshot() {
        File image = captureToFile();
        if (image != null) {
            saveScreenshot(image);
        }
    }

    /**
     * Copies the image into the app's pictures folder and returns the copy (null if it can't be
     * written).
     */
    public File saveScreenshot(File imagePath) {
        if (getActivity() == null) {
            return null;
        }
        File folder = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            return null;
        }
        folder.mkdirs();
        File saved = new File(folder, imagePath.getName());
        try (InputStream in = new FileInputStream(imagePath); OutputStream out = new FileOutputStream(saved)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return saved;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Offers the image to the apps that share pictures.
     */
    public void shareScreenshot(File imagePath) {
        if (getActivity() == null || imagePath == null) {
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(), FibiFileProvider.getAuthority(), imagePath));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, null));
    }

    /**
     * The targets one under the other (each followed by its spacing) on a white background, as a
     * PNG in the cache folder; null when there is nothing to draw.
     */
    public File captureToFile() {
        if (getActivity() == null) {
            return null;
        }
        ArrayList<? extends ScreenshotHelper.ScreenshotTarget> targets = getScreenshotTargets();
        int width = 0;
        int height = 0;
        for (ScreenshotHelper.ScreenshotTarget target : targets) {
            if (target.view == null || target.view.getVisibility() != View.VISIBLE) {
                continue;
            }
            width = Math.max(width, target.view.getWidth());
            height += target.view.getHeight() + target.spacing;
        }
        if (width == 0 || height == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (ScreenshotHelper.ScreenshotTarget target : targets) {
            if (target.view == null || target.view.getVisibility() != View.VISIBLE) {
                continue;
            }
            target.view.draw(canvas);
            canvas.translate(0, target.view.getHeight() + target.spacing);
        }
        int prefixRes = getFilePrefixResId();
        String prefix = prefixRes != 0 ? getString(prefixRes) : "screenshot";
        File image = new File(getActivity().getCacheDir(), prefix + "_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return image;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
