// Stand-in for the chart library's DataSeriesBuilder, which is not served: written from its callers (the app's
// chart screens), with only the members they use.
package com.ixvevio.extensions.builders;

import com.ixvevio.charting.model.dataSeries.XyDataSeries;
import com.ixvevio.charting.model.dataSeries.XyyDataSeries;

public abstract class DataSeriesBuilder {
    private DataSeriesBuilder() {
    }

    public static class XyDataSeriesBuilder<TX extends Comparable<TX>, TY extends Comparable<TY>> {
        private final XyDataSeries<TX, TY> dataSeries;

        public XyDataSeriesBuilder(Class<TX> xType, Class<TY> yType) {
            dataSeries = new XyDataSeries<>(xType, yType);
        }

        public XyDataSeriesBuilder<TX, TY> withSeriesName(String seriesName) {
            dataSeries.setSeriesName(seriesName);
            return this;
        }

        public XyDataSeries<TX, TY> build() {
            return dataSeries;
        }
    }

    public static class XyyDataSeriesBuilder<TX extends Comparable<TX>, TY extends Comparable<TY>> {
        private final XyyDataSeries<TX, TY> dataSeries;

        public XyyDataSeriesBuilder(Class<TX> xType, Class<TY> yType) {
            dataSeries = new XyyDataSeries<>(xType, yType);
        }

        public XyyDataSeriesBuilder<TX, TY> withSeriesName(String seriesName) {
            dataSeries.setSeriesName(seriesName);
            return this;
        }

        public XyyDataSeries<TX, TY> build() {
            return dataSeries;
        }
    }
}
