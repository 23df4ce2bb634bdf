/*
 * Decides, for touches on a PDF page, whether the reader's scrolling parent may intercept the
 * gesture. Multi-finger touches and zoomed pages keep the parent from intercepting, leaving the
 * gesture to the page. Single-finger touches on an unzoomed page leave interception to the parent.
 */
package app.ui.listeners2;

import android.view.MotionEvent;
import android.view.View;

import com.evnenix.ui.views.PdfReaderView;

public class PdfReaderTouchListener implements View.OnTouchListener {

    public final PdfReaderView.PageContainer pageContainer;
    public final PdfReaderView.PageContainer.PageHolder pageHolder;

    public PdfReaderTouchListener(PdfReaderView.PageContainer pdfPageContainer, PdfReaderView.PageContainer.PageHolder pdfPageHolder) {
        pageContainer = pdfPageContainer;
        pageHolder = pdfPageHolder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Lifting the finger always lets the parent intercept again, so a finished zoom or
            // pinch does not leave scrolling blocked.
            case MotionEvent.ACTION_UP:
                PdfReaderView.getScrollingParent(pageContainer.readerView).requestDisallowInterceptTouchEvent(false);
                break;

            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Returning false here leaves the event unconsumed by this listener, so the page's
                // own touch handling gets it for zooming or panning. The other branch falls
                // through and consumes the event with true.
                if (event.getPointerCount() > 1 ||
                        pageHolder.pageView.isZoomed()) {
                    PdfReaderView.getScrollingParent(pageContainer.readerView).requestDisallowInterceptTouchEvent(true);
                    return false;
                } else {
                    PdfReaderView.getScrollingParent(pageContainer.readerView).requestDisallowInterceptTouchEvent(false);
                }
        }
        // Actions other than down, move and up, such as cancel, change nothing and are consumed.
        return true;
    }
}
