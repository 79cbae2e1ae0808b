/*
 * Feeds a list of journey stops into a RecyclerView, one row per stop showing its title and
 * bracketed subtitle. Every row's root view shares the listener passed in and carries its stop as
 * the tag, so the listener can tell which stop was tapped. The list fragment creates it with a
 * departure and an arrival stop and passes itself as the listener.
 */
package com.syvino.nationalexpress.presentation.journeys;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;

import java.util.List;

import model.JourneyStop;

class StopsInfoAdapter extends RecyclerView.Adapter<StopsInfoAdapter.StopsInfoVH> {

  private List<JourneyStop> stops;
  private View.OnClickListener clickListener;

  StopsInfoAdapter(View.OnClickListener listener, List<JourneyStop> stops) {
    // The list is kept by reference, not copied, so later changes to it show only after the
    // adapter is notified.
    this.stops = stops;
    this.clickListener = listener;
  }

  @Override public void onBindViewHolder(StopsInfoVH holder, int position) {
    holder.bind(stops.get(position));
  }

  @Override public StopsInfoVH onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stop_info_item, parent, false);
    // The listener is set once per created view, and bind updates the tag on reuse, so a recycled
    // row reports its current stop.
    view.setOnClickListener(clickListener);
    return new StopsInfoVH(view);
  }

  @Override public int getItemCount() {
    return stops.size();
  }

  class StopsInfoVH extends RecyclerView.ViewHolder {
    @BindView(R.id.title) TextView title;

    StopsInfoVH(View itemView) {
      super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Formats like the list fragment: the title plus " (subtitle)" when the subtitle is non-empty,
     * and an empty string when the title is null.
     */
    private String formatStopName(JourneyStop stop) {
      String suffix = (stop.getSubtitle() != null && !stop.getSubtitle().isEmpty() ? " (".concat(stop.getSubtitle()).concat(")") : "");
      return (stop.getTitle() != null ? stop.getTitle().concat(suffix) : "");
    }

    public void bind(JourneyStop stop) {
      title.setText(formatStopName(stop));
      itemView.setTag(stop);
    }

  }
}
