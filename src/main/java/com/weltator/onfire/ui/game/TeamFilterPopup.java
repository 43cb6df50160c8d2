/*
 * Shows a drop-down list of filter entries under an anchor view and hands the chosen entry's key
 * to a callback. The constructor inflates the list layout into one focusable, wrap-content
 * PopupWindow. Each show call rebuilds the entries from a map, installs a new adapter and
 * item-click handler, then opens the popup. Picking a row passes its value to the listener and
 * closes the popup through dismiss.
 */
package com.weltator.onfire.ui.game;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weltator.onfire.R;
import com.weltator.onfire.util.DensityUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TeamFilterPopup {

	private List<FilterItem> items = new ArrayList<>();

	private PopupWindow popupWindow;
	private ListView listView;
	private OnItemSelectedListener listener;
	private Activity activity;

	public TeamFilterPopup(Activity activity) {
		this.activity = activity;
		View contentView =
				LayoutInflater.from(activity).inflate(R.layout.choice_player_by_team_layout, null, false);
		listView = (ListView) contentView.findViewById(R.id.pop_team_list_view);
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
									  ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A non-null background drawable with no bitmap keeps the popup visually transparent while
		// still letting it close on touches outside it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
	}

	public void show(View anchor, Map<String, String> items, final OnItemSelectedListener listener) {
		Iterator<String> iterator = items.keySet().iterator();
		this.listener = listener;
		// Clearing first makes repeated show calls replace the list instead of appending to it.
		this.items.clear();
		// The first row always carries an empty value. Map entries follow in the map's own key
		// order, each showing the map value as its label and returning the key, e.g.
		// {"a":"Lakers"} adds label Lakers with value a.
		this.items.add(new FilterItem("\u5168\u90e8", ""));
		while (iterator.hasNext()) {
			String key = iterator.next();
			this.items.add(new FilterItem(items.get(key), key));
		}

		listView.setAdapter(new ItemAdapter());
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				FilterItem item = (FilterItem) parent.getItemAtPosition(position);
				// A null item triggers no callback and leaves the popup open.
				if (item != null) {
					listener.onSelected(item.value);
					dismiss();
				}
			}
		});
		VdsAgent.showAsDropDown(popupWindow, anchor);
	}

	public void dismiss() {
		// Guarded so dismiss on a popup that is not showing does nothing.
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	private class FilterItem {
		String name;
		String value;

		public FilterItem(String name, String value) {
			this.name = name;
			this.value = value;
		}
	}

	private class ItemAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemViewHolder holder;
			// New rows are centred TextViews 35 dp high built in code; the holder is stored as the
			// tag so recycled rows skip creation and only get new text.
			if (convertView == null) {
				holder = new ItemViewHolder();
				TextView textView = new TextView(activity);
				textView.setLayoutParams(
						new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(activity, 35.0F)));
				textView.setGravity(Gravity.CENTER);
				holder.label = textView;
				convertView = textView;
				convertView.setTag(holder);
			} else {
				holder = (ItemViewHolder) convertView.getTag();
			}
			FilterItem item = (FilterItem) getItem(position);
			holder.label.setText(item.name);
			return convertView;
		}
	}

	private class ItemViewHolder {
		TextView label;
	}

	public interface OnItemSelectedListener {
		void onSelected(String value);
	}
}
