/*
 * Forwards back presses to listener, which must be assigned first; the callback starts disabled.
 */
package com.zalvevex.base

import androidx.activity.OnBackPressedCallback

class HandleOnBackPressedCallback : OnBackPressedCallback(false) {
    /**
     * 处理后退事件的回调
     */
    lateinit var listener: () -> Unit

    override fun handleOnBackPressed() {
        listener.invoke()
    }
}
