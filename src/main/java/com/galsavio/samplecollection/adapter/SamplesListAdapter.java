/*
 * Shows SampleItem rows from the list it shares with SubmittedSampleRapidTest and drives paging
 * while binding: reaching the last row can start the next fetch through runFetchTask. requestedAt
 * remembers the list length at the last fetch, so rebinding the same last row does not fetch
 * again.
 */
package com.galsavio.samplecollection.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsavio.samplecollection.R;
import com.galsavio.samplecollection.SubmittedSampleRapidTest;
import com.galsavio.samplecollection.model.SampleItem;

import java.util.ArrayList;

/**
 * The submitted samples. Showing the last row of a full page asks the screen for the next page,
 * once for each list length, so an empty next page ends the paging.
 */
public class SamplesListAdapter extends RecyclerView.Adapter<SamplesListAdapter.ViewHolder> {
    private final ArrayList<SampleItem> samples;
    private final SubmittedSampleRapidTest activity;
    /**
     * -1 matches no list size, so the first full page can always trigger a fetch.
     */
    private int requestedAt = -1;

    public SamplesListAdapter(ArrayList<SampleItem> samples, SubmittedSampleRapidTest activity) {
        this.samples = samples;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_sample, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SampleItem item = samples.get(position);
        holder.TvItemName.setText(item.name);
        holder.TvItemUid.setText(item.uid);
        holder.TvItemMobile.setText(item.mobile);
        holder.TvItemDate.setText(item.sampleDate);
        holder.TvItemStatus.setText(item.status);
        int size = samples.size();
        // With pageSize 10: at 20 rows, binding row 19 fetches and sets requestedAt to 20. Ten
        // more rows make 30 and fetch again. An empty page leaves 20, which equals requestedAt,
        // and 5 rows make 25, which is not a multiple, so paging stops either way. An empty list
        // never fetches, since no position equals -1.
        if (position == size - 1 && size % activity.pageSize == 0 && size != requestedAt) {
            requestedAt = size;
            SubmittedSampleRapidTest.runFetchTask(activity);
        }
    }

    @Override
    public int getItemCount() {
        return samples.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView TvItemName, TvItemUid, TvItemMobile, TvItemDate, TvItemStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            TvItemName = itemView.findViewById(R.id.TvItemName);
            TvItemUid = itemView.findViewById(R.id.TvItemUid);
            TvItemMobile = itemView.findViewById(R.id.TvItemMobile);
            TvItemDate = itemView.findViewById(R.id.TvItemDate);
            TvItemStatus = itemView.findViewById(R.id.TvItemStatus);
        }
    }
}
