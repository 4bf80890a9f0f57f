// Stand-in for Flutter's platform-view types: a platform view and a view factory.
package io.flutter.plugin.platform

import android.content.Context
import android.view.View
import ca.r_2

interface f_2 {
    fun getView(): View
    fun a()
}

abstract class g_2(val codec: r_2) {
    abstract fun b(context: Context?, viewId: Int, args: Any?): f_2
}
