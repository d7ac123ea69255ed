package com.rt.rtelabel.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.rt.rtelabel.CropImagesActivity

/**
 * Opens the crop screen on several images at once (a multiple share); each image becomes one page.
 */
object CropHelper {
    fun toCrop(uris: ArrayList<Uri>, context: Context) {
        // The Uris go under the extra key "URIS". An ArrayList is needed for
        // putParcelableArrayListExtra.
        context.startActivity(
            Intent(context, CropImagesActivity::class.java).putParcelableArrayListExtra("URIS", uris)
        )
    }
}
