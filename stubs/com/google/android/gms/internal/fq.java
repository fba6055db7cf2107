// Compile-only stand-in for Google Play services (com.google.android.gms), which no registry
// reached here serves. It holds only the members that the Games pieces in package unnamed use.
package com.google.android.gms.internal;

/**
 * Argument checks.
 */
public final class fq
{
	private fq()
	{
	}

	public static <T> T b(T reference, Object errorMessage)
	{
		if (reference == null)
		{
			throw new NullPointerException(String.valueOf(errorMessage));
		}
		return reference;
	}
}
