/*
 * Shows day entries as text cells, with the active entry in white and today's entry on green with
 * the today label. Selection lives in each model's isActive flag. onItemSelected clears all flags,
 * sets the tapped one, redraws and notifies onDateModelChosenCallback, while
 * changeDateWithNoCallback selects by calendar day without notifying.
 */
package com.talneza.hotscore.ui.adapters

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView

import com.talneza.hotscore.R
import com.talneza.hotscore.base.recycler.BaseRecyclerAdapter
import com.talneza.hotscore.base.recycler.BaseRecyclerViewHolder
import com.talneza.hotscore.models.view.DateMenuItemModel
import com.talneza.hotscore.utils.CalendarUtils

class DateMenuAdapter : BaseRecyclerAdapter<DateMenuItemModel, DateMenuAdapter.ViewHolder>() {
	
	interface OnDateModelChosenCallback {
		fun onDateModelChosen(model: DateMenuItemModel)
	}
	
	var onDateModelChosenCallback: OnDateModelChosenCallback? = null
	
	override fun getLayoutIdForType(viewType: Int): Int
	{ return R.layout.date_menu_adapter_item }
	
	override fun getViewHolderForType(view: View, viewType: Int): DateMenuAdapter.ViewHolder
	{ return ViewHolder(view) }
	
	private fun isToday(item: DateMenuItemModel): Boolean
	{ return CalendarUtils.isToday(item.dateMilli) }
	
	private fun isSameDay(timeMilliFirst: Long, timeMilliSecond: Long): Boolean
	{ return CalendarUtils.isSameDay(timeMilliFirst, timeMilliSecond) }
	
	inner class ViewHolder(v: View) : BaseRecyclerViewHolder<DateMenuItemModel>(v) {
		
		private val uDateText: TextView
		
		init {
			// The item layout's root view must be a TextView, or this cast throws
			// ClassCastException.
			uDateText = v as TextView
		}
		
		override fun fillView(item: DateMenuItemModel, position: Int)
		{
			if (item.isActive) {
				uDateText.setTextColor(ContextCompat.getColor(uDateText.context, R.color.white))
			}
			else {
				uDateText.setTextColor(ContextCompat.getColor(uDateText.context, R.color._777999))
			}
			
			// The today check overrides the name, so today's cell shows the today string whether
			// it is active or not.
			if (isToday(item)) {
				uDateText.setBackgroundColor(ContextCompat.getColor(uDateText.context, R.color._30b860))
				uDateText.setText(R.string.today)
			}
			else {
				uDateText.setBackgroundColor(ContextCompat.getColor(uDateText.context, R.color.transparent))
				uDateText.text = item.name
			}
			
			uDateText.setOnClickListener({
				onItemSelected(item)
			})
		}
	}
	
	internal fun onItemSelected(item: DateMenuItemModel)
	{
		// Clearing first leaves just the tapped item active, and all rows are redrawn because the
		// old active row could be anywhere.
		deactivateAllItems()
		item.isActive = true
		
		notifyDataSetChanged()
		
		if (onDateModelChosenCallback != null) {
			onDateModelChosenCallback!!.onDateModelChosen(item)
		}
	}
	
	private fun deactivateAllItems()
	{
		for (model in itemList) {
			model.isActive = false
		}
	}
	
	fun getCurrentActivePosition(): Int
	{
		var i = 0
		for (model in itemList) {
			if (model.isActive) {
				return i
			}
			i++
		}
		// Reached when no model is active or the list is empty, so callers cannot tell that case
		// from the first item being active.
		return 0
	}
	
	fun changeDateWithNoCallback(forTimeMilli: Long)
	{
		deactivateAllItems()
		for (model in itemList) {
			// Matches by calendar day, so a time anywhere in a model's day activates it, and with
			// no match nothing stays active.
			if (isSameDay(forTimeMilli, model.dateMilli)) {
				model.isActive = true
			}
		}
		
		notifyDataSetChanged()
	}
}
