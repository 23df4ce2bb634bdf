/*
 * Gives screens the FAQ data taken from the AccountFaqHolder returned by FibiApplication's
 * getTracker, read once when the object is built; getFaq returns the faq field.
 */
package app.account2;

import android.app.Application;

import app.data.faq.AccountFaqHolder;
import app.network.NetworkViewModel;

import com.evnenix.FibiApplication;
import com.ralvilix.data.faq.FAQData;

public class FaqViewModel extends NetworkViewModel {
    public FAQData faq = null;
    public final AccountFaqHolder preferences;

    public FaqViewModel(Application application) {
        super(application);
        FibiApplication.instance.getNotificationManager();
        this.preferences = FibiApplication.instance.getTracker();
        // Only a non-null FAQ from the holder replaces the null default.
        if (this.preferences.getFaq() != null) {
            this.faq = this.preferences.getFaq();
        }
    }

    public FAQData getFaq() {
        return this.faq;
    }
}
