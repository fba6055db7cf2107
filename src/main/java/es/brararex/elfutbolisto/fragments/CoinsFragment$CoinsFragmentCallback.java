/*
 * Host activity callback, called with an int when a coins button is pressed.
 */
package es.brararex.elfutbolisto.fragments;

public interface CoinsFragment$CoinsFragmentCallback {
	
    public void onCoinsButtonPressed(int matchIdentifier);
}
