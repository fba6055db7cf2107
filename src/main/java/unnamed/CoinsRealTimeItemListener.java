/*
 * Handles a tap in a CoinsFragment's real-time coin grid. It chooses that coin as the only
 * selection among the three grids and shows its title and description in the header. The coin
 * comes from the real-time adapter's list at the tapped position, so that list has to stay in step
 * with the grid. The fragment's list type decides where the live drawable goes, and the coin's
 * availability sets loading and the subtitle.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.fragments.CoinsFragment;

public class CoinsRealTimeItemListener implements AdapterView.OnItemClickListener {
    final CoinsFragment fragment;

    public CoinsRealTimeItemListener(CoinsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The non-shiny and shiny grids lose their choices and their adapters are notified, so the
        // earlier highlight disappears and only this grid keeps a chosen coin.
        CoinsFragment.getNonShinyGrid(fragment).clearChoices();
        CoinsFragment.getNonShinyAdapter(fragment).notifyDataSetChanged();
        CoinsFragment.getShinyGrid(fragment).clearChoices();
        CoinsFragment.getShinyAdapter(fragment).notifyDataSetChanged();
        // The subtitle starts empty and only gets the not-available text below.
        CoinsFragment.getSubtitleText(fragment).setText("");
        CoinsFragment.setSelectedIndex(fragment,CoinsFragment.getRealTimeAdapter(fragment).getmCoinsList().get(position).getId());
        // When getCoinTitleResourceId returns 0 there is no string resource to load, and the
        // coin's plain title is used.
        if(CoinsFragment.getCoinTitleResourceId(CoinsFragment.getRealTimeAdapter(fragment).getmCoinsList().get(position))!=0) {
            CoinsFragment.getHeaderTextOne(fragment).setText(fragment.getString(CoinsFragment.getCoinTitleResourceId(CoinsFragment.getRealTimeAdapter(fragment).getmCoinsList().get(position))));
        } else {
            CoinsFragment.getHeaderTextOne(fragment).setText(CoinsFragment.getRealTimeAdapter(fragment).getmCoinsList().get(position).getTitle());
        }
        CoinsFragment.getHeaderTextTwo(fragment).setText(fragment.getString(CoinsFragment.getCoinDescriptionResourceId(CoinsFragment.getRealTimeAdapter(fragment).getmCoinsList().get(position))));
        // USER_LIST sets the live drawable as the info layout background; MATCH_LIST puts it in
        // the coin image and shows the drag layout. Other list types change neither.
        switch(CoinsFragment.getListType(fragment)){
            case CoinsFragment.USER_LIST:
                CoinsFragment.getInfoLayout(fragment).setBackgroundResource(R.drawable.coin_info_live);
                break;
            case CoinsFragment.MATCH_LIST:
                CoinsFragment.getCoinImage(fragment).setImageResource(R.drawable.coin_info_live);
                CoinsFragment.getDragLayout(fragment).setVisibility(View.VISIBLE);
                break;
        }
        // If the coin is unavailable, loading is set false and the subtitle explains it; otherwise
        // loading is set true.
        if(!CoinsFragment.getRealTimeAdapter(fragment).getmCoinsList().get(position).isAvailable()) {
            CoinsFragment.setLoading(fragment,false);
            CoinsFragment.getSubtitleText(fragment).setText(fragment.getResources().getString(R.string.coin_not_available_text));
        } else{
            CoinsFragment.setLoading(fragment,true);
        }
        // Toggling the row's selected state lets a second tap on the same row clear its highlight;
        // the stored selected index is not reset.
        if(view.isSelected()){
            view.setSelected(false);
        } else{
            view.setSelected(true);
        }
        // Ends by refreshing the drag state with false and scrolling the scroll view back to the
        // top.
        CoinsFragment.updateDragStateFor(fragment,false);
        CoinsFragment.getScrollView(fragment).scrollTo(0,0);
    }
}
