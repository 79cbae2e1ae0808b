/*
 * Fills a ListView with one row per Fare and recycles row views through a ViewHolder kept in each
 * view's tag. getView gives the holder the fare's name, a pound-prefixed price and an info button
 * that is shown only for fares with a non-empty name. Taps go back through FareActionListener: a
 * tap on the row reports its position, and a tap on the info button reports the Fare stored in the
 * button's tag.
 */
package com.syvino.nationalexpress.presentation.fares;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.data.model.Fare;

import java.util.List;

/**
 * This adapter displays the available fares on a list.
 * A row item is one fare offering along with its details.
 */
class FaresAdapter extends BaseAdapter {

  /**
   * The caller's list is used directly, not copied, and every count and lookup reads it.
   */
  private List<Fare> fares;
  private FareActionListener listener;

  FaresAdapter(List<Fare> fareList, FareActionListener listener) {

    this.fares = fareList;
    this.listener = listener;
  }

  @Override public int getCount() {

    return this.fares.size();
  }

  @Override public Object getItem(int index) {
    return this.fares.get(index);
  }

  @Override public long getItemId(int position) {
    // Row ids are just positions, so an id follows the slot, not the fare.
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {

    ViewHolder holder;
    Context c = parent.getContext();

    // Inflates the row item layout if the view does not exists.
    // Else reuse data previously inflated.
    if (convertView == null) {
      convertView = LayoutInflater.from(c).inflate(R.layout.fare_item, parent, false);

      holder = new ViewHolder(convertView);
      // The holder is stored in the tag so a recycled convertView can skip inflation and the view
      // lookups.
      convertView.setTag(holder);
    }
    else {
      holder = (ViewHolder) convertView.getTag();
    }

    Fare fare = this.fares.get(position);


    // A recycled holder may have shown another row, so the position must be refreshed on every
    // call; onClick reports this stored value.
    holder.setPosition(position);
    holder.setFareName(fare.getName());
    // The price is shown as-is after the pound prefix, e.g. "12.50" becomes the pound string
    // followed by "12.50", with no formatting.
    holder.setFarePrice(fare.getPrice(), c.getString(R.string.pound));
    holder.bindFareInfo(fare);


    return convertView;
  }

  /**
   * Holds the view information on a fare row item.
   */
  class ViewHolder implements View.OnClickListener {

    // region Attributes

    @BindView(R.id.fare_name)
    TextView fareName;

    @BindView(R.id.fare_price)
    TextView farePrice;

    @BindView(R.id.fare_info)
    ImageButton fareInfo;

    private int position;

    // endregion

    ViewHolder(View cell) {

      ButterKnife.bind(this, cell);

      cell.setOnClickListener(this);

      fareInfo.setOnClickListener(this);
    }

    public void setPosition(int position) {
      this.position = position;
    }

    void setFareName(String value) {

      this.fareName.setText(value);
    }

    void setFarePrice(String value, String pound) {
      this.farePrice.setText(pound.concat(value));
    }

    void bindFareInfo(Fare fare) {
      // A hidden button gets a null tag, so a recycled row does not keep the previous fare.
      // INVISIBLE keeps the button's space in the row.
      if (fare == null || fare.getName() == null || fare.getName().isEmpty()) {
        fareInfo.setVisibility(View.INVISIBLE);
        fareInfo.setTag(null);
      }
      else {
        fareInfo.setVisibility(View.VISIBLE);
        fareInfo.setTag(fare);
      }
    }

    @Override public void onClick(View v) {
      if (v == fareInfo) {
        ImageButton fareInfo = (ImageButton) v;
        listener.onFareInfoClicked((Fare) fareInfo.getTag());
      }
      else {
        listener.onFareSelected(position);
      }
    }
  }

  public interface FareActionListener {
    void onFareSelected(int position);
    void onFareInfoClicked(Fare fare);
  }
}
