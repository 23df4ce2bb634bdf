package app.loan.request;

/**
 * When run, shows the message in the step 1 fragment's error view.
 */
class Step1ErrorRunnable implements Runnable {
    private final LoanRequestStep1Fragment presenter;
    private final String message;

    public Step1ErrorRunnable(LoanRequestStep1Fragment presenter, String message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void run() {
        presenter.errorView.showError(message);
    }
}
