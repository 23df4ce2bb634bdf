// Stand-in for the chart library's IPointResamplerFactory, which is not served: written from its
// callers (the library's own files and the app), with only the members they use.
package com.ixvevio.data.numerics.pointresamplers;

public interface IPointResamplerFactory {
    <TX extends Comparable<TX>, TY extends Comparable<TY>> IPointResampler<TX, TY> get(Class<TX> xType, Class<TY> yType);
}
