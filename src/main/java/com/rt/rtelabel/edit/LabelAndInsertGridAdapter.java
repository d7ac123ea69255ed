/*
 * Feeds a grid of image-plus-caption cells from a list of LabelAndInsertModel, one cell per list
 * entry, in list order. Each row's views are cached in a holder stored as the view's tag, so
 * recycled rows skip findViewById and are simply rebound.
 */
package com.rt.rtelabel.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.model.LabelAndInsertModel;

import java.util.List;

public class LabelAndInsertGridAdapter extends BaseAdapter {
    private List<LabelAndInsertModel> dataList;
    private Context context;

    /**
     * The list is kept by reference, so changes the caller makes to it appear after
     * notifyDataSetChanged.
     */
    public LabelAndInsertGridAdapter(Context context, List<LabelAndInsertModel> datailist) {
        this.dataList = datailist;
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay tied to an item if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LabelAndInsertGridAdapterHolder viewHolder;
        // Inflation happens only when there is no recycled view to reuse.
        if (null == convertView) {
            viewHolder = new LabelAndInsertGridAdapterHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.label_and_insert_item, null,
                    false);
            ImageView iv_grid = convertView.findViewById(R.id.iv_grid);
            TextView tv_grid_desc = convertView.findViewById(R.id.tv_grid_desc);
            viewHolder.iv_grid = iv_grid;
            viewHolder.tv_grid_desc = tv_grid_desc;
            // The holder is stored as the tag so that later reuse can fetch both child views
            // without searching.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (LabelAndInsertGridAdapterHolder) convertView.getTag();
        }
        LabelAndInsertModel item_model = (LabelAndInsertModel) this.getItem(position);
        // Image and text are set on every bind, so a recycled row never keeps the previous item's
        // content.
        viewHolder.iv_grid.setImageBitmap(item_model.getBitmap());
        viewHolder.tv_grid_desc.setText(item_model.getDesc());
        return convertView;
    }

    static class LabelAndInsertGridAdapterHolder {
        ImageView iv_grid = null;
        TextView tv_grid_desc = null;
    }
}
