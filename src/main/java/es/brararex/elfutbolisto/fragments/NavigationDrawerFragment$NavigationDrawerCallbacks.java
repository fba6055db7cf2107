/*
 * Implemented by the host activity, which is told each selected drawer position.
 */
package es.brararex.elfutbolisto.fragments;

public interface NavigationDrawerFragment$NavigationDrawerCallbacks {
   public abstract void onNavigationDrawerItemSelected(int position);
}
