/*
 * Reads the unlock ad mode from the activity's launch intent and falls back to MODE_SPECIFIC.
 */
package com.weltatra.ztdh.app.activity.video

import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode

class UnlockAdModeProvider(private val activity: DramaDetailActivity) : () -> DJXDramaUnlockAdMode {
    override fun invoke(): DJXDramaUnlockAdMode {
        // as? gives null when the extra is missing or of another type, which selects the fallback.
        val adMode = activity.intent.getSerializableExtra("key_drama_ad_mode") as? DJXDramaUnlockAdMode
        return adMode ?: DJXDramaUnlockAdMode.MODE_SPECIFIC
    }
}
