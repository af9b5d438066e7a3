/*
 * Shows sport entries with name, icon and indicator, and the row at the selected position gets a
 * green name, its active icon and a visible indicator. Selection is a position kept in the
 * adapter, not in the models. A tap or setSelectedPage stores it, redraws every row and then
 * passes the position and item to selectionCallback.
 */
package com.talneza.hotscore.ui.adapters

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.talneza.hotscore.R
import com.talneza.hotscore.base.recycler.BaseRecyclerAdapter
import com.talneza.hotscore.base.recycler.BaseRecyclerViewHolder
import com.talneza.hotscore.models.view.SportMenuListModel

class SportMenuRecyclerAdapter : BaseRecyclerAdapter<SportMenuListModel, SportMenuRecyclerAdapter.ViewHolder>() {

	interface ListItemSelectingCallback {
		fun onItemSelected(position: Int, item: SportMenuListModel)
	}

	override fun getLayoutIdForType(viewType: Int): Int
	{ return R.layout.sport_menu_recycler_view }

	override fun getViewHolderForType(view: View, viewType: Int): SportMenuRecyclerAdapter.ViewHolder
	{ return ViewHolder(view) }

	var selectionCallback: ListItemSelectingCallback? = null

	// -1 while no item is selected
	private var currentItem = -1

	inner class ViewHolder(v: View) : BaseRecyclerViewHolder<SportMenuListModel>(v) {

		private val uIndicator: ImageView = v.findViewById(R.id.indicator)
		private val uName: TextView = v.findViewById(R.id.name)
		private val uImage: ImageView = v.findViewById(R.id.image)

		override fun fillView(item: SportMenuListModel, position: Int)
		{
			uName.text = item.name
			if (isSelected(position)) {
				uName.setTextColor(Color.parseColor("#64c949"))
				uIndicator.visibility = View.VISIBLE
				uImage.setImageResource(item.imgAct)
			} else {
				uName.setTextColor(Color.WHITE)
				uImage.setImageResource(item.img)
				uIndicator.visibility = View.INVISIBLE
			}

			// The listener keeps the position from this bind, so rows must be rebound after list
			// changes to report the right index.
			itemView?.setOnClickListener { onPositionSelected(position)}
		}
	}

	internal fun onPositionSelected(position: Int)
	{
		currentItem = position

		notifyDataSetChanged()

		if (selectionCallback != null) {
			selectionCallback!!.onItemSelected(position, itemList[position])
		}
	}

	fun setSelectedPage(index: Int)
	{
		// Indexes at or past the size are ignored: with 3 items, 3 does nothing, while 2 selects
		// the last item and fires the callback.
		if (index < itemList.size) {
			onPositionSelected(index)
		}
	}

	private fun isSelected(position: Int): Boolean
	{ return position == currentItem }
}
