/*
 * Holds a chart's axes and keeps the primary flag on a single axis after every change
 * notification, while the collection is not empty. primaryAxisObserver picks the winner: first a
 * primary among the newly added axes, then the existing primary, then the first axis. It then
 * clears the flag on every other axis. The id lookups wrap the shared list helpers with error
 * messages that name the requested id, and getDefault looks up the fixed id "DefaultAxisId".
 */
package com.ixvevio.charting.model;

import com.ixvevio.charting.utility.Predicates;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.common.Predicate;
import com.ixvevio.core.observable.CollectionChangedEventArgs;
import com.ixvevio.core.observable.ICollectionObserver;
import com.ixvevio.core.observable.ObservableCollection;
import com.ixvevio.core.utility.ListUtil;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class AxisCollection extends ObservableCollection<IAxis> {

    public AxisCollection() {
        initObservers();
    }

    public AxisCollection(Collection<? extends IAxis> collection)
    {
        super(collection);
        initObservers();
    }

    private void initObservers() {
        // Removing before adding keeps the observer registered only once.
        removeObserver(primaryAxisObserver);
        addObserver(primaryAxisObserver);

        // Only the axes copied in at construction are considered here; an empty collection leaves
        // nothing flagged.
        final IAxis defaultAxis = ListUtil.firstOrDefault(this);

        if (!hasPrimaryAxis() && defaultAxis != null)
        {
            defaultAxis.setIsPrimaryAxis(true);
        }
    }

    /**
     * Runs after each change to the collection, so adds, removes and replacements all end with one
     * primary axis.
     */
    public final ICollectionObserver<IAxis> primaryAxisObserver = new ICollectionObserver<IAxis>() {
        @Override
        public void onCollectionChanged(ObservableCollection<IAxis> axes, CollectionChangedEventArgs<IAxis> args) {

            IAxis activeAxis = null;

            final List<IAxis> newItems = args.getNewItems();

            if (newItems != null)
            {
                // A newly added primary axis wins over the existing one: adding primary B to [A
                // primary] leaves B primary, and the loop below clears A.
                activeAxis = ListUtil.firstOrDefault(newItems, Predicates.PRIMARY_AXIS_PREDICATE);
            }

            if (activeAxis == null)
            {
                activeAxis = getPrimaryAxis();
            }

            // Reached when nothing is primary, for example after the primary axis was removed; the
            // first remaining axis is promoted. When the collection is empty, activeAxis stays
            // null and the loop has nothing to clear.
            if (activeAxis == null)
            {
                activeAxis = ListUtil.firstOrDefault(axes);
                if (activeAxis != null) activeAxis.setIsPrimaryAxis(true);
            }

            for (final IAxis axis : axes)
            {
                if (axis == activeAxis) continue;

                axis.setIsPrimaryAxis(false);
            }
        }
    };

    public IAxis getAxisById(final String axisId) {
        try {
            // A missing id yields null. The catch treats an UnsupportedOperationException from
            // singleOrDefault as a duplicate id and rethrows it with the id in the message.
            // Objects.toString prints a null id as "null".
            return ListUtil.singleOrDefault(this, new Predicate<IAxis>() {
                @Override
                public boolean select(IAxis axis) {
                    return Objects.equals(axis.getAxisId(), axisId);
                }
            });
        } catch (UnsupportedOperationException e) {
            final String axisIdString = Objects.toString(axisId);
            throw new UnsupportedOperationException(String.format("AxisCollection.getAxisById('%s') returned more than one axis with the ID=%s. " +
                    "Please check you have assigned correct axis Ids when you have multiple axes in IxveVio", axisIdString, axisIdString));
        }
    }

    public IAxis getAxisById(final String axisId, final boolean throwOnNotFound) {
        final IAxis axis = getAxisById(axisId);
        // Only the overload with throwOnNotFound true turns a missing axis into an exception;
        // otherwise null is returned.
        if (throwOnNotFound && axis == null) {
            final String axisIdString = Objects.toString(axisId);
            throw new UnsupportedOperationException(String.format("AxisCollection.getAxisById('%s') returned no axis with ID=%s. " +
                    "Please check you have added an axis with this Id to the AxisCollection", axisIdString, axisIdString));
        }
        return axis;
    }

    public final IAxis getDefault() {
        // The size check skips the lookup on an empty collection. Otherwise the result is the axis
        // with id "DefaultAxisId", or null if none has it.
        return size() > 0 ? getAxisById("DefaultAxisId", false) : null;
    }

    public final IAxis getPrimaryAxis() {
        return ListUtil.firstOrDefault(this, Predicates.PRIMARY_AXIS_PREDICATE);
    }

    public final boolean hasPrimaryAxis() {
        return ListUtil.any(this, Predicates.PRIMARY_AXIS_PREDICATE);
    }
}
