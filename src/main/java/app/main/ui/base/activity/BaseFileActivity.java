package app.main.ui.base.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.FileProvider;

import app.databinding.BaseActivity;

import com.evnenix.managers.FibiFileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A screen whose content can be shared as a file: share draws the view getContainerId names into
 * a PNG named after getTitleResId and hands it to onFileSelected; handleFile offers a file to the
 * apps that share pictures.
 */
public abstract class BaseFileActivity extends BaseActivity {

    /**
     * The view drawn into the file.
     */
    public abstract int getContainerId();

    /**
     * The string resource the file is named after.
     */
    public abstract int getTitleResId();

    /**
     * Receives the file share drew.
     */
    public abstract void onFileSelected(File file);

    /**
     * Draws the container view on a white background into a PNG in the cache folder; nothing
     * happens while the view has no size or the file can't be written.
     */
    public void share() {
        View container = findViewById(getContainerId());
        if (container == null || container.getWidth() == 0 || container.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        container.draw(canvas);
        File file = new File(getCacheDir(), getString(getTitleResId()) + "_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            bitmap.recycle();
        }
        onFileSelected(file);
    }

    /**
     * Offers the file to the apps that share pictures.
     */
    public void handleFile(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, FibiFileProvider.getAuthority(), file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, null));
    }
}
