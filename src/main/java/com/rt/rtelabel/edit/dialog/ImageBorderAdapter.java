/*
 * Binds border choices into list rows: each row shows a fixed disabled icon for an isClean item,
 * or the item's image loaded by Glide. A row gets the accent background when its url equals
 * currentUrl. The selection is kept only in that field and is read back by getSelectedData.
 */
package com.rt.rtelabel.edit.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rt.rtelabel.R;
import com.rt.rtelabel.edit.model.BorderListBean;

import java.util.Objects;

public final class ImageBorderAdapter extends BaseQuickAdapter<BorderListBean.ResultDTO, BaseViewHolder> {
    Context context;
    public String currentUrl = "";
    public boolean showTitle;
    public ImageBorderAdapter(Context context) {
        super(R.layout.adapter_image_type_border);
        this.context= context;
    }

    @Override
    protected void convert(BaseViewHolder holder, BorderListBean.ResultDTO data) {
        ImageView imageView = holder.getView(R.id.icon);
        if (data.isClean) {
            imageView.setImageResource(R.mipmap.ic_disable);
        }else{
            // DiskCacheStrategy.ALL keeps both the fetched image and its resized form on disk, so
            // scrolling back to a row reuses the cached image.
            Glide.with(context).load(data.url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
        // Objects.equals also matches two nulls. An isClean row still highlights if its url equals
        // currentUrl, even though its url is never loaded.
        holder.setBackgroundResource(R.id.content,Objects.equals(currentUrl,data.url) ? R.color.colorAccent : R.color.transparancy);
    }

    public String getSelectedData() {
        return currentUrl;
    }

    /**
     * 点击添加选中效果
     */
    public void setCurrentUrl(String currentUrl) {
        // Only stores the value. Rows show the new highlight the next time they are bound, for
        // example after notifyDataSetChanged.
        this.currentUrl = currentUrl;
    }
}
