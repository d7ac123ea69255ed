/*
 * Shows the template type choices as single text rows and marks the selected one with the app
 * theme color. Selection comes from each model's is_select flag and is only read here; a tap
 * passes the text view and its index to the OnClickItemLister, and the caller must update the
 * flags and notify for the highlight to move.
 */
package com.teldelor.labelrange.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.model.TemplateSelectModel;

import java.util.List;

/*
    标签编辑模板类型选择
*/
public class TemplateSelectAdapter extends RecyclerView.Adapter<TemplateSelectAdapter.TemplateSelectAdapterHolder> {
    /**
     * Optional; when it is null, taps on a row are ignored.
     */
    private OnClickItemLister onClickItemLister;

    public void setOnClickItemLister(OnClickItemLister onClickItemLister) {
        this.onClickItemLister = onClickItemLister;
    }

    /**
     * The caller's list, kept by reference; its size is the item count.
     */
    private List<TemplateSelectModel> dates;
    private Context context;

    public TemplateSelectAdapter(Context context, List<TemplateSelectModel> dates) {
        this.context = context;
        this.dates = dates;
    }


    @NonNull
    @Override
    public TemplateSelectAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TemplateSelectAdapterHolder(LayoutInflater.from(context).inflate(R.layout.template_selete_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TemplateSelectAdapterHolder holder, final int position) {
        TemplateSelectModel model = dates.get(position);
        holder.tv_template_selete_item.setText(model.getText());
        // The else branch clears the background because the same holder can be bound again after a
        // notify, and it would otherwise keep the theme color set before.
        if(model.is_select()){
            holder.tv_template_selete_item.setBackgroundColor(context.getResources().getColor(R.color.app_theme_color));
        }else{
            holder.tv_template_selete_item.setBackground(null);
        }
        holder.tv_template_selete_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickItemLister!=null){
                    onClickItemLister.onClick(holder.tv_template_selete_item,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are only reused for the row they were
        // first built for.
        return position;
    }

    static class TemplateSelectAdapterHolder extends RecyclerView.ViewHolder {
        TextView tv_template_selete_item;

        public TemplateSelectAdapterHolder(View itemView) {
            super(itemView);
            tv_template_selete_item=itemView.findViewById(R.id.tv_template_select_item);
        }
    }

    public interface OnClickItemLister{
        void onClick(View view, int index);
    }
}
