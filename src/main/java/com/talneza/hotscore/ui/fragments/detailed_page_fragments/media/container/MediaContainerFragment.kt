/*
 * Hosts the media tabs (news, videos, predictions) for one game. renderView creates the presenter,
 * which pushes the list of tabs to build. getFragmentForInfo hands the creation of each tab's
 * fragment to that same presenter. getInstance stores the game id and the tab flags in the
 * arguments, and the presenter reads both back from there.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.container

import android.view.View

import com.talneza.hotscore.R
import com.talneza.hotscore.ui.custom.layout.TabLayoutForTabFragments
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.InnerBaseFragment
import com.talneza.hotscore.ui.fragments.tab_fragment.TabBaseFragment

import java.io.Serializable

class MediaContainerFragment : TabBaseFragment() {
  private lateinit var presenter : MediaContainerPresenter

  override fun renderView(v: View) {
    super.renderView(v)
    initAndStartPresenter()
  }

  override fun getTitle(): Int {
    return R.string.media
  }

  /** *********************************
   * private methods
   ********************************** */

  private fun initAndStartPresenter(){
    this.presenter = MediaContainerPresenter(this)
    this.presenter.onRenderView()
  }

  /**
   * OVERRIDE METHODS
   */

  override fun getFragmentForInfo(info: TabLayoutForTabFragments.Info): android.support.v4.app.Fragment {
    return this.presenter.getFragmentForInfo(info)
  }


  /**
   *  PUBLIC STATIC
   */
  companion object {

    fun getInstance(gameId: Int, info : Info): MediaContainerFragment {
      val myFragment = MediaContainerFragment()
      val bundle = InnerBaseFragment.getBundleForGameId(gameId)

      // Info is stored serialized under BUNDLE_INFO next to the game id, and
      // MediaContainerPresenter casts it back when deciding which tabs to show.
      bundle.putSerializable(MediaContainerFragment.BUNDLE_INFO, info as Serializable)
      myFragment.arguments = bundle

      return myFragment
    }

    const val BUNDLE_INFO = "has_newses"
  }

  /**
   * Each flag controls one tab, and a false flag leaves that tab out of the tab layout.
   */
  data class Info(val hasNewses: Boolean,
                  val hasVideos: Boolean,
                  val hasPrediction: Boolean) : Serializable
}
