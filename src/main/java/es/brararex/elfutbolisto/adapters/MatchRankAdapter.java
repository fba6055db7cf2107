/*
 * Lists a match ranking of users, reusing the friend_row layout with its friend-only parts hidden
 * and its match-rank part shown. The signed-in user's id is read from PreferencesManager once at
 * construction. getView highlights that user's row, and isEnabled makes it the only row that
 * cannot be selected. Each row shows a 1-based place, the user's photo loaded through Picasso, the
 * name, the match rank and the points.
 */
package es.brararex.elfutbolisto.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import es.brararex.elfutbolisto.FutbolistoRequests;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.beans.MatchListRankingBean;
import es.brararex.elfutbolisto.sharedpreferences.PreferencesManager;

import unnamed.PanelRowHolder;

/**
 * Custom ListView Adapter for the Match Ranking
 */
public class MatchRankAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;

	private MatchListRankingBean rankingBean = null;
	// Simple standard attributes
	private int highlightColor;
	private int currentUserId = -1;

	private Context context;
	
	private int listType;

	public MatchRankAdapter(Context context, MatchListRankingBean rankingBean) {
		// Cache the LayoutInflate to avoid asking for a new one each time.
		inflater = LayoutInflater.from(context);

		this.context = context;
		this.rankingBean = rankingBean;
		// Read once here, so a later change of the stored user does not reach an existing adapter.
		this.currentUserId = PreferencesManager.getInstance().getUserId();

		this.highlightColor = context.getResources().getColor(
				R.color.grey);

	}

	@Override
	public int getCount() {
		// Once a bean is set, its getMatchRanking list must not be null, since its size is read
		// directly.
		if (rankingBean != null)
			return rankingBean.getMatchRanking().size();
		else
			return 0;

	}

	public MatchListRankingBean getmMessageList() {
		return rankingBean;
	}

	public void setmMessageList(MatchListRankingBean mMessageList) {
		this.rankingBean = mMessageList;
	}

	
	public int getList_type() {
		return listType;
	}

	public void setList_type(int list_type) {
		this.listType = list_type;
	}

	@Override
	public boolean isEnabled(int position) {
		// Rows of other users are selectable; the current user's own row is not.
		if(rankingBean.getMatchRanking().get(position).getUserId() != currentUserId) {
			return true;
		} else {
			return false;
		}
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
		PanelRowHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.friend_row, null);
			holder = new PanelRowHolder();

			holder.innerBackground = (LinearLayout) convertView.findViewById(R.id.friendrow_inner_background);
			holder.position = (TextView) convertView.findViewById(R.id.friendrow_position);
			holder.userImage = (ImageView) convertView.findViewById(R.id.friendrow_userimage);	
			holder.userName = (TextView) convertView.findViewById(R.id.friendrow_username);
			holder.email = (TextView) convertView.findViewById(R.id.friendrow_email);
			holder.matchLuckImage = (ImageView) convertView.findViewById(R.id.friendrow_matchluckimage);
			holder.infoContainer = (LinearLayout) convertView.findViewById(R.id.friendrow_info_container);
			holder.trendImage = (ImageView) convertView.findViewById(R.id.friendrow_trendimg);
			holder.buttonImage = (ImageView) convertView.findViewById(R.id.friendrow_buttonimage);
			holder.matchRankContainer = (LinearLayout) convertView.findViewById(R.id.friendrow_info_matchrank);
			holder.matchRank = (TextView) convertView.findViewById(R.id.friendrow_matchrank);
			holder.points = (TextView) convertView.findViewById(R.id.friendrow_point_selection);


			convertView.setTag(holder);
		} else {
			holder = (PanelRowHolder) convertView.getTag();
		}
		
		//ImageView load picture
		String userPhotoUrl = FutbolistoRequests.getBaseUrlPhoto() + rankingBean.getMatchRanking().get(position).getImage() + FutbolistoRequests.PHOTO_SUFFIX_PROFILE_SMALL;
		// The URL is built before this check but is only used when an image name exists. Without
		// one, any pending Picasso load for this recycled ImageView is cancelled first, so it
		// cannot later replace the default picture.
		if (rankingBean.getMatchRanking().get(position).getImage() != null) {
			Picasso.with(context)
					.load(userPhotoUrl)
					.placeholder(R.drawable.user_default).into(holder.userImage);
		} else {
			Picasso.with(context).cancelRequest(holder.userImage);
			holder.userImage.setImageResource(R.drawable.user_default);
		}
		
		// Highlight current user
		if(rankingBean.getMatchRanking().get(position).getUserId() == currentUserId) {
			// The background is set in both branches because a recycled row would otherwise keep
			// another user's highlight.
			holder.innerBackground.setBackgroundColor(highlightColor);
		} else {
			holder.innerBackground.setBackgroundColor(Color.TRANSPARENT);
		}
		
	
		// Position 0 prints "1.", so the place follows list order rather than any rank field.
		holder.position.setText((position+1) + ".");
		holder.userName.setText(rankingBean.getMatchRanking().get(position).getUserName());	

		// These friend-row parts are hidden and the match-rank box is shown on every call, so a
		// row is laid out the same whatever it showed before.
		holder.infoContainer.setVisibility(LinearLayout.GONE);
		holder.matchLuckImage.setVisibility(LinearLayout.GONE);
		holder.email.setVisibility(LinearLayout.GONE);
		holder.matchRankContainer.setVisibility(LinearLayout.VISIBLE);				

		holder.matchRank.setText(rankingBean.getMatchRanking().get(position).getMatchRank());
		// Points get a " pts." suffix, so 12 is shown as "12 pts.".
		holder.points.setText(rankingBean.getMatchRanking().get(position).getPoints() + " pts.");

		return convertView;

	}

}
