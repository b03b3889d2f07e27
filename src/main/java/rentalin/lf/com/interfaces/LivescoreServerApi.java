/*
 * Declares the Retrofit endpoints of the sports data service, one method per resource, each
 * returning a Call that the caller must execute or enqueue. Paths without a leading slash are
 * appended to the base URL's path. Paths starting with "/" replace that path and resolve from the
 * host root, so the two styles reach the same resource only when the base URL has no path. Several
 * sports share one path and differ only in the model each declares, so the same response is parsed
 * into different types. Examples are the leagueStandings/{league}/{conference} methods and the two
 * wild-card methods.
 */
package rentalin.lf.com.interfaces;

import rentalin.lf.com.model.livescore.BaseballGameStats;
import rentalin.lf.com.model.livescore.BaseballSeasonTeamStats;
import rentalin.lf.com.model.livescore.BasketballGameStats;
import rentalin.lf.com.model.livescore.BasketballGameTeamStats;
import rentalin.lf.com.model.livescore.BasketballSeasonTeamStats;
import rentalin.lf.com.model.livescore.FootballGameStatLeader;
import rentalin.lf.com.model.livescore.FootballGameStats;
import rentalin.lf.com.model.livescore.FootballGameTeamStats;
import rentalin.lf.com.model.livescore.FootballPlayer;
import rentalin.lf.com.model.livescore.FootballSeasonTeamStats;
import rentalin.lf.com.model.livescore.GameDetails;
import rentalin.lf.com.model.livescore.GameDrive;
import rentalin.lf.com.model.livescore.GameNews;
import rentalin.lf.com.model.livescore.HockeyGameStats;
import rentalin.lf.com.model.livescore.HockeyScoringPenaltyShootoutPlays;
import rentalin.lf.com.model.livescore.HockeySeasonTeamStats;
import rentalin.lf.com.model.livescore.InitialData;
import rentalin.lf.com.model.livescore.Match;
import rentalin.lf.com.model.livescore.PlayTime;
import rentalin.lf.com.model.livescore.SoccerGameLineups;
import rentalin.lf.com.model.livescore.SoccerGamePlaysSubstitutionsResult;
import rentalin.lf.com.model.livescore.SoccerGameTeamStats;
import rentalin.lf.com.model.livescore.Team;
import rentalin.lf.com.model.livescore.VideoItemsForGame;
import rentalin.lf.com.model.livescore.standings.BasketballStandings;
import rentalin.lf.com.model.livescore.standings.FootballStandings;
import rentalin.lf.com.model.livescore.standings.HockeyStandings;
import rentalin.lf.com.model.livescore.standings.HockeyWildCardStandings;
import rentalin.lf.com.model.livescore.standings.MLBStandings;
import rentalin.lf.com.model.livescore.standings.MLBWildCardStandings;
import rentalin.lf.com.model.livescore.standings.SoccerStandings;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LivescoreServerApi {

    /**
     * The league id is sent as a path segment. For example, 3 becomes league/3.
     */
    @GET("sportsdata/sportsdataservice.svc/league/{league}")
    Call<InitialData> initialData(@Path("league") int league);

    @GET("sportsdata/sportsdataservice.svc/teams/{league}")
    Call<List<Team>> getTeams(@Path("league") int league);

    /**
     * A null week or date is left out of the query string. For example, getResults(3, null, "d")
     * requests games/3?date=d.
     */
    @GET("sportsdata/sportsdataservice.svc/games/{league}")
    Call<List<Match>> getResults(@Path("league") int codeLiga, @Query("week") Integer week, @Query("date") String date);

    /**
     * includeDetails is sent as free text. A null value omits the parameter.
     */
    @GET("sportsdata/sportsdataservice.svc/game/{gameId}")
    Call<Match> getGame(@Path("gameId") int gameId, @Query("includeDetails") String includeDetails);

    @GET("sportsdata/sportsdataservice.svc/latestGamePlays/{gameId}")
    Call<List<PlayTime>> getLatestGamePlays(@Path("gameId") int gameId);

    /**
     * The path takes the league first, then the game id.
     */
    @GET("sportsdata/sportsdataservice.svc/gameDetails/{league}/{gameId}")
    Call<GameDetails> getGameDetails(@Path("league") int league, @Path("gameId") int gameId, @Query("includePeriodScores") String includePeriodScore);

    /**
     * The result is typed as FootballPlayer whatever the sport of the player id.
     */
    @GET("sportsdata/sportsdataservice.svc/player/{playerId}")
    Call<FootballPlayer> getPlayer(@Path("playerId") int playerId);

    /***********  FOOTBALL  ***********/

    @GET("sportsdata/sportsdataservice.svc/leagueStandings/{league}/{conference}")
    Call<List<FootballStandings>> getFootballLeagueStandings(@Path("league") int league, @Path("conference") int conference);

    /**
     * This and the next two methods take only the game id. The league is not sent.
     */
    @GET("sportsdata/sportsdataservice.svc/footballGameStatLeaders/{gameId}")
    Call<FootballGameStatLeader> getFootballGameStatLeaders(@Path("gameId") int gameId);

    @GET("sportsdata/sportsdataservice.svc/footballGameStats/{gameId}")
    Call<FootballGameStats> getFootballGameStats(@Path("gameId") int gameId);

    @GET("sportsdata/sportsdataservice.svc/footballGameTeamStats/{gameId}")
    Call<FootballGameTeamStats> getFootballGameTeamStats(@Path("gameId") int gameId);

    /**
     * Both team ids go into one path segment joined by a comma. For example, 10 and 20 give
     * footballSeasonTeamStats/10,20.
     */
    @GET("sportsdata/sportsdataservice.svc/footballSeasonTeamStats/{homeTeam},{awayTeam}")
    Call<List<FootballSeasonTeamStats>> getFootballSeasonTeamStats(@Path("homeTeam") int homeTeam, @Path("awayTeam") int awayTeam);

    /***********  SOCCER  ***********/

    @GET("sportsdata/sportsdataservice.svc/leagueStandings/{league}")
    Call<List<SoccerStandings>> getSoccerStandings(@Path("league") int league);

    /**
     * The league is sent as the query parameter leagueID, unlike the path-based league of other
     * calls.
     */
    @GET("sportsdata/sportsdataservice.svc/soccerGameLineups/{gameId}")
    Call<SoccerGameLineups> getSoccerGameLineups(@Path("gameId") int gameId, @Query("leagueID") int leagueId);

    @GET("sportsdata/sportsdataservice.svc/soccerGamePlaysSubstitutions/{gameId}")
    Call<SoccerGamePlaysSubstitutionsResult> getSoccerGamePlaysSubstitutions(@Path("gameId") int gameId);

    @GET("sportsdata/sportsdataservice.svc/soccerGameTeamStats/{gameId}")
    Call<SoccerGameTeamStats> getSoccerGameTeamStats(@Path("gameId") int gameId);

    /***********  BASKETBALL  ***********/

    @GET("sportsdata/sportsdataservice.svc/leagueStandings/{league}/{conference}")
    Call<List<BasketballStandings>> getBasketballLeagueStandings(@Path("league") int league, @Path("conference") int conference);

    /**
     * The response has no model type, so callers receive whatever untyped structure the converter
     * builds and must inspect it themselves. The leading slash makes this path resolve from the
     * host root.
     */
    @GET("/sportsdata/sportsdataservice.svc/basketballGameStatLeaders/{gameId}")
    Call<Object> getBasketballGameStatLeaders(@Path("gameId") int gameId);

    @GET("sportsdata/sportsdataservice.svc/basketballGameStats/{gameId}")
    Call<BasketballGameStats> getBasketballGameStats(@Path("gameId") int gameId);

    @GET("sportsdata/sportsdataservice.svc/basketballGameTeamStats/{gameId}")
    Call<BasketballGameTeamStats> getBasketballGameTeamStats(@Path("gameId") int gameId);

    @GET("sportsdata/sportsdataservice.svc/basketballSeasonTeamStats/{homeTeam},{awayTeam}")
    Call<List<BasketballSeasonTeamStats>> getBasketballSeasonTeamStats(@Path("homeTeam") int homeTeam, @Path("awayTeam") int awayTeam);

    /***********  BASEBALL  ***********/

    @GET("sportsdata/sportsdataservice.svc/leagueStandings/{league}/{conference}")
    Call<List<MLBStandings>> getBeisbolLeagueStandings(@Path("league") int league, @Path("conference") int conference);

    /**
     * This shares its path with getHockeyLeagueWildCardStandings and differs only in the declared
     * result type.
     */
    @GET("sportsdata/sportsdataservice.svc/leagueWildCardStandings/{league}")
    Call<List<MLBWildCardStandings>> getBeisbolLeagueWildCardStandings(@Path("league") int league);

    /**
     * This path resolves from the host root because of its leading slash, as do the other baseball
     * and hockey stats paths below.
     */
    @GET("/sportsdata/sportsdataservice.svc/baseballGameStats/{gameId}")
    Call<BaseballGameStats> getBaseballGameStats(@Path("gameId") int gameId);

    /**
     * Like the other season-team-stats calls, the two team ids share one comma-joined segment.
     */
    @GET("/sportsdata/sportsdataservice.svc/baseballSeasonTeamStats/{homeTeam},{awayTeam}")
    Call<List<BaseballSeasonTeamStats>> getBaseballSeasonTeamStats(@Path("homeTeam") int homeTeam, @Path("awayTeam") int awayTeam);

    /***********  HOCKEY  ***********/

    @GET("sportsdata/sportsdataservice.svc/leagueStandings/{league}/{conference}")
    Call<List<HockeyStandings>> getHockeyLeagueStandings(@Path("league") int league, @Path("conference") int conference);

    @GET("sportsdata/sportsdataservice.svc/leagueWildCardStandings/{league}")
    Call<List<HockeyWildCardStandings>> getHockeyLeagueWildCardStandings(@Path("league") int league);

    /**
     * Scoring, penalty and shootout plays come back together in one object per game.
     */
    @GET("/sportsdata/sportsdataservice.svc/hockeyScoringPenaltyShootoutPlays/{gameId}")
    Call<HockeyScoringPenaltyShootoutPlays> getHockeyScoringPenaltyShootoutPlays(@Path("gameId") int gameId);

    @GET("/sportsdata/sportsdataservice.svc/hockeyGameStats/{gameId}")
    Call<HockeyGameStats> getHockeyGameStats(@Path("gameId") int gameId);

    @GET("/sportsdata/sportsdataservice.svc/hockeySeasonTeamStats/{homeTeam},{awayTeam}")
    Call<List<HockeySeasonTeamStats>> getHockeySeasonTeamStats(@Path("homeTeam") int homeTeam, @Path("awayTeam") int awayTeam);

    /**
     * Drives and period plays below are both parsed into GameDrive lists, so one model serves both
     * resources.
     */
    @GET("sportsdata/sportsdataservice.svc/gameDrives/{gameId}")
    Call<List<GameDrive>> getGameDrives(@Path("gameId") int gameId);

    /**
     * Unlike getGameDrives, this path has a leading slash and resolves from the host root.
     */
    @GET("/sportsdata/sportsdataservice.svc/gamePeriodPlays/{gameId}")
    Call<List<GameDrive>> getGamePeriodPlays(@Path("gameId") int gameId);

    @GET("sportsdata/sportsdataservice.svc/videoItemsForGame/{gameId}")
    Call<List<VideoItemsForGame>> getVideoItemsForGame(@Path("gameId") int gameId);

    /**
     * newsType filters the news as text. Null leaves the filter out of the request.
     */
    @GET("sportsdata/sportsdataservice.svc/gameNews/{gameId}")
    Call<List<GameNews>> getGameNews(@Path("gameId") int gameId, @Query("newsType") String newsType);
}
