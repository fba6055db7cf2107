/*
 * Handles a tap in a CoinsFragment's shiny coin grid. It clears the other two grids so this coin
 * is the only choice, stores its id as the selected index and writes its title and description to
 * the header. The coin is taken from the shiny adapter's list at the tapped position, which must
 * match the grid's contents. The fragment's list type picks where the shiny drawable goes, and
 * availability decides loading and the subtitle.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.fragments.CoinsFragment;

public class CoinsShinyItemListener implements AdapterView.OnItemClickListener{
    final CoinsFragment fragment;

    public CoinsShinyItemListener(CoinsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clearing choices in the non-shiny and real-time grids and notifying their adapters drops
        // any highlight there, keeping a single chosen coin across all three grids.
        CoinsFragment.getNonShinyGrid(fragment).clearChoices();
        CoinsFragment.getNonShinyAdapter(fragment).notifyDataSetChanged();
        CoinsFragment.getRealTimeGrid(fragment).clearChoices();
        CoinsFragment.getRealTimeAdapter(fragment).notifyDataSetChanged();
        // The subtitle is emptied here and only refilled when the coin turns out to be
        // unavailable.
        CoinsFragment.getSubtitleText(fragment).setText("");
        CoinsFragment.setSelectedIndex(fragment,CoinsFragment.getShinyAdapter(fragment).getmCoinsList().get(position).getId());
        // A 0 title resource id stands for no resource, so the title falls back to the coin's own
        // title string.
        if(CoinsFragment.getCoinTitleResourceId(CoinsFragment.getShinyAdapter(fragment).getmCoinsList().get(position))!=0) {
            CoinsFragment.getHeaderTextOne(fragment).setText(fragment.getString(CoinsFragment.getCoinTitleResourceId(CoinsFragment.getShinyAdapter(fragment).getmCoinsList().get(position))));
        } else {
            CoinsFragment.getHeaderTextOne(fragment).setText(CoinsFragment.getShinyAdapter(fragment).getmCoinsList().get(position).getTitle());
        }
        CoinsFragment.getHeaderTextTwo(fragment).setText(fragment.getString(CoinsFragment.getCoinDescriptionResourceId(CoinsFragment.getShinyAdapter(fragment).getmCoinsList().get(position))));
        // USER_LIST paints the info layout with the shiny drawable; MATCH_LIST sets it on the coin
        // image and makes the drag layout visible. Any other type skips both.
        switch(CoinsFragment.getListType(fragment)){
            case CoinsFragment.USER_LIST:
                CoinsFragment.getInfoLayout(fragment).setBackgroundResource(R.drawable.coin_info_shiny);
                break;
            case CoinsFragment.MATCH_LIST:
                CoinsFragment.getCoinImage(fragment).setImageResource(R.drawable.coin_info_shiny);
                CoinsFragment.getDragLayout(fragment).setVisibility(View.VISIBLE);
                break;
        }
        // Unavailable coins switch loading off and show the not-available text; available coins
        // switch it on.
        if(!CoinsFragment.getShinyAdapter(fragment).getmCoinsList().get(position).isAvailable()) {
            CoinsFragment.setLoading(fragment,false);
            CoinsFragment.getSubtitleText(fragment).setText(fragment.getResources().getString(R.string.coin_not_available_text));
        } else{
            CoinsFragment.setLoading(fragment,true);
        }
        // The tapped row's selected state is flipped, so tapping it again unselects it, though the
        // selected index keeps this coin.
        if(view.isSelected()){
            view.setSelected(false);
        } else{
            view.setSelected(true);
        }
        // Finally the drag state is refreshed with false and the scroll view is reset to its top.
        CoinsFragment.updateDragStateFor(fragment,false);
        CoinsFragment.getScrollView(fragment).scrollTo(0,0);
    }
}
