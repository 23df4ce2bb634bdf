/*
 * Preset for GTO_HEATMAP in which the constructor's appKey argument becomes the single sids entry,
 * while the appKey field is always LISTMADAD.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;

public class HeatmapParams extends GtoRequestParams {
    public HeatmapParams (@NonNull final String appKey) {
        super("GTO_HEATMAP",
                "LISTMADAD",
                new ArrayList<>(Arrays.asList(appKey)),
                "",
                "");
    }
}
