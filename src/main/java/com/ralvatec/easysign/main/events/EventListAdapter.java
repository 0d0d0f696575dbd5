/*
 * Shows events as rows and tracks one selected event. setList replaces the rows and selects the
 * first one, and a click on a row selects its event. Each change redraws every row so that only
 * the row whose event id matches is marked selected. The hosting fragment reads getSelectedEvent
 * when the user continues.
 */
package com.ralvatec.easysign.main.events;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.Prefs;
import com.ralvatec.easysign.R;
import com.ralvatec.easysign.models.Event;

import java.util.ArrayList;
import java.util.List;

public class EventListAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter: setList copies the elements in, so later changes to the caller's list
     * do not change the rows.
     */
    private List<Event> eventList = new ArrayList<>();
    /**
     * Null before the first setList or after an empty one; otherwise one of the listed events.
     */
    private Event selectedEvent;

    EventListAdapter() {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new EventHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_event, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        EventHolder holder = (EventHolder) viewHolder;
        // The raw begin date is turned into display text by Prefs.parseDate.
        holder.date.setText(Prefs.getInstance().parseDate(eventList.get(i).getBeginDate()));
        holder.subject.setText(eventList.get(i).getTitle());
        holder.city.setText(eventList.get(i).getPlace());
        holder.event = eventList.get(i);
        // Needs a non-null selectedEvent, which holds whenever rows exist because setList picks
        // the first row.
        holder.view.setSelected(eventList.get(i).getEventId() == selectedEvent.getEventId());
        // Extra space below the last item
        if (eventList.size() == i + 1) {
            ((RecyclerView.LayoutParams) holder.root.getLayoutParams()).bottomMargin = 300;
        } else {
            ((RecyclerView.LayoutParams) holder.root.getLayoutParams()).bottomMargin = 0;
        }
    }

    @Override
    public int getItemCount() {
        if (eventList == null) return 0;
        else return eventList.size();
    }

    public void setList(List<Event> eventList) {
        this.eventList.clear();
        this.eventList.addAll(eventList);
        // An empty list clears the selection, so the continue button then passes null.
        selectedEvent = this.eventList.isEmpty() ? null : this.eventList.get(0);
        // Redraws all rows so that the selection marks and the last-row margin match the new list.
        notifyDataSetChanged();
    }

    public Event getSelectedEvent() {
        return selectedEvent;
    }

    private void onViewClicked(Event event) {
        selectedEvent = event;
        // Every row is rebound, so the previously selected row loses its mark and the clicked row
        // gains it.
        notifyDataSetChanged();
    }

    public class EventHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.root) RelativeLayout root;
        @BindView(R.id.date_text) TextView date;
        @BindView(R.id.subject_text) TextView subject;
        @BindView(R.id.city_text) TextView city;
        /**
         * The row's root view, used for setSelected and as the click target.
         */
        View view;
        /**
         * Set on each bind, so a recycled holder reports the event it currently shows when
         * clicked.
         */
        Event event;

        EventHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onViewClicked(event);
        }
    }
}
