/*
 * Loads the lineups for one game and hands them to the fragment's sticky list. Dependencies are
 * injected from MyApp's component at construction, so they can be used as soon as onRenderView
 * runs. The loader starts before the request and stops in its callback on both success and error.
 */
package com.talneza.hotscore.ui.fragments.detailed_page_fragments.lineup

import com.talneza.hotscore.MyApp
import com.talneza.hotscore.converters.SportInnerConverter
import com.talneza.hotscore.interactors.network.NetworkInteractor
import com.talneza.hotscore.ui.custom.layout.LineupPlainListItem
import com.talneza.hotscore.ui.fragments.base.inner_with_sport_id.BaseStickyListFragmentPresenter
import com.talneza.hotscore.ui.fragments.base.inner_with_sport_id.BaseStickyListFragmentView
import com.talneza.hotscore.ui.loader.Loader

import javax.inject.Inject

class FootballLineupPresenter(
  view: BaseStickyListFragmentView<String, LineupPlainListItem.Info>,
  myApp: MyApp)
  : BaseStickyListFragmentPresenter<String, LineupPlainListItem.Info>(view) {

  @Inject lateinit var loader: Loader
  @Inject lateinit var networkInteractor: NetworkInteractor

  init {
    myApp.appComponent.inject(this)
  }

  override fun onRenderView() {
    val gameId = getGameId()

    loader.startLoading()

    networkInteractor.startGettingLineups(gameId) { model, e ->
      if(e == null){
        // On success the API model is converted into header and row items for the list. On error
        // the view shows the exception message, or "no error" when the message is null.
        val list = SportInnerConverter.convertApiLineupItemIntoViewLineupLineup(model)
        this.view.loadContent(list)
      } else {
        this.view.showError(e.message ?:"no error")
      }

      loader.stopLoading()
    }
  }

  // ---------------------------------------------------------------------------------------------

  fun getGameId(): String {
    // The game id stays a string here. It falls back to an empty string when the passed data or
    // the "my_game_id" key is absent.
    return view.getPassedData()?.getString("my_game_id") ?: ""
  }

}
