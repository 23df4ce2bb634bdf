package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import com.ixvevio.core.common.Action2;
import com.ixvevio.core.framework.IView;
import com.ixvevio.core.utility.ComparableUtil;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

/**
 * A pie chart modifier base class, which proxies touch events to {@link #handleMasterTouchDownEvent(PointF)},
 * {@link #handleMasterTouchMoveEvent(PointF)} and {@link #handleMasterTouchUpEvent(PointF)} for Master modifier and to
 * {@link #handleSlaveTouchDownEvent(PointF)}, {@link #handleSlaveTouchMoveEvent(PointF)} and
 * {@link #handleSlaveTouchUpEvent(PointF)} for Slave modifiers.
 * <p>
 * All methods receive touch coordinates translated to the modifier surface.
 */
public abstract class PieChartMasterSlaveTouchModifierBase extends PieChartTouchModifierBase {
	/**
	 * Single point reused for every event. It starts as NaN until the first touch is translated.
	 */
	public final PointF currentPoint = new PointF(Float.NaN, Float.NaN);
	/**
	 * Actions are created once and shared by all events. The Boolean chooses between the master
	 * and slave handlers.
	 */
	public final Action2<PointF, Boolean> moveAction = new Action2<PointF, Boolean>() {

		@Override
		public void execute(final PointF pt, final Boolean isMaster) {
			if (isMaster) {
				handleMasterTouchMoveEvent(pt);
			} else {
				handleSlaveTouchMoveEvent(pt);
			}
		}
	};
	public final Action2<PointF, Boolean> downAction = new Action2<PointF, Boolean>() {

		@Override
		public void execute(final PointF pt, final Boolean isMaster) {
			if (isMaster) {
				handleMasterTouchDownEvent(pt);
			} else {
				handleSlaveTouchDownEvent(pt);
			}
		}
	};
	public final Action2<PointF, Boolean> upAction = new Action2<PointF, Boolean>() {

		@Override
		public void execute(final PointF pt, final Boolean isMaster) {
			if (isMaster) {
				handleMasterTouchUpEvent(pt);
			} else {
				handleSlaveTouchUpEvent(pt);
			}
		}
	};

	/**
	 * Executed when a touch event can't be handled by this modifier
	 */
	public abstract void clearAll();

	private boolean canHandleTouch(final ModifierTouchEventArgs args) {
		// Master events always pass this check. Slave events pass only when they fall within the
		// source bounds.
		return getModifierSurface() != null && this.getIsEnabled() && (args.isMaster || args.isInSourceBounds);
	}

	@Override
	public boolean onTouchDown(final ModifierTouchEventArgs args) {
		return handleTouch(args, downAction);
	}

	@Override
	public boolean onTouchMove(final ModifierTouchEventArgs args) {
		return handleTouch(args, moveAction);
	}

	@Override
	public boolean onTouchUp(final ModifierTouchEventArgs args) {
		return handleTouch(args, upAction);
	}

	private boolean handleTouch(final ModifierTouchEventArgs args, final Action2<PointF, Boolean> action) {
		final boolean isMaster = args.isMaster;
		boolean result = canHandleTouch(args);

		if (result) {
			updateCurrentPoint(currentPoint, args);
			// Bounds are checked on the translated point, not on raw event coordinates.
			result = isEnabledAt(currentPoint, isMaster);

			if (result) {
				action.execute(currentPoint, isMaster);
			}
		}

		// Any rejection calls clearAll: no surface, disabled, a slave event outside the source, or
		// a point outside the bounds. The false result is also returned.
		if (!result) {
			clearAll();
		}

		return result;
	}

	/**
	 * Executed when the master modifier receives a touch down event
	 * 
	 * @param pt The currently touched point
	 */
	public abstract void handleMasterTouchDownEvent(PointF pt);

	/**
	 * Executed when the master modifier receives a touch move event
	 * 
	 * @param pt The currently touched point
	 */
	public abstract void handleMasterTouchMoveEvent(PointF pt);

	/**
	 * Executed when the master modifier receives a touch up event
	 * 
	 * @param pt The currently touched point
	 */
	public abstract void handleMasterTouchUpEvent(PointF pt);

	/**
	 * Executed when a slave modifier receives a touch down event
	 * 
	 * @param pt The currently touched point
	 */
	public abstract void handleSlaveTouchDownEvent(PointF pt);

	/**
	 * Executed when a slave modifier receives a touch move event
	 * 
	 * @param pt The currently touched point
	 */
	public abstract void handleSlaveTouchMoveEvent(PointF pt);

	/**
	 * Executed when a slave modifier receives a touch up event
	 * 
	 * @param pt The currently touched point
	 */
	public abstract void handleSlaveTouchUpEvent(PointF pt);

	/**
	 * Returns true if the point is within the modifier surface bounds. For a slave point only the horizontal bounds
	 * are checked.
	 * 
	 * @param pt the coordinates of a point
	 * @param isMaster Indicates is it master or slave point
	 * @return True if the point is within the modifier surface bounds
	 */
	public boolean isEnabledAt(final PointF pt, final boolean isMaster) {
		// Non-null here when called from handleTouch, because canHandleTouch already required a
		// modifier surface.
		final IView view = getModifierSurface();

		// Bounds are inclusive and NaN is rejected. With width 400, x = 400 passes and x = 400.5
		// fails.
		boolean result = ComparableUtil.isDefined(pt.x)
				&& ComparableUtil.isDefined(pt.y)
				&& pt.x >= 0
				&& pt.x <= view.getWidth();

		if (isMaster) {
			result &= pt.y >= 0 && pt.y <= view.getHeight();
		}

		return result;
	}

	/**
	 * Updates the point with the coordinates of the touch event, translated to the modifier surface.
	 * <p>
	 * Override this method to change touch behaviour.
	 * 
	 * @param pt The point instance which will be updated with coordinates from the touch event
	 * @param args The event args
	 */
	public void updateCurrentPoint(final PointF pt, final ModifierTouchEventArgs args) {
		pt.set(args.e.getX(), args.e.getY());
		// Translates in place into modifier-surface coordinates. The boolean result is not used.
		getPointRelativeTo(pt, getModifierSurface());
	}

}
