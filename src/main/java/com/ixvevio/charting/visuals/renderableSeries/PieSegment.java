/*
 * Holds one pie segment's value, title and its stroke, fill and title-font styles in smart
 * properties that share one listener object, so a change to any of them notifies every registered
 * change listener. Selection is a separate boolean property. When it flips, the selected-segment
 * style, if one is set, is applied to or discarded from the segment, and the is-selected listeners
 * are notified. Each of the two listener lists is locked on the list itself, skips duplicates on
 * add, and is copied before notifying.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.core.framework.SmartPropertyBoolean;
import com.ixvevio.core.framework.SmartPropertyDouble;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.FontStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.SolidPenStyle;

import java.util.ArrayList;

/**
 * A single segment of a pie chart with its value, title and styles; notifies listeners about changes.
 */
public class PieSegment implements IPieSegment
{

    /**
     * Static, so every segment without its own fill starts with this same brush instance.
     */
    public final static SolidBrushStyle defaultFillStyle = new SolidBrushStyle(0xffffffff);

    public IStyle<IPieSegment> selectedSegmentStyle;

    /**
     * One object serves both the object-valued and the double-valued properties, and both
     * callbacks forward to raiseChanged for the owning segment.
     */
    protected static class PieSegmentPropertyChangeListener implements SmartProperty.IPropertyChangeListener, SmartPropertyDouble.IPropertyChangeListener
    {
        public final PieSegment segment;
        public PieSegmentPropertyChangeListener(PieSegment segment)
        {
            this.segment = segment;
        }
        @Override
        public void onPropertyChanged(double oldValue, double newValue)
        {
            PieSegment.raiseChanged(segment);
        }
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue)
        {
            PieSegment.raiseChanged(segment);
        }
    };

    /**
     * Field initializers run in declaration order, so this must stay above the property fields
     * that receive it; otherwise they would be handed null.
     */
    public final PieSegmentPropertyChangeListener pieSegmentPropertyChangeListener = new PieSegmentPropertyChangeListener(this);

    /**
     * Starts false. On a change, the current selected style is applied when newValue is true and
     * discarded when it is false. The is-selected listeners run afterwards. This handler itself
     * raises no change listeners.
     */
    public final SmartPropertyBoolean isSelectedProperty =
            new SmartPropertyBoolean(
                    new SmartPropertyBoolean.IPropertyChangeListener(){
                        @Override
                        public void onPropertyChanged(boolean oldValue, boolean newValue)
                        {
                            // The style is read at the moment of the change, so the style in force
                            // then is the one applied or discarded.
                            IStyle<IPieSegment> selectedSegmentStyle = PieSegment.this.getSelectedSegmentStyle();

                            if(selectedSegmentStyle != null){
                                if(newValue){
                                    selectedSegmentStyle.applyStyle(PieSegment.this);
                                }else{
                                    selectedSegmentStyle.discardStyle(PieSegment.this);
                                }
                            }

                            raiseIsSelectedChanged(PieSegment.this);
                        }
                    },
                    false
            );
    public final SmartPropertyDouble valueProperty = new SmartPropertyDouble(pieSegmentPropertyChangeListener);
    public final SmartProperty<String> titleProperty = new SmartProperty<String>(pieSegmentPropertyChangeListener);
    public final SmartProperty<PenStyle> strokeStyleProperty = new SmartProperty<PenStyle>(pieSegmentPropertyChangeListener, SolidPenStyle.DEFAULT_PEN_STYLE);
    public final SmartProperty<BrushStyle> fillStyleProperty = new SmartProperty<BrushStyle>(pieSegmentPropertyChangeListener, defaultFillStyle);
    public final SmartProperty<FontStyle> titleStyleProperty = new SmartProperty<FontStyle>(pieSegmentPropertyChangeListener, FontStyle.DEFAULT_FONT_STYLE);

    /**
     * Kept apart from changeListeners so that selection changes reach only these listeners.
     */
    public final ArrayList<PieSegmentChangeListener> isSelectedChangeListeners = new ArrayList<PieSegmentChangeListener>();

    public static void raiseIsSelectedChanged(PieSegment instance)
    {
        instance.notifyIsSelectedChanged();
    }

    private void notifyIsSelectedChanged()
    {
        synchronized (isSelectedChangeListeners)
        {
            notifyListeners(isSelectedChangeListeners, PieSegment.this);
        }
    }

    /**
     * Both callers in this class hold the list's monitor, so listeners run inside that
     * synchronized block. A listener that removes itself alters only the original list and is
     * still called from the snapshot in this pass.
     */
    public static void notifyListeners(ArrayList<PieSegmentChangeListener> changeList, IPieSegment pieSegment)
    {
        // The list is copied once, so a listener added during notification is not called in the
        // current pass.
        final ArrayList<PieSegmentChangeListener> snapshot = new ArrayList<PieSegmentChangeListener>(changeList);
        final int size = snapshot.size();
        for(int i = 0; i < size; i++)
        {
            snapshot.get(i).onPieSegmentChanged(pieSegment);
        }
    }

    public final ArrayList<PieSegmentChangeListener> changeListeners = new ArrayList<PieSegmentChangeListener>();

    public static void raiseChanged(PieSegment instance)
    {
        instance.notifyChangeListeners();
    }

    private void notifyChangeListeners()
    {
        synchronized (changeListeners)
        {
            notifyListeners(changeListeners, PieSegment.this);
        }
    }

    @Override
    public final void addChangeListener(PieSegmentChangeListener listener)
    {
        // A null listener is rejected. The contains check makes a second add of the same listener
        // a no-op, so each listener is called once per change.
        Guard.notNull(listener, "listener");
        synchronized (changeListeners)
        {
            if (!changeListeners.contains(listener))
            {
                changeListeners.add(listener);
            }
        }
    }

    @Override
    public final void addIsSelectedChangeListener(PieSegmentChangeListener listener)
    {
        Guard.notNull(listener, "listener");
        synchronized (isSelectedChangeListeners)
        {
            if (!isSelectedChangeListeners.contains(listener))
            {
                isSelectedChangeListeners.add(listener);
            }
        }
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider)
    {
        // The theme supplies only the title style, and it is set with setWeakValue, while the
        // setters below all use setStrongValue.
        titleStyleProperty.setWeakValue(themeProvider.getDefaultPieSegmentTitleStyle());
    }

    @Override
    public final BrushStyle getFillStyle()
    {
        return fillStyleProperty.getValue();
    }

    @Override
    public final boolean getIsSelected()
    {
        return isSelectedProperty.getValue();
    }

    @Override
    public final IStyle<IPieSegment> getSelectedSegmentStyle(){
        return selectedSegmentStyle;
    }

    @Override
    public final PenStyle getStrokeStyle()
    {
        return strokeStyleProperty.getValue();
    }

    @Override
    public final String getTitle()
    {
        return titleProperty.getValue();
    }

    @Override
    public final FontStyle getTitleStyle()
    {
        return titleStyleProperty.getValue();
    }

    @Override
    public final double getValue()
    {
        return valueProperty.getValue();
    }

    @Override
    public final void removeChangeListener(PieSegmentChangeListener listener)
    {
        // Removing a listener that is not registered does nothing. There is no null guard here,
        // unlike the add methods.
        synchronized (changeListeners)
        {
            changeListeners.remove(listener);
        }
    }

    @Override
    public final void removeIsSelectedChangeListener(PieSegmentChangeListener listener)
    {
        synchronized (isSelectedChangeListeners)
        {
            isSelectedChangeListeners.remove(listener);
        }
    }

    @Override
    public final void setFillStyle(BrushStyle fillStyle)
    {
        fillStyleProperty.setStrongValue(fillStyle);
    }

    @Override
    public final void setIsSelected(boolean isSelected)
    {
        isSelectedProperty.setStrongValue(isSelected);
    }

    /**
     * If the segment is selected, the old style is discarded before the new one is applied, so the
     * two are never stacked. For example, swapping style A for style B calls A.discardStyle and
     * then B.applyStyle. If the segment is not selected, only the reference changes. Change
     * listeners are notified in both cases, but is-selected listeners are not.
     */
    @Override
    public void setSelectedSegmentStyle(IStyle<IPieSegment> pieSegmentStyle){
        // Passing the current style again returns early, with no style calls and no notification.
        if(selectedSegmentStyle == pieSegmentStyle) return;

        // Read once, so the discard and the apply are both judged on the same selection state.
        boolean oldIsSelectedValue = isSelectedProperty.getValue();
        if(selectedSegmentStyle != null && oldIsSelectedValue){
            selectedSegmentStyle.discardStyle(this);
        }

        selectedSegmentStyle = pieSegmentStyle;

        if(selectedSegmentStyle != null && oldIsSelectedValue){
            selectedSegmentStyle.applyStyle(this);
        }

        notifyChangeListeners();
    }

    @Override
    public final void setStrokeStyle(PenStyle strokeStyle)
    {
        strokeStyleProperty.setStrongValue(strokeStyle);
    }

    @Override
    public final void setTitle(String title)
    {
        titleProperty.setStrongValue(title);
    }


    @Override
    public final void setTitleStyle(FontStyle titleStyle)
    {
        titleStyleProperty.setStrongValue(titleStyle);
    }

    @Override
    public final void setValue(double value)
    {
        // The double listener on valueProperty raises the change listeners, so this setter needs
        // no explicit notify call.
        valueProperty.setStrongValue(value);
    }
}
