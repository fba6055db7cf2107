/*
 * Receives the RoboSpice response to the forecast-results request and writes it into the
 * PointsFragment that started it, filling that fragment's forecast and coin adapters, point texts
 * and layouts. It reads and writes the fragment's package-visible fields directly, so the adapters
 * and text views built in onCreateView must exist when a callback arrives. Both callbacks end by
 * passing false to showProgressActionBar, which pairs with the true passed in loadData.
 */
package es.brararex.elfutbolisto.fragments;

import android.util.Log;
import android.view.View;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.elfutbolisto.beans.ForecastResultsBean;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.exceptions.RequestException;

public final class PointsFragment$ForecastResultListener implements RequestListener<ForecastResultsBean> {

    /**
     * Target fragment; every callback writes into its fields instead of returning data.
     */
    final PointsFragment mFragment;

    public PointsFragment$ForecastResultListener(PointsFragment mFragment) {
        this.mFragment = mFragment;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {
        Log.d("ForecastResultListener", "Failure!!");
        Log.d("ForecastResultListener", "spiceException: " + spiceException.getMessage());

        // Hands the message, activity and the fragment's spice manager to RequestException; the
        // lists and views are left as they were.
        RequestException.checkSpiceException("ForecastResultListener", mFragment.getActivity(), spiceException, mFragment.spiceManager);

        mFragment.showProgressActionBar(false);

    }

    @Override
    public void onRequestSuccess(ForecastResultsBean result) {

        Log.d("ForecastResultListener", "Success!!");
        Log.i("ForecastResultListener", "result = " + result);

        // A null result clears the forecast adapter's list and shows the empty layout, while a
        // non-null result with no forecasts shows the empty layout but leaves the adapters'
        // earlier lists in place.
        if (result != null) {
            // Actualizo listview
            mFragment.mMessageList_forecasts = result.getForecasts();

            if (!mFragment.mMessageList_forecasts.isEmpty()) {
                mFragment.mMessageAdapter_forecasts.setmMessageList(mFragment.mMessageList_forecasts);

                // Descargo los puntos totales
                if (result.getSummary() != null) {
                    // Status 2 is the only value that copies the server's subtotal and total and
                    // marks both adapters finished; any other value marks them unfinished,
                    // computes the subtotal locally and leaves the total text unchanged.
                    if (result.getSummary().getForecast_status() == 2) {
                        mFragment.mSubtotalText.setText(result.getSummary().getPoints_subtotal() + " pts");
                        mFragment.mTotalText.setText(result.getSummary().getPoints_total() + " pts");

                        mFragment.mMessageAdapter_forecasts.setmMatchFinished(true);
                        mFragment.mMessageAdapter_coins.setmMatchFinished(true);

                    } else {
                        // No finalizada
                        mFragment.mMessageAdapter_forecasts.setmMatchFinished(false);
                        mFragment.mMessageAdapter_coins.setmMatchFinished(false);

                        mFragment.mStatusText.setText(R.string.forecast_max_points);

                        // Calculo el subtotal
                        int points_subtotal = 0;
                        // Sums points_win over every forecast, e.g. three forecasts worth 3, 1 and
                        // 5 give "9 pts".
                        for (int i = 0; i < mFragment.mMessageList_forecasts.size(); i++) {
                            points_subtotal += mFragment.mMessageList_forecasts.get(i).getPoints_win();
                        }
                        mFragment.mSubtotalText.setText(points_subtotal + " pts");
                    }

                    // Lista de monedas
                    mFragment.mMessageList_coins = result.getSummary().getPlayer_uses_coin();
                    // Coins come only from the summary, so without a summary the coin adapter
                    // keeps its previous list.
                    mFragment.mMessageAdapter_coins.setmMessageList(mFragment.mMessageList_coins);
                    mFragment.mMessageAdapter_coins.notifyDataSetChanged();
                } else {
                    mFragment.mSubtotalText.setText("");
                    mFragment.mTotalText.setText("");
                }

                // Reattaches the forecast adapter after its list has been replaced.
                mFragment.mForecastList.setAdapter(mFragment.mMessageAdapter_forecasts);

                // Muestro la lista de resultados
                mFragment.mContentLayout.setVisibility(View.VISIBLE);
            } else {
                // Si la lista esta vacia
                mFragment.mEmptyLayout.setVisibility(View.VISIBLE);
            }

        } else {
            mFragment.mMessageAdapter_forecasts.setmMessageList(null);
            mFragment.mMessageList_forecasts = null;
            // Si la lista es null
            mFragment.mEmptyLayout.setVisibility(View.VISIBLE);

        }


        // Actualizo vista
        mFragment.mMessageAdapter_forecasts.notifyDataSetChanged();

        mFragment.showProgressActionBar(false);

    }
}
