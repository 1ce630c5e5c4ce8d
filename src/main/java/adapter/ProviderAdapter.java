/*
 * Shows EmailProvider rows from item_provider and draws each row's check mark from an
 * ItemRepository that the adapter builds from its context. On every bind the mark is set from
 * repository.isSelected. A tap reads that state again, inverts it and calls the ProviderListener
 * to select or deselect by name. The adapter itself never writes the repository. The mark drawn
 * right after a tap shows the expected new state, and the next bind redraws from whatever
 * isSelected then reports.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.accountlogin.allemailconnectfast.R;

import java.util.ArrayList;

import data.ItemRepository;
import listener.ProviderListener;
import model.EmailProvider;

/** The provider picker's rows: icon, name and a mark that a tap toggles, as the repository keeps it. */
public class ProviderAdapter extends RecyclerView.Adapter<ProviderAdapter.ViewHolder> {
    private ArrayList<EmailProvider> items;
    private final Context context;
    private final ProviderListener listener;
    private final ItemRepository repository;

    public ProviderAdapter(ArrayList<EmailProvider> items, Context context, ProviderListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        // Each adapter gets its own repository instance. Selection is looked up by provider name,
        // so two providers with the same name share one mark.
        this.repository = new ItemRepository(context);
    }

    public void updateItems(ArrayList<EmailProvider> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_provider, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EmailProvider provider = items.get(position);
        holder.icon.setImageResource(provider.getIconRes());
        holder.name.setText(provider.getName());
        mark(holder, repository.isSelected(provider.getName()));
        holder.itemView.setOnClickListener(v -> {
            // The state is read at tap time rather than captured at bind, so repeated taps
            // alternate: the first tap on an unselected row selects it and the second deselects
            // it.
            boolean select = !repository.isSelected(provider.getName());
            if (select) {
                listener.onProviderSelected(provider.getName(), provider.getUrl());
            } else {
                listener.onProviderDeselected(provider.getName());
            }
            mark(holder, select);
        });
    }

    /**
     * Only switches the check icon between the done and not-done drawables; it stores nothing.
     */
    private void mark(ViewHolder holder, boolean selected) {
        holder.check.setImageResource(selected ? R.drawable.ic_language_done : R.drawable.ic_language_not_done);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final ImageView check;

        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.providerIcon);
            name = view.findViewById(R.id.providerName);
            check = view.findViewById(R.id.providerCheck);
        }
    }
}
