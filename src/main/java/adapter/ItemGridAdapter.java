/*
 * Binds AppItem entries to cells inflated from item_grid and pairs each entry with the icon
 * resource at the same index in a separate list. A tap on a cell hands the SideMenuListener the
 * entry's name, its url and the cell's current position. Because the two lists are indexed
 * together, iconResIds must be at least as long as items. updateList swaps only items and redraws
 * every cell.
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

import listener.SideMenuListener;
import model.AppItem;

/** The main grid: each cell shows a chosen provider's name and the icon at the cell's position. */
public class ItemGridAdapter extends RecyclerView.Adapter<ItemGridAdapter.ViewHolder> {
    private final Context context;
    private ArrayList<AppItem> items;
    private final ArrayList<Integer> iconResIds;
    private final SideMenuListener listener;

    /**
     * Both lists are stored as passed in, so later changes to them show up at the next bind.
     */
    public ItemGridAdapter(Context context, ArrayList items, ArrayList iconResIds, SideMenuListener listener) {
        this.context = context;
        this.items = items;
        this.iconResIds = iconResIds;
        this.listener = listener;
    }

    public void updateList(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppItem item = items.get(position);
        holder.name.setText(item.getName());
        // The icon is chosen by position, not by the item, so reordering items without reordering
        // iconResIds pairs names with different icons.
        holder.icon.setImageResource(iconResIds.get(position));
        // getAdapterPosition is read at tap time, so it follows moves made since binding. It
        // returns RecyclerView.NO_POSITION (-1) while the cell is being removed.
        holder.itemView.setOnClickListener(v -> listener.openSideItem(item.getName(), item.getUrl(), holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.itemIcon);
            name = view.findViewById(R.id.itemName);
        }
    }
}
