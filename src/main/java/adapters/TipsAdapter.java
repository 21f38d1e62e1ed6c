/*
 * Shows each TipItem as one row whose view, inflated from item_tip, is itself the TextView holding
 * the title. onBindViewHolder gives every row a click handler that passes the tip and the row's
 * current position to the TipsAdapterListener, so listener must be assigned before any row can be
 * tapped.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import models.TipItem;
import urban.city.stories.guide.R;

/** Lists the tips by title; a tapped row is handed to the listener. */
public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.TipViewHolder> {
    public final Context context;
    /**
     * The adapter keeps the given list itself; getItemCount and binding both read it directly.
     */
    public final List<TipItem> tips;
    public TipsAdapterListener listener;

    public TipsAdapter(Context context, List<TipItem> tips) {
        this.context = context;
        this.tips = tips;
    }

    @Override
    public TipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TipViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tip, parent, false));
    }

    @Override
    public void onBindViewHolder(final TipViewHolder holder, int position) {
        final TipItem tip = tips.get(position);
        holder.title.setText(tip.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so the position stays right even if
                // rows moved after binding.
                listener.botOnclick(tip, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    public interface TipsAdapterListener {
        void botOnclick(TipItem tipItem, int position);
    }

    public static class TipViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public TipViewHolder(View itemView) {
            super(itemView);
            // Requires the root of item_tip to be a TextView; any other root type makes this cast
            // throw.
            title = (TextView) itemView;
        }
    }
}
