/*
 * Feeds a list view with one row per shop pack. Each row is inflated from fragment_shop_entity
 * once, and its four child views are cached in an IconTextsHolder kept as the view's tag. The row
 * is then reused when Android recycles it. Title and description strings are looked up through
 * FutbolistoConstants by the pack's bundle name, where a returned id of zero leaves the field
 * blank. The icon is resolved from the pack itself, and the price gets a euro sign appended.
 */
package es.brararex.elfutbolisto.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import es.brararex.elfutbolisto.FutbolistoConstants;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.beans.ShopPackBean;

import java.util.ArrayList;

import unnamed.IconTextsHolder;

public class ShopAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * May be null, in which case getCount reports zero rows and the list view never asks getView
	 * for a position.
	 */
	private ArrayList<ShopPackBean> packs = null;

	public ShopAdapter(Context context, ArrayList<ShopPackBean> packs) {
		// Cache the LayoutInflate to avoid asking for a new one each time.
		this.inflater = LayoutInflater.from(context);
		this.packs = packs;
		this.context = context;

	}

	@Override
	public int getCount() {
		return packs != null ? packs.size() : 0;
	}

	public ArrayList<ShopPackBean> getmMessageList() {
		return packs;
	}

	/**
	 * Replaces the list by reference, without copying it and without notifying observers of the
	 * change.
	 */
	public void setmMessageList(ArrayList<ShopPackBean> packs) {
		this.packs = packs;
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
	public View getView(int position, View convertView, final ViewGroup parent) {
		// A ViewHolder keeps references to children views to avoid
		// unnecessary
		// calls to findViewById() on each row.
		IconTextsHolder holder;
		// When convertView is not null, we can reuse it directly
		if (convertView == null) {

			// Inflate a new view and setup the view holder for future use.
			convertView = inflater.inflate(R.layout.fragment_shop_entity, null);
			
			holder = new IconTextsHolder();

			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.text);
			holder.detail = (TextView) convertView.findViewById(R.id.detail);
			

			// Storing the holder as the tag is what lets the recycled branch below fetch it back
			// instead of searching the view hierarchy again.
			convertView.setTag(holder);
		} else {
			// View is being recycled, retrieve the viewHolder object from tag
			holder = (IconTextsHolder) convertView.getTag();
		}
		
		// Type id 0 shows both a title and a description from the bundle name; any other type
		// shows only the description and blanks the title, so a pack of type 1 gets an empty title
		// even when a title string exists for its bundle name.
		if (packs.get(position).getTypeId() == 0) {
			// A zero id means no string resource exists for this bundle name, so the field is
			// cleared rather than left showing text from the recycled row.
			if (FutbolistoConstants.getPackTitleResourceId(packs.get(position).getBundleName()) != 0) {
				holder.title.setText(context.getResources().getString(FutbolistoConstants.getPackTitleResourceId(packs.get(position).getBundleName())));
			}
			else {
				holder.title.setText("");
			}
			if (FutbolistoConstants.getPackDescriptionResourceId(packs.get(position).getBundleName()) != 0) {
				holder.subtitle.setText(context.getResources().getString(FutbolistoConstants.getPackDescriptionResourceId(packs.get(position).getBundleName())));
			}
			else {
				holder.subtitle.setText("");
			}
		}
		else {
			// Cleared explicitly because a recycled row may still hold the title of an earlier
			// type-0 pack.
			holder.title.setText("");
			if (FutbolistoConstants.getPackDescriptionResourceId(packs.get(position).getBundleName()) != 0) {
				holder.subtitle.setText(context.getResources().getString(FutbolistoConstants.getPackDescriptionResourceId(packs.get(position).getBundleName())));
			}
			else {
				holder.subtitle.setText("");
			}
			
		}
		// The icon id is resolved from the whole pack bean rather than from its bundle name.
		int icon= FutbolistoConstants.getMarketResourceId(packs.get(position));
		holder.icon.setImageResource(icon);
		// Whatever getPrice returns is turned into text by concatenation, so a value printing as
		// 1.99 shows as "1.99 €".
		holder.detail.setText(packs.get(position).getPrice() + " €");

		return convertView;
	}

}
