/*
 * Shows label templates in a RecyclerView, one row per TempTranModel in the caller's list, each
 * with a preview image, a name-and-size caption and optional delete and select icons. Binding
 * reads the shared list and the show-delete flag. Every touch on a row or its icons goes to one
 * registered ItemOnClickLister with the row index and that row's select icon. The caller decides
 * what selection or deletion means, updates the models and notifies the adapter.
 */
package com.rt.rtelabel.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.manager.ImageManager;
import com.rt.rtelabel.edit.model.TempTranModel;

import java.util.List;

/**
 * 模板Adapter
 */
public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateHolder> {
    private Context context;
    /**
     * Held by reference rather than copied, so the caller's later edits to this list appear once
     * the adapter is notified.
     */
    private List<TempTranModel> dates;
    /**
     * Read only during binding, so a change takes effect only when rows are bound again.
     */
    private boolean isShowDelete = false;//是否显示删除按钮或选中按钮，默认为false

    public TemplateAdapter(Context context, List<TempTranModel> TempTranModelArrayList) {
        this.context = context;
        this.dates = TempTranModelArrayList;
    }

    @Override
    public TemplateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TemplateHolder(LayoutInflater.from(context).inflate(R.layout.template_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final TemplateHolder holder, final int position) {
        // Hides the buttons when deletion is off and shows them when deletion is on.
        if (!isShowDelete) {//不显示删除按钮和选中按钮
            holder.iv_label_delete.setVisibility(View.GONE);
            holder.iv_label_select.setVisibility(View.GONE);
        } else {
            holder.iv_label_delete.setVisibility(View.VISIBLE);
            holder.iv_label_select.setVisibility(View.VISIBLE);
        }
        TempTranModel model = dates.get(position);
        String name = model.getText();
        // Each listener captures the position of this bind, so it reports that index until the row
        // is bound again; taps are ignored while no listener is set.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickLister != null) {
                    itemOnClickLister.onClick(position, holder.iv_label_select);
                }
            }
        });


        holder.root.setOnLongClickListener(view -> {
            if (itemOnClickLister != null) {
                itemOnClickLister.onLongClick(position, holder.iv_label_select);
            }
            return true;
        });
        // Caption and preview are written only when a preview string exists; for example, name Box
        // with width 40 and height 30 shows Box(40×30). With no preview, the holder keeps whatever
        // the layout or an earlier bind left.
        if (model.getLabelViewBack() != null) {
            holder.iv_labelviewBack.setImageBitmap(ImageManager.getInstance().string2Bitmap(model.getLabelViewBack()));
            holder.tv_label_name.setText(model.getName() + "(" + model.getWidth() + "×" + model.getHeight() + ")");
        }
        // Set on every bind so a reused holder never shows the selection state from an earlier
        // bind.
        if (model.isSelect()) {
            holder.iv_label_select.setImageResource(R.mipmap.button_select);
        } else {
            holder.iv_label_select.setImageResource(R.mipmap.button_no_select);
        }

        holder.iv_label_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickLister != null) {
                    itemOnClickLister.onClickDelete(position, holder.iv_label_select);
                }
            }
        });

        holder.iv_label_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickLister != null) {
                    itemOnClickLister.onClickSelect(position, holder.iv_label_select);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /**
     * Giving each position its own view type means RecyclerView reuses a holder only for the same
     * index; onCreateViewHolder ignores the type, so every type inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class TemplateHolder extends RecyclerView.ViewHolder {
        View root;
        int width;
        int height;
        ImageView iv_labelviewBack;
        TextView tv_label_name;
        ImageView iv_label_delete;
        ImageView iv_label_select;

        public TemplateHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            iv_labelviewBack = itemView.findViewById(R.id.label_view_back);
            tv_label_name = itemView.findViewById(R.id.tv_label_name);

            iv_label_select = itemView.findViewById(R.id.iv_label_select);
            iv_label_delete = itemView.findViewById(R.id.iv_label_delete);

        }
    }

    /**
     * Every callback receives the row index and that row's select icon, so the handler can swap
     * the icon image directly.
     */
    public interface ItemOnClickLister {
        void onClick(int positon, ImageView iv_label_select);

        //长按弹出
        void onLongClick(int positon, ImageView iv_label_select);

        void onClickDelete(int positon, ImageView iv_label_select);

        void onClickSelect(int positon, ImageView iv_label_select);
    }

    private ItemOnClickLister itemOnClickLister;

    public void setItemOnClickLister(ItemOnClickLister itemOnClickLister) {
        this.itemOnClickLister = itemOnClickLister;
    }

    /**
     * Only stores the flag; rows already bound keep their icons until rebound, for instance
     * through notifyDataSetChanged.
     */
    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

}
