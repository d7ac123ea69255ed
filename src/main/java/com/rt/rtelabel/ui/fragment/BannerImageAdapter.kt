/*
 * Binds each banner item's picture, loaded by Glide from picUrl, into the holder's image view,
 * stretched to fill it and drawn with rounded corners.
 */
package com.rt.rtelabel.ui.fragment

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.rt.rtelabel.models.BannerBean
import com.youth.banner.holder.BannerImageHolder

/**
 * Home's banner pictures, loaded by Glide with rounded corners.
 */
class BannerImageAdapter(data: List<BannerBean.ItemBean>) :
    com.youth.banner.adapter.BannerImageAdapter<BannerBean.ItemBean>(data) {

    override fun onBindView(holder: BannerImageHolder, data: BannerBean.ItemBean, position: Int, size: Int) {
        // FIT_XY is set before the load, so the picture fills the whole view whatever its aspect
        // ratio.
        holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
        // Glide is tied to the holder's view, and RoundedCorners(20) rounds the corners with a
        // radius of 20 pixels.
        Glide.with(holder.itemView)
            .load(data.picUrl)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
            .into(holder.imageView)
    }
}
