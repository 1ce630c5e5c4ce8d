/*
 * Binds a fixed list of ChooseOption entries to rows from item_choose_type, showing each option's
 * icon and title. A tap is reported to OnItemClickListener. The list is final and never replaced,
 * so whoever owns it must call a notify method after changing it.
 */
package com.elnelin.accountlogin.allemailconnectfast.Templates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.accountlogin.allemailconnectfast.R;

import java.util.ArrayList;

import model.ChooseOption;

/** The rows of the template screens: icon and title; a tap reports the row's position and option. */
public class ChooseTypeAdapter extends RecyclerView.Adapter<ChooseTypeAdapter.ViewHolder> {
    private final ArrayList<ChooseOption> options;
    private final OnItemClickListener listener;

    public ChooseTypeAdapter(ArrayList<ChooseOption> options, OnItemClickListener listener) {
        this.options = options;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, since this adapter keeps no context of its own.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChooseOption option = options.get(position);
        holder.icon.setImageResource(option.getIcon());
        holder.title.setText(option.getTitle());
        // The position is read at tap time, while the option is the one captured when the row was
        // bound.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition(), option));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ChooseOption option);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.optionIcon);
            title = view.findViewById(R.id.optionTitle);
        }
    }
}
