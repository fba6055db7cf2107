/*
 * Shows a team-versus-team history as one pinned-section list. The constructor flattens up to
 * three match groups from the H2HListBean (local team history, visitor team history and shared
 * head-to-head history) into matchItems. It puts a synthetic section bean before each non-empty
 * group and tags every match with the team id whose point of view decides its result colour.
 * getView then picks a header or match layout through getItemViewType and colours each match's
 * result icon as a win, draw or loss. No row is enabled, so the list only displays.
 */
package es.brararex.elfutbolisto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import es.brararex.base.views.PinnedSectionListView$PinnedSectionListAdapter;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.beans.H2HListBean;
import es.brararex.elfutbolisto.beans.MatchBasicBean;

import java.util.ArrayList;

import unnamed.ResultRowHolder;

/**
 * Custom ListView Adapter for the H2H History
 */
public class H2HAdapter extends BaseAdapter implements PinnedSectionListView$PinnedSectionListAdapter {

	private LayoutInflater inflater = null;

	private H2HListBean h2hBean = null;
	private ArrayList<MatchBasicBean> matchItems = null;	
	private String localTeamName = null;
	private String visitorTeamName = null;
	
	private int localTeamId = -1;
	private int visitorTeamId = -1;
	
	
	private Context context;

	public H2HAdapter(Context context, H2HListBean h2hBean, String localTeamName, String visitorTeamName,
			int localTeamId, int visitorTeamId) {
		// Cache the LayoutInflate to avoid asking for a new one each time.
		inflater = LayoutInflater.from(context);
		
		
		this.context = context;
		this.h2hBean = h2hBean;
		
		this.localTeamName = localTeamName;
		this.visitorTeamName = visitorTeamName;
		
		this.localTeamId = localTeamId;
		this.visitorTeamId = visitorTeamId;
		
		// matchItems is built once here; getCount and getView read only this list, so replacing
		// the bean with setmH2HBean later does not change the rows.
		this.matchItems = new ArrayList<MatchBasicBean>();
		
		// A null or empty group adds neither a header nor rows, so an empty bean yields an empty
		// list.
		if(h2hBean != null && h2hBean.getLocalHistory() != null && h2hBean.getLocalHistory().size() > 0) {
			// Add first local history group
			MatchBasicBean localHistoryRow = new MatchBasicBean();
			// A header is a bare MatchBasicBean flagged as a section, with its title carried in
			// the competition name field that getView prints.
			localHistoryRow.setSection(true);
			localHistoryRow.setCompetitionName(context.getString(R.string.h2h_history) + " " + localTeamName);
			
			matchItems.add(localHistoryRow);
			
			for(int i=0; i<h2hBean.getLocalHistory().size(); i++) {
				// Matches in this group are judged from the local team's side; the visitor group
				// below uses the visitor id the same way.
				h2hBean.getLocalHistory().get(i).setTeamIdReference(localTeamId);
			}
			
			matchItems.addAll(h2hBean.getLocalHistory());
		}
		
		if(h2hBean != null && h2hBean.getVisitorHistory() != null && h2hBean.getVisitorHistory().size() > 0) {
			// Add second visitor history group
			MatchBasicBean visitorHistoryRow = new MatchBasicBean();
			visitorHistoryRow.setSection(true);
			visitorHistoryRow.setCompetitionName(context.getString(R.string.h2h_history) + " " + visitorTeamName);
			
			matchItems.add(visitorHistoryRow);
			
			for(int i=0; i<h2hBean.getVisitorHistory().size(); i++) {
				h2hBean.getVisitorHistory().get(i).setTeamIdReference(visitorTeamId);
			}
			
			matchItems.addAll(h2hBean.getVisitorHistory());
		}
		
		if(h2hBean != null && h2hBean.getH2hHistory() != null && h2hBean.getH2hHistory().size() > 0) {
			// Add H2H history group
			MatchBasicBean h2hHistoryRow = new MatchBasicBean();
			h2hHistoryRow.setSection(true);
			h2hHistoryRow.setCompetitionName(context.getString(R.string.h2h_buttontitle));
			
			matchItems.add(h2hHistoryRow);
			
			for(int i=0; i<h2hBean.getH2hHistory().size(); i++) {
				// -1 marks the head-to-head group, where getView colours results from team 1's
				// side with the h2h icon set instead.
				h2hBean.getH2hHistory().get(i).setTeamIdReference(-1);
			}
			
			matchItems.addAll(h2hBean.getH2hHistory());
		}	
		
	}

	@Override
	public int getCount() {
		// Non-zero only while a bean is set, even though the rows themselves come from matchItems.
		if(h2hBean != null)
			return matchItems.size();
		else
			return 0;

	}
	public H2HListBean getmH2HBean() {
		return h2hBean;
	}
	public void setmH2HBean(H2HListBean mH2HBean) {
		this.h2hBean = mH2HBean;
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
		// Type 1 is a section header, type 0 a match row; with getViewTypeCount returning 2 the
		// list only hands back a recycled view of the same type, so the holder fields used below
		// were filled for this layout.
		int layout_type = getItemViewType(position);
		ResultRowHolder holder = null;

		if (convertView == null) {
			holder = new ResultRowHolder();

			switch (layout_type) {

			case 0:
				convertView = inflater.inflate(R.layout.h2h_row, null);
				holder.matchDate = (TextView) convertView.findViewById(R.id.h2hrow_date);
				holder.localTeam = (TextView) convertView.findViewById(R.id.h2hrow_local_team);	
				holder.visitorTeam = (TextView) convertView.findViewById(R.id.h2hrow_visitor_team);
				holder.score = (TextView) convertView.findViewById(R.id.h2hrow_score);
				holder.resultImage = (ImageView) convertView.findViewById(R.id.h2hrow_matchresultimg);
				break;

			case 1:
				convertView = inflater.inflate(R.layout.section_header, null);
				holder.sectionTitle = (TextView) convertView.findViewById(R.id.section);

				break;
			}

			convertView.setTag(holder);
		} else {
			holder = (ResultRowHolder) convertView.getTag();
		}

		if (matchItems.get(position).isSection())
			holder.sectionTitle.setText(matchItems.get(position).getCompetitionName());

		else {
			holder.matchDate.setText(matchItems.get(position).getMatchDate());
			holder.localTeam.setText(matchItems.get(position).getTeam1Name());
			holder.visitorTeam.setText(matchItems.get(position).getTeam2Name());
			// The score reads team 1 first, then team 2, for example 2-1.
			holder.score.setText(matchItems.get(position).getTeam1Score() + "-"
					+ matchItems.get(position).getTeam2Score());	
			
			// With a reference team, green means that team won, red that it lost and grey a draw.
			// For example, with the reference equal to team 2 and a 1-3 score, team 1 scores less,
			// so the icon is green. A reference matching neither team sets no icon.
			if(matchItems.get(position).getTeamIdReference() != -1) {
				if(matchItems.get(position).getTeamIdReference() == matchItems.get(position).getTeam1Id()) {
					if(matchItems.get(position).getTeam1ScoreInt() == matchItems.get(position).getTeam2ScoreInt()) {
						holder.resultImage.setImageResource(R.drawable.result_grey);
					} else if(matchItems.get(position).getTeam1ScoreInt() > matchItems.get(position).getTeam2ScoreInt()) {
						holder.resultImage.setImageResource(R.drawable.result_green);
					} else {
						holder.resultImage.setImageResource(R.drawable.result_red);
					}
				} 
				if(matchItems.get(position).getTeamIdReference() == matchItems.get(position).getTeam2Id()) {
					if(matchItems.get(position).getTeam1ScoreInt() == matchItems.get(position).getTeam2ScoreInt()) {
						holder.resultImage.setImageResource(R.drawable.result_grey);
					} else if(matchItems.get(position).getTeam1ScoreInt() > matchItems.get(position).getTeam2ScoreInt()) {
						holder.resultImage.setImageResource(R.drawable.result_red);
					} else {
						holder.resultImage.setImageResource(R.drawable.result_green);
					}
				} 
			} else {
				// Head-to-head rows use the separate h2h icons, judged by team 1's score against
				// team 2's.
				if(matchItems.get(position).getTeam1ScoreInt() == matchItems.get(position).getTeam2ScoreInt()) {
					holder.resultImage.setImageResource(R.drawable.h2h_grey);
				} else if(matchItems.get(position).getTeam1ScoreInt() > matchItems.get(position).getTeam2ScoreInt()) {
					holder.resultImage.setImageResource(R.drawable.h2h_green);
				} else {
					holder.resultImage.setImageResource(R.drawable.h2h_red);
				}
			}
			
		}

		return convertView;

	}
	
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}
	
	/**
	 * Returning false for every position makes no row clickable, whether header or match.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}


	/**
	 * Only section headers, view type 1, stick to the top while scrolling.
	 */
	@Override
	public boolean isItemViewTypePinned(int viewType) {
		// Don't forget to return true for our section view type
        return viewType == 1;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return matchItems.get(position).isSection() ? 1 : 0;
	}

}
