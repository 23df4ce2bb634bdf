package com.ixvevio.charting.modifiers;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixvevio.charting.R;
import com.ixvevio.charting.model.PieSegmentCollection;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.legend.PieSegmentsLegendAdapter;
import com.ixvevio.charting.visuals.legend.IxveVioLegend;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IPieSegment;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IViewContainer;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.utility.Dispatcher;

/**
 * Applies a {@link IxveVioLegend} to a pie chart surface, to show the segments of the source series on a legend
 */
public class PieChartLegendModifier extends PieChartModifierBase {

	/**
	 * When true, this modifier adds the legend into its placeholder container itself. Otherwise
	 * the legend's placement is left to the caller.
	 */
	public final boolean addLegendOnUiThread;
	public final IxveVioLegend legend;
	public FrameLayout legendContainer;
	public final PieSegmentsLegendAdapter legendAdapter;
	public final FrameLayout.LayoutParams legendLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
			FrameLayout.LayoutParams.WRAP_CONTENT);
	public IPieRenderableSeries sourceSeries;
	public boolean showLegend = true;

	public PieChartLegendModifier(final Context context) {
		// The context-based constructor builds its own legend, so the modifier also places it.
		this(new IxveVioLegend(context), true);
	}

	/**
	 * Creates an instance of the {@link PieChartLegendModifier} class using the provided {@link IxveVioLegend}
	 * 
	 * @param legend The {@link IxveVioLegend} instance to use as a Legend
	 */
	public PieChartLegendModifier(final IxveVioLegend legend) {
		this(legend, false);
	}

	public PieChartLegendModifier(final IxveVioLegend legend, final boolean addLegendOnUiThread) {
		// The placeholder is chosen from the legend's current orientation. A null legend throws
		// here, before any field is set.
		this.legendContainer = createLegendPlaceholder(legend.getLegendOrientation(), legend.getContext());
		this.legend = legend;
		this.legendAdapter = new PieSegmentsLegendAdapter();
		this.addLegendOnUiThread = addLegendOnUiThread;

		this.legend.setAdapter(legendAdapter);

		if (addLegendOnUiThread) {
			this.legend.setLayoutParams(legendLayoutParams);
			// addView is posted to the UI thread, so the legend appears in the container only
			// after this constructor returns.
			Dispatcher.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					legendContainer.addView(legend);
				}
			});
		}
	}

	@Override
	public void applyThemeProvider(final IThemeProvider themeProvider) {
		legend.setTheme(themeProvider.getThemeId());
	}

	public static FrameLayout createLegendPlaceholder(final int orientation, final Context context) {
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final int layoutId = orientation == LinearLayout.HORIZONTAL
				? R.layout.horizontal_legend_placeholder_layout
				: R.layout.vertical_legend_placeholder_layout;
		// Inflated without a parent. The container gets its real parent only when it is added to
		// the surface.
		return (FrameLayout) inflater.inflate(layoutId, null, false);
	}

	@Override
	public void attachTo(IServiceContainer services) {
		super.attachTo(services);

		final IViewContainer surface = getParentSurface();
		if (showLegend && surface != null) {
			// The surface holds the container, not the legend. The legend lives inside the
			// container.
			surface.safeAdd(legendContainer);
		}
		updateLegend();
	}

	@Override
	public void detach() {
		legendAdapter.getDataSet().clear();

		final IViewContainer surface = getParentSurface();
		if (surface != null) {
			surface.safeRemove(legendContainer);
		}

		super.detach();
	}

	public boolean isSeriesValid(final IPieRenderableSeries series) {
		// A series without segments counts as invalid, so the legend keeps its previous data.
		return series != null && series.hasSegments();
	}

	@Override
	public void onSegmentCollectionDrasticallyChanged(final IPieRenderableSeries series) {
		updateLegend();
	}

	@Override
	public void onSegmentsCollectionChanged(final CollectionChangedEventArgs<IPieSegment> e) {
		updateLegend();
	}

	@Override
	public void onSelectedSegmentsCollectionChanged(final CollectionChangedEventArgs<IPieSegment> e) {
		updateLegend();
	}

	/**
	 * Provides control over the position of the {@link IxveVioLegend} inside the pie chart surface
	 * 
	 * @param gravity the gravity parameter to specify the alignment of the Legend within its parent
	 * @param margins the margins to add
	 */
	public void setLegendPosition(final int gravity, final int margins) {
		setLegendPosition(gravity, margins, margins, margins, margins);
	}

	/**
	 * Provides control over the position of the {@link IxveVioLegend} inside the pie chart surface
	 * 
	 * @param gravity the gravity parameter to specify the alignment of the Legend within its parent
	 * @param left the left margin
	 * @param top the top margin
	 * @param right the right margin
	 * @param bottom the bottom margin
	 */
	public void setLegendPosition(final int gravity, final int left, final int top, final int right, final int bottom) {
		// These layout params are the ones given to the legend only when addLegendOnUiThread is
		// true. requestLayout makes the new gravity and margins take effect.
		legendLayoutParams.gravity = gravity;
		legendLayoutParams.setMargins(left, top, right, bottom);
		legend.requestLayout();
	}

	private void setLegendContainer(final FrameLayout value) {
		final FrameLayout oldValue = legendContainer;
		legendContainer = value;

		if (addLegendOnUiThread) {
			final FrameLayout newLegendContainer = legendContainer;
			newLegendContainer.setLayoutParams(legendLayoutParams);

			final FrameLayout oldLegendContainer = oldValue;
			final Runnable swapLegendContainer = new Runnable() {
				@Override
				public void run() {
					oldLegendContainer.removeView(legend);
					newLegendContainer.addView(legend);
				}
			};

			// Removal and re-adding run in that order, in one posted task on the UI thread. A view
			// cannot be added while it still has a parent.
			Dispatcher.handler.post(swapLegendContainer);
		}

		// The surface swaps containers only while attached. Otherwise the new container is added
		// on the next attachTo.
		if (isAttached()) {
			final IViewContainer surface = getParentSurface();
			if (surface != null) {
				surface.safeRemove(oldValue);
				surface.safeAdd(value);
			}
		}
	}

	public final void setOrientation(final int value) {
		// The container is replaced before the legend's orientation changes, so the new
		// placeholder matches the new orientation.
		setLegendContainer(createLegendPlaceholder(value, legend.getContext()));
		legend.setLegendOrientation(value);
		updateLegend();
	}

	public final void setShowCheckboxes(final boolean value) {
		legend.setShowCheckboxes(value);
	}

	public final void setShowLegend(final boolean value) {
		showLegend = value;
		updateLegendAttachment();
	}

	private void updateLegendAttachment() {
		final IViewContainer surface = getParentSurface();
		if (surface != null) {
			if (showLegend) {
				surface.safeAdd(legendContainer);
			} else {
				surface.safeRemove(legendContainer);
			}
		}
	}

	public final void setShowSeriesMarkers(final boolean value) {
		legend.setShowSeriesMarkers(value);
	}

	public final void setSourceSeries(final IPieRenderableSeries value) {
		sourceSeries = value;

		// The data set is set at once, even when detached or disabled. A null series throws here.
		legendAdapter.setDataSet(sourceSeries.getSegmentsCollection());
		updateLegend();
	}

	/**
	 * Updates the legend with the segments of the source series, if this modifier is enabled and attached
	 */
	public void updateLegend() {
		// Does nothing while disabled or detached. An invalid series leaves the current data set
		// as it is.
		if (getIsEnabled() && isAttached()) {
			if (isSeriesValid(sourceSeries)) {
				final PieSegmentCollection segmentsCollection = sourceSeries.getSegmentsCollection();
				legendAdapter.setDataSet(segmentsCollection);
			}
		}
	}
}
