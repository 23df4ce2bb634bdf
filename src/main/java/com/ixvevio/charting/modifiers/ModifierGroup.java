/*
 * Combines several chart modifiers so they act as one. The group owns a ChartModifierCollection,
 * attaches and detaches it along with itself, and forwards axis, series, annotation, resize and
 * render notifications straight to that collection. Touch and generic motion events are looped
 * over the children in collection order instead. Disabled children are skipped, and so is any
 * child that does not receive handled events once the shared args are marked handled. Theme and
 * enabled-state changes are pushed to every child one by one.
 */
package com.ixvevio.charting.modifiers;

import com.ixvevio.charting.model.ChartModifierCollection;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.utility.ResizedMessage;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.annotations.IAnnotation;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.rendering.RenderedMessage;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.touch.IReceiveMotionEventGroup;
import com.ixvevio.core.utility.touch.ModifierTouchEventArgs;

import java.util.Arrays;

/**
 * A {@link IChartModifier} which contains other modifiers.
 * Touch events are passed to enabled child modifiers, unless the event was already handled and the child modifier
 * doesn't receive handled events.
 */
public class ModifierGroup extends ChartModifierBase implements IReceiveMotionEventGroup {
	/**
	 * Replace it through setChildModifiers, so that the old collection is detached and the new one
	 * is attached while the group is attached.
	 */
	public ChartModifierCollection childModifiers;
	public String motionEventGroup = "";

	/**
	 * Initializes a new instance of {@link ModifierGroup} class.
	 */
	public ModifierGroup() {
		this(new IChartModifier[ 0]);
	}

	/**
	 * Initializes a new instance of {@link ModifierGroup} class.
	 * 
	 * @param childModifiers The {@link IChartModifier} child modifiers collection.
	 */
	public ModifierGroup(IChartModifier... childModifiers) {
		Guard.notNull(childModifiers, "childModifiers");
		for (int i = 0; i < childModifiers.length; i++) {
			// Each element is checked as well, so a null child fails here with its index in the
			// message, such as childModifiers[1], rather than later during dispatch.
			Guard.notNull(childModifiers[i], String.format("childModifiers[%d]", i));
		}
		final ChartModifierCollection collection = new ChartModifierCollection(Arrays.asList(childModifiers));
		// This goes through the setter while childModifiers is still null, so nothing is detached
		// first.
		setChildModifiers(collection);
	}

	@Override
	public void applyThemeProvider(final IThemeProvider themeProvider) {
		for (final IChartModifier modifier : childModifiers) {
			modifier.applyThemeProvider(themeProvider);
		}
	}

	@Override
	public void attachTo(IServiceContainer services) {
		// The base attach runs first, so isAttached already reflects the new state before the
		// children are attached to the same services.
		super.attachTo(services);
		if (isAttached()) {
			this.childModifiers.attachTo(services, false);
		}
	}

	@Override
	public void detach() {
		// Children are detached while the group still reports attached, and super.detach runs
		// last.
		if (isAttached()) {
			this.childModifiers.detach();
		}
		super.detach();
	}

	public final IChartModifier getChildModifierByTag(final String childEventsGroupTag) {
		for (final IChartModifier modifier : childModifiers) {
			// Returns the first child whose tag compares equal, so later children with the same
			// tag are never returned; null means no child matched.
			if (modifier.getEventsGroupTag().compareTo(childEventsGroupTag) == 0) {
				return modifier;
			}
		}
		return null;
	}

	/**
	 * Gets the chart modifier collection
	 * 
	 * @return The {@link ChartModifierCollection}
	 */
	public final ChartModifierCollection getChildModifiers() {
		return childModifiers;
	}

	@Override
	public IHitTestable getEventsSource() {
		return getModifierSurface();
	}

	@Override
	public final String getMotionEventGroup() {
		return motionEventGroup;
	}

	@Override
	public void onAnnotationsCollectionChanged(final CollectionChangedEventArgs<IAnnotation> e) {
		childModifiers.onAnnotationsCollectionChanged(e);
	}

	@Override
	public void onAnnotationsDrasticallyChanged(final IIxveVioSurface ixveVioSurface) {
		childModifiers.onAnnotationsDrasticallyChanged(ixveVioSurface);
	}

	@Override
	public void onGenericMotion(final ModifierTouchEventArgs args) {
		for (final IChartModifier modifier : childModifiers) {
			// The same args object goes to every child. If an earlier child marks it handled,
			// later children are skipped unless getReceiveHandledEvents is true; with children A
			// then B, A handling the event hides it from B. Collection order therefore sets
			// priority.
			if (modifier.getIsEnabled() && (modifier.getReceiveHandledEvents() || !args.isHandled)) {
				modifier.onGenericMotion(args);
			}
		}
	}

	@Override
	public void onIsEnabledChanged(final boolean isEnabled) {
		for (final IChartModifier modifier : childModifiers) {
			// Enabling or disabling the group overwrites each child's own enabled flag with the
			// same value.
			modifier.setIsEnabled(isEnabled);
		}
	}

	@Override
	public void onParentSurfaceResized(final ResizedMessage message) {
		childModifiers.onParentSurfaceResized(message);
	}

	@Override
	public void onRenderSurfaceRendered(final RenderedMessage message) {
		childModifiers.onRenderSurfaceRendered(message);
	}

	@Override
	public void onRenderableSeriesCollectionChanged(final CollectionChangedEventArgs<IRenderableSeries> e) {
		childModifiers.onRenderableSeriesCollectionChanged(e);
	}

	@Override
	public void onRenderableSeriesDrasticallyChanged(final IIxveVioSurface ixveVioSurface) {
		childModifiers.onRenderableSeriesDrasticallyChanged(ixveVioSurface);
	}

	@Override
	public void onSelectedSeriesCollectionChanged(final CollectionChangedEventArgs<IRenderableSeries> e) {
		childModifiers.onSelectedSeriesCollectionChanged(e);
	}

	@Override
	public void onTouch(final ModifierTouchEventArgs args) {
		for (final IChartModifier modifier : childModifiers) {
			// Uses the same filter as onGenericMotion: the child must be enabled, and the event
			// must be either not yet handled or one the child accepts even when handled.
			if (modifier.getIsEnabled() && (modifier.getReceiveHandledEvents() || !args.isHandled)) {
				modifier.onTouch(args);
			}
		}
	}

	@Override
	public void onXAxesCollectionChanged(final CollectionChangedEventArgs<IAxis> e) {
		childModifiers.onXAxesCollectionChanged(e);
	}

	@Override
	public void onXAxesDrasticallyChanged(final IIxveVioSurface ixveVioSurface) {
		childModifiers.onXAxesDrasticallyChanged(ixveVioSurface);
	}

	@Override
	public void onYAxesCollectionChanged(final CollectionChangedEventArgs<IAxis> e) {
		childModifiers.onYAxesCollectionChanged(e);
	}

	@Override
	public void onYAxesDrasticallyChanged(final IIxveVioSurface ixveVioSurface) {
		childModifiers.onYAxesDrasticallyChanged(ixveVioSurface);
	}

	public final void setChildModifiers(final ChartModifierCollection value) {
		final ChartModifierCollection oldValue = this.childModifiers;
		// Setting the same instance again returns early, so a collection that is being kept is not
		// detached.
		if (oldValue == value) {
			return;
		} else if (oldValue != null) {
			oldValue.detach();
		}

		this.childModifiers = value;

		if (this.childModifiers != null && isAttached()) {
			// Children attach here only if the group is already attached, using the parent
			// surface's services; otherwise the group's attachTo attaches them later.
			value.attachTo(getParentSurface().getServices(), false);
		}
	}

	public final void setMotionEventGroup(final String value) {
		motionEventGroup = value;
	}
}
