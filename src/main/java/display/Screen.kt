package display

import android.content.Context

/** The screen's width in dp. */
val Context.screenWidth: Int
    get() = (resources.displayMetrics.widthPixels / resources.displayMetrics.density).toInt()

/** The screen's height in dp. */
val Context.screenHeight: Int
    get() = (resources.displayMetrics.heightPixels / resources.displayMetrics.density).toInt()
