/*
 * Keeps the running application in a global; reading instance before onCreate has run throws.
 */
package com.baiguoleague.business.core

import android.app.Application

class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        /** The running application, set when it is created. */
        lateinit var instance: BaseApplication
            private set
    }
}
