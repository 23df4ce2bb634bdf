// Stand-in for the chart library's ICanvasTexture2D, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. A texture drawn with a Canvas.
package com.ixvevio.drawing.common;

public interface ICanvasTexture2D extends ITexture2D {
}
