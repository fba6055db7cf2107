/*
 * Receives a Uri forwarded by the shop fragment's onButtonPressed.
 */
package es.brararex.elfutbolisto.fragments;

import android.net.Uri;

    public interface ShopFragment$OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }
