/*
 * Implements the app header bar: a title, a date line, and menu, search and calendar buttons whose
 * clicks go to an optional Callbacks listener. updateState stores one of the State presets and
 * applies it. The preset decides whether the left button shows a burger or a back icon and whether
 * the date and calendar are shown. The icon choice is kept in isBurgerActive, and the single
 * left-button click handler reads it to choose between onBackClicked and onMenuClicked. Clicks are
 * dropped while callback is null.
 */
package com.talneza.hotscore.ui.custom.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.talneza.hotscore.R
import com.talneza.hotscore.interactors.app.AppMainHeader

class MainHeader : FrameLayout, AppMainHeader {
  private val uMenu: ImageView
  private val uTitle: TextView
  private val uDate: TextView
  private val uSearch: ImageView
  private val uCalendar: ImageView
  var callback: Callbacks? = null
  /**
   * Starts as ALL_DIVISION, but applyState is not run during construction, so the views keep what
   * the layout declares until the first updateState.
   */
  private var state: State = State.ALL_DIVISION
  /**
   * Written only in changeMenu, together with the icon, so it always matches the drawable on
   * uMenu.
   */
  private var isBurgerActive: Boolean = true

  enum class State {
    DIVISION_INNER,
    ALL_DIVISION,
    OTHER_TAB_MENU,
    STANDING_INNER,
    DIVISION_STANDING,
    LIVE_GAMES
  }

  interface Callbacks {
    fun onMenuClicked()

    fun onBackClicked()

    fun onSearchClicked()

    fun onCalendarClicked()
  }

  constructor(context: Context?) : super(context) {
    View.inflate(getContext(), R.layout.main_header, this)
    uMenu = findViewById(R.id.uMenu) as ImageView
    uTitle = findViewById(R.id.uTitle) as TextView
    uDate = findViewById(R.id.uDate) as TextView
    uSearch = findViewById(R.id.uSearch) as ImageView
    uCalendar = findViewById(R.id.uCalendar) as ImageView
    setClickListeners()
  }

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    View.inflate(getContext(), R.layout.main_header, this)
    uMenu = findViewById(R.id.uMenu) as ImageView
    uTitle = findViewById(R.id.uTitle) as TextView
    uDate = findViewById(R.id.uDate) as TextView
    uSearch = findViewById(R.id.uSearch) as ImageView
    uCalendar = findViewById(R.id.uCalendar) as ImageView
    setClickListeners()
  }

  constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    View.inflate(getContext(), R.layout.main_header, this)
    uMenu = findViewById(R.id.uMenu) as ImageView
    uTitle = findViewById(R.id.uTitle) as TextView
    uDate = findViewById(R.id.uDate) as TextView
    uSearch = findViewById(R.id.uSearch) as ImageView
    uCalendar = findViewById(R.id.uCalendar) as ImageView
    setClickListeners()
  }

  override fun updateTitle(title: String) {
    uTitle.setText(title)
  }

  override fun updateDate(date: String) {
    uDate.text = date
  }

  override fun updateState(state: State) {
    this.state = state
    applyState()
  }

  /**
   * Each branch sets all three controls, so the result does not depend on the previous state. For
   * example, LIVE_GAMES gives a burger icon, a visible date and a hidden calendar, while
   * DIVISION_INNER gives a back icon with both the date and the calendar shown.
   */
  private fun applyState() {
    when (state) {
      State.DIVISION_INNER -> {
        changeMenu(false)
        uDate.visibility = View.VISIBLE
        uCalendar.visibility = View.VISIBLE
      }
      State.OTHER_TAB_MENU -> {
        changeMenu(true)
        uDate.visibility = View.GONE
        uCalendar.visibility = View.GONE
      }
      State.ALL_DIVISION -> {
        changeMenu(true)
        uDate.visibility = View.VISIBLE
        uCalendar.visibility = View.VISIBLE
      }
      State.DIVISION_STANDING -> {
        changeMenu(false)
        uDate.visibility = View.GONE
        uCalendar.visibility = View.GONE
      }
      State.STANDING_INNER -> {
        changeMenu(false)
        uDate.visibility = View.GONE
        uCalendar.visibility = View.GONE
      }
      State.LIVE_GAMES -> {
        changeMenu(true)
        uDate.visibility = View.VISIBLE
        uCalendar.visibility = View.GONE
      }
    }
  }


  private fun changeMenu(isBurger: Boolean) {
    isBurgerActive = isBurger
    uMenu.setImageResource(if (isBurger) R.drawable.ic_burger else R.drawable.ic_back)
  }

  override fun isBackActivated() = !isBurgerActive

  private fun setClickListeners() {
    uMenu.setOnClickListener { onMenuClicked() }
    uSearch.setOnClickListener { callback?.onSearchClicked() }
    uCalendar.setOnClickListener { callback?.onCalendarClicked() }
  }

  /**
   * With the back icon showing (isBurgerActive false), a tap is reported as onBackClicked. With
   * the burger icon, it is reported as onMenuClicked.
   */
  private fun onMenuClicked() {
    if (isBackActivated()) {
      callback?.onBackClicked()
    } else {
      callback?.onMenuClicked()
    }
  }
}
