/*
 * Fetches a resource from a 2D asset manager by id and narrows it to a requested class with
 * Guard.as. The texture variant also requires exact pixel dimensions.
 */
package com.ixvevio.drawing.utility;

import com.ixvevio.core.framework.IDisposable;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.ITexture2D;
import com.ixvevio.drawing.common.ResourceId;

public final class AssetManagerUtil {
    public static <T extends ITexture2D> T tryGetTextureWithSize(IAssetManager2D assetManager, ResourceId resourceId, int requiredWidth, int requiredHeight, Class<T> textureClass) {
        final T texture = Guard.as(assetManager.getResource(resourceId), textureClass);
        if (texture != null && texture.getWidth() == requiredWidth && texture.getHeight() == requiredHeight)
            return texture;

        // Reached when the lookup yields null or the size differs, for example a 256x128 texture
        // when 256x256 is required. The entry under that id is disposed before null is returned.
        assetManager.disposeResource(resourceId);

        return null;
    }

    public static <TResource extends IDisposable> TResource tryGetResource(IAssetManager2D assetManager, ResourceId resourceId, Class<TResource> resourceClass) {
        return Guard.as(assetManager.getResource(resourceId), resourceClass);
    }
}
