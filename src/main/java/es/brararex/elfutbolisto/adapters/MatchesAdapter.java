/*
 * Shows matches grouped by competition in a pinned-section list whose MatchBasicBean items are
 * each either a section header or a match. getItemViewType splits the two, getView inflates the
 * matching layout and caches its views in a MatchesViewHolder tag, and headers stay pinned and
 * disabled. For match rows the status string decides the look: finished matches show a white
 * score, upcoming ones a kick-off time or a short notice, live ones a yellow-brown score with the
 * minute, and anything else its raw status text.
 */
package es.brararex.elfutbolisto.adapters;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import es.brararex.base.utils.CustomDateUtils;
import es.brararex.base.views.PinnedSectionListView$PinnedSectionListAdapter;
import es.brararex.elfutbolisto.FutbolistoConstants;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.beans.MatchBasicBean;

import java.util.ArrayList;

import unnamed.MatchesViewHolder;

/**
 * Custom ListView Adapter for the matches list, grouped by competition
 */
public class MatchesAdapter extends BaseAdapter implements PinnedSectionListView$PinnedSectionListAdapter  {

	private LayoutInflater inflater = null;

	private ArrayList<MatchBasicBean> matches = null;

	private Context context;

	public MatchesAdapter(Context context, ArrayList<MatchBasicBean> matches) {
		// Cache the LayoutInflate to avoid asking for a new one each time.
		inflater = LayoutInflater.from(context);

		this.context = context;
		this.matches = matches;

		Log.d("MatchesAdapter", "mMessageList: " + this.matches);
	}

	@Override
	public int getCount() {
		if (matches != null)
			return matches.size();
		else
			return 0;

	}
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Sections take type 1 and matches type 0; with getViewTypeCount returning 2, recycled
		// views are only reused within the same type.
		return matches.get(position).isSection() ? 1 : 0;
	}

	public ArrayList<MatchBasicBean> getmMessageList() {
		return matches;
	}

	public void setmMessageList(ArrayList<MatchBasicBean> mMessageList) {
		this.matches = mMessageList;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int layout_type = getItemViewType(position);
		MatchesViewHolder holder = null;

		if (convertView == null) {
			holder = new MatchesViewHolder();

			switch (layout_type) {

			case 0:
				convertView = inflater.inflate(R.layout.matches_row, null);
				
				holder.status = (TextView) convertView.findViewById(R.id.scoreboardrow_status);
				holder.scoreContainer = (LinearLayout) convertView.findViewById(R.id.scoreboardrow_scoreContainer);
				holder.homeScore = (TextView) convertView.findViewById(R.id.scoreboardrow_score_home);
				holder.awayScore = (TextView) convertView.findViewById(R.id.scoreboardrow_score_away);
				holder.minute = (TextView) convertView.findViewById(R.id.scoreboardrow_minute);
				holder.homeTeam = (TextView) convertView.findViewById(R.id.scoreboardrow_teamhome);	
				holder.awayTeam = (TextView) convertView.findViewById(R.id.scoreboardrow_teamaway);		
				
				break;

			case 1:
				convertView = inflater.inflate(R.layout.section_header_scoreboard, null);
				holder.sectionFlag = (ImageView) convertView.findViewById(R.id.section_flag);	
				holder.sectionText = (TextView) convertView.findViewById(R.id.section_text);

				break;
			}

			convertView.setTag(holder);
		} else {
			holder = (MatchesViewHolder) convertView.getTag();
		}
		



		// A header shows a flag chosen from the competition id, next to the competition name.
		if (matches.get(position).isSection()) {
			holder.sectionFlag.setImageDrawable(context.getResources().getDrawable(FutbolistoConstants.getCompetitionFlagResourceId(matches.get(position).getCompetitionId())));
			holder.sectionText.setText(matches.get(position).getCompetitionName());	
		} else {
			
			// matchStatus must not be null: the equals checks tolerate null, but the regex calls
			// below do not.
			String matchStatus = matches.get(position).getMatchStatus();
			
			// Finished statuses show the final score in white and the finished label in the minute
			// slot, with the status text hidden.
			if(("FT").equals(matchStatus) || ("AET").equals(matchStatus) || ("Pen.").equals(matchStatus) || ("Aban.").equals(matchStatus)) {
				holder.homeScore.setText(matches.get(position).getTeam1Score() + "");
				holder.awayScore.setText(matches.get(position).getTeam2Score() + "");	
				holder.homeScore.setTextColor(context.getResources().getColor(R.color.white));
				holder.awayScore.setTextColor(context.getResources().getColor(R.color.white));					
				
				holder.scoreContainer.setVisibility(LinearLayout.VISIBLE);					
				holder.status.setText("");	
				holder.status.setVisibility(TextView.GONE);

				
				holder.minute.setText(R.string.match_finished);
				holder.minute.setTextColor(context.getResources().getColor(R.color.white));
				holder.minute.setVisibility(TextView.VISIBLE);
				
			} else if(matchStatus.matches("[0123456789]+:[0123456789]{2}") || "TBA".equals(matchStatus) || "Postp.".equals(matchStatus) || "Cancl.".equals(matchStatus)) {
				// This case covers a kick-off time such as "20:45" (digits, a colon, then two
				// digits) or one of TBA, Postp. and Cancl.; those notices are shown as they are.
				if(("TBA".equals(matchStatus)) || ("Postp.".equals(matchStatus)) || ("Cancl.".equals(matchStatus))) {
					holder.status.setText(matches.get(position).getMatchStatus());
				} else {

					// Entries 3 to 6 of the returned list are read as the 12-hour hour, AM/PM
					// marker, 24-hour hour and minutes, and the device's 24-hour setting picks
					// which form to show.
					ArrayList<String> dateTime = CustomDateUtils.formatDateTime(matches.get(position)
							.getMatchDate(), matches.get(position).getMatchTime());
					String realhour12 = dateTime.get(3);
					String amOrPm = dateTime.get(4);
					String realhour24 = dateTime.get(5);
					String minutes = dateTime.get(6);		

					if(DateFormat.is24HourFormat(context)) {
						holder.status.setText(realhour24 + ":" + minutes);
					} else {
						holder.status.setText(realhour12 + ":" + minutes + " " + amOrPm);
					}
				}
				
				holder.status.setTextColor(context.getResources().getColor(R.color.white));
				holder.status.setVisibility(TextView.VISIBLE);		
				
				// With no score yet, the score box is removed and the minute made invisible, which
				// unlike GONE keeps its space in the row.
				holder.scoreContainer.setVisibility(LinearLayout.GONE);	
				holder.homeScore.setText("");
				holder.awayScore.setText("");
				holder.minute.setText("");
				holder.minute.setVisibility(TextView.INVISIBLE);
				
			} else if(matchStatus.matches("[0123456789]+") || ("HT").equals(matchStatus) || ("ET").equals(matchStatus) || ("P").equals(matchStatus) || ("Break Time").equals(matchStatus)) {
				
				
				// This is the live case: the whole status is digits, such as "67", or one of HT,
				// ET, P and Break Time. The scores turn yellow-brown.
				holder.homeScore.setText(matches.get(position).getTeam1Score() + "");
				holder.awayScore.setText(matches.get(position).getTeam2Score() + "");	
				holder.homeScore.setTextColor(context.getResources().getColor(R.color.yellow_brown1));
				holder.awayScore.setTextColor(context.getResources().getColor(R.color.yellow_brown1));					
				
				holder.scoreContainer.setVisibility(LinearLayout.VISIBLE);					
				holder.status.setText("");	
				holder.status.setVisibility(TextView.GONE);
				
				// A bare minute gets an apostrophe, so "67" shows as "67 '"; the named phases show
				// unchanged.
				if(matchStatus.matches("[0123456789]+")) {
					holder.minute.setText(matches.get(position).getMatchStatus() + " '");
				} else {
					holder.minute.setText(matches.get(position).getMatchStatus());
				}
				
				holder.minute.setTextColor(context.getResources().getColor(R.color.yellow_brown1));
				holder.minute.setVisibility(TextView.VISIBLE);			
			} else {
				// Any other status (e.g. suspended) shows as its raw text, with no score or minute.
				holder.status.setText(matchStatus);
				holder.status.setTextColor(context.getResources().getColor(R.color.white));
				holder.status.setVisibility(TextView.VISIBLE);
				holder.scoreContainer.setVisibility(LinearLayout.GONE);
				holder.minute.setVisibility(TextView.INVISIBLE);
			}
		

			// Team names are set whatever the match status.
			holder.homeTeam.setText(matches.get(position).getTeam1Name());
			holder.awayTeam.setText(matches.get(position).getTeam2Name());
			

		}
			

		return convertView;

	}
	
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}


	/**
	 * Headers cannot be selected; every match row can.
	 */
	@Override
	public boolean isEnabled(int position) {
		if (matches.get(position).isSection())
			return false;
		else
			return true;
	}

	/**
	 * Headers, view type 1, stay pinned at the top while their group scrolls.
	 */
	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == 1;
	}
	

}
