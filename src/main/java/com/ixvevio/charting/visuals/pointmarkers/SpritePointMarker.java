/*
 * A point marker that draws one prerendered bitmap sprite at each coordinate. A SpriteCache stored
 * in the asset manager under cacheId is rebuilt whenever the marker size changes. Inside the
 * cache, one texture is kept per stroke-and-fill key and is drawn once by the
 * ISpritePointMarkerDrawer. onDraw fetches the texture, then shifts the render context by half the
 * sprite size and draws all the sprites.
 */
package com.ixvevio.charting.visuals.pointmarkers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.SparseArray;

import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.ITexture2D;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.ResourceId;

public class SpritePointMarker extends BasePointMarker {
    /**
     * Key under which this marker's SpriteCache is kept in the asset manager.
     */
    public final ResourceId cacheId = new ResourceId();
    public final ISpritePointMarkerDrawer drawer;

    private SpriteCache getOrCreateSprite(IAssetManager2D assetManager, ResourceId cacheId, int width, int height) {
        SpriteCache cache = Guard.as(assetManager.getResource(cacheId), SpriteCache.class);

        // A missing cache, or one built for another size, is disposed and replaced, so textures
        // always match the current width and height.
        if (cache == null || cache.getSpriteWidth() != width || cache.getSpriteHeight() != height) {
            assetManager.disposeResource(cacheId);

            cache = new SpriteCache(width, height, drawer);
            assetManager.storeResource(cacheId, cache);
        }

        return cache;
    }

    public SpritePointMarker(ISpritePointMarkerDrawer drawer) {
        Guard.notNull(drawer, "callback");
        this.drawer = drawer;
    }

    @Override
    public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager, PenStyle strokeStyle, BrushStyle fillStyle,
                       float opacity, float[] coordinates, int startIndex, int endIndex) {
        final int spriteWidth = getWidth(),
                spriteHeight = getHeight();

        // The cache lookup happens on every draw, so a size change takes effect on the next frame.
        final ITexture2D texture = getOrCreateSprite(assetManager, cacheId, spriteWidth, spriteHeight).getTexture(assetManager, strokeStyle, fillStyle);

        renderContext.save();
        // Shifts every sprite up and left by half its size; a 10x10 sprite moves by 5 on each
        // axis. save and restore keep this shift from affecting later drawing.
        renderContext.translate(-spriteWidth / 2f, -spriteHeight / 2f);
        renderContext.drawSprites(texture, coordinates, startIndex, endIndex, opacity);
        renderContext.restore();

    }

    private static class SpriteCache extends DisposableBase {
        public final ISpritePointMarkerDrawer drawer;

        public final int getSpriteWidth() {
            return spriteWidth;
        }

        public final int getSpriteHeight() {
            return spriteHeight;
        }

        public final int spriteWidth;
        public final int spriteHeight;

        public final Paint strokePaint = new Paint();
        public final Paint fillPaint = new Paint();

        public final SparseArray<ITexture2D> textureCache = new SparseArray<>();

        /**
         * Combines the two style hashes; each distinct key gets one texture, which is reused
         * across draws.
         */
        public static int computeKey(PenStyle strokeStyle, BrushStyle fillStyle) {
            return strokeStyle.hashCode() * 31 + fillStyle.hashCode();
        }

        private ITexture2D createTexture(IAssetManager2D assetManager, PenStyle strokeStyle, BrushStyle fillStyle) {
            final Bitmap bitmap = Bitmap.createBitmap(spriteWidth, spriteHeight, Bitmap.Config.ARGB_8888);

            try {
                // The two Paint objects are reused for every texture, and initPaint reconfigures
                // them for each style pair.
                strokeStyle.initPaint(strokePaint);
                fillStyle.initPaint(fillPaint, 0, 0, spriteWidth, spriteHeight);

                drawer.onDraw(new Canvas(bitmap), strokePaint, fillPaint);

                return assetManager.createTexture(bitmap);
            } finally {
                // The bitmap is recycled as soon as createTexture returns, so the texture must not
                // rely on the bitmap afterwards.
                bitmap.recycle();
            }
        }

        public ITexture2D getTexture(IAssetManager2D assetManager, PenStyle strokeStyle, BrushStyle fillStyle) {
            final int key = computeKey(strokeStyle, fillStyle);

            ITexture2D texture = textureCache.get(key);

            // Textures are created lazily, on the first draw with a given style pair.
            if (texture == null) {
                texture = createTexture(assetManager, strokeStyle, fillStyle);
                textureCache.put(key, texture);
            }

            return texture;
        }

        public SpriteCache(int width, int height, ISpritePointMarkerDrawer drawer) {
            this.spriteWidth = width;
            this.spriteHeight = height;
            this.drawer = drawer;
        }

        @Override
        public void dispose() {
            tryDispose(textureCache);
        }
    }

    /**
     * Implementations draw into a canvas the size of the sprite bitmap and should read that size
     * from the canvas.
     */
    public interface ISpritePointMarkerDrawer {
        void onDraw(Canvas canvas, Paint strokePaint, Paint fillPaint);
    }

}
