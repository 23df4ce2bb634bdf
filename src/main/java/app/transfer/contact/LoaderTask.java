/*
 * Runnable that shows the fragment's bottom error view with the stored string as its message. A
 * new builder is used on each run.
 */
package app.transfer.contact;

public class LoaderTask implements Runnable
{
    public final TransferToContactStep1Fragment owner;
    public final String tag;

    public LoaderTask(TransferToContactStep1Fragment fragment, String str) {
        super();

        this.owner = fragment;
        this.tag = str;
    }

    @Override
    public void run() {
        this.owner.bottomErrorView.builder().setMessage(this.tag).show();
    }
}
