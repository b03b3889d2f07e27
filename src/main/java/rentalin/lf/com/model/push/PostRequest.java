/*
 * A request body built by chaining: each setter returns this, as in new
 * PostRequest().setToken(t).setLeague(l). The league is a boxed Integer, so it can be left null.
 */
package rentalin.lf.com.model.push;

/**
 * Body of tokenPush: the push token and what the device follows.
 */
public class PostRequest {

    private String token;
    private Integer league;
    private String team;
    private String versionName;

    public PostRequest setToken(String token) {
        this.token = token;
        return this;
    }

    public PostRequest setLeague(Integer league) {
        this.league = league;
        return this;
    }

    public PostRequest setTeam(String team) {
        this.team = team;
        return this;
    }

    public PostRequest setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }
}
