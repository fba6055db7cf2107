// Compile-only stand-in for Google Play services (com.google.android.gms), which no registry
// reached here serves. It holds only the members that the Games pieces in package unnamed use.
package com.google.android.gms.internal;

/**
 * Client base: results built on the client (inner class b) are handed to it through a(b).
 */
public abstract class ff<T>
{
	public final void a(b<?> callback)
	{
		callback.deliver();
	}

	/**
	 * A result for one listener: a(listener) hands it over, dx() releases what it holds.
	 */
	public abstract class b<TListener>
	{
		private final TListener listener;

		public b(TListener listener)
		{
			this.listener = listener;
		}

		protected abstract void a(TListener listener);

		protected abstract void dx();

		final void deliver()
		{
			a(this.listener);
			dx();
		}
	}
}
