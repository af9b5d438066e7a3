/*
 * Shows a vertical list of day entries built from CalendarUtils for a DAY_RANGE-day span and
 * reports the user's pick through an optional callback. The list is filled once in renderView,
 * which must run before centerChosenDate or any other use of the recycler. Selection state lives
 * in the adapter. changeDateWithNoCallback moves it without notifying this fragment's listener,
 * while a user choice travels from adapter to onDateModelChosen to dateChangeCallback.
 */
package com.talneza.hotscore.ui.fragments.menu.date

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.talneza.hotscore.R
import com.talneza.hotscore.models.view.DateMenuItemModel
import com.talneza.hotscore.ui.adapters.DateMenuAdapter
import com.talneza.hotscore.ui.fragments.menu.BaseMenuFragment
import com.talneza.hotscore.utils.CalendarUtils

class DateMenuFragment
    : BaseMenuFragment(), DateMenuAdapter.OnDateModelChosenCallback {

    private lateinit var uRecycler: RecyclerView
    private val adapter = DateMenuAdapter()

    var dateChangeCallback: DateChangedCallback? = null

    override fun getLayoutId(): Int = R.layout.fragment_date_menu

    // The recycler must be wired to the adapter before items are replaced, so the first data set
    // is bound.
    override fun renderView(v: View) {
        initRecycler(v)
        val menuList = getDateForRecycler()
        adapter.replaceItems(menuList)
    }


    // Scrolls so that the chosen item ends up in the vertical middle of the list
    fun centerChosenDate() {
        val chosenPos = adapter.getCurrentActivePosition()
        val recyclerHeight = uRecycler.height
        // Takes the height of the first laid-out child as the height of every row, so at least one
        // child must be present when this runs.
        val itemHeight = uRecycler.getChildAt(0).height
        // Computes the absolute offset that centres the row. For example, position 3, rows of 100
        // and a recycler of 600 give 300 - 300 + 50 = 50. If the list is already scrolled by 20,
        // the call below then scrolls by 30.
        val shift = chosenPos * itemHeight  - recyclerHeight / 2 + itemHeight / 2
        val currentScrollY = uRecycler.computeVerticalScrollOffset()

        uRecycler.smoothScrollBy(0, shift - currentScrollY)
    }

    fun changeDateWithNoCallback(timeMilli: Long) {
        adapter.changeDateWithNoCallback(timeMilli)
    }


    private fun getDateForRecycler(): List<DateMenuItemModel> {
        return CalendarUtils.getDayLongsForTodayForRange(DAY_RANGE)
                .map {
                    DateMenuItemModel(
                            CalendarUtils.getTextForItem(it), it, CalendarUtils.isToday(it))
                }
    }

    private fun initRecycler(v: View) {
        uRecycler = v.findViewById(R.id.recycler)

        uRecycler.layoutManager = LinearLayoutManager(v.context)
        uRecycler.adapter = adapter
        // This fragment becomes the adapter's listener, so user picks reach onDateModelChosen.
        adapter.onDateModelChosenCallback = this
    }

    override fun onDateModelChosen(dateMenuItemModel: DateMenuItemModel) {
        dateChangeCallback?.onDateMenuItemChosen(dateMenuItemModel)
    }


    interface DateChangedCallback {
        fun onDateMenuItemChosen(dateMenuItemModel: DateMenuItemModel)
    }

    companion object {
        /**
         * Number of days passed to CalendarUtils when building the list.
         */
        const val DAY_RANGE = 7
    }

}
