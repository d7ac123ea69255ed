/*
 * Binds border-style choices into a list: items flagged isClean show a fixed disabled icon, and
 * the others load their image from the item's url through Glide with full disk caching. The row
 * whose url matches currentUrl gets the accent background and every other row is transparent.
 * Callers store the selection with setCurrentUrl and read it back with getSelectedData.
 */
package com.teldelor.labelrange.edit.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldelor.labelrange.R;
import com.teldelor.labelrange.edit.model.BorderListBean;

import java.util.Objects;

public final class ImageBorderAdapter extends BaseQuickAdapter<BorderListBean.ResultDTO, BaseViewHolder> {

    /**
     * Compared with each item's url while binding; setting it only stores the value, so rows
     * change colour the next time they are bound.
     */
    public String currentUrl = "";
    public boolean showTitle;
    Context context;

    public ImageBorderAdapter(Context context) {
        super(R.layout.adapter_image_type_border);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BorderListBean.ResultDTO description) {
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.icon);
        if (description.isClean) {
            imageView.setImageResource(R.mipmap.ic_disable);
        } else {
            Glide.with(context)
                    .load(description.url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
        baseViewHolder.setBackgroundResource(R.id.content, Objects.equals(currentUrl, description.url) ? R.color.colorAccent : R.color.transparancy);
    }

    public String getSelectedData() {
        return currentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }
}
