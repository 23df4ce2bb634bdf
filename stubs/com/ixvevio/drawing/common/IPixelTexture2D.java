// Stand-in for the chart library's IPixelTexture2D, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. A texture of pixels.
package com.ixvevio.drawing.common;

public interface IPixelTexture2D extends ITexture2D {
}
