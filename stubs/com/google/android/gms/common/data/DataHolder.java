// Compile-only stand-in for Google Play services (com.google.android.gms), which no registry
// reached here serves. It holds only the members that the Games pieces in package unnamed use.
package com.google.android.gms.common.data;

/**
 * Rows that only Google Play services fills; nothing here can build one with data, so every read
 * throws.
 */
public final class DataHolder
{
	private DataHolder()
	{
	}

	public int getStatusCode()
	{
		throw new UnsupportedOperationException("Google Play services is not available");
	}

	public int getCount()
	{
		throw new UnsupportedOperationException("Google Play services is not available");
	}

	public String getString(String column, int row, int windowIndex)
	{
		throw new UnsupportedOperationException("Google Play services is not available");
	}

	public boolean getBoolean(String column, int row, int windowIndex)
	{
		throw new UnsupportedOperationException("Google Play services is not available");
	}

	public void close()
	{
	}
}
