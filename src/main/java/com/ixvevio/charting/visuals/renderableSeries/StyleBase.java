/*
 * Applies and removes a style on suspendable objects, running the subclass hooks inside each
 * object's suspended updates after checking the object against styleableType. A per-object map of
 * named values lets applyStyleInternal save property values through putPropertyValue.
 * discardStyleInternal can then read them back with getPropertyValue before the map is dropped.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.core.framework.IDisposable;
import com.ixvevio.core.framework.ISuspendable;
import com.ixvevio.core.utility.Guard;

import java.util.HashMap;

/**
 * Represents style that can be set to {@link ISuspendable} object.
 */
public abstract class StyleBase<T extends ISuspendable> implements IStyle<T>
{
    public final Class<T> styleableType;
    /**
     * Keyed by styled object; an entry is created in applyStyle and removed at the end of
     * discardStyle.
     */
    public final HashMap<T, HashMap<String, Object>> styleMaps = new HashMap<T, HashMap<String, Object>>();

    /**
     * Constructor
     * @param styleableType styleable type
     */
    public StyleBase(Class<T> styleableType) {
        this.styleableType = styleableType;
    }

    public final void applyStyle(T styleableObject)
    {
        // The map is created before the hook runs, so putPropertyValue calls made inside
        // applyStyleInternal find it.
        HashMap<String, Object> styleMap = styleMaps.get(styleableObject);
        if(styleMap == null)
        {
            styleMap = new HashMap<String, Object>();
            styleMaps.put(styleableObject, styleMap);
        }

        IDisposable disposable = styleableObject.suspendUpdates();
        try
        {
            applyStyleInternal(Guard.instanceOf(styleableObject, styleableType));
        }
        finally
        {
            // Disposing in finally ends the suspension even if the hook throws.
            disposable.dispose();
        }
    }

    public final void discardStyle(T styleableObject)
    {
        IDisposable disposable = styleableObject.suspendUpdates();
        try
        {
            discardStyleInternal(Guard.instanceOf(styleableObject, styleableType));
        }
        finally
        {
            disposable.dispose();
        }

        // The map is cleared only after discardStyleInternal, so the hook can still read the
        // values saved during applyStyle.
        HashMap<String, Object> styleMap = styleMaps.get(styleableObject);
        if(styleMap != null) {
            styleMap.clear();
            styleMaps.remove(styleableObject);
        }
    }

    public final Class<? extends T> getStyleableObjectType()
    {
        return this.styleableType;
    }

    @SuppressWarnings("unchecked")
    public final <TProperty> TProperty getPropertyValue(T styleableObject, String propertyName, Class<TProperty> type) {
        TProperty result = null;
        HashMap<String, Object> styleMap = styleMaps.get(styleableObject);
        // Returns null when the object has no map, that is, outside an applyStyle/discardStyle
        // pair.
        if(styleMap != null) {
            result = Guard.as(styleMap.get(propertyName), type);
        }
        return result;
    }

    public final <TProperty> void putPropertyValue(T styleableObject, String propertyName, TProperty value) {
        // Requires the map that applyStyle creates, so it is meant for use between applyStyle and
        // discardStyle for the same object.
        HashMap<String, Object> styleMap = styleMaps.get(styleableObject);
        styleMap.put(propertyName, value);
    }

    /**
     * Applies style to the styleable object
     * @param styleableObject styleable object
     */
    public abstract void applyStyleInternal(T styleableObject);

    /**
     * Discards style from the styleable object
     * @param styleableObject styleable object
     */
    public abstract void discardStyleInternal(T styleableObject);
}
