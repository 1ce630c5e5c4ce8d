/*
 * Binds SavedTemplate entries to rows from item_saved_template, showing kept values and wiring two
 * actions per row. Delete hands the listener only a purpose category. A tap starts
 * Email_SendMailActivity with StoreBox true and the saved details as Et1 upwards, the same keys
 * the details screen writes. Replacing the list and redrawing it are separate calls, so
 * setTemplates must be followed by refresh.
 */
package com.elnelin.accountlogin.allemailconnectfast.Templates;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.accountlogin.allemailconnectfast.R;

import java.util.ArrayList;

import templatemodel.SavedTemplate;

/**
 * The kept mail texts: title, date and text. Delete asks the listener to drop the row's category; a
 * tap reopens the texts on the send screen from the kept values.
 */
public class SavedTemplateAdapter extends RecyclerView.Adapter<SavedTemplateAdapter.ViewHolder> {
    private final Context context;
    private ArrayList<SavedTemplate> templates;
    private final SavedTemplateListener listener;

    public SavedTemplateAdapter(Context context, ArrayList<SavedTemplate> templates, SavedTemplateListener listener) {
        this.context = context;
        this.templates = templates;
        this.listener = listener;
    }

    /**
     * Only swaps the reference; the view redraws from the new list after refresh is called.
     */
    public void setTemplates(ArrayList<SavedTemplate> templates) {
        this.templates = templates;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_saved_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SavedTemplate t = templates.get(position);
        holder.title.setText(t.getSubcategory());
        holder.date.setText(t.getDate());
        holder.text.setText(t.getText());
        // Only the category is passed, not the row or its position, so the listener works out what
        // to delete from the category alone.
        holder.delete.setOnClickListener(v -> listener.deleteTemplate(t.getPurposeCategory()));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, Email_SendMailActivity.class)
                    .putExtra("StoreBox", true)
                    .putExtra("Subcategory", t.getSubcategory())
                    .putExtra("PurposeCategory", t.getPurposeCategory());
            // Keys follow the array's order from Et1. Fewer than ten details leave the higher keys
            // absent, and more send keys beyond Et10.
            String[] details = t.getDetails();
            for (int i = 0; i < details.length; i++) {
                intent.putExtra("Et" + (i + 1), details[i]);
            }
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    public interface SavedTemplateListener {
        void deleteTemplate(String purposeCategory);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView date;
        final TextView text;
        final ImageView delete;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.savedTitle);
            date = view.findViewById(R.id.savedDate);
            text = view.findViewById(R.id.savedText);
            delete = view.findViewById(R.id.savedDelete);
        }
    }
}
