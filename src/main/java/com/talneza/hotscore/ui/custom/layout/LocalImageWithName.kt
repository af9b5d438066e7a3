/*
 * Displays a tile with a label, an icon and a count badge, all taken from string and drawable
 * resource ids. fillInfo must come before updateCount, activate or deactivate, because they read
 * the lateinit info, which throws UninitializedPropertyAccessException until it is set.
 * updateCount changes the stored Info in place and redraws. activate and deactivate switch between
 * the plain and activated drawables, set the scale to 1.1 or back to 1.0, and change the label
 * colour.
 */
package com.talneza.hotscore.ui.custom.layout

import android.content.Context
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.talneza.hotscore.R

class LocalImageWithName : FrameLayout {
  lateinit var info: LocalImageWithName.Info
  private val uName: TextView
  private val uImage: ImageView
  private val uCount: TextView

  constructor(context: Context?) : super(context) {
    View.inflate(getContext(), R.layout.local_image_with_name, this)
    uName = findViewById(R.id.name) as TextView
    uImage = findViewById(R.id.image) as ImageView
    uCount = findViewById(R.id.number_text) as TextView
  }

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    View.inflate(getContext(), R.layout.local_image_with_name, this)
    uName = findViewById(R.id.name) as TextView
    uImage = findViewById(R.id.image) as ImageView
    uCount = findViewById(R.id.number_text) as TextView
  }

  constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    View.inflate(getContext(), R.layout.local_image_with_name, this)
    uName = findViewById(R.id.name) as TextView
    uImage = findViewById(R.id.image) as ImageView
    uCount = findViewById(R.id.number_text) as TextView
  }

  /**
   * count is a var so that updateCount can change the same instance passed to fillInfo, and any
   * other holder of that Info sees the new count.
   */
  data class Info(val id: Int, @StringRes val name: Int, @DrawableRes val imageResIdPlain: Int,
                  @DrawableRes val imageResIdActivated: Int, var count: Int = 0)

  fun fillInfo(info: LocalImageWithName.Info) {
    this.info = info
    updateInfoValues()
  }

  fun updateCount(count: Int) {
    info.count = count
    updateInfoValues()
  }

  fun activate() {
    scaleX = 1.1f
    scaleY = 1.1f
    uName.setTextColor(resources.getColor(R.color.white))
    uImage.setImageResource(info.imageResIdActivated)
  }

  fun deactivate() {
    scaleX = 1.0f
    scaleY = 1.0f
    uName.setTextColor(resources.getColor(R.color._8a8c9e))
    uImage.setImageResource(info.imageResIdPlain)
  }

  /**
   * Always sets the plain drawable, so redrawing after activate reverts the icon but not the scale
   * or the text colour. The badge is shown only for positive counts: 0 gives GONE, and 3 shows
   * "3".
   */
  private fun updateInfoValues() {
    uName.setText(info.name)
    uImage.setImageResource(info.imageResIdPlain)
    uCount.setText(info.count.toString())
    uCount.visibility = if (info.count > 0) View.VISIBLE else View.GONE
  }
}
