/*
 * Collects what a render pass produces: warning and error messages, the axes whose data range
 * changed, and the viewport size. On dispose it tells each recorded axis about the range change,
 * then writes all warnings and all errors to the debug logger as two joined messages. The
 * collections are not emptied by dispose.
 */
package com.ixvevio.charting.visuals.rendering;

import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.core.utility.IxveVioDebugLogger;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class RenderPassState extends DisposableBase {

    /**
     * Copy-on-write lists let messages be added while they are being iterated, since iteration
     * reads a snapshot.
     */
    public final List<String> warnings = new CopyOnWriteArrayList<String>();
    public final List<String> errors = new CopyOnWriteArrayList<String>();
    /**
     * Being a set, an axis reported several times in one pass is notified only once in dispose.
     */
    public final Set<IAxisCore> axesWithRangeChanged = new CopyOnWriteArraySet<IAxisCore>();

    /**
     * The builder is reused by joinMessages for both message lists. The lists are joined one after
     * the other, never at the same time.
     */
    public final StringBuilder messageBuilder = new StringBuilder();

    public Size viewportSize = Size.Empty;

    public void addError(String errorMessage) {
        errors.add(errorMessage);
    }

    public void addWarning(String warningMessage) {
        warnings.add(warningMessage);
    }

    // notifies axes whose data range changed, then logs collected warnings and errors
    @Override
    public void dispose() {
        notifyAxesDataRangeChanged();
        reportMessages();
    }

    private void reportMessages() {
        String message = joinMessages(warnings);
        // Logging happens even when no warnings were collected.
        IxveVioDebugLogger.instance.logWarning("Render Warnings", message);

        message = joinMessages(errors);
        IxveVioDebugLogger.instance.logError("Render Errors", message);
    }

    private String joinMessages(List<String> messages) {
        // Resetting the length keeps the error text from being appended after the warning text.
        // For example, warnings "a" and "b" give "a\nb\n".
        messageBuilder.setLength(0);

        for (int i = 0, size = messages.size(); i < size; i++) {
            messageBuilder.append(messages.get(i)).append("\n");
        }

        return messageBuilder.toString();
    }

    private void notifyAxesDataRangeChanged() {
        for (IAxisCore axis : axesWithRangeChanged) {
            axis.onDataRangeChanged();
        }
    }

    public final Size getViewportSize() {
        return viewportSize;
    }

    public final void setViewportSize(Size viewportSize) {
        this.viewportSize = viewportSize;
    }

    public void notifyDataRangeChanged(IAxisCore axis) {
        // A null axis is ignored, so dispose never calls onDataRangeChanged on null.
        if (axis != null) {
            axesWithRangeChanged.add(axis);
        }
    }
}
