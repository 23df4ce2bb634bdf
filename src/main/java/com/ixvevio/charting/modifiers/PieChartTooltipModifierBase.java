/*
 * Routes master and slave touch events to a tooltip behavior supplied by the subclass, passing
 * true for master events and false for slave events so the behavior can tell them apart. Two
 * properties drive the behavior. Toggling the show-tooltip property while attached enables or
 * disables it and re-binds the series it observes. The source-mode property forwards each new mode
 * straight to it. On attach the behavior is attached with the current show flag and bound to the
 * observed series; on detach its series are unbound before it and this modifier are detached.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import com.ixvevio.charting.modifiers.behaviors.PieChartModifierBehavior;
import com.ixvevio.charting.modifiers.behaviors.PieChartTooltipBehaviorBase;
import com.ixvevio.charting.visuals.ISciPieChartSurface;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.observable.ObservableCollection;

public abstract class PieChartTooltipModifierBase extends PieChartMasterSlaveTouchModifierBase {

	public final PieChartTooltipBehaviorBase<?> tooltipBehavior;

	/**
	 * The listener acts only while attached, so a value set before attach takes effect only when
	 * attachTo passes it to the behavior; the default is true.
	 */
	public final SmartPropertyBoolean showTooltipProperty = new SmartPropertyBoolean(new SmartPropertyBoolean.IPropertyChangeListener() {
		@Override
		public void onPropertyChanged(boolean oldValue, boolean newValue) {
			if (isAttached()) {
				tooltipBehavior.setIsEnabled(newValue);
				refreshObservableSeries();
			}
		}
	}, true);

	public final SmartProperty<SourceMode> sourceModeProperty = new SmartProperty<SourceMode>(new SmartProperty.IPropertyChangeListener() {
		@Override
		public void onPropertyChanged(Object oldValue, Object newValue) {
			// Unlike the show-tooltip listener, this forwards the mode even when detached; the
			// default mode is AllSeries.
			tooltipBehavior.setSourceMode((SourceMode) newValue);
		}
	}, SourceMode.AllSeries);

	public PieChartTooltipModifierBase(PieChartTooltipBehaviorBase<?> modifierBehavior) {
		this.tooltipBehavior = modifierBehavior;
	}

	@Override
	public void attachTo(IServiceContainer services) {
		super.attachTo(services);
		// Runs after super.attachTo; refreshObservableSeries then binds series only if the show
		// flag is on.
		PieChartModifierBehavior.attachTo(tooltipBehavior, this, showTooltipProperty.getValue());
		refreshObservableSeries();
	}

	@Override
	public void clearAll() {
		tooltipBehavior.clear();
	}

	@Override
	public void detach() {
		// Series are unbound before the behavior itself is detached.
		tooltipBehavior.setObservableSeries(null);
		tooltipBehavior.detach();
		super.detach();
	}

	public final boolean getShowTooltip() {
		return this.showTooltipProperty.getValue();
	}

	public final SourceMode getSourceMode() {
		return this.sourceModeProperty.getValue();
	}

	@Override
	public void handleMasterTouchDownEvent(final PointF point) {
		tooltipBehavior.onBeginUpdate(point, true);
	}

	@Override
	public void handleMasterTouchMoveEvent(final PointF point) {
		tooltipBehavior.onUpdate(point, true);
	}

	@Override
	public void handleMasterTouchUpEvent(final PointF point) {
		tooltipBehavior.onEndUpdate(point, true);
	}

	@Override
	public void handleSlaveTouchDownEvent(final PointF point) {
		tooltipBehavior.onBeginUpdate(point, false);
	}

	@Override
	public void handleSlaveTouchMoveEvent(final PointF point) {
		tooltipBehavior.onUpdate(point, false);
	}

	@Override
	public void handleSlaveTouchUpEvent(final PointF point) {
		tooltipBehavior.onEndUpdate(point, false);
	}

	@Override
	public void onPieRenderableSeriesDrasticallyChanged(ISciPieChartSurface sciPieChart) {
		refreshObservableSeries();
	}

	/**
	 * Always clears first, so a disabled tooltip observes nothing and an enabled one is re-bound
	 * to the current collection, for example after the surface's series change drastically.
	 */
	private void refreshObservableSeries() {
		tooltipBehavior.setObservableSeries(null);
		if (showTooltipProperty.getValue()) {
			tooltipBehavior.setObservableSeries(getObservableSeries());
		}
	}

	public final void setShowTooltip(boolean value) {
		this.showTooltipProperty.setStrongValue(value);
	}

	public final void setSourceMode(SourceMode value) {
		this.sourceModeProperty.setStrongValue(value);
	}

	/**
	 * Subclasses can override this to observe another collection; by default it is every
	 * renderable series of the parent surface.
	 */
	public ObservableCollection<IPieRenderableSeries> getObservableSeries() {
		return getParentSurface().getRenderableSeries();
	}
}
