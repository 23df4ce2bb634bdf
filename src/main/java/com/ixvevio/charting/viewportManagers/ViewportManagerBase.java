/*
 * Base for viewport managers that attach to a chart surface through a service container and pass
 * zoom-to-extents and invalidate requests to it while attached. Axis range updates run through
 * three abstract hooks. Each axis entry point first returns at once while this manager is
 * suspended. It then suspends the axis while the hook runs and logs any exception instead of
 * throwing it. Suspension of the manager itself is delegated to UpdateSuspender.
 */
package com.ixvevio.charting.viewportManagers;

import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.AutoRange;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.data.model.IRange;

public abstract class ViewportManagerBase implements IViewportManager {

	/**
	 * Set by attachTo from the container's IIxveVioSurface service and cleared to null by detach.
	 * The forwarding methods check attached before touching it.
	 */
	public IIxveVioSurface surface;
	public boolean attached;

	@Override
	public void attachTo(IServiceContainer services) {
		surface = services.getService(IIxveVioSurface.class);
		attached = true;
	}

	@Override
	public boolean isAttached() {
		return attached;
	}

	@Override
	public void detach() {
		surface = null;
		attached = false;
	}

	@Override
	public final void zoomExtents() {
		if (attached) {
			surface.zoomExtents();
		}
	}

	@Override
	public final void zoomExtentsX() {
		if (attached) {
			surface.zoomExtentsX();
		}
	}

	@Override
	public final void zoomExtentsY() {
		if (attached) {
			surface.zoomExtentsY();
		}
	}

	@Override
	public final void animateZoomExtents(long duration) {
		if (attached) {
			surface.animateZoomExtents(duration);
		}
	}

	@Override
	public final void animateZoomExtentsX(long duration) {
		if (attached) {
			surface.animateZoomExtentsX(duration);
		}
	}

	@Override
	public final void animateZoomExtentsY(long duration) {
		if (attached) {
			surface.animateZoomExtentsY(duration);
		}
	}

	/**
	 * Empty here and not final, so subclasses can override it to react to visible range changes.
	 */
	@Override
	public void onVisibleRangeChanged(IAxis axis, IRange oldValue, IRange value, boolean animated) {

	}

	@Override
	public final IUpdateSuspender suspendUpdates() {
		return new UpdateSuspender(this);
	}

	@Override
	public void resumeUpdates(IUpdateSuspender suspender) {

	}

	@Override
	public void decrementSuspend() {

	}

	@Override
	public void invalidateParentSurface() {

	}

	@Override
	public final void invalidateElement() {
		if (attached) {
			surface.invalidateElement();
		}
	}

	/**
	 * Delegates to UpdateSuspender, which suspendUpdates also creates with this manager as its
	 * target.
	 */
	@Override
	public final boolean getIsSuspended() {
		return UpdateSuspender.getIsSuspended(this);
	}

	/**
	 * AutoRange.Always applies on every call. Once applies only while the axis has no valid
	 * visible range or still holds its default one, so after a real range is set, later calls skip
	 * it. Any other mode never applies.
	 */
	@Override
	public final void tryPerformAutoRange(IAxis axis) {
		if (getIsSuspended()) {
			return;
		}

		// The axis stays suspended while the hook changes it, and try-with-resources closes the
		// suspender even if the hook throws. The false flag is set on it before any work runs.
		try (IUpdateSuspender ignored = axis.suspendUpdates()) {
			ignored.setResumeTargetOnClose(false);

			final com.ixvevio.charting.visuals.axes.AutoRange autoRange = axis.getAutoRange();
			final boolean applyAutoRange =
					autoRange == AutoRange.Always ||
							(autoRange == AutoRange.Once && (!axis.hasValidVisibleRange() || axis.hasDefaultVisibleRange()));

			if (applyAutoRange) {
				onApplyAutoRange(axis);
			}
		}
		catch (Exception e) {
			// Exceptions from the hook go to the debug logger and are not rethrown, so they do not
			// reach the caller.
			IxveVioDebugLogger.instance.handleException(e);
		}
	}

	@Override
	public final void updateXAxis(IAxis axis) {
		if (getIsSuspended()) {
			return;
		}

		try (IUpdateSuspender ignored = axis.suspendUpdates()) {
			ignored.setResumeTargetOnClose(false);

			onUpdateXAxis(axis);
		}
		catch (Exception e) {
			IxveVioDebugLogger.instance.handleException(e);
		}
	}

	@Override
	public final void updateYAxis(IAxis axis) {
		if (getIsSuspended()) {
			return;
		}

		try (IUpdateSuspender ignored = axis.suspendUpdates()) {
			ignored.setResumeTargetOnClose(false);
			onUpdateYAxis(axis);
		}
		catch (Exception e) {
			IxveVioDebugLogger.instance.handleException(e);
		}
	}

	/**
	 * Subclass hooks. Each runs only while this manager is not suspended and only inside an axis
	 * suspension, and its exceptions are logged.
	 */
	public abstract void onApplyAutoRange(IAxis axis);
	public abstract void onUpdateXAxis(IAxis axis);
	public abstract void onUpdateYAxis(IAxis axis);
}
