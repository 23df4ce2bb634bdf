/*
 * Draws a surface's background drawable as one sprite at the origin, and rasterizes it into a
 * texture only when needed. render reads the surface's background, width and height and folds them
 * into a hash with computeHash. It then looks up the texture stored under textureId at that size.
 * When none is found or the hash differs from cachedHash, createBackgroundTexture paints a fresh
 * bitmap, the asset manager turns it into a texture, and the result is stored under the same id
 * before it is drawn.
 */
package com.ixvevio.charting.visuals.rendering;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IRenderContext2D;
import com.ixvevio.drawing.common.ITexture2D;
import com.ixvevio.drawing.common.ResourceId;
import com.ixvevio.drawing.utility.AssetManagerUtil;

public final class CachedBackgroundRenderer extends DisposableBase implements IBackgroundRenderer
{
    /**
     * Key under which the background texture is kept in the asset manager between render calls;
     * one id per renderer instance.
     */
    public final ResourceId textureId = new ResourceId();
    public final IIxveVioSurface surface;
    /**
     * Hash of the inputs that produced the stored texture. It starts from a null background at
     * size -1 x -1, a size no real surface reports.
     */
    public int cachedHash;

    {
        cachedHash = computeHash(null, -1, -1);
    }

    public CachedBackgroundRenderer(IIxveVioSurface surface)
    {
        this.surface = surface;
    }

    /**
     * Combines the drawable's hashCode with the size using the 31-multiplier pattern. For example,
     * a null background at 100x50 gives 31*(31*0+100)+50 = 3150.
     */
    public static int computeHash(Drawable background,int width, int height){
        int result = background != null ? background.hashCode() : 0;
        result = 31 * result + width;
        result = 31 * result + height;

        return result;
    }

    public static ITexture2D createBackgroundTexture(final IAssetManager2D assetManager, final Drawable background, final int width, final int height)
    {
        // ARGB_8888 keeps an alpha channel, so transparent parts of the drawable stay transparent
        // in the texture.
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try{
            final Canvas canvas = new Canvas(bitmap);
            if(background != null) {
                // Draws a new mutated drawable from the constant state, so setBounds below changes
                // the copy and not the bounds of the drawable the surface holds.
                final Drawable drawable = background.getConstantState().newDrawable().mutate();
                drawable.setBounds(0, 0, width, height);
                drawable.draw(canvas);
            }

            return assetManager.createTexture(bitmap);
        }
        finally {
            // Recycled in finally, so the bitmap is released whether texture creation returns or
            // throws.
            bitmap.recycle();
        }
    }

    @Override
    public void render(final IRenderContext2D renderContext, final IAssetManager2D assetManager)
    {
        final Drawable background = surface.getBackground();
        final int width = surface.getWidth();
        final int height = surface.getHeight();

        final int hash = computeHash(background, width, height);

        // The lookup also matches on width and height, so a resize forces a rebuild even before
        // the hash check.
        ITexture2D backgroundTexture = AssetManagerUtil.tryGetTextureWithSize(assetManager, textureId, width, height, ITexture2D.class);

        // A rebuild happens when the stored texture is missing or any of background, width or
        // height changed since the last rebuild.
        if(backgroundTexture == null || (cachedHash != hash))
        {
            backgroundTexture = createBackgroundTexture(assetManager, background, width, height);
            assetManager.storeResource(textureId, backgroundTexture);

            cachedHash = hash;
        }

        renderContext.drawSprite(backgroundTexture, 0, 0);
    }

    @Override
    public void dispose()
    {
    }
}
