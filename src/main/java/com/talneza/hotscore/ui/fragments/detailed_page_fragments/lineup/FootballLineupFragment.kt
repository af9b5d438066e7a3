/*
 * Shows a football match's lineups as a sticky-header list whose headers are strings and whose
 * rows are LineupPlainListItem.Info. The fragment builds its presenter when its view is rendered,
 * and the presenter then fills the list through the base list fragment's view methods. MyAdapter
 * supplies one header layout and one row layout and binds each to a view holder that keeps the
 * inflated root view. getInstance puts the game id into the arguments, and the presenter reads it
 * back from there.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.lineup

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.R
import com.talneza.hotscore.ui.adapters.base.StickyHeaderBaseAdapter
import com.talneza.hotscore.ui.custom.layout.LineupPlainListItem
import com.talneza.hotscore.ui.fragments.base.inner_with_sport_id.BaseStickyListFragment
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.InnerBaseFragment
import com.velvelix.baselibrary.ui.adapters.BaseViewHolder

class FootballLineupFragment : BaseStickyListFragment<String, LineupPlainListItem.Info>() {
  lateinit var presenter: FootballLineupPresenter

  override fun renderView(v: View) {
    super.renderView(v)
    // Runs after super.renderView, so the presenter starts only once the base class has set up the
    // view.
    startPresenter()
  }





  private fun startPresenter() {
    this.initPresenter()
    this.presenter.onRenderView()
  }

  override fun getStickyAdapter(layoutInflater: LayoutInflater): MyAdapter {
    return MyAdapter(layoutInflater)
  }

  private fun initPresenter() {
    val view = this
    // The application is cast to MyApp because the presenter needs its component to inject the
    // loader and network interactor.
    this.presenter = FootballLineupPresenter(view, (this.activity.application as MyApp))
  }

  override fun getTitle(): Int {
    return R.string.fr_name_lineups
  }


  class MyAdapter(layoutInflater: LayoutInflater)
    : StickyHeaderBaseAdapter<String, LineupPlainListItem.Info>(layoutInflater) {
    override fun getChildViewHolderFor(position: Int): ItemViewHolder {
      return FootballLineupFragment.MyAdapter.ItemViewHolder()
    }

    override fun getHeaderViewHolderFor(): HeaderViewHolder {
      return FootballLineupFragment.MyAdapter.HeaderViewHolder()
    }

    override fun getHeaderLayoutId(): Int {
      return R.layout.lineup_list_header
    }

    override fun getItemLayoutId(position: Int): Int {
      return R.layout.lineup_list_item
    }

    class ItemViewHolder : BaseViewHolder<LineupPlainListItem.Info> {
      lateinit var uLineUpListItem: LineupPlainListItem

      override fun renderView(v: View) {
        // The root view of lineup_list_item must be a LineupPlainListItem, or this cast throws.
        this.uLineUpListItem = v as LineupPlainListItem
      }

      override fun fillView(item: LineupPlainListItem.Info, position: Int) {
        this.uLineUpListItem.setContent(item)
      }
    }

    class HeaderViewHolder : BaseViewHolder<String> {
      lateinit var uTitle: TextView

      override fun renderView(v: View) {
        // The root view of lineup_list_header must be a TextView for this cast to succeed.
        this.uTitle = v as TextView
      }

      override fun fillView(item: String, position: Int) {
        this.uTitle.text = item
      }
    }
  }


  companion object {

    fun getInstance(myGameId: Int): FootballLineupFragment {
      val myFragment = FootballLineupFragment()
      myFragment.arguments = InnerBaseFragment.getBundleForGameId(myGameId)
      return myFragment
    }
  }
}
