/*
 * Handles a tap in a CoinsFragment's non-shiny coin grid. It makes that coin the one selection
 * across the three coin grids and fills the fragment's header texts from it. The coin is read from
 * the non-shiny adapter's list at the tapped position, so that list must match what the grid
 * shows. The list type picks the panel styling, and the coin's availability decides the loading
 * flag and the subtitle.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.fragments.CoinsFragment;

public class CoinsNonShinyItemListener implements AdapterView.OnItemClickListener {
    final CoinsFragment fragment;

    public CoinsNonShinyItemListener(CoinsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clearing choices in the shiny and real-time grids, then notifying their adapters so the
        // rows redraw, keeps at most one coin chosen among all three grids.
        CoinsFragment.getShinyGrid(fragment).clearChoices();
        CoinsFragment.getShinyAdapter(fragment).notifyDataSetChanged();
        CoinsFragment.getRealTimeGrid(fragment).clearChoices();
        CoinsFragment.getRealTimeAdapter(fragment).notifyDataSetChanged();
        // The subtitle is blanked first and is only filled again below when the coin is
        // unavailable.
        CoinsFragment.getSubtitleText(fragment).setText("");
        CoinsFragment.setSelectedIndex(fragment,CoinsFragment.getNonShinyAdapter(fragment).getmCoinsList().get(position).getId());
        // A title resource id of 0 means there is no string resource, so the coin's own title text
        // is shown instead.
        if(CoinsFragment.getCoinTitleResourceId(CoinsFragment.getNonShinyAdapter(fragment).getmCoinsList().get(position))!=0) {
            CoinsFragment.getHeaderTextOne(fragment).setText(fragment.getString(CoinsFragment.getCoinTitleResourceId(CoinsFragment.getNonShinyAdapter(fragment).getmCoinsList().get(position))));
        } else {
            CoinsFragment.getHeaderTextOne(fragment).setText(CoinsFragment.getNonShinyAdapter(fragment).getmCoinsList().get(position).getTitle());
        }
        CoinsFragment.getHeaderTextTwo(fragment).setText(fragment.getString(CoinsFragment.getCoinDescriptionResourceId(CoinsFragment.getNonShinyAdapter(fragment).getmCoinsList().get(position))));
        // Only USER_LIST and MATCH_LIST change the panel, with the normal coin drawable; any other
        // list type leaves it untouched. A match list also shows the drag layout.
        switch(CoinsFragment.getListType(fragment)){
            case CoinsFragment.USER_LIST:
                CoinsFragment.getInfoLayout(fragment).setBackgroundResource(R.drawable.coin_info_normal);
                break;
            case CoinsFragment.MATCH_LIST:
                CoinsFragment.getCoinImage(fragment).setImageResource(R.drawable.coin_info_normal);
                CoinsFragment.getDragLayout(fragment).setVisibility(View.VISIBLE);
                break;
        }
        // An unavailable coin turns loading off and shows the not-available text; an available one
        // turns loading on.
        if(!CoinsFragment.getNonShinyAdapter(fragment).getmCoinsList().get(position).isAvailable()) {
            CoinsFragment.setLoading(fragment,false);
            CoinsFragment.getSubtitleText(fragment).setText(fragment.getResources().getString(R.string.coin_not_available_text));
        } else{
            CoinsFragment.setLoading(fragment,true);
        }
        // The tapped row's selected state flips, so tapping the same row twice deselects it, while
        // the selected index set above stays.
        if(view.isSelected()){
            view.setSelected(false);
        } else{
            view.setSelected(true);
        }
        // After the panel is filled, the drag state is refreshed with false and the scroll view
        // goes back to its top.
        CoinsFragment.updateDragStateFor(fragment,false);
        CoinsFragment.getScrollView(fragment).scrollTo(0,0);
    }
}
