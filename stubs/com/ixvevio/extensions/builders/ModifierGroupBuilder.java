// Stand-in for the chart library's ModifierGroupBuilder, which is not served: written from its callers (the
// app's chart screens), with only the members they use. Collects modifiers (each made by a nested builder
// whose build() adds it and returns this builder) and builds the library's own ModifierGroup of them.
package com.ixvevio.extensions.builders;

import android.content.Context;

import com.ixvevio.charting.modifiers.AxisDragModifierBase;
import com.ixvevio.charting.modifiers.ChartModifierBase;
import com.ixvevio.charting.modifiers.IChartModifier;
import com.ixvevio.charting.modifiers.ModifierGroup;
import com.ixvevio.charting.modifiers.PinchZoomModifier;
import com.ixvevio.charting.modifiers.CursorModifier;
import com.ixvevio.charting.modifiers.XAxisDragModifier;
import com.ixvevio.charting.modifiers.YAxisDragModifier;
import com.ixvevio.charting.modifiers.ZoomPanModifier;

import java.util.ArrayList;
import java.util.List;

public class ModifierGroupBuilder {
    private final Context context;
    private final List<IChartModifier> modifiers = new ArrayList<>();

    public ModifierGroupBuilder(Context context) {
        this.context = context;
    }

    public ModifierGroupBuilder withModifier(IChartModifier modifier) {
        modifiers.add(modifier);
        return this;
    }

    public XAxisDragModifierBuilder withXAxisDragModifier() {
        return new XAxisDragModifierBuilder();
    }

    public YAxisDragModifierBuilder withYAxisDragModifier() {
        return new YAxisDragModifierBuilder();
    }

    public PinchZoomModifierBuilder withPinchZoomModifier() {
        return new PinchZoomModifierBuilder();
    }

    public ZoomPanModifierBuilder withZoomPanModifier() {
        return new ZoomPanModifierBuilder();
    }

    public CursorModifierBuilder withCursorModifier() {
        return new CursorModifierBuilder();
    }

    public ModifierGroup build() {
        return new ModifierGroup(modifiers.toArray(new IChartModifier[0]));
    }

    /** Sets up one modifier; build() adds it to the group and returns the group builder. */
    public abstract class ModifierBuilder<TModifier extends ChartModifierBase, TBuilder extends ModifierBuilder<TModifier, TBuilder>> {
        protected final TModifier modifier;

        protected ModifierBuilder(TModifier modifier) {
            this.modifier = modifier;
        }

        protected abstract TBuilder getThis();

        public TBuilder withReceiveHandledEvents(boolean receiveHandledEvents) {
            modifier.setReceiveHandledEvents(receiveHandledEvents);
            return getThis();
        }

        public TBuilder withIsEnabled(boolean isEnabled) {
            modifier.setIsEnabled(isEnabled);
            return getThis();
        }

        public ModifierGroupBuilder build() {
            modifiers.add(modifier);
            return ModifierGroupBuilder.this;
        }
    }

    public abstract class AxisDragModifierBuilder<TModifier extends AxisDragModifierBase, TBuilder extends AxisDragModifierBuilder<TModifier, TBuilder>> extends ModifierBuilder<TModifier, TBuilder> {
        protected AxisDragModifierBuilder(TModifier modifier) {
            super(modifier);
        }

        public TBuilder withDragMode(AxisDragModifierBase.AxisDragMode dragMode) {
            modifier.setDragMode(dragMode);
            return getThis();
        }
    }

    public class XAxisDragModifierBuilder extends AxisDragModifierBuilder<XAxisDragModifier, XAxisDragModifierBuilder> {
        XAxisDragModifierBuilder() {
            super(new XAxisDragModifier());
        }

        @Override
        protected XAxisDragModifierBuilder getThis() {
            return this;
        }
    }

    public class YAxisDragModifierBuilder extends AxisDragModifierBuilder<YAxisDragModifier, YAxisDragModifierBuilder> {
        YAxisDragModifierBuilder() {
            super(new YAxisDragModifier());
        }

        @Override
        protected YAxisDragModifierBuilder getThis() {
            return this;
        }
    }

    public class PinchZoomModifierBuilder extends ModifierBuilder<PinchZoomModifier, PinchZoomModifierBuilder> {
        PinchZoomModifierBuilder() {
            super(new PinchZoomModifier());
        }

        @Override
        protected PinchZoomModifierBuilder getThis() {
            return this;
        }
    }

    public class ZoomPanModifierBuilder extends ModifierBuilder<ZoomPanModifier, ZoomPanModifierBuilder> {
        ZoomPanModifierBuilder() {
            super(new ZoomPanModifier());
        }

        @Override
        protected ZoomPanModifierBuilder getThis() {
            return this;
        }
    }

    /** Builds the library's own CursorModifier. */
    public class CursorModifierBuilder extends ModifierBuilder<CursorModifier, CursorModifierBuilder> {
        CursorModifierBuilder() {
            super(new CursorModifier());
        }

        @Override
        protected CursorModifierBuilder getThis() {
            return this;
        }

        public CursorModifierBuilder withShowTooltip(boolean showTooltip) {
            modifier.setShowTooltip(showTooltip);
            return this;
        }
    }
}
