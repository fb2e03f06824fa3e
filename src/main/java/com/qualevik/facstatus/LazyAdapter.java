/*
 * Backs a list with a String array: count, item and id all come from the array index, and each row
 * is a TextView from list_row, reused when the list hands one back.
 */
package com.qualevik.facstatus;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Shows each of the given texts as one row of the list.
 */
public class LazyAdapter extends BaseAdapter {
	private final Activity activity;
	private final String[] data;

	public LazyAdapter(Activity a, String[] d) {
		activity = a;
		data = d;
	}

	public int getCount() {
		return data.length;
	}

	public Object getItem(int position) {
		return data[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast needs list_row's root to be a TextView.
		TextView row = (TextView) convertView;
		if (row == null) {
			row = (TextView) activity.getLayoutInflater().inflate(R.layout.list_row, parent, false);
		}
		row.setText(data[position]);
		return row;
	}
}
