// Compile-only stand-in for Google Play services (com.google.android.gms), which no registry
// reached here serves. It holds only the members that the Games pieces in package unnamed use.
package com.google.android.gms.common.api;

/**
 * Receives a result; the pieces in unnamed import it by this name.
 */
public interface a$d<R>
{
	void b(R result);
}
