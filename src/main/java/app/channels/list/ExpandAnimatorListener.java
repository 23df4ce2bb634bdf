/*
 * Finishes one expand-indicator animation started by ExpandItemAnimator, reporting its start and
 * finish back to that animator. Whether the animation ends or is cancelled, the listener is
 * detached, the indicator is set to the pose matching the holder's expanded flag, and the animator
 * is told the change is done.
 */
package app.channels.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

public class ExpandAnimatorListener implements ViewPropertyAnimatorListener {
    public final ExpandItemAnimator animator;
    public final ChannelsAdapter.GroupViewHolder holder;
    public final boolean expanding;
    public final ViewPropertyAnimatorCompat viewAnimator;
    /**
     * Hold the translation offsets computed when the animation began, reused here to set the final
     * pose.
     */
    public final float pivotY;
    public final float pivotX;

    public ExpandAnimatorListener(ExpandItemAnimator animator, ChannelsAdapter.GroupViewHolder holder, boolean expanding, ViewPropertyAnimatorCompat viewAnimator, float translationY, float translationX) {
        this.animator = animator;
        this.holder = holder;
        this.expanding = expanding;
        this.viewAnimator = viewAnimator;
        this.pivotY = translationY;
        this.pivotX = translationX;
    }

    @Override
    public void onAnimationStart(View view) {
        animator.dispatchChangeStarting(holder, expanding);
    }

    @Override
    public void onAnimationCancel(View view) {
        viewAnimator.setListener((ViewPropertyAnimatorListener) null);
        // Setting the end pose means a cancelled rotation never leaves the indicator half-turned;
        // an expanded row ends at -90 degrees.
        holder.expandIndicator.setRotation(holder.expanded ? -90f : 0);
        holder.expandIndicator.setTranslationY(holder.expanded ? pivotY : 0);
        holder.expandIndicator.setTranslationX(holder.expanded ? pivotX : 0);
        animator.dispatchChangeFinished((RecyclerView.ViewHolder) holder, expanding);
        animator.endAnimation(holder);
    }

    @Override
    public void onAnimationEnd(View view) {
        viewAnimator.setListener((ViewPropertyAnimatorListener) null);
        holder.expandIndicator.setRotation(holder.expanded ? -90f : 0);
        holder.expandIndicator.setTranslationY(holder.expanded ? pivotY : 0);
        holder.expandIndicator.setTranslationX(holder.expanded ? pivotX : 0);
        animator.dispatchChangeFinished((RecyclerView.ViewHolder) holder, expanding);
        animator.endAnimation(holder);
    }
}
