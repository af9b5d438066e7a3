/*
 * Builds the app's shared object graph and fills the dependency fields of each screen presenter. A
 * Builder collects module instances, and build() supplies defaults or rejects missing required
 * modules. initialize() then wires providers in dependency order: the Application feeds an HTTP
 * cache and the socket interactor, the cache and a logging interceptor feed the OkHttp client, and
 * that client with Gson feeds Retrofit and then the network interactor. Every provider is wrapped
 * in DoubleCheck, so each value is created on its first request and then shared. Each inject(...)
 * method passes a presenter to its members injector, which pulls values from those shared
 * providers.
 */
package com.talneza.hotscore.dagger.component;

import android.app.Application;

import com.talneza.hotscore.dagger.modules.AppModule;
import com.talneza.hotscore.dagger.modules.AppModule_ProvideApplicationFactory;
import com.talneza.hotscore.dagger.modules.AppModule_ProvideApplicationHeaderFactory;
import com.talneza.hotscore.dagger.modules.AppModule_ProvideSharedPrefInteractorFactory;
import com.talneza.hotscore.dagger.modules.DataModule;
import com.talneza.hotscore.dagger.modules.DataModule_GetAppDataFactory;
import com.talneza.hotscore.dagger.modules.DataModule_ProvideAppDataInteractorFactory;
import com.talneza.hotscore.dagger.modules.DbModule;
import com.talneza.hotscore.dagger.modules.DbModule_GetDbInteractorFactory;
import com.talneza.hotscore.dagger.modules.FavouriteModule;
import com.talneza.hotscore.dagger.modules.FavouriteModule_ProvideFavouriteChangeSubjectFactory;
import com.talneza.hotscore.dagger.modules.LoaderModule;
import com.talneza.hotscore.dagger.modules.LoaderModule_ProvideLoaderModelFactory;
import com.talneza.hotscore.dagger.modules.NetModule;
import com.talneza.hotscore.dagger.modules.NetModule_NetworkInteractorFactory;
import com.talneza.hotscore.dagger.modules.NetModule_ProvideGsonFactory;
import com.talneza.hotscore.dagger.modules.NetModule_ProvideHttpCachFactory;
import com.talneza.hotscore.dagger.modules.NetModule_ProvideLoggingInterceptorFactory;
import com.talneza.hotscore.dagger.modules.NetModule_ProvideOkHttpClientFactory;
import com.talneza.hotscore.dagger.modules.NetModule_ProvideRetrofitFactory;
import com.talneza.hotscore.dagger.modules.SocketModule;
import com.talneza.hotscore.dagger.modules.SocketModule_ProvideSocketFactory;
import com.talneza.hotscore.interactors.DbInteractor;
import com.talneza.hotscore.interactors.SharedPrefInteractor;
import com.talneza.hotscore.interactors.app.ApplicationHeaderInteractor;
import com.talneza.hotscore.interactors.data.AppData;
import com.talneza.hotscore.interactors.data.AppDataInteractor;
import com.talneza.hotscore.interactors.favourite.FavouriteInteractor;
import com.talneza.hotscore.interactors.network.NetworkInteractor;
import com.talneza.hotscore.interactors.sockets.SocketInteractor;
import com.talneza.hotscore.ui.activities.inner.SportInnerPresenter;
import com.talneza.hotscore.ui.activities.inner.SportInnerPresenter_MembersInjector;
import com.talneza.hotscore.ui.activities.login.LoginPresenter;
import com.talneza.hotscore.ui.activities.login.LoginPresenter_MembersInjector;
import com.talneza.hotscore.ui.activities.main_page.MainPresenter;
import com.talneza.hotscore.ui.activities.main_page.MainPresenter_MembersInjector;
import com.talneza.hotscore.ui.activities.register.RegisterPresenter;
import com.talneza.hotscore.ui.activities.splash.SplashScreenPresenter;
import com.talneza.hotscore.ui.activities.splash.SplashScreenPresenter_MembersInjector;
import com.talneza.hotscore.ui.activities.user_info.UserInfoPresenter;
import com.talneza.hotscore.ui.activities.user_info.UserInfoPresenter_MembersInjector;
import com.talneza.hotscore.ui.fragments.all_divisions.AllDivisionPresenter;
import com.talneza.hotscore.ui.fragments.all_divisions.AllDivisionPresenter_MembersInjector;
import com.talneza.hotscore.ui.fragments.competition_inner.container.CompetitionContainerPresenter;
import com.talneza.hotscore.ui.fragments.competition_inner.container.CompetitionContainerPresenter_MembersInjector;
import com.talneza.hotscore.ui.fragments.competition_inner.data.draw.DrawDataPresenter;
import com.talneza.hotscore.ui.fragments.competition_inner.data.draw.DrawDataPresenter_MembersInjector;
import com.talneza.hotscore.ui.fragments.competition_inner.data.standing.StandingDataPresenter;
import com.talneza.hotscore.ui.fragments.competition_inner.data.standing.StandingDataPresenter_MembersInjector;
import com.talneza.hotscore.ui.fragments.competition_inner.draw.CompetitionInnerDrawPresenter;
import com.talneza.hotscore.ui.fragments.competition_inner.draw.CompetitionInnerDrawPresenter_MembersInjector;
import com.talneza.hotscore.ui.fragments.competition_inner.standing.CompetitionInnerStandingPresenter;
import com.talneza.hotscore.ui.fragments.competition_inner.standing.CompetitionInnerStandingPresenter_MembersInjector;
import com.talneza.hotscore.ui.fragments.competition_inner.top_scorer.TopScorerPresenter;
import com.talneza.hotscore.ui.fragments.competition_inner.top_scorer.TopScorerPresenter_MembersInjector;
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.h2h.H2HPresenter;
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.h2h.H2HPresenter_MembersInjector;
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.h2h_inner.H2HInnerPresenter;
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.h2h_inner.H2HInnerPresenter_MembersInjector;
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.lineup.FootballLineupPresenter;
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.lineup.FootballLineupPresenter_MembersInjector;
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.news.NewsPresenter;
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.news.NewsPresenter_MembersInjector;
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.predictions.PredictionPresenter;
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.predictions.PredictionPresenter_MembersInjector;
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.video.VideoPresenter;
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.media.video.VideoPresenter_MembersInjector;
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.stats_fragments.FootballStatFrPresenter;
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.stats_fragments.FootballStatFrPresenter_MembersInjector;
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.summery_fragments.footbal.FootballLikeSummeryFrPresenter;
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.summery_fragments.footbal.FootballLikeSummeryFrPresenter_MembersInjector;
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.summery_fragments.tennis.TennisLikeSummeryPresenter;
import com.talneza.hotscore.ui.fragments.detailed_page_fragments.summery_fragments.tennis.TennisLikeSummeryPresenter_MembersInjector;
import com.talneza.hotscore.ui.fragments.division_innner.DivisionInnerPresenter;
import com.talneza.hotscore.ui.fragments.division_innner.DivisionInnerPresenter_MembersInjector;
import com.talneza.hotscore.ui.fragments.favourite_fragments.my_game.MyGameFrPresenter;
import com.talneza.hotscore.ui.fragments.favourite_fragments.my_game.MyGameFrPresenter_MembersInjector;
import com.talneza.hotscore.ui.fragments.live.LiveGamePresenter;
import com.talneza.hotscore.ui.fragments.live.LiveGamePresenter_MembersInjector;
import com.talneza.hotscore.ui.fragments.menu.sport.SportMenuFrPresenter;
import com.talneza.hotscore.ui.fragments.menu.sport.SportMenuFrPresenter_MembersInjector;
import com.talneza.hotscore.ui.fragments.standing.StandingPresenter;
import com.talneza.hotscore.ui.fragments.standing.StandingPresenter_MembersInjector;
import com.talneza.hotscore.ui.fragments.standing_inner.country.StandingCountryInnerPresenter;
import com.talneza.hotscore.ui.fragments.standing_inner.country.StandingCountryInnerPresenter_MembersInjector;
import com.talneza.hotscore.ui.fragments.standing_inner.tournament.StandingTournamentInnerPresenter;
import com.talneza.hotscore.ui.fragments.standing_inner.tournament.StandingTournamentInnerPresenter_MembersInjector;
import com.talneza.hotscore.ui.loader.Loader;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * One instance holds one set of cached values. Two components built separately create their own
 * DbInteractor, OkHttpClient and the rest, so presenters injected by different components do not
 * share those objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each MembersInjector field is assigned once in initialize() and read only by its matching
   * inject method. The injectors hold the provider wrappers rather than values, so nothing is
   * resolved until a presenter is injected.
   */
  private MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private MembersInjector<SportMenuFrPresenter> sportMenuFrPresenterMembersInjector;

  private MembersInjector<FootballLikeSummeryFrPresenter> footballLikeSummeryFrPresenterMembersInjector;

  private MembersInjector<FootballLineupPresenter> footballLineupPresenterMembersInjector;

  private MembersInjector<FootballStatFrPresenter> footballStatFrPresenterMembersInjector;

  private MembersInjector<AllDivisionPresenter> allDivisionPresenterMembersInjector;

  private MembersInjector<SportInnerPresenter> sportInnerPresenterMembersInjector;

  private MembersInjector<H2HPresenter> h2HPresenterMembersInjector;

  private MembersInjector<H2HInnerPresenter> h2HInnerPresenterMembersInjector;

  private MembersInjector<TennisLikeSummeryPresenter> tennisLikeSummeryPresenterMembersInjector;

  private MembersInjector<DivisionInnerPresenter> divisionInnerPresenterMembersInjector;

  private MembersInjector<MyGameFrPresenter> myGameFrPresenterMembersInjector;

  private MembersInjector<LiveGamePresenter> liveGamePresenterMembersInjector;

  private MembersInjector<StandingPresenter> standingPresenterMembersInjector;

  private MembersInjector<StandingCountryInnerPresenter> standingCountryInnerPresenterMembersInjector;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private MembersInjector<StandingDataPresenter> standingDataPresenterMembersInjector;

  private MembersInjector<CompetitionContainerPresenter> competitionContainerPresenterMembersInjector;

  private MembersInjector<CompetitionInnerStandingPresenter> competitionInnerStandingPresenterMembersInjector;

  private MembersInjector<TopScorerPresenter> topScorerPresenterMembersInjector;

  private MembersInjector<CompetitionInnerDrawPresenter> competitionInnerDrawPresenterMembersInjector;

  private MembersInjector<DrawDataPresenter> drawDataPresenterMembersInjector;

  private MembersInjector<StandingTournamentInnerPresenter> standingTournamentInnerPresenterMembersInjector;

  private MembersInjector<SplashScreenPresenter> splashScreenPresenterMembersInjector;

  private MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector;

  private MembersInjector<NewsPresenter> newsPresenterMembersInjector;

  private MembersInjector<VideoPresenter> videoPresenterMembersInjector;

  private MembersInjector<PredictionPresenter> predictionPresenterMembersInjector;

  /**
   * One cached DbInteractor goes to the favourite interactor, the AppDataInteractor and the sport
   * menu, sport inner, splash and user info presenters. All of them receive the same instance.
   */
  private Provider<DbInteractor> getDbInteractorProvider;

  /**
   * Holds the FavouriteInteractor built from the DbInteractor. It is read by the
   * AppDataInteractor, MainPresenter and DivisionInnerPresenter, which all see the same cached
   * object.
   */
  private Provider<FavouriteInteractor> provideFavouriteChangeSubjectProvider;

  private Provider<ApplicationHeaderInteractor> provideApplicationHeaderProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * Supplies the Application from AppModule to the HTTP cache and the socket interactor. This
   * dependency is why build() refuses to continue without an AppModule.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<Cache> provideHttpCachProvider;

  private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

  /**
   * Built from the cache and the logging interceptor. Its only consumer here is the Retrofit
   * provider, so one client serves every request made through the network interactor.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * The most widely read provider. It feeds the AppDataInteractor and is also injected directly
   * into the summary, lineup, stats, head-to-head, login, splash, news, video and prediction
   * presenters.
   */
  private Provider<NetworkInteractor> networkInteractorProvider;

  private Provider<SocketInteractor> provideSocketProvider;

  private Provider<AppData> getAppDataProvider;

  private Provider<Loader> provideLoaderModelProvider;

  /**
   * Combines six other providers: network, database, socket, favourite, app data and loader. Every
   * one of them must already be assigned when this is created in initialize().
   */
  private Provider<AppDataInteractor> provideAppDataInteractorProvider;

  /**
   * Read only by UserInfoPresenter's injector among the injectors created here.
   */
  private Provider<SharedPrefInteractor> provideSharedPrefInteractorProvider;

  /**
   * Private, so the only way in is Builder.build(). By then all seven module fields are non-null,
   * either set by the caller or filled with defaults.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory's create() captures the current value of the provider fields passed to it. For
   * that reason a provider must be assigned above every line that passes it on; reordering would
   * hand a null provider to a factory. No module method runs here, because DoubleCheck defers
   * construction until the first get() call, which happens during an inject call.
   */
  private void initialize(final Builder builder) {
    this.getDbInteractorProvider =
        DoubleCheck.provider(DbModule_GetDbInteractorFactory.create(builder.dbModule));
    // This depends on getDbInteractorProvider, so it must stay below the line above. The
    // favourite interactor and all of its consumers share the one cached DbInteractor.
    this.provideFavouriteChangeSubjectProvider =
        DoubleCheck.provider(FavouriteModule_ProvideFavouriteChangeSubjectFactory.create(builder.favouriteModule, getDbInteractorProvider));
    // Depends only on AppModule, so its position among the earlier lines does not matter as long
    // as it stays above the injectors that read it.
    this.provideApplicationHeaderProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationHeaderFactory.create(builder.appModule));
    this.provideGsonProvider =
        DoubleCheck.provider(NetModule_ProvideGsonFactory.create(builder.netModule));
    // Must stay above both the HTTP cache line and the socket line, which pass this provider to
    // their factories.
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    // The cache factory takes the Application provider, so a cache is built only when the OkHttp
    // client is first requested and needs it.
    this.provideHttpCachProvider =
        DoubleCheck.provider(NetModule_ProvideHttpCachFactory.create(builder.netModule, provideApplicationProvider));
    this.provideLoggingInterceptorProvider =
        DoubleCheck.provider(NetModule_ProvideLoggingInterceptorFactory.create(builder.netModule));
    // Needs both the cache and the logging interceptor providers, so it must follow both
    // assignments above it.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(NetModule_ProvideOkHttpClientFactory.create(builder.netModule, provideHttpCachProvider, provideLoggingInterceptorProvider));
    // Combines the Gson provider and the client provider. The first get() on this provider builds,
    // in order, the Application, the cache, the interceptor, the client and Gson, each once.
    this.provideRetrofitProvider =
        DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(builder.netModule, provideGsonProvider, provideOkHttpClientProvider));
    // The end of the HTTP chain. Requesting the network interactor for the first time pulls
    // Retrofit and everything beneath it, and later requests return the same cached interactor.
    this.networkInteractorProvider =
        DoubleCheck.provider(NetModule_NetworkInteractorFactory.create(builder.netModule, provideRetrofitProvider));
    // The socket interactor also draws on the Application provider, sharing the same cached
    // Application object as the HTTP cache.
    this.provideSocketProvider =
        DoubleCheck.provider(SocketModule_ProvideSocketFactory.create(builder.socketModule, provideApplicationProvider));
    this.getAppDataProvider =
        DoubleCheck.provider(DataModule_GetAppDataFactory.create(builder.dataModule));
    this.provideLoaderModelProvider =
        DoubleCheck.provider(LoaderModule_ProvideLoaderModelFactory.create(builder.loaderModule));
    // All six dependencies are assigned above. Its first get() can therefore trigger the whole
    // network chain plus the database, socket, favourite, app data and loader objects.
    this.provideAppDataInteractorProvider =
        DoubleCheck.provider(DataModule_ProvideAppDataInteractorFactory.create(builder.dataModule, networkInteractorProvider, getDbInteractorProvider, provideSocketProvider, provideFavouriteChangeSubjectProvider, getAppDataProvider, provideLoaderModelProvider));
    // MainPresenter receives five values: the favourite interactor, the application header, the
    // AppDataInteractor, the AppData and the Loader. Because these come from cached providers,
    // they are the same objects other presenters get.
    this.mainPresenterMembersInjector =
        MainPresenter_MembersInjector.create(provideFavouriteChangeSubjectProvider, provideApplicationHeaderProvider, provideAppDataInteractorProvider, getAppDataProvider, provideLoaderModelProvider);
    this.sportMenuFrPresenterMembersInjector =
        SportMenuFrPresenter_MembersInjector.create(getDbInteractorProvider);
    this.footballLikeSummeryFrPresenterMembersInjector =
        FootballLikeSummeryFrPresenter_MembersInjector.create(networkInteractorProvider, provideLoaderModelProvider, provideSocketProvider);
    this.footballLineupPresenterMembersInjector =
        FootballLineupPresenter_MembersInjector.create(networkInteractorProvider, provideLoaderModelProvider);
    this.footballStatFrPresenterMembersInjector =
        FootballStatFrPresenter_MembersInjector.create(networkInteractorProvider);
    this.allDivisionPresenterMembersInjector =
        AllDivisionPresenter_MembersInjector.create(provideAppDataInteractorProvider, provideApplicationHeaderProvider);
    // SportInnerPresenter takes four values: network, database, socket and loader. This gives it
    // the database access the listing presenters reach only through the AppDataInteractor.
    this.sportInnerPresenterMembersInjector =
        SportInnerPresenter_MembersInjector.create(networkInteractorProvider, getDbInteractorProvider, provideSocketProvider, provideLoaderModelProvider);
    this.h2HPresenterMembersInjector =
        H2HPresenter_MembersInjector.create(networkInteractorProvider);
    this.h2HInnerPresenterMembersInjector =
        H2HInnerPresenter_MembersInjector.create(networkInteractorProvider);
    this.tennisLikeSummeryPresenterMembersInjector =
        TennisLikeSummeryPresenter_MembersInjector.create(networkInteractorProvider);
    // DivisionInnerPresenter is the only list presenter here that also receives the favourite
    // interactor alongside the AppDataInteractor and the header.
    this.divisionInnerPresenterMembersInjector =
        DivisionInnerPresenter_MembersInjector.create(provideAppDataInteractorProvider, provideApplicationHeaderProvider, provideFavouriteChangeSubjectProvider);
    this.myGameFrPresenterMembersInjector =
        MyGameFrPresenter_MembersInjector.create(provideAppDataInteractorProvider, provideApplicationHeaderProvider);
    this.liveGamePresenterMembersInjector =
        LiveGamePresenter_MembersInjector.create(provideAppDataInteractorProvider, provideApplicationHeaderProvider);
    this.standingPresenterMembersInjector =
        StandingPresenter_MembersInjector.create(provideAppDataInteractorProvider, provideApplicationHeaderProvider);
    this.standingCountryInnerPresenterMembersInjector =
        StandingCountryInnerPresenter_MembersInjector.create(provideAppDataInteractorProvider, provideApplicationHeaderProvider);
    this.loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create(networkInteractorProvider);
    this.standingDataPresenterMembersInjector =
        StandingDataPresenter_MembersInjector.create(provideAppDataInteractorProvider);
    this.competitionContainerPresenterMembersInjector =
        CompetitionContainerPresenter_MembersInjector.create(provideAppDataInteractorProvider, provideApplicationHeaderProvider);
    this.competitionInnerStandingPresenterMembersInjector =
        CompetitionInnerStandingPresenter_MembersInjector.create(provideAppDataInteractorProvider);
    this.topScorerPresenterMembersInjector =
        TopScorerPresenter_MembersInjector.create(provideAppDataInteractorProvider);
    this.competitionInnerDrawPresenterMembersInjector =
        CompetitionInnerDrawPresenter_MembersInjector.create(provideAppDataInteractorProvider, provideApplicationHeaderProvider);
    this.drawDataPresenterMembersInjector =
        DrawDataPresenter_MembersInjector.create(provideAppDataInteractorProvider);
    this.standingTournamentInnerPresenterMembersInjector =
        StandingTournamentInnerPresenter_MembersInjector.create(provideAppDataInteractorProvider, provideApplicationHeaderProvider);
    // SplashScreenPresenter receives the network interactor, the DbInteractor and the Loader.
    // Injecting it can be the first request that builds the HTTP chain and the database
    // interactor.
    this.splashScreenPresenterMembersInjector =
        SplashScreenPresenter_MembersInjector.create(networkInteractorProvider, getDbInteractorProvider, provideLoaderModelProvider);
    // Assigned late but still above its only consumer on the next line. Moving it below the
    // UserInfoPresenter injector would pass that injector a null provider.
    this.provideSharedPrefInteractorProvider =
        DoubleCheck.provider(AppModule_ProvideSharedPrefInteractorFactory.create(builder.appModule));
    this.userInfoPresenterMembersInjector =
        UserInfoPresenter_MembersInjector.create(provideSharedPrefInteractorProvider, getDbInteractorProvider);
    this.newsPresenterMembersInjector =
        NewsPresenter_MembersInjector.create(networkInteractorProvider);
    this.videoPresenterMembersInjector =
        VideoPresenter_MembersInjector.create(networkInteractorProvider);
    this.predictionPresenterMembersInjector =
        PredictionPresenter_MembersInjector.create(networkInteractorProvider);
  }

  /**
   * injectMembers calls get() on each captured provider. The first MainPresenter injection can
   * therefore construct the AppDataInteractor and, through it, the network, socket and database
   * objects.
   */
  @Override
  public void inject(MainPresenter mainPresenter) {
    mainPresenterMembersInjector.injectMembers(mainPresenter);
  }

  /**
   * SportMenuFrPresenter gets only the DbInteractor, so injecting it creates the database
   * interactor without touching the network chain.
   */
  @Override
  public void inject(SportMenuFrPresenter sportMenuFrPresenter) {
    sportMenuFrPresenterMembersInjector.injectMembers(sportMenuFrPresenter);
  }

  /**
   * Sets the network interactor, Loader and socket interactor on the summary presenter. The socket
   * interactor comes from the Application provider and is shared with SportInnerPresenter and the
   * AppDataInteractor.
   */
  @Override
  public void inject(FootballLikeSummeryFrPresenter footballLikeSummeryFrPresenter) {
    footballLikeSummeryFrPresenterMembersInjector.injectMembers(footballLikeSummeryFrPresenter);
  }

  @Override
  public void inject(FootballLineupPresenter footballLineupPresenter) {
    footballLineupPresenterMembersInjector.injectMembers(footballLineupPresenter);
  }

  @Override
  public void inject(FootballStatFrPresenter footballStatFrPresenter) {
    footballStatFrPresenterMembersInjector.injectMembers(footballStatFrPresenter);
  }

  /**
   * AllDivisionPresenter receives only the AppDataInteractor and the application header. MyGame,
   * LiveGame, Standing and the other list presenters below follow the same two-value pattern.
   */
  @Override
  public void inject(AllDivisionPresenter allDivisionPresenter) {
    allDivisionPresenterMembersInjector.injectMembers(allDivisionPresenter);
  }

  @Override
  public void inject(SportInnerPresenter sportInnerPresenter) {
    sportInnerPresenterMembersInjector.injectMembers(sportInnerPresenter);
  }

  @Override
  public void inject(H2HPresenter h2HPresenter) {
    h2HPresenterMembersInjector.injectMembers(h2HPresenter);
  }

  @Override
  public void inject(H2HInnerPresenter h2HInnerPresenter) {
    h2HInnerPresenterMembersInjector.injectMembers(h2HInnerPresenter);
  }

  @Override
  public void inject(TennisLikeSummeryPresenter tennisLikeSummeryPresenter) {
    tennisLikeSummeryPresenterMembersInjector.injectMembers(tennisLikeSummeryPresenter);
  }

  @Override
  public void inject(DivisionInnerPresenter divisionInnerPresenter) {
    divisionInnerPresenterMembersInjector.injectMembers(divisionInnerPresenter);
  }

  @Override
  public void inject(MyGameFrPresenter myGameFrPresenter) {
    myGameFrPresenterMembersInjector.injectMembers(myGameFrPresenter);
  }

  @Override
  public void inject(LiveGamePresenter liveGamePresenter) {
    liveGamePresenterMembersInjector.injectMembers(liveGamePresenter);
  }

  @Override
  public void inject(StandingPresenter standingPresenter) {
    standingPresenterMembersInjector.injectMembers(standingPresenter);
  }

  @Override
  public void inject(StandingCountryInnerPresenter standingCountryInnerPresenter) {
    standingCountryInnerPresenterMembersInjector.injectMembers(standingCountryInnerPresenter);
  }

  /**
   * LoginPresenter receives just the network interactor, so its first injection builds the
   * Retrofit chain if no earlier presenter has done so.
   */
  @Override
  public void inject(LoginPresenter loginPresenter) {
    loginPresenterMembersInjector.injectMembers(loginPresenter);
  }

  /**
   * StandingDataPresenter, CompetitionInnerStandingPresenter, TopScorerPresenter and
   * DrawDataPresenter each receive only the AppDataInteractor, without the application header.
   */
  @Override
  public void inject(StandingDataPresenter standingDataPresenter) {
    standingDataPresenterMembersInjector.injectMembers(standingDataPresenter);
  }

  @Override
  public void inject(CompetitionContainerPresenter competitionContainerPresenter) {
    competitionContainerPresenterMembersInjector.injectMembers(competitionContainerPresenter);
  }

  @Override
  public void inject(CompetitionInnerStandingPresenter competitionInnerStandingPresenter) {
    competitionInnerStandingPresenterMembersInjector.injectMembers(competitionInnerStandingPresenter);
  }

  @Override
  public void inject(TopScorerPresenter topScorerPresenter) {
    topScorerPresenterMembersInjector.injectMembers(topScorerPresenter);
  }

  @Override
  public void inject(CompetitionInnerDrawPresenter competitionInnerDrawPresenter) {
    competitionInnerDrawPresenterMembersInjector.injectMembers(competitionInnerDrawPresenter);
  }

  @Override
  public void inject(DrawDataPresenter drawDataPresenter) {
    drawDataPresenterMembersInjector.injectMembers(drawDataPresenter);
  }

  @Override
  public void inject(StandingTournamentInnerPresenter standingTournamentInnerPresenter) {
    standingTournamentInnerPresenterMembersInjector.injectMembers(standingTournamentInnerPresenter);
  }

  /**
   * A splash injection can run before any other presenter. If it does, this is the point where the
   * network and database objects are first created.
   */
  @Override
  public void inject(SplashScreenPresenter splashScreenPresenter) {
    splashScreenPresenterMembersInjector.injectMembers(splashScreenPresenter);
  }

  /**
   * UserInfoPresenter is the only presenter here that receives the SharedPrefInteractor, together
   * with the shared DbInteractor.
   */
  @Override
  public void inject(UserInfoPresenter userInfoPresenter) {
    userInfoPresenterMembersInjector.injectMembers(userInfoPresenter);
  }

  /**
   * News, video and prediction presenters each receive the same cached network interactor. An
   * injection after any other network-using presenter reuses the existing Retrofit and client.
   */
  @Override
  public void inject(NewsPresenter newsPresenter) {
    newsPresenterMembersInjector.injectMembers(newsPresenter);
  }

  @Override
  public void inject(VideoPresenter videoPresenter) {
    videoPresenterMembersInjector.injectMembers(videoPresenter);
  }

  /**
   * RegisterPresenter uses a no-op injector. The presenter is passed through unchanged and none of
   * this component's providers is read.
   */
  @Override
  public void inject(RegisterPresenter registerPresenter) {
    MembersInjectors.<RegisterPresenter>noOp().injectMembers(registerPresenter);
  }

  @Override
  public void inject(PredictionPresenter predictionPresenter) {
    predictionPresenterMembersInjector.injectMembers(predictionPresenter);
  }

  /**
   * Collects module instances before the component is created. Each setter stores the module and
   * returns the same Builder, so calls can be chained in any order before build().
   */
  public static final class Builder {
    /**
     * AppModule, NetModule and SocketModule have no default and must be set by the caller. The
     * other four module fields fall back to fresh instances in build().
     */
    private AppModule appModule;

    private NetModule netModule;

    private DbModule dbModule;

    private SocketModule socketModule;

    private DataModule dataModule;

    private FavouriteModule favouriteModule;

    private LoaderModule loaderModule;

    private Builder() {
    }

    /**
     * Four modules get defaults and three are required. For example,
     * builder().appModule(a).netModule(n).build() creates defaults for the database, favourite,
     * data and loader modules, then throws IllegalStateException naming SocketModule's canonical
     * class name. Calling build() again on the same Builder reuses the same module objects but
     * returns a new component with its own caches.
     */
    public AppComponent build() {
      // A missing DbModule is replaced with a new one, which then backs the shared DbInteractor.
      if (dbModule == null) {
       this.dbModule = new DbModule();
      }
      if (favouriteModule == null) {
       this.favouriteModule = new FavouriteModule();
      }
      // The required-module checks run after the database and favourite defaults are filled. A
      // failure therefore still leaves those two defaults stored in the Builder.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (netModule == null) {
        throw new IllegalStateException(NetModule.class.getCanonicalName() + " must be set");
      }
      if (socketModule == null) {
        throw new IllegalStateException(SocketModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
       this.dataModule = new DataModule();
      }
      if (loaderModule == null) {
       this.loaderModule = new LoaderModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null with a NullPointerException, so a module cannot be
     * cleared once set. A second call replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    /**
     * Optional: when it is never called, build() creates a DbModule with its no-argument
     * constructor.
     */
    public Builder dbModule(DbModule dbModule) {
      this.dbModule = Preconditions.checkNotNull(dbModule);
      return this;
    }

    /**
     * Required. The socket interactor is created from this module and the Application provider,
     * and build() fails without it.
     */
    public Builder socketModule(SocketModule socketModule) {
      this.socketModule = Preconditions.checkNotNull(socketModule);
      return this;
    }

    /**
     * Optional. DataModule supplies both the AppData and the AppDataInteractor factories, so one
     * instance backs both providers.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder favouriteModule(FavouriteModule favouriteModule) {
      this.favouriteModule = Preconditions.checkNotNull(favouriteModule);
      return this;
    }

    /**
     * Optional. The Loader from this module is shared by the main, summary, lineup, sport inner
     * and splash presenters and by the AppDataInteractor.
     */
    public Builder loaderModule(LoaderModule loaderModule) {
      this.loaderModule = Preconditions.checkNotNull(loaderModule);
      return this;
    }
  }
}
