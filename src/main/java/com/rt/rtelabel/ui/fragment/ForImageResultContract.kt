package com.rt.rtelabel.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Launches the given picker intent and hands back the picked image's Uri, or null when cancelled.
 */
class ForImageResultContract : ActivityResultContract<Intent, Uri?>() {
    /**
     * The caller builds the picker intent, and it is launched unchanged.
     */
    override fun createIntent(context: Context, input: Intent): Intent = input

    /**
     * A cancel, any other result code, or an OK result without data all give null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}
