/*
 * Shows one row per game, with teams, score and status, and opens a detail screen on tap.
 * setMatches replaces the whole list and redraws every row. Score and status strings come from
 * LivescoreUtils, which also supplies the detail activity class at tap time. The tapped Match
 * travels in the Intent under the key "MATCH".
 */
package rentalin.lf.com.adapter.livescore;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import rentalin.lf.com.R;
import rentalin.lf.com.model.livescore.Match;
import rentalin.lf.com.utils.LivescoreUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a league's games. A tap opens the game's detail screen.
 */
public class LivescoreAdapter extends RecyclerView.Adapter<LivescoreAdapter.ViewHolder> {

    private final Context context;
    /**
     * Starts empty, so nothing shows before setMatches. The list passed in is kept, not copied.
     */
    private List<Match> matches = new ArrayList<>();

    public LivescoreAdapter(Context context) {
        this.context = context;
    }

    public void setMatches(List<Match> matches) {
        this.matches = matches;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Match match = matches.get(position);
        // Away team comes first, then home: away A and home B show as "A @ B".
        holder.teams.setText(match.getAwayTeam() + " @ " + match.getHomeTeam());
        holder.score.setText(LivescoreUtils.getScoreText(match));
        holder.status.setText(LivescoreUtils.getStatusText(match));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, new LivescoreUtils().getLivescoreDetailActivity());
                // This putExtra call only compiles if Match is Parcelable or Serializable. The
                // detail screen has to read the same key.
                intent.putExtra("MATCH", match);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView teams;
        final TextView score;
        final TextView status;

        ViewHolder(View itemView) {
            super(itemView);
            teams = itemView.findViewById(R.id.teams);
            score = itemView.findViewById(R.id.score);
            status = itemView.findViewById(R.id.status);
        }
    }
}
