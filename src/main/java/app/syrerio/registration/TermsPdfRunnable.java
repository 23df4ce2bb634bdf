/*
 * Handles a fetched terms PDF. It hides the header progress bar, stores the PDF data on the
 * callback's activity, and then asks the activity to show the terms, so the data is set before
 * showing begins.
 */
package app.syrerio.registration;

import com.evnenix.data.BridgePDFData;
import com.evnenix.ui.online_mail.registration.SyreRioRegistrationActivity;

public class TermsPdfRunnable implements Runnable {

    public final SyreRioRegistrationActivity.TermsPdfCallback callback;
    public final BridgePDFData pdfData;

    public TermsPdfRunnable(SyreRioRegistrationActivity.TermsPdfCallback callback, BridgePDFData pdfData) {
        this.callback = callback;
        this.pdfData = pdfData;
    }

    @Override
    public void run() {
        SyreRioRegistrationActivity.getFibiHeader(this.callback.activity).setProgressBarVisibility(false);
        SyreRioRegistrationActivity.setTermsPdf(this.callback.activity, this.pdfData);
        SyreRioRegistrationActivity.showTerms(this.callback.activity);
    }
}
