/*
 * Exposes a ReentrantReadWriteLock through IReadWriteLock, so callers take and release its shared
 * read lock or its exclusive write lock with four plain calls.
 */
package com.ixvevio.charting.utility;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class ReadWriteLock implements IReadWriteLock{

	public final ReentrantReadWriteLock lock =  new ReentrantReadWriteLock();
	
	public ReadWriteLock() {}

	
	@Override
	public void readLock() {
		lock.readLock().lock();
	}

	/**
	 * Each unlock must follow a matching lock by the same thread, or ReentrantReadWriteLock throws
	 * IllegalMonitorStateException.
	 */
	@Override
	public void readUnlock() {
		lock.readLock().unlock();
	}

	@Override
	public void writeLock() {
		lock.writeLock().lock();
	}

	@Override
	public void writeUnlock() {
		lock.writeLock().unlock();
	}
}
