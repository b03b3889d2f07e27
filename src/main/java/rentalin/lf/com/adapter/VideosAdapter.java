package rentalin.lf.com.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import rentalin.lf.com.R;
import rentalin.lf.com.database.DBWrapper;
import rentalin.lf.com.model.Video;
import rentalin.lf.com.utils.Constants;
import rentalin.lf.com.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Rows of the video list. A tap opens the video on YouTube; the star stores the favourite flag.
 * The image keeps its placeholder.
 */
public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.ViewHolder> {

    private final Context context;
    private List<Video> videos = new ArrayList<>();

    public VideosAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces every row with the given list.
     */
    public void agregarVideos(List<Video> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Video video = videos.get(position);
        holder.title.setText(video.getTitle());
        holder.date.setText(Constants.formatDateFilaNoticias.format(new Date(video.getIdTime())));

        // The listener is cleared first so a recycled row does not write the old video's flag.
        holder.favourite.setOnCheckedChangeListener(null);
        holder.favourite.setChecked(video.isFavourite());
        holder.favourite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DBWrapper.setVideoFavourite(context, video.getIdTime(), isChecked);
                video.setFavourite(isChecked ? 1 : 0);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.watchYoutubeVideo(context, video.getVideoId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView title;
        final TextView date;
        final AppCompatCheckBox favourite;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            date = view.findViewById(R.id.date);
            favourite = view.findViewById(R.id.favourite);
        }
    }
}
