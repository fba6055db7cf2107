// Compile-only stand-in for Google Play services (com.google.android.gms), which no registry
// reached here serves. It holds only the members that the Games pieces in package unnamed use.
package com.google.android.gms.games.internal;

import com.google.android.gms.common.data.DataHolder;

/**
 * Calls from the Games service; each one is ignored unless a subclass overrides it.
 */
public abstract class AbstractGamesCallbacks
{
	public void a(int statusCode, String externalGameId, boolean muted)
	{
	}

	public void aV(int statusCode)
	{
	}

	public void B(DataHolder dataHolder)
	{
	}

	public void f(DataHolder dataHolder)
	{
	}

	public void h(DataHolder dataHolder)
	{
	}

	public void i(DataHolder dataHolder)
	{
	}

	public void j(DataHolder dataHolder)
	{
	}

	public void z(DataHolder dataHolder)
	{
	}
}
