/*
 * TextView subclass whose three constructors each pass the context and any attributes to init. Its
 * body is empty, so the view draws and behaves as a plain TextView.
 */
package com.talneza.hotscore.ui.custom.layout.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class CTextView : TextView {
    constructor(context: Context) : super(context) { init(context, null) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context, attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) { init(context, attrs) }

    fun init(context: Context, attrs: AttributeSet?) {
    }

}
