package app.stock.drag;

public class SettleRunnable implements Runnable {

	public final StockDragGrid listView;

	public SettleRunnable(StockDragGrid listView) {
		this.listView = listView;
	}

	@Override
	public void run() {
		final int longPressState = StockDragGrid.getLongPressState(listView);
		// Acts only in state 1; moving to state 2 keeps the long press from firing twice.
		if (longPressState == 1) {
			// Uses the original down coordinates; -1 means no child is under them.
			int pressedPosition = listView.pointToChildIndex(-1, StockDragGrid.getDownX(listView), StockDragGrid.getDownY(listView));
			// Fire the long press only if the pointer is still over the pressed item
			if (pressedPosition != -1 && pressedPosition == StockDragGrid.getPressedPosition(listView)) {
				StockDragGrid.performLongClickAt(listView, pressedPosition);
				StockDragGrid.setLongPressState(listView, 2);
			}
		}
	}
}
