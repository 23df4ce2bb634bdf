/*
 * Maps a class object to one service instance. Registering the same type again replaces the
 * earlier instance, and getService returns null for unregistered types.
 */
package com.ixvevio.core;

import java.util.HashMap;

public class ServiceContainer implements IServiceContainer
{
	public final HashMap<Class<?>, Object> services = new HashMap<>();
	
	@Override
	@SuppressWarnings("unchecked")
	public <T> T getService(final Class<T> serviceType)
	{
		// Unchecked cast; registerService ties each stored value to its key's type, so the cast
		// matches what was registered.
		return (T)services.get(serviceType);
	}

	@Override
	public <T> boolean hasService(final Class<T> serviceType)
	{
		// Uses containsKey, so a type registered with a null service counts as present even though
		// getService returns null.
		return services.containsKey(serviceType);
	}

	@Override
	public <T> void registerService(final Class<T> serviceType, final T service)
	{
		services.put(serviceType, service);
	}

	@Override
	public <T> void deregisterService(final Class<T> serviceType)
	{
		services.remove(serviceType);
	}
}
