/*
 * Extends the default item animation so a clicked group's arrow indicator rotates and shifts
 * instead of jumping. animateChange queues old and new group holders whose pendingAnimation flag
 * is set, and runPendingAnimations starts the default animations, animates the queued indicators,
 * then empties the queue.
 */
package app.channels.list;

import android.util.Pair;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;

public class ExpandItemAnimator extends DefaultItemAnimator {
    public LinearInterpolator interpolator;
    public ArrayList<Pair<ChannelsAdapter.GroupViewHolder, ChannelsAdapter.GroupViewHolder>> pendingPairs = new ArrayList<>();

    public ExpandItemAnimator() {
        interpolator = new LinearInterpolator();
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        // A change that keeps one holder is treated as a plain move of that holder.
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop);
        }
        // if this change triggers animation to expand the indicator, then we store them, and animate them when the pending animations run
        if (oldHolder instanceof ChannelsAdapter.GroupViewHolder
                && ((ChannelsAdapter.GroupViewHolder) oldHolder).pendingAnimation) {
            Pair<ChannelsAdapter.GroupViewHolder, ChannelsAdapter.GroupViewHolder> pendingPair = new Pair<>(
                    (ChannelsAdapter.GroupViewHolder) oldHolder, (ChannelsAdapter.GroupViewHolder) newHolder);
            pendingPairs.add(pendingPair);
        }
        // Returns true for every other change, which tells RecyclerView to call
        // runPendingAnimations.
        return true;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
        // animate indicators
        for (Pair<ChannelsAdapter.GroupViewHolder, ChannelsAdapter.GroupViewHolder> pendingPair : pendingPairs) {
            ChannelsAdapter.GroupViewHolder oldHolder = pendingPair.first;
            ChannelsAdapter.GroupViewHolder newHolder = pendingPair.second;
            // The old holder is animated with expanding true and the new one with false;
            // ExpandAnimatorListener passes that flag on to the dispatch calls.
            animateExpandIndicator(oldHolder, true);
            if (newHolder != null) {
                // also animate new holder if we have it
                animateExpandIndicator(newHolder, false);
            }
        }
        pendingPairs.clear();
    }

    public final void animateExpandIndicator(final ChannelsAdapter.GroupViewHolder holder, boolean expanding) {
        // Kept from being recycled while its indicator animates.
        holder.setIsRecyclable(false);
        // Integer division happens before the float conversion: a 25 by 25 indicator gives
        // translationY 12 and translationX -6.
        final float translationY = holder.expandIndicator.getHeight() / 2;
        final float translationX = holder.expandIndicator.getWidth() / -4;
        ViewPropertyAnimatorCompat viewAnimator = ViewCompat.animate(holder.expandIndicator);
        float rotation = holder.expanded ? -90f : 0f;
        viewAnimator.rotation(rotation);
        viewAnimator.translationY(holder.expanded ? translationY : 0);
        viewAnimator.translationX(holder.expanded ? translationX : 0);
        viewAnimator.setDuration(getChangeDuration());
        viewAnimator.setInterpolator(interpolator);
        viewAnimator.setListener(new ExpandAnimatorListener(this, holder, expanding, viewAnimator, translationY, translationX));
        viewAnimator.start();
        // Cleared so a later change on this holder is not queued again.
        holder.pendingAnimation = false;
    }
}
