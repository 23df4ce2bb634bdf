package com.evnenix.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.SpanUtils;
import app.ui.listeners2.PdfReaderTouchListener;

import com.evnenix.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows a PDF, given as a file or as base64 text, as a list of its pages, each of which can be
 * zoomed with two fingers. Base64 content is also written to Download/BANK/folder/fileName when
 * saving is on.
 */
public class PdfReaderView extends FrameLayout {

    public enum ErrorType {
        InvalidBase64, UnsupportedVersion, NoPermissionToAccessToExternalStorage, InvalidFile
    }

    public RecyclerView pagesList;
    public PageContainer pageContainer;
    public boolean saveFile = true;
    public String fileName;
    public String folderName;
    public ErrorType error;

    public PdfReaderView(Context context) {
        this(context, null);
    }

    public PdfReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pagesList = new RecyclerView(context);
        pagesList.setLayoutManager(new LinearLayoutManager(context));
        addView(pagesList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The view that scrolls the pages, which a zoomed page keeps from taking its touches. */
    public static ViewParent getScrollingParent(PdfReaderView view) {
        return view.pagesList;
    }

    public void setSaveFile(boolean saveFile) {
        this.saveFile = saveFile;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public ErrorType getError() {
        return error;
    }

    public void openPdf(String path) {
        showFile(new File(path));
    }

    /** Decodes the PDF, saves it when asked, and shows it. */
    public void showBase64(String base64) {
        byte[] bytes;
        try {
            bytes = Base64.decode(base64, Base64.DEFAULT);
        } catch (IllegalArgumentException | NullPointerException e) {
            showError(ErrorType.InvalidBase64);
            return;
        }
        File file = null;
        if (saveFile && fileName != null) {
            File target = SpanUtils.resolveFile(fileName, folderName == null ? "" : folderName, getContext().getString(R.string.bank_name));
            target.getParentFile().mkdirs();
            if (writeFile(target, bytes)) {
                file = target;
            }
        }
        if (file == null) {
            file = new File(getContext().getCacheDir(), "pdf_reader_" + System.currentTimeMillis() + ".pdf");
            if (!writeFile(file, bytes)) {
                showError(ErrorType.NoPermissionToAccessToExternalStorage);
                return;
            }
        }
        showFile(file);
    }

    private static boolean writeFile(File file, byte[] bytes) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void showFile(File file) {
        if (pageContainer != null) {
            pageContainer.close();
        }
        try {
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            pageContainer = new PageContainer(this, new PdfRenderer(descriptor));
        } catch (SecurityException e) {
            showError(ErrorType.UnsupportedVersion);
            return;
        } catch (IOException | RuntimeException e) {
            showError(ErrorType.InvalidFile);
            return;
        }
        error = null;
        pagesList.setAdapter(pageContainer);
        pagesList.setVisibility(VISIBLE);
    }

    public void showError(ErrorType type) {
        error = type;
        pagesList.setAdapter(null);
        pagesList.setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pageContainer != null) {
            pageContainer.close();
            pageContainer = null;
        }
    }

    /** The pages of the open document, each drawn to the width of the reader when shown. */
    public static class PageContainer extends RecyclerView.Adapter<PageContainer.PageHolder> {

        public final PdfReaderView readerView;
        public PdfRenderer renderer;

        public static class PageHolder extends RecyclerView.ViewHolder {
            public final PageView pageView;

            public PageHolder(PageView pageView) {
                super(pageView);
                this.pageView = pageView;
            }
        }

        public PageContainer(PdfReaderView readerView, PdfRenderer renderer) {
            this.readerView = readerView;
            this.renderer = renderer;
        }

        @Override
        public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PageView pageView = new PageView(parent.getContext());
            pageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            pageView.setAdjustViewBounds(true);
            PageHolder holder = new PageHolder(pageView);
            pageView.setOnTouchListener(new PdfReaderTouchListener(this, holder));
            return holder;
        }

        @Override
        public void onBindViewHolder(PageHolder holder, int position) {
            if (renderer == null) {
                return;
            }
            PdfRenderer.Page page = renderer.openPage(position);
            int width = Math.max(readerView.getWidth(), page.getWidth());
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            holder.pageView.resetZoom();
            holder.pageView.setImageBitmap(bitmap);
        }

        @Override
        public int getItemCount() {
            return renderer == null ? 0 : renderer.getPageCount();
        }

        public void close() {
            if (renderer != null) {
                renderer.close();
                renderer = null;
            }
        }
    }

    /** A page that two fingers zoom, between its own size and four times it. */
    public static class PageView extends ImageView {

        public float scale = 1f;
        public final ScaleGestureDetector scaleDetector;

        public PageView(Context context) {
            super(context);
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    scale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                    Matrix matrix = new Matrix();
                    matrix.setScale(scale, scale, detector.getFocusX(), detector.getFocusY());
                    setScaleType(ScaleType.MATRIX);
                    setImageMatrix(matrix);
                    return true;
                }
            });
        }

        public boolean isZoomed() {
            return scale > 1f;
        }

        public void resetZoom() {
            scale = 1f;
            setScaleType(ScaleType.FIT_CENTER);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            scaleDetector.onTouchEvent(event);
            return true;
        }
    }
}
