/*
 * Holds one coin grid cell's image and title views, kept on the cell as its tag.
 */
package es.brararex.elfutbolisto.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public class GridAdapter$ViewHolder {
	
	public ImageView coin_pic;
	public TextView coin_title;	
	public Integer coin_id;
}
