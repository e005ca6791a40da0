package com.lorbevel.alwaysondisplay.alwayson.display.amoled.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses can rely on binding having run before setSize is called.
        binding()
        setSize()
    }

    /**
     *
     * abstract function will be override in successor activity
     * init control in activity and binding event function
     */
    protected abstract fun binding()
    protected abstract fun setSize()


}
