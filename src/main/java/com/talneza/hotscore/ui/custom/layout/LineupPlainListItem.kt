/*
 * Shows a row of up to two ImageWithName views, one on the left and one on the right. Each
 * constructor inflates the same layout into this frame and looks up both children, so that layout
 * must hold ImageWithName views with the ids left_item and right_item. setContent takes a pair of
 * optional entries and hides the side whose entry is null.
 */
package com.talneza.hotscore.ui.custom.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.talneza.hotscore.R

class LineupPlainListItem : FrameLayout {
  private val uLeftItem: ImageWithName
  private val uRightItem: ImageWithName

  constructor(context: Context?) : super(context) {
    View.inflate(getContext(), R.layout.lineup_plain_list_item_layout, this)
    uLeftItem = findViewById(R.id.left_item) as ImageWithName
    uRightItem = findViewById(R.id.right_item) as ImageWithName
  }

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    View.inflate(getContext(), R.layout.lineup_plain_list_item_layout, this)
    uLeftItem = findViewById(R.id.left_item) as ImageWithName
    uRightItem = findViewById(R.id.right_item) as ImageWithName
  }

  constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    View.inflate(getContext(), R.layout.lineup_plain_list_item_layout, this)
    uLeftItem = findViewById(R.id.left_item) as ImageWithName
    uRightItem = findViewById(R.id.right_item) as ImageWithName
  }

  fun setContent(info: Info) {
    setVisibilityAndInfo(uLeftItem, info.leftInfo)
    setVisibilityAndInfo(uRightItem, info.rightInfo)
  }

  /**
   * Visibility is set in both branches, so a view hidden by an earlier call with null is shown
   * again when a later call gives it data. GONE also frees the hidden side's space in the layout.
   */
  private fun setVisibilityAndInfo(uItem: ImageWithName, info: ImageWithName.Info?) {
    if (info == null) {
      uItem.visibility = View.GONE
    } else {
      uItem.visibility = View.VISIBLE
      uItem.fillValues(info)
    }
  }

  data class Info(val leftInfo: ImageWithName.Info?, val rightInfo: ImageWithName.Info?)
}
