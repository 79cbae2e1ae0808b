/*
 * Shows a list of bus stops in a RecyclerView. onCreateViewHolder inflates each item at a fixed
 * width, and onBindViewHolder hands off to bindStop. bindStop sets the title and subtitle, picks
 * the stop and bus icons from whether the stop is current and from its status string, hides the
 * connector line at either end, and wires a click that reports position and stop to the optional
 * listener. The list, width, context and listener are fields read at bind time.
 */
package com.syvino.nationalexpress.presentation.coachtracker.servicedetails;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.data.model.BusStop;

import java.util.List;

public class BusStopsAdapter extends RecyclerView.Adapter<BusStopsAdapter.ViewHolder> {

  private List<BusStop> stops;
  /**
   * Width in pixels given to every item's layout params; the height always matches the parent.
   */
  private int itemWidth;
  /**
   * Used only to load the stop-point drawables in bindStop.
   */
  private Context context;
  private OnStopClickListener listener;

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateViewHolder(parent, viewType);
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    bindStop(holder, position);
  }

  public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
    // Inflated with attachToRoot false so that RecyclerView attaches the view itself. Its layout
    // params are then replaced with a fixed itemWidth, which overrides the width set in the
    // layout.
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.coachtracker_bus_stop_item, parent, false);
    //set fixed width
    v.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
    return new ViewHolder(v);
  }

  public void bindStop(final ViewHolder holder, final int position) {

    // For a null entry, text, icons and lines are skipped, so the recycled holder keeps its
    // earlier content; the click listener is still set and reports a null stop.
    final BusStop stop = stops.get(position);
    if (stop != null) {

      //texts
      if (!TextUtils.isEmpty(stop.getTitle())) {
        holder.title.setText(stop.getTitle());
      } else {
        // Cleared explicitly because holders are recycled; skipping this would leave the title of
        // a stop bound earlier.
        holder.title.setText("");
      }
      if (!TextUtils.isEmpty(stop.getSubtitle())) {
        holder.subtitle.setText(stop.getSubtitle());
      } else {
        holder.subtitle.setText("");
      }
      //icons
      if (stop.isCurrentStop()) {
        //current
        holder.iconBusStop.setVisibility(View.VISIBLE);
        // The current stop shows the bus at the stop and hides both next-stop markers.
        holder.iconStop.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.servicebar_point01));
        holder.iconBusNextStop.setVisibility(View.INVISIBLE);
        holder.iconNextStop.setVisibility(View.INVISIBLE);
      } else {
        //normal
        holder.iconBusStop.setVisibility(View.INVISIBLE);

        //status
        if (!TextUtils.isEmpty(stop.getStatus())) {
          // Status is compared case-insensitively. An empty or unrecognised status leaves iconStop
          // and the next-stop icons as the recycled holder had them.
          if (stop.getStatus().equalsIgnoreCase("VISITED")) {
            //visited
            holder.iconBusNextStop.setVisibility(View.INVISIBLE);
            holder.iconNextStop.setVisibility(View.INVISIBLE);
            holder.iconStop.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.servicebar_point03));
          } else if (stop.getStatus().equalsIgnoreCase("NEXT")) {
            //next
            holder.iconBusNextStop.setVisibility(View.VISIBLE);
            // The next stop shows the bus-approaching icon and the next-stop marker.
            holder.iconNextStop.setVisibility(View.VISIBLE);
            holder.iconStop.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.servicebar_point_02));
          } else if (stop.getStatus().equalsIgnoreCase("FUTURE")) {
            //future
            holder.iconBusNextStop.setVisibility(View.GONE);
            // FUTURE uses GONE, so these icons take no layout space, whereas VISITED uses
            // INVISIBLE, which keeps their space.
            holder.iconNextStop.setVisibility(View.GONE);
            holder.iconStop.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.servicebar_point_02));
          }
        }
      }

      //lines
      holder.lineLeft.setVisibility(position==0?View.INVISIBLE:View.VISIBLE);
      // The first stop hides its left line and the last hides its right. With one stop (size 1,
      // position 0), both lines are hidden.
      holder.lineRight.setVisibility(position==stops.size()-1?View.INVISIBLE:View.VISIBLE);
    }

    holder.container.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // position is the value captured when this holder was bound; the listener is checked at
        // click time, so it can be set after binding.
        if (listener!=null) listener.onStopClick(position, stop);
      }
    });
  }

  @Override
  public int getItemCount() {
    return stops.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.itemCoachTracker) public View container;
    @BindView(R.id.itemCoachTrackerBusIconNextStop) public ImageView iconBusNextStop;
    @BindView(R.id.itemCoachTrackerBusIconInStop) public ImageView iconBusStop;
    @BindView(R.id.itemCoachTrackerBusNextStop) public ImageView iconNextStop;
    @BindView(R.id.itemCoachTrackerBusStop) public ImageView iconStop;
    @BindView(R.id.itemCoachTrackerTitle) public TextView title;
    @BindView(R.id.itemCoachTrackerSubtitle) public TextView subtitle;
    @BindView(R.id.itemCoachTrackerLineLeft) public View lineLeft;
    @BindView(R.id.itemCoachTrackerLineRight) public View lineRight;

    /**
     * ButterKnife.bind fills the annotated fields from v, so they are usable as soon as the
     * constructor returns.
     */
    public ViewHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);
    }
  }

  /**
   * Receives the tapped position and its BusStop, which can be null when the list entry is null.
   */
  public interface OnStopClickListener {
    void onStopClick(int position, BusStop stop);
  }

}
