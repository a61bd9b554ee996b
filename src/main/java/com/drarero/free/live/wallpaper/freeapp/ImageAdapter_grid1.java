/*
 * Feeds a GridView from an array of drawable resource ids, one ImageView per id. The count is the
 * array length, and a position serves as its own item id.
 */
package com.drarero.free.live.wallpaper.freeapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Shows each thumbnail of a More grid as an image.
 */
public class ImageAdapter_grid1 extends BaseAdapter {
	private Context mContext;
	private Integer[] mThumbIds;

	public ImageAdapter_grid1(Context c, Integer[] thumbIds) {
		mContext = c;
		mThumbIds = thumbIds;
	}

	public int getCount() {
		return mThumbIds.length;
	}

	public Object getItem(int position) {
		// No item object exists here, so lookups go by position into the id array.
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = convertView == null ? new ImageView(mContext) : (ImageView) convertView;
		imageView.setImageResource(mThumbIds[position]);
		return imageView;
	}
}
