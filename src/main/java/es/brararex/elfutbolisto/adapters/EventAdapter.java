/*
 * Adapter that shows match events such as goals and cards as row_profile rows split into a home
 * side and an away side. For home events (getIsLocalTeam 1), the player, minute and icon go into
 * the left views name, level and avatar, and the right views are blanked. Every other event fills
 * the right views points, status and badge and blanks the left ones. Each branch clears the other
 * side's views on every call, because a row may be reused between home and away events.
 */
package es.brararex.elfutbolisto.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.beans.EventBean;

import java.util.ArrayList;

import unnamed.ProfileRowHolder;

public class EventAdapter extends BaseAdapter {

	private ArrayList<EventBean> events = null;
	private LayoutInflater inflater;
	private Context context;

	public EventAdapter(Context context, ArrayList<EventBean> mMessageList) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.events = mMessageList;
	}

	@Override
	public int getCount() {
		return events != null ? events.size() : 0;
	}

	public ArrayList<EventBean> getmMessageList() {
		return this.events;
	}

	public void setmMessageList(ArrayList<EventBean> mMessageList) {
		this.events = mMessageList;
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

		ProfileRowHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_profile, null);
			holder = new ProfileRowHolder();
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.rowProfileAvatar);
			holder.name = (TextView) convertView
					.findViewById(R.id.rowProfileName);
			holder.level = (TextView) convertView
					.findViewById(R.id.rowProfileLevel);
			holder.badge = (ImageView) convertView
					.findViewById(R.id.rowProfileLevelImage);
			holder.points = (TextView) convertView
					.findViewById(R.id.rowProfilePoints);
			holder.status = (TextView) convertView
					.findViewById(R.id.rowProfilePointsLabel);
			convertView.setTag(holder);
		} else {
			holder = (ProfileRowHolder) convertView.getTag();
		}

		// Any value other than 1 is drawn on the away side.
		if (events.get(position).getIsLocalTeam() == 1) {
			holder.points.setText("");
			holder.status.setText("");
			
			holder.badge.setImageDrawable(null);

			// The own-goal and penalty suffixes come from string resources and follow the player
			// name. When both flags are 1, both are appended in that order.
			String owngoal = "";
			if (events.get(position).getIsOwnGoal() == 1) {
				owngoal = context.getResources().getString(
						R.string.event_own_goal);
			}

			String penaltygoal = "";
			if (events.get(position).getIsPenaltyGoal() == 1) {
				penaltygoal = context.getResources().getString(
						R.string.event_penalty_goal);
			}
			holder.name.setText(events.get(position).getPlayerName() + owngoal
					+ penaltygoal);

			// Added time is shown only for minutes 45, 90, 105 and 120 with a non-empty extra
			// minute. For example, minute "90" with extra "3" shows "90+3'", while minute "30"
			// with extra "2" shows "30'". getMinute must be non-null, since equals is called on
			// it.
			if((events.get(position).getMinute().equals("45")||events.get(position).getMinute().equals("90") || events.get(position).getMinute().equals("105") || events.get(position).getMinute().equals("120"))
					&& (events.get(position).getExtraMinute()!=null && !events.get(position).getExtraMinute().equals(""))){
				
				holder.level.setText(events.get(position).getMinute() + "+" + events.get(
						position).getExtraMinute() + "'");
				
			} else
			holder.level.setText(events.get(position).getMinute() + "'");

			// The literal comes first in each comparison, so a null event type reaches the final
			// branch instead of throwing. "yellowred" uses the same red card image as "redcard".
			if ("redcard".equals(events.get(position).getEventType())) {
				holder.avatar.setImageResource(R.drawable.card_red);
			}else if ("yellowcard".equals(events.get(position).getEventType())) {
				holder.avatar.setImageResource(R.drawable.card_yellow);
			} else if ("goal".equals(events.get(position).getEventType())) {
				holder.avatar.setImageResource(R.drawable.icon_plain_ball);
			} else if("yellowred".equals(events.get(position).getEventType())){
				holder.avatar.setImageResource(R.drawable.card_red);
			} else {
				// An unknown type is reported through Log.wtf and the icon is cleared, so the
				// recycled row does not show a stale icon.
				Log.wtf("EventAdapter",
						"unexpected event type id for team home!!!");
				holder.avatar.setImageDrawable(null);
			}

		} else {
			holder.name.setText("");
			holder.level.setText("");
			holder.avatar.setImageDrawable(null);
			
			String owngoal = "";
			if (events.get(position).getIsOwnGoal() == 1) {
				owngoal = context.getResources().getString(
						R.string.event_own_goal);
			}

			String penaltygoal = "";
			if (events.get(position).getIsPenaltyGoal() == 1) {
				penaltygoal = context.getResources().getString(
						R.string.event_penalty_goal);
			}
			holder.points.setText(events.get(position).getPlayerName() + owngoal
					+ penaltygoal);
			// Same minute rule as on the home side, written into the status view.
			if((events.get(position).getMinute().equals("45")||events.get(position).getMinute().equals("90") || events.get(position).getMinute().equals("105") || events.get(position).getMinute().equals("120"))
					&& (events.get(position).getExtraMinute()!=null && !events.get(position).getExtraMinute().equals(""))){
				
				holder.status.setText(events.get(position).getMinute() + "+" + events.get(
						position).getExtraMinute() + "'");
				
			} else
			holder.status.setText(events.get(position).getMinute() + "'");

			// Same event-type-to-image mapping as on the home side, drawn into the badge view.
			if ("redcard".equals(events.get(position).getEventType())) {
				holder.badge.setImageResource(R.drawable.card_red);
			}else if ("yellowcard".equals(events.get(position).getEventType())) {
				holder.badge.setImageResource(R.drawable.card_yellow);
			} else if ("goal".equals(events.get(position).getEventType())) {
				holder.badge.setImageResource(R.drawable.icon_plain_ball);
			} else if("yellowred".equals(events.get(position).getEventType())){
				holder.badge.setImageResource(R.drawable.card_red);
			} else {
				Log.wtf("EventAdapter",
						"unexpected event type id for team away!!!");
				holder.badge.setImageDrawable(null);
			}

		}

		return convertView;
	}

}
