/*
 * Declares the application-wide Dagger graph: the seven listed modules supply the bindings, and
 * each inject overload fills the injectable members of an already-created presenter from them. The
 * component and every provider in the shown modules carry @Singleton, so one component instance
 * hands out one shared instance per binding, and presenters injected through the same component
 * see the same interactors. The component must be built, with its module instances, before any
 * presenter calls inject, and that one instance has to be kept and reused for the sharing to hold.
 */
package com.talneza.hotscore.dagger.component

import com.talneza.hotscore.dagger.modules.AppModule
import com.talneza.hotscore.dagger.modules.DataModule
import com.talneza.hotscore.dagger.modules.DbModule
import com.talneza.hotscore.dagger.modules.FavouriteModule
import com.talneza.hotscore.dagger.modules.LoaderModule
import com.talneza.hotscore.dagger.modules.NetModule
import com.talneza.hotscore.dagger.modules.SocketModule
import com.talneza.hotscore.ui.activities.inner.SportInnerPresenter
import com.talneza.hotscore.ui.activities.login.LoginPresenter
import com.talneza.hotscore.ui.activities.main_page.MainPresenter
import com.talneza.hotscore.ui.activities.register.RegisterPresenter
import com.talneza.hotscore.ui.activities.splash.SplashScreenPresenter
import com.talneza.hotscore.ui.activities.user_info.UserInfoPresenter
import com.talneza.hotscore.ui.fragments.all_divisions.AllDivisionPresenter
import com.talneza.hotscore.ui.fragments.competition_inner.container.CompetitionContainerPresenter
import com.talneza.hotscore.ui.fragments.competition_inner.data.draw.DrawDataPresenter
import com.talneza.hotscore.ui.fragments.competition_inner.data.standing.StandingDataPresenter
import com.talneza.hotscore.ui.fragments.competition_inner.draw.CompetitionInnerDrawPresenter
import com.talneza.hotscore.ui.fragments.competition_inner.standing.CompetitionInnerStandingPresenter
import com.talneza.hotscore.ui.fragments.competition_inner.top_scorer.TopScorerPresenter
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.h2h.H2HPresenter
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.h2h_inner.H2HInnerPresenter
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.lineup.FootballLineupPresenter
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.news.NewsPresenter
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.predictions.PredictionPresenter
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.video.VideoPresenter
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.stats_fragments.FootballStatFrPresenter
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.summery_fragments.footbal.FootballLikeSummeryFrPresenter
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.summery_fragments.tennis.TennisLikeSummeryPresenter
import com.talneza.hotscore.ui.fragments.division_innner.DivisionInnerPresenter
import com.talneza.hotscore.ui.fragments.favourite_fragments.my_game.MyGameFrPresenter
import com.talneza.hotscore.ui.fragments.live.LiveGamePresenter
import com.talneza.hotscore.ui.fragments.menu.sport.SportMenuFrPresenter
import com.talneza.hotscore.ui.fragments.standing.StandingPresenter
import com.talneza.hotscore.ui.fragments.standing_inner.country.StandingCountryInnerPresenter
import com.talneza.hotscore.ui.fragments.standing_inner.tournament.StandingTournamentInnerPresenter

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AppModule::class,
        NetModule::class,
        DbModule::class,
        SocketModule::class,
        DataModule::class,
        FavouriteModule::class,
        LoaderModule::class
    ]
)
/**
 * AppModule and SocketModule take constructor arguments, so callers must supply those module
 * instances when building the component. Shown modules with no-argument constructors, such as
 * DbModule or DataModule, can be created by Dagger itself.
 */
interface AppComponent {
    fun inject(footballInnerPresenter: SportInnerPresenter)
    fun inject(loginPresenter: LoginPresenter)
    fun inject(mainPresenter: MainPresenter)
    fun inject(registerPresenter: RegisterPresenter)
    fun inject(splashScreenPresenter: SplashScreenPresenter)
    fun inject(userInfoPresenter: UserInfoPresenter)
    fun inject(allDivisionPresenter: AllDivisionPresenter)
    fun inject(competitionInnerPresenter: CompetitionContainerPresenter)
    fun inject(drawDataPresenter: DrawDataPresenter)
    fun inject(competitionStandingPresenter: StandingDataPresenter)
    fun inject(competitionInnerDrawPresenter: CompetitionInnerDrawPresenter)
    fun inject(competitionInnerStandingPresenter: CompetitionInnerStandingPresenter)
    fun inject(topScorerPresenter: TopScorerPresenter)
    fun inject(h2HPresenter: H2HPresenter)
    fun inject(h2HInnerPresenter: H2HInnerPresenter)
    fun inject(footballLineupPresenter: FootballLineupPresenter)
    fun inject(newsPresenter: NewsPresenter)
    fun inject(predictionPresenter: PredictionPresenter)
    fun inject(videoPresenter: VideoPresenter)
    fun inject(footballStatFrPresenter: FootballStatFrPresenter)
    fun inject(footballLikeSummeryFrPresenter: FootballLikeSummeryFrPresenter)
    fun inject(tennisLikeSummeryPresenter: TennisLikeSummeryPresenter)
    fun inject(divisionInnerPresenter: DivisionInnerPresenter)
    fun inject(myGameFrPresenter: MyGameFrPresenter)
    fun inject(liveGamePresenter: LiveGamePresenter)
    /**
     * Parameter names play no part in resolution; this overload is picked by the
     * SportMenuFrPresenter type alone.
     */
    fun inject(mainPresenter: SportMenuFrPresenter)
    fun inject(standingPresenter: StandingPresenter)
    fun inject(standingInnerPresenter: StandingCountryInnerPresenter)
    fun inject(standingTournamentInnerPresenter: StandingTournamentInnerPresenter)
}
