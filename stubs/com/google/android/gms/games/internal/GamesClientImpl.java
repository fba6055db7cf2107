// Compile-only stand-in for Google Play services (com.google.android.gms), which no registry
// reached here serves. It holds only the members that the Games pieces in package unnamed use.
package com.google.android.gms.games.internal;

import com.google.android.gms.internal.ff;

public final class GamesClientImpl extends ff<IGamesService>
{
	private GamesClientImpl()
	{
	}
}
