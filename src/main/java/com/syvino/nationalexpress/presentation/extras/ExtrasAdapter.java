/*
 * Shows the bookable extras as checkable rows and reports each toggle, with the extra's price, to
 * a selection listener. The owner must call setData and setSelectedPositions before rows bind. The
 * selected-position list is shared rather than copied, so the toggles recorded here are what the
 * owner later reads back.
 */
package com.syvino.nationalexpress.presentation.extras;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.data.model.ExtraItem;

import java.util.ArrayList;
import java.util.List;

public class ExtrasAdapter extends RecyclerView.Adapter {
	private List<ExtraItem> extras = new ArrayList<>();
	/**
	 * Holds indexes into extras. bindViewHolder reads it, so setSelectedPositions must set it
	 * before any row binds.
	 */
	private List<Integer> selectedPositions;
	private ExtraSelectionListener selectionListener;
	private View.OnClickListener infoClickListener;

	interface ExtraSelectionListener {
		public void onExtraAdded(String price);

		public void onExtraRemoved(String price);
	}

	@Override
	public int getItemCount() {
		return extras.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	public ExtrasViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.extra_item, parent, false);
		return new ExtrasViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindViewHolder((ExtrasViewHolder) holder, position);
	}

	public void bindViewHolder(final ExtrasViewHolder holder, final int position) {
		final Context mContext = holder.itemView.getContext();
		ExtraItem item = extras.get(position);
		holder.setTitle(item.getName());
		holder.setPrice(item.getPrice(), mContext.getString(R.string.pound));

		holder.bindInfo(item);
		// The click handler below finds its row through this tag, which each bind rewrites for the
		// position the holder now shows.
		holder.checkBoxExtra.setTag(position);

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int current = (int) holder.checkBoxExtra.getTag();
				ExtraItem item = extras.get(current);
				// The checkbox toggles first and the branch then follows the new state, so a tap
				// on an unchecked row adds its position and reports its price as added.
				holder.checkBoxExtra.setChecked(!holder.checkBoxExtra.isChecked());
				if (holder.checkBoxExtra.isChecked()) {
					selectedPositions.add(current);
					selectionListener.onExtraAdded(item.getPrice());
				} else {
					// The cast makes remove drop the value, not the index. With [0, 3] and current
					// 3 it leaves [0], where remove(3) by index would throw.
					selectedPositions.remove((Integer) current);
					selectionListener.onExtraRemoved(item.getPrice());
				}
			}
		});

		holder.setChecked(selectedPositions.contains(position));
	}

	List<Integer> getSelectedPositions() {
		return selectedPositions;
	}

	void setSelectedPositions(List<Integer> positions) {
		selectedPositions = positions;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * This does not notify the list, so the caller must call notifyDataSetChanged. Each holder
	 * reads the info listener when it is built, so holders made before this call keep the earlier
	 * listener.
	 */
	void setData(List<ExtraItem> items, View.OnClickListener infoClickListener,
				 ExtraSelectionListener selectionListener) {
		extras = items;
		this.infoClickListener = infoClickListener;
		this.selectionListener = selectionListener;
	}

	class ExtrasViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.checkbox_extra)
		CheckBox checkBoxExtra;
		@BindView(R.id.extra_title)
		TextView extraTitle;
		@BindView(R.id.extra_price)
		TextView extraPrice;
		@BindView(R.id.extra_info)
		ImageButton extraInfo;

		ExtrasViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			extraInfo.setOnClickListener(infoClickListener);
		}

		void setTitle(String title) {
			extraTitle.setText(title);
		}

		void setPrice(String price, String currency) {
			extraPrice.setText(currency.concat(price));
		}

		/**
		 * An empty name hides the button but keeps its space. Otherwise the item goes into the
		 * tag, where the info click handler reads it back.
		 */
		void bindInfo(ExtraItem item) {
			if (item.getName().isEmpty()) {
				extraInfo.setVisibility(View.INVISIBLE);
				extraInfo.setTag(null);
			} else {
				extraInfo.setVisibility(View.VISIBLE);
				extraInfo.setTag(item);
			}
		}

		void setChecked(boolean checked) {
			checkBoxExtra.setChecked(checked);
		}

	}

}
