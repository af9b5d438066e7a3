/*
 * Turns the flags in the fragment's bundle into a tab list and maps each tab back to the fragment
 * it should show. Each tab uses the same constant for its id and its title, and getFragmentForInfo
 * switches on that id. Those constants therefore link the two steps. The bundle is read again on
 * every flag or game-id lookup rather than cached.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.container

import android.support.v4.app.Fragment

import com.talneza.hotscore.ui.custom.layout.TabLayoutForTabFragments
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.news.NewsFragment
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.predictions.PredictionFragment
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.video.VideoFragment
import com.talneza.hotscore.ui.fragments.tab_fragment.TabBaseFragmentView
import com.velvelix.baselibrary.ui.BasePresenter

class MediaContainerPresenter(private val view: TabBaseFragmentView) : BasePresenter() {

  override fun onRenderView() {
    val myinfo = getTabLayoutInfoForMedia()

    this.view.pushData(myinfo)
  }

  /**
   * Tabs appear in a fixed order, news, then videos, then predictions, and only when their flag is
   * true. For example, hasNewses=false, hasVideos=true and hasPrediction=true give [VIDEO,
   * PREDICTIONS].
   */
  private fun getTabLayoutInfoForMedia(): List<TabLayoutForTabFragments.Info> {
    val list = mutableListOf<TabLayoutForTabFragments.Info>()

    if(hasNewses()) {
      val info = TabLayoutForTabFragments.Info(NEWS_NAME, NEWS_NAME)
      list.add(info)
    }

    if(hasVideos()) {
      val info = TabLayoutForTabFragments.Info(VIDEO_NAME, VIDEO_NAME)
      list.add(info)
    }

    if(hasPredictions()){
      val info = TabLayoutForTabFragments.Info(PREDICTION_NAME, PREDICTION_NAME)
      list.add(info)
    }

    // Returns a read-only copy, so the pushed list cannot be changed through this builder.
    return list.toList()
  }

  fun getFragmentForInfo(info: TabLayoutForTabFragments.Info): Fragment {
    when(info.id){
      VIDEO_NAME -> return VideoFragment.getInstance(getGameId())
      NEWS_NAME -> return NewsFragment.getInstance(getGameId())
      else -> return PredictionFragment.getInstance(getGameId())
    }
  }

  private fun getGameId(): Int {
    // The game id is stored as a string under "my_game_id" and parsed to an Int here. It is -1
    // when the bundle or the key is missing.
    return (view.getBundleData()?.getString("my_game_id"))?.toInt() ?: -1
  }

  private fun hasVideos(): Boolean {
    return getInfo()?.hasVideos ?: false
  }

  private fun hasNewses(): Boolean {
    return getInfo()?.hasNewses ?: false
  }

  private fun hasPredictions(): Boolean {
    return getInfo()?.hasPrediction ?: false
  }

  private fun getInfo(): MediaContainerFragment.Info {
    // Each has* call reads and casts the Info from the bundle again.
    return view.getBundleData()?.getSerializable(MediaContainerFragment.BUNDLE_INFO) as MediaContainerFragment.Info
  }

  companion object {
    private const val VIDEO_NAME = "VIDEO"
    private const val NEWS_NAME = "NEWS"
    private const val PREDICTION_NAME = "PREDICTIONS"
  }
}
