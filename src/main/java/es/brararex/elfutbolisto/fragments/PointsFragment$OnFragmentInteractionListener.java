/*
 * Callback type for PointsFragment's mListener field, carrying a Uri.
 */
package es.brararex.elfutbolisto.fragments;

import android.net.Uri;

public interface PointsFragment$OnFragmentInteractionListener {
   public void onFragmentInteraction(Uri uri);
}
