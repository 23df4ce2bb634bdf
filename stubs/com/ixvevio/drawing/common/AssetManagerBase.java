// Stand-in for the chart library's AssetManagerBase, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. Caches pens and brushes by
// style and opacity, and keeps resources by id; subclasses make the new ones.
package com.ixvevio.drawing.common;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.ixvevio.core.framework.IDisposable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class AssetManagerBase implements IAssetManager2D {
    private final Map<Object, IPen2D> pens = new HashMap<>();
    private final Map<Object, IBrush2D> brushes = new HashMap<>();
    private final Map<ResourceId, Object> resources = new HashMap<>();

    public abstract IPen2D createNewPenFrom(PenStyle penStyle, float opacity);

    public abstract IBrush2D createNewBrushFrom(BrushStyle brushStyle, TextureMappingMode mappingMode, float opacity);

    public abstract IFont createNewFontFrom(FontStyle fontStyle);

    public abstract IPixelTexture2D createTexture(int pixelWidth, int pixelHeight);

    public abstract IPixelTexture2D createTexture(Bitmap bitmap, RectF bounds);

    @Override
    public final IPen2D createPen(PenStyle penStyle) {
        return createPen(penStyle, 1f);
    }

    @Override
    public final IPen2D createPen(PenStyle penStyle, float opacity) {
        final Object key = java.util.Arrays.asList(penStyle, opacity);
        IPen2D pen = pens.get(key);
        if (pen == null) {
            pen = createNewPenFrom(penStyle, opacity);
            pens.put(key, pen);
        }
        return pen;
    }

    @Override
    public final IBrush2D createBrush(BrushStyle brushStyle) {
        return createBrush(brushStyle, brushStyle.mappingMode, 1f);
    }

    @Override
    public final IBrush2D createBrush(BrushStyle brushStyle, TextureMappingMode mappingMode, float opacity) {
        final Object key = java.util.Arrays.asList(brushStyle, mappingMode, opacity);
        IBrush2D brush = brushes.get(key);
        if (brush == null) {
            brush = createNewBrushFrom(brushStyle, mappingMode, opacity);
            brushes.put(key, brush);
        }
        return brush;
    }

    @Override
    public final ITexture2D createTexture(Bitmap bitmap) {
        return createTexture(bitmap, new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()));
    }

    @Override
    public final Object getResource(ResourceId resourceId) {
        return resources.get(resourceId);
    }

    @Override
    public final void storeResource(ResourceId resourceId, Object resource) {
        resources.put(resourceId, resource);
    }

    @Override
    public final void disposeResource(ResourceId resourceId) {
        final Object resource = resources.remove(resourceId);
        if (resource instanceof IDisposable) ((IDisposable) resource).dispose();
    }

    @Override
    public void dispose() {
        for (IPen2D pen : pens.values()) pen.dispose();
        for (IBrush2D brush : brushes.values()) brush.dispose();
        pens.clear();
        brushes.clear();
        for (ResourceId id : new java.util.ArrayList<>(resources.keySet())) disposeResource(id);
    }
}
