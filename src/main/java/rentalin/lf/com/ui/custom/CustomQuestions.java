/*
 * Wraps a RecyclerView between left and right arrow buttons that step the list one item at a time.
 * The arrows are brought in front of the list so they stay on top of it. Each click acts only
 * while the list is idle and reads the first fully visible position from the layout manager. That
 * means setLayoutManager (which takes only a LinearLayoutManager) must run before the arrows are
 * used, and the right arrow also needs setAdapter. The other public methods pass their settings
 * straight to the inner list.
 */
package rentalin.lf.com.ui.custom;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import rentalin.lf.com.R;

public class CustomQuestions extends RelativeLayout {

    private RecyclerView recyclerview;
    private RelativeLayout leftArrow;
    private RelativeLayout rightArrow;

    public CustomQuestions(Context context) {
        super(context);
        initialice(context, null);
    }

    public CustomQuestions(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialice(context, attrs);
    }

    /**
     * Private method to initialice the view using attributes
     */
    private void initialice(Context context, AttributeSet attrs){

        //Initialize view
        inflate(context, R.layout.custom_questions, this);

        recyclerview = findViewById(R.id.recyclerview);

        leftArrow = findViewById(R.id.leftArrow);
        rightArrow = findViewById(R.id.rightArrow);
        leftArrow.bringToFront();
        rightArrow.bringToFront();

        leftArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made while a scroll is running are ignored, so the position read below
                // always comes from a list at rest.
                if (recyclerview.getScrollState() == RecyclerView.SCROLL_STATE_IDLE){
                    int pos = ((LinearLayoutManager) recyclerview.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    // findFirstCompletelyVisibleItemPosition returns -1 (NO_POSITION) when no item
                    // is fully visible. This check then does nothing, just as it does at the first
                    // item.
                    if (pos > 0){
                        recyclerview.smoothScrollToPosition(pos - 1);
                    }
                }
            }
        });

        rightArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerview.getScrollState() == RecyclerView.SCROLL_STATE_IDLE){
                    int pos = ((LinearLayoutManager) recyclerview.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    // Stops at the last item; e.g. with 5 items, positions 0 to 3 step forward and
                    // position 4 does not. A position of -1 scrolls to item 0.
                    if (pos < recyclerview.getAdapter().getItemCount() - 1){
                        recyclerview.smoothScrollToPosition(pos + 1);
                    }
                }
            }
        });
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        this.recyclerview.setHasFixedSize(hasFixedSize);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.recyclerview.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.recyclerview.setAdapter(adapter);
    }

    /**
     * Overridden so the setting reaches the inner list rather than this layout; the super method
     * is not called.
     */
    @Override
    public void setNestedScrollingEnabled(boolean nestedScrollingEnabled) {
        this.recyclerview.setNestedScrollingEnabled(nestedScrollingEnabled);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener scrollListener) {
        recyclerview.addOnScrollListener(scrollListener);
    }
}
