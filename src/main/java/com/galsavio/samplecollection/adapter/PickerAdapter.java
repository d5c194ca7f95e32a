/*
 * Binds a list of IdNamePair options to picker_item rows and reports a tapped option to a
 * PickerItemListener. The list is kept by reference, so whoever changes it must notify the
 * adapter.
 */
package com.galsavio.samplecollection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsavio.samplecollection.R;
import com.galsavio.samplecollection.model.IdNamePair;

import java.util.ArrayList;

// The rows of a pick list; a tap hands the row's option to the listener
public class PickerAdapter extends RecyclerView.Adapter<PickerAdapter.ViewHolder> {
    private final ArrayList<IdNamePair> items;
    private final Context context;
    private final PickerItemListener listener;

    public PickerAdapter(ArrayList<IdNamePair> items, Context context, PickerItemListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.picker_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured per bind, and each bind sets a new click listener, so a reused holder always
        // reports the option it currently shows.
        final IdNamePair item = items.get(position);
        holder.TvPickerName.setText(item.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelected(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so binding a row does not search the view tree again.
         */
        public final TextView TvPickerName;

        public ViewHolder(View itemView) {
            super(itemView);
            TvPickerName = itemView.findViewById(R.id.TvPickerName);
        }
    }
}
