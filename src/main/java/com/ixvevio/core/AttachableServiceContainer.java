/*
 * Service lookup that falls back to a parent container while attached. getService and hasService
 * check local registrations first and ask the parent only when nothing local is found. attachTo
 * stores a non-null parent; detach clears it, after which only local services are visible.
 */
package com.ixvevio.core;

import com.ixvevio.core.framework.IAttachable;
import com.ixvevio.core.utility.Guard;

public final class AttachableServiceContainer extends ServiceContainer implements IAttachable
{
	public IServiceContainer parentContainer;
	public boolean attached;

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getService(final Class<T> serviceType)
	{
		Object service = super.getService(serviceType);
		// A local service wins. When detached, a missing service comes back as null without the
		// parent being touched.
		if(service != null || !attached)
		{
			return (T) service;
		}
		else
		{
			return parentContainer.getService(serviceType);
		}
	}

	@Override
	public <T> boolean hasService(final Class<T> serviceType)
	{
		// Short-circuit order means the parent is consulted only if the type is not registered
		// locally.
		return super.hasService(serviceType) || (attached && parentContainer.hasService(serviceType));
	}

	@Override
	public void attachTo(final IServiceContainer parentServiceContainer)
	{
		Guard.notNull(parentServiceContainer, "IServiceContainer should be not null");
		this.parentContainer = parentServiceContainer;
		this.attached = true;
	}

	@Override
	public void detach()
	{
		this.parentContainer = null;
		this.attached = false;
	}

	@Override
	public boolean isAttached()
	{
		return attached;
	}
}
