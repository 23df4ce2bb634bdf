package app.client.ui.portfolio;

/**
 * Holds the type the portfolio screen's activity declares itself as.
 */
public class ResultCallback {

	/**
	 * Marks the activity that hosts the portfolio screens.
	 */
	public interface Callback {
		void openCancelOrders();
	}
}
