/*
 * Holds four layers of deferred draw operations, keyed by the int constants. Callers enqueue
 * callbacks into a layer and later replay them against a render context. onDraw replays only the
 * three axis layers, in the order bands, minor grid lines, then major grid lines. The series layer
 * is left to whoever fetches it through get. Queued operations stay after drawing and are dropped
 * only by dispose.
 */
package com.ixvevio.charting.visuals.rendering;

import android.util.SparseArray;

import com.ixvevio.core.common.Action2;
import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.drawing.common.IAssetManager2D;
import com.ixvevio.drawing.common.IDrawable;
import com.ixvevio.drawing.common.IRenderContext2D;

import java.util.ArrayList;

public final class RenderOperationLayers extends DisposableBase implements IDrawable {

    /**
     * These values are the keys into layers, and get takes them as indexes.
     */
    public static final int AXIS_BANDS = 0;
    public static final int AXIS_MINOR_GRID_LINES = 1;
    public static final int AXIS_MAJOR_GRID_LINES = 2;

    public static final int RENDERABLE_SERIES = 3;

    public final SparseArray<RenderOperationLayer> layers = new SparseArray<RenderOperationLayer>();

    @Override
    public void dispose() {
        // Disposing each layer empties its operation queue. The layers themselves stay in the map.
        for (int i = 0, size = layers.size(); i < size; i++) {
            layers.valueAt(i).dispose();
        }
    }

    public RenderOperationLayers() {
        layers.put(AXIS_BANDS, new RenderOperationLayer());
        layers.put(AXIS_MINOR_GRID_LINES, new RenderOperationLayer());
        layers.put(AXIS_MAJOR_GRID_LINES, new RenderOperationLayer());
        layers.put(RENDERABLE_SERIES, new RenderOperationLayer());
    }

    public RenderOperationLayer get(int index) {
        // SparseArray returns null for a key other than the four stored ones.
        return layers.get(index);
    }

    @Override

    public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
        // Later layers paint over earlier ones, so major grid lines end up above minor lines,
        // which end up above bands. RENDERABLE_SERIES is not drawn here.
        layers.get(AXIS_BANDS).onDraw(renderContext, assetManager);
        layers.get(AXIS_MINOR_GRID_LINES).onDraw(renderContext, assetManager);
        layers.get(AXIS_MAJOR_GRID_LINES).onDraw(renderContext, assetManager);
    }

    public static final class RenderOperationLayer extends DisposableBase implements IDrawable {

        /**
         * Operations run in the order they were enqueued.
         */
        public final ArrayList<Action2<IRenderContext2D, IAssetManager2D>> operations = new ArrayList<Action2<IRenderContext2D, IAssetManager2D>>();

        @Override
        public void dispose() {
            operations.clear();
        }

        public void enqueue(Action2<IRenderContext2D, IAssetManager2D> operation) {
            operations.add(operation);
        }

        @Override

        public void onDraw(IRenderContext2D renderContext, IAssetManager2D assetManager) {
            for (int i = 0, size = operations.size(); i < size; i++) {
                // The size is read once, so operations enqueued while this loop runs are not
                // executed in this pass.
                operations.get(i).execute(renderContext, assetManager);
            }
        }

    }

}
