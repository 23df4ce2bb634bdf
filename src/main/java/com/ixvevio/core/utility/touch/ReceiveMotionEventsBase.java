/*
 * Names each receiver after its concrete class's simple name, which is used in log lines.
 */
package com.ixvevio.core.utility.touch;

public abstract class ReceiveMotionEventsBase implements IReceiveMotionEvents
{
	public final String TAG = this.getClass().getSimpleName();

	@Override
	public final String getName()
	{
		return TAG;
	}
}
