/*
 * Inflates a user row with an image and two text views into this LinearLayout. It exposes those
 * views publicly, so callers set their content directly.
 */
package com.talneza.hotscore.ui.custom.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talneza.hotscore.R

class UserInfoLayout : LinearLayout {

    constructor(context: Context?) : super(context) { init() }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) { init() }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init() }

    lateinit var uImage: ImageView
    lateinit var uName: TextView
    lateinit var uShortName: TextView

    /**
     * All three constructors call this, and the lateinit fields can be used only after it has run.
     */
    private fun init() {
        View.inflate(context, R.layout.user_info_layout, this)
        uName = findViewById(R.id.name)
        uShortName = findViewById(R.id.short_name)
        uImage = findViewById(R.id.image)
    }
}
