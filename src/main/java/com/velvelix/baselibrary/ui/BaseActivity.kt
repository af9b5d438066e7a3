package com.velvelix.baselibrary.ui

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

/**
 * Shows the subclass's layout, then lets the subclass bind its views in renderView().
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    abstract fun renderView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        renderView()
    }
}
