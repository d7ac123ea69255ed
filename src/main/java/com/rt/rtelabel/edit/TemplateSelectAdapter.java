/*
 * Lists selectable text options in a RecyclerView, one TextView per TemplateSelectModel. Selected
 * items get the app theme colour as background and the rest get none. A tap on a row is passed
 * with its view and index to the registered OnClickItemLister. The adapter never changes selection
 * itself, so the caller updates the models and notifies.
 */
package com.rt.rtelabel.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.model.TemplateSelectModel;

import java.util.List;

public class TemplateSelectAdapter extends RecyclerView.Adapter<TemplateSelectAdapter.TemplateSelectAdapterHolder> {
    private Context context;
    private List<TemplateSelectModel> dates;

    public TemplateSelectAdapter(Context context, List<TemplateSelectModel> dates) {
        this.context = context;
        this.dates = dates;
    }

    @Override
    public TemplateSelectAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TemplateSelectAdapterHolder
                (LayoutInflater.from(context).inflate(R.layout.template_selete_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final TemplateSelectAdapterHolder holder, final int position) {
        TemplateSelectModel model = dates.get(position);
        holder.tv_template_selete_item.setText(model.getText());
        // Both branches are needed because holders are reused; without clearing, a row could keep
        // the highlight from an earlier bind.
        if (model.is_select()) {
            holder.tv_template_selete_item.setBackgroundColor
                    (context.getResources().getColor(R.color.app_theme_color));
        }else {
            holder.tv_template_selete_item.setBackground(null);
        }
        holder.tv_template_selete_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set, and the index reported is the one
                // captured at this bind.
                if (onClickItemLister!=null){
                    onClickItemLister.onClick(holder.tv_template_selete_item,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /**
     * One view type per position, so holders are reused only for the same index.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class TemplateSelectAdapterHolder extends RecyclerView.ViewHolder {
        TextView tv_template_selete_item;

        public TemplateSelectAdapterHolder(View itemView) {
            super(itemView);
            tv_template_selete_item = (TextView) itemView.findViewById(R.id.tv_template_select_item);

        }
    }
private OnClickItemLister onClickItemLister;
    public void setOnClickItemLister(OnClickItemLister onClickItemLister) {
        this.onClickItemLister = onClickItemLister;
    }

    /**
     * Receives the tapped TextView and the row index.
     */
    public interface OnClickItemLister {
        public void onClick(View view, int potioin);
    }
}
