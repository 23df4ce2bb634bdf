/*
 * Holds an error message for a LoanRequestStep2Fragment and, when run, shows it on that fragment's
 * errorView.
 */
package app.loan.request;

class ShowErrorRunnable implements Runnable {
    private final LoanRequestStep2Fragment presenter;
    private final String message;

    public ShowErrorRunnable(LoanRequestStep2Fragment presenter, String message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void run() {
        presenter.errorView.showError(message);
    }
}
