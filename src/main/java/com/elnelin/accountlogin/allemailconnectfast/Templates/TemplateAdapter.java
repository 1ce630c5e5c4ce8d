/*
 * Shows each generated text in an item_template row and keeps one selected index, starting at 0,
 * shown through the row view's selected state. A tap moves the selection and asks RecyclerView to
 * rebind the old and new rows so that both redraw. It then passes the position, text and holder to
 * OnTemplateClickListener.
 */
package com.elnelin.accountlogin.allemailconnectfast.Templates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.accountlogin.allemailconnectfast.R;

import java.util.ArrayList;

/** The generated mail texts, side by side; a tap selects one and marks it. */
public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder> {
    private final Context context;
    private final ArrayList<String> items;
    private final OnTemplateClickListener listener;
    /**
     * Starts at 0, so the first text shows as selected before any tap.
     */
    private int selected = 0;

    public TemplateAdapter(Context context, ArrayList items, OnTemplateClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TemplateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TemplateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TemplateViewHolder holder, int position) {
        holder.textView.setText(items.get(position));
        // Set on every bind so a recycled view does not keep the mark of the row it showed before.
        holder.itemView.setSelected(position == selected);
        // The listener sits on the text view, not the whole row, so only taps on the text change
        // the selection.
        holder.textView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            int before = selected;
            selected = pos;
            // The old row is rebound to clear its mark and the new row to set it. Tapping the row
            // that is already selected notifies the same position twice.
            notifyItemChanged(before);
            notifyItemChanged(pos);
            listener.onTemplateClick(pos, items.get(pos), holder);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnTemplateClickListener {
        void onTemplateClick(int position, String text, TemplateViewHolder holder);
    }

    public static class TemplateViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        TemplateViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.templateText);
        }
    }
}
