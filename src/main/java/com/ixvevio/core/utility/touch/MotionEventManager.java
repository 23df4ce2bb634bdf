/*
 * Connects motion-event sources to receivers. subscribe creates one dispatcher per receiver and
 * registers it with its source. When the source calls the dispatcher, it fills a reused args
 * object and checks whether the point lies within the receiver's events source. It then raises the
 * event on the receiver as master, followed by each peer that shares its non-empty group name as
 * non-master. Two maps track dispatchers by receiver and receivers by source, so either side can
 * be unsubscribed; group receivers are also kept in a static list shared by all managers.
 */
package com.ixvevio.core.utility.touch;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.ixvevio.core.common.Action2;
import com.ixvevio.core.framework.IHitTestable;
import com.ixvevio.core.utility.Guard;
import com.ixvevio.core.utility.IxveVioDebugLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class MotionEventManager implements IMotionEventManager
{
	public static final String TAG = "MotionEventManager";

	/**
	 * Its args and point objects are reused for every event it handles rather than allocated per
	 * event.
	 */
	private class MotionEventDispatcher implements IMotionEventDispatcher
	{
		public final IPublishMotionEvents source;
		public final IReceiveMotionEvents target;
		public final ModifierTouchEventArgs args = new ModifierTouchEventArgs();
		public final PointF point = new PointF();

		public MotionEventDispatcher(IPublishMotionEvents source, IReceiveMotionEvents target)
		{
			this.source = source;
			this.target = target;
		}

		/**
		 * The handled flag is read in finally before args is cleared, so args is reset even if a
		 * receiver throws. The result is true if the master or any peer set isHandled.
		 */
		private boolean dispatch(MotionEvent e, Action2<IReceiveMotionEvents, List<IReceiveMotionEventGroup>> eventAction)
		{
			boolean handled;

			try
			{
				args.source = target;
				args.isMaster = true;
				args.isInSourceBounds = true;
				args.e = e;

				final List<IReceiveMotionEventGroup> groupPeers;

				if(target instanceof IReceiveMotionEventGroup)
				{
					final IReceiveMotionEventGroup target = (IReceiveMotionEventGroup)this.target;
					IHitTestable source = target.getEventsSource();

					// The event coordinates are passed to getPointRelativeTo together with the
					// events source, and the resulting point is tested against that source's
					// bounds.
					point.set(e.getX(), e.getY());
					target.getPointRelativeTo(point, source);

					args.isInSourceBounds = source.isPointWithinBounds(point.x, point.y);
					// Returns the manager's shared groupPeers list, which is cleared and refilled
					// on every call.
					groupPeers = collectGroupPeersOf(MotionEventManager.this, target);
				}
				else
					groupPeers = Collections.emptyList();

				eventAction.execute(target, groupPeers);
			}
			finally
			{
				handled = args.isHandled;
				args.clear();
			}

			return handled;
		}

		@Override
		public boolean onTouchEvent(MotionEvent event)
		{
			return dispatch(event, touchAction);
		}

		@Override
		public boolean onGenericMotionEvent(MotionEvent event)
		{
			return dispatch(event, genericMotionAction);
		}

		public final Action2<IReceiveMotionEvents, List<IReceiveMotionEventGroup>> touchAction = new Action2<IReceiveMotionEvents, List<IReceiveMotionEventGroup>>()
		{
			@Override
			public void execute(IReceiveMotionEvents target, List<IReceiveMotionEventGroup> groupPeers)
			{
				// The master goes first. Because args is shared, a peer sees the isHandled value
				// the master set and is skipped unless it opts into handled events.
				raiseTouchEvent(args, target, true);

				final int count = groupPeers.size();

				for(int i = 0; i < count; ++i)
					raiseTouchEvent(args, groupPeers.get(i), false);
			}
		};

		public final Action2<IReceiveMotionEvents, List<IReceiveMotionEventGroup>> genericMotionAction = new Action2<IReceiveMotionEvents, List<IReceiveMotionEventGroup>>()
		{
			@Override
			public void execute(IReceiveMotionEvents target, List<IReceiveMotionEventGroup> groupPeers)
			{
				raiseGenericMotionEvent(args, target, true);

				final int count = groupPeers.size();

				for(int i = 0; i < count; ++i)
					raiseGenericMotionEvent(args, groupPeers.get(i), false);
			}
		};
	}

	/**
	 * Retrieves all group IReceiveMotionEvents that have been added and are set to the same group name as the specified one and
	 * adds them to the groupPeers list, ignoring itself
	 */
	private List<IReceiveMotionEventGroup> collectGroupPeers(IReceiveMotionEventGroup target)
	{
		// For a target in group "A", with groups holding that target, X in "A" and Y in "B", the
		// result is [X]. The same list object is returned every time.
		groupPeers.clear();

		final String groupName = target.getMotionEventGroup();

		if(groupName == null || groupName.isEmpty())
			return groupPeers;

		for(IReceiveMotionEventGroup t : groups)
		{
			if(t == target)
				continue;

			if(groupName.equals(t.getMotionEventGroup()))
				groupPeers.add(t);
		}

		return groupPeers;
	}

	public static List<IReceiveMotionEventGroup> collectGroupPeersOf(MotionEventManager manager, IReceiveMotionEventGroup target)
	{
		return manager.collectGroupPeers(target);
	}

	public static void raiseTouchEvent(final ModifierTouchEventArgs args, IReceiveMotionEvents target, boolean isMaster)
	{
		// Disabled receivers are skipped, and once an event is handled only receivers that opt in
		// still get it. isMaster is overwritten for each receiver.
		if(!target.getIsEnabled() || (args.isHandled && !target.getReceiveHandledEvents()))
			return;

		IxveVioDebugLogger.instance.writeLine(TAG, "Raising onTouchEvent on %s", target.getName());

		args.isMaster = isMaster;
		target.onTouch(args);
	}

	public static void raiseGenericMotionEvent(final ModifierTouchEventArgs args, IReceiveMotionEvents target, boolean isMaster)
	{
		if(!target.getIsEnabled() || (args.isHandled && !target.getReceiveHandledEvents()))
			return;

		IxveVioDebugLogger.instance.writeLine(TAG, "Raising onGenericMotionEvent on %s", target.getName());

		args.isMaster = isMaster;
		target.onGenericMotion(args);
	}

	public static void dispatchTouchEvent(ModifierTouchEventArgs args, IReceiveMotionEvents target, boolean isMaster)
	{
		raiseTouchEvent(args, target, isMaster);
	}

	public static void dispatchGenericMotionEvent(ModifierTouchEventArgs args, IReceiveMotionEvents target, boolean isMaster)
	{
		raiseGenericMotionEvent(args, target, isMaster);
	}

	/**
	 * These two maps are inverse views of each other; subscribe and both unsubscribe methods
	 * update them together.
	 */
	public HashMap<IPublishMotionEvents, List<IReceiveMotionEvents>> targetsBySource = new HashMap<IPublishMotionEvents, List<IReceiveMotionEvents>>();
	public HashMap<IReceiveMotionEvents, MotionEventDispatcher> dispatchersByTarget = new HashMap<IReceiveMotionEvents, MotionEventDispatcher>();
	public List<IReceiveMotionEventGroup> groupPeers = new ArrayList<IReceiveMotionEventGroup>();
	/**
	 * Static, so collectGroupPeers sees group receivers subscribed through any manager instance.
	 */
	public static List<IReceiveMotionEventGroup> groups = new ArrayList<IReceiveMotionEventGroup>();

	@Override
	public void subscribe(IPublishMotionEvents source, IReceiveMotionEvents target)
	{
		Guard.notNull(source, "source is null");
		Guard.notNull(target, "target is null");

		// Removing any earlier subscription first keeps each receiver to a single dispatcher, so
		// subscribing again to a new source moves it there.
		unsubscribe(target);

		MotionEventDispatcher dispatcher = new MotionEventDispatcher(source, target);
		source.addMotionEventDispatcher(dispatcher);
		dispatchersByTarget.put(target, dispatcher);

		List<IReceiveMotionEvents> targets = targetsBySource.get(source);

		if(targets == null)
		{
			targets = new LinkedList<IReceiveMotionEvents>();
			targetsBySource.put(source, targets);
		}

		targets.add(target);

		if(target instanceof IReceiveMotionEventGroup)
			groups.add(((IReceiveMotionEventGroup)target));
	}

	private void detachDispatcher(IReceiveMotionEvents target)
	{
		final MotionEventDispatcher dispatcher = dispatchersByTarget.get(target);
		dispatchersByTarget.remove(target);
		dispatcher.source.removeMotionEventDispatcher(dispatcher);

		if(target instanceof IReceiveMotionEventGroup)
			groups.remove(target);
	}

	@Override
	public void unsubscribe(IReceiveMotionEvents target)
	{
		final MotionEventDispatcher dispatcher = dispatchersByTarget.get(target);

		if(dispatcher == null)
			return;

		detachDispatcher(target);

		// The source is read from the local dispatcher because detachDispatcher has already
		// removed it from the map.
		IPublishMotionEvents source = dispatcher.source;
		List<IReceiveMotionEvents> targets = targetsBySource.get(source);

		targets.remove(target);

		// Empty lists are dropped, so targetsBySource only holds sources that still have
		// receivers.
		if(targets.isEmpty())
			targetsBySource.remove(source);
	}

	@Override
	public void unsubscribe(IPublishMotionEvents source)
	{
		final List<IReceiveMotionEvents> targets = targetsBySource.get(source);

		if(targets == null)
			return;

		// Each receiver's dispatcher is detached, and then the whole list is removed at once.
		for(IReceiveMotionEvents target : targets)
			detachDispatcher(target);

		targetsBySource.remove(source);
	}
}
