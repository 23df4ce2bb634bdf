/*
 * Provides the default plumbing for pie chart modifiers. Each instance keeps its own service
 * container, registered with itself as the IPieChartModifier, and binds that container and the pie
 * chart surface on attach. The accessors for context, modifier surface and renderable series check
 * the container's attached state, and return null or an empty list when detached. The notification
 * and touch hooks are empty defaults for subclasses to override, and setIsEnabled calls
 * onIsEnabledChanged only when the flag actually changes.
 */
package com.ixvevio.charting.modifiers;

import android.content.Context;
import android.graphics.PointF;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.IChartModifierSurface;
import com.ixvevio.charting.visuals.ISciPieChartSurface;
import com.ixvevio.charting.visuals.ISciPieChartSurfaceProvider;
import com.ixvevio.charting.visuals.PieChartRenderedMessage;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.core.AttachableServiceContainer;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;
import com.ixvevio.core.utility.touch.ReceiveMotionEventsBase;

import java.util.Collections;
import java.util.List;

public abstract class PieChartModifierBase
		extends ReceiveMotionEventsBase
		implements
		IPieChartModifier,
		ISciPieChartSurfaceProvider {
	public String eventsGroupTag = TAG;
	public final AttachableServiceContainer serviceContainer = new AttachableServiceContainer();
	public ISciPieChartSurface pieChartSurface;
	public boolean isEnabled = true;
	/**
	 * Defaults to false, and is changed only through setReceiveHandledEvents.
	 */
	public boolean receiveHandledEvents;

	public PieChartModifierBase() {
		// Registering itself lets lookups through this container find the modifier as an
		// IPieChartModifier.
		serviceContainer.registerService(IPieChartModifier.class, this);

	}

	@Override
	public void applyThemeProvider(final IThemeProvider themeProvider) {
		// does nothing by default
	}

	@Override
	public void attachTo(final IServiceContainer services) {
		serviceContainer.attachTo(services);

		// The surface is taken from the services passed in, after the own container has attached
		// to them.
		pieChartSurface = services.getService(ISciPieChartSurface.class);
	}

	@Override
	public void detach() {
		// The surface reference is cleared before the container detaches, so getParentSurface
		// returns null from this point on.
		pieChartSurface = null;
		serviceContainer.detach();
	}

	@Override
	public final Context getContext() {
		return serviceContainer.isAttached() ? pieChartSurface.getContext() : null;
	}

	@Override
	public String getEventsGroupTag() {
		return eventsGroupTag;
	}

	@Override
	public final boolean getIsEnabled() {
		return isEnabled;
	}

	@Override
	public final IChartModifierSurface getModifierSurface() {
		return serviceContainer.isAttached() ? pieChartSurface.getModifierSurface() : null;
	}

	@Override
	public ISciPieChartSurface getParentSurface() {
		return pieChartSurface;
	}

	public final boolean getPointRelativeTo(final PointF point, final IHitTestable relativeTo) {
		// This skips the attachment check the other accessors make, so it needs the modifier to be
		// attached with a surface set.
		return pieChartSurface.translatePoint(point, relativeTo);
	}

	@Override
	public boolean getReceiveHandledEvents() {
		return receiveHandledEvents;
	}

	@Override
	public final List<IPieRenderableSeries> getRenderableSeries() {
		return serviceContainer.isAttached() ? pieChartSurface.getRenderableSeries() : Collections.<IPieRenderableSeries> emptyList();
	}

	@Override
	public IServiceContainer getServices() {
		return serviceContainer;
	}

	@Override
	public final boolean isAttached() {
		return serviceContainer.isAttached();
	}

	@Override
	public void onGenericMotion(final ModifierTouchEventArgs args) {

	}

	public void onIsEnabledChanged(final boolean isEnabled) {
	}

	@Override
	public void onParentPieSurfaceResized(final ResizedMessage message) {
	}

	@Override
	public void onPieRenderSurfaceRendered(final PieChartRenderedMessage message) {
	}

	@Override
	public void onPieRenderableSeriesCollectionChanged(final CollectionChangedEventArgs<IPieRenderableSeries> e) {
	}

	@Override
	public void onPieRenderableSeriesDrasticallyChanged(final ISciPieChartSurface pieChartSurface) {
	}

	@Override
	public void onSegmentCollectionDrasticallyChanged(final IPieRenderableSeries series) {
	}

	@Override
	public void onSegmentsCollectionChanged(final CollectionChangedEventArgs<IPieSegment> e) {
	}

	@Override
	public void onSelectedPieSeriesCollectionChanged(final CollectionChangedEventArgs<IPieRenderableSeries> e) {
	}

	@Override
	public void onSelectedSegmentsCollectionChanged(final CollectionChangedEventArgs<IPieSegment> e) {
	}

	@Override
	public void onTouch(final ModifierTouchEventArgs args) {
	}

	@Override
	public final void setIsEnabled(final boolean value) {
		// Only a real change triggers the hook; calling setIsEnabled(true) while already enabled
		// does nothing.
		if (isEnabled != value) {
			isEnabled = value;

			onIsEnabledChanged(isEnabled);
		}
	}

	public final void setReceiveHandledEvents(final boolean value) {
		this.receiveHandledEvents = value;
	}
}
