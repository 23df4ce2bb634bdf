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
    public boolean a(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        if (oldHolder == newHolder) {
            return a(oldHolder, fromLeft, fromTop, toLeft, toTop);
        }
        // if this change triggers animation to expand the indicator, then we store them, and animate them when the pending animations run
        if (oldHolder instanceof ChannelsAdapter.GroupViewHolder
                && ((ChannelsAdapter.GroupViewHolder) oldHolder).pendingAnimation) {
            Pair<ChannelsAdapter.GroupViewHolder, ChannelsAdapter.GroupViewHolder> pendingPair = new Pair<>(
                    (ChannelsAdapter.GroupViewHolder) oldHolder, (ChannelsAdapter.GroupViewHolder) newHolder);
            pendingPairs.add(pendingPair);
        }
        return true;
    }

    @Override
    public void f() {
        boolean removalsPending = !i.isEmpty();
        boolean movesPending = !k.isEmpty();
        boolean changesPending = !l.isEmpty();
        boolean additionsPending = !j.isEmpty();
        if (removalsPending || movesPending || additionsPending || changesPending) {
            // First, remove stuff
            for (RecyclerView.ViewHolder holder : i) {
                final View view =
                        holder.b_6;
                final ViewPropertyAnimator animation = view.animate();
                r.add(holder);
                animation.setDuration(d).alpha(0).setListener(new b.w.a.f_2(this, holder, animation, view)).start();
            }
            i.clear();
            // Next, move stuff
            if (movesPending) {
                final ArrayList<DefaultItemAnimator.b_2> moves = new ArrayList<>();
                moves.addAll(k);
                n.add(moves);
                k.clear();
                Runnable mover = new b.w.a.c_2(this, moves);
                if (removalsPending) {
                    View view = (moves.get(0)).a.b_6;
                    ViewCompat.postOnAnimationDelayed(view, mover, d);
                } else {
                    mover.run();
                }
            }
            // Next, change stuff, to run in parallel with move animations
            if (changesPending) {
                final ArrayList<DefaultItemAnimator.a_2> changes = new ArrayList<>();
                changes.addAll(l);
                o.add(changes);
                l.clear();
                Runnable changer = new b.w.a.d_2(this, changes);
                if (removalsPending) {
                    RecyclerView.ViewHolder holder = changes.get(0).a;
                    ViewCompat.postOnAnimationDelayed(holder.b_6, changer, d);
                } else {
                    changer.run();
                }
            }
            // Next, add stuff
            if (additionsPending) {
                final ArrayList<RecyclerView.ViewHolder> additions = new ArrayList<>();
                additions.addAll(j);
                m.add(additions);
                j.clear();
                Runnable adder = new b.w.a.e_2(this, additions);
                if (removalsPending || movesPending || changesPending) {
                    long removeDuration = removalsPending ? d : 0;
                    long moveDuration = movesPending ? e : 0;
                    long changeDuration = changesPending ? f : 0;
                    long totalDelay = removeDuration + Math.max(moveDuration, changeDuration);
                    View view = additions.get(0).b_6;
                    ViewCompat.postOnAnimationDelayed(view, adder, totalDelay);
                } else {
                    adder.run();
                }
            }
        }
        // animate indicators
        for (Pair<ChannelsAdapter.GroupViewHolder, ChannelsAdapter.GroupViewHolder> pendingPair : pendingPairs) {
            ChannelsAdapter.GroupViewHolder oldHolder = pendingPair.first;
            ChannelsAdapter.GroupViewHolder newHolder = pendingPair.second;
            animateExpandIndicator(oldHolder, true);
            if (newHolder != null) {
                // also animate new holder if we have it
                animateExpandIndicator(newHolder, false);
            }
        }
        pendingPairs.clear();
    }

    public final void animateExpandIndicator(final ChannelsAdapter.GroupViewHolder holder, boolean expanding) {
        holder.a(false);
        final float translationY = holder.expandIndicator.getHeight() / 2;
        final float translationX = holder.expandIndicator.getWidth() / -4;
        ViewPropertyAnimatorCompat viewAnimator = ViewCompat.animate(holder.expandIndicator);
        float rotation = holder.expanded ? -90f : 0f;
        View rotatedView = viewAnimator.a.get();
        if (rotatedView != null) {
            rotatedView.animate().rotation(rotation);
        }
        viewAnimator.translationY(holder.expanded ? translationY : 0);
        View shiftedView = viewAnimator.a.get();
        if (shiftedView != null) {
            shiftedView.animate().translationX(holder.expanded ? translationX : 0);
        }
        viewAnimator.a(f);
        View interpolatedView = viewAnimator.a.get();
        if (interpolatedView != null) {
            interpolatedView.animate().setInterpolator(interpolator);
        }
        viewAnimator.a(new ExpandAnimatorListener(this, holder, expanding, viewAnimator, translationY, translationX));
        View startedView = viewAnimator.a.get();
        if (startedView != null) {
            startedView.animate().start();
        }
        holder.pendingAnimation = false;
    }
}
