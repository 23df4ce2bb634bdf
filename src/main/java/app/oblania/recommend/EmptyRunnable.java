/*
 * An abstract Runnable that only re-declares run as abstract.
 */
package app.oblania.recommend;

public abstract class EmptyRunnable implements Runnable {

	public abstract void run();

}
