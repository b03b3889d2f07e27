/*
 * Tests the custom views, the dialogs and the storage of poll answers, each on its own inside a
 * SettingsActivity. A view under test is placed in a 600-px-wide FrameLayout set as the content
 * view, and relayout idles the main looper so that pending layout runs before sizes are read.
 */
package rentalin.lf.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rentalin.lf.com.database.DBWrapper;
import rentalin.lf.com.ui.activity.SettingsActivity;
import rentalin.lf.com.ui.custom.CustomQuestionPercent;
import rentalin.lf.com.ui.custom.CustomQuestions;
import rentalin.lf.com.ui.fragment.ProgressDialogFragment;
import rentalin.lf.com.utils.FragmentDialog;

@RunWith(RobolectricTestRunner.class)
public class ViewsAndDialogsTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets a freshly built
     * activity.
     */
    private final SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

    @Test
    public void percentBarSizesSegmentsByShareColoursTheSelectedOneAndShowsZeroWithoutAnswers() {
        CustomQuestionPercent percent = new CustomQuestionPercent(activity);
        show(percent);
        // Each triple is a share, a label and a selected flag. The first triple fills the left
        // segment, the second the right and the third the middle, as the assertions below show.
        percent.setValue(30, "Home", true, 50, "Away", false, 20, "Draw", false);
        relayout();

        // The segments share whatever width is left after both separators.
        int width = percent.findViewById(R.id.content).getWidth() - percent.findViewById(R.id.firstSeparator).getWidth()
                - percent.findViewById(R.id.secondSeparator).getWidth();
        // The left and middle widths are truncated to whole pixels, and the right segment gets the
        // remainder, so the three always add up to exactly the available width. With 555 px, left
        // is 166 (from 166.5), middle is 111 and right is 555 − 166 − 111 = 278.
        assertEquals((int) (30f * width / 100), percent.findViewById(R.id.leftLine).getWidth());
        assertEquals((int) (20f * width / 100), percent.findViewById(R.id.middleLine).getWidth());
        assertEquals(width - (int) (30f * width / 100) - (int) (20f * width / 100), percent.findViewById(R.id.rightLine).getWidth());
        assertEquals("30%\nHome", text(percent, R.id.leftDescription));
        assertEquals("20%\nDraw", text(percent, R.id.middleDescription));
        assertEquals("50%\nAway", text(percent, R.id.rightDescription));
        // Only the segment whose flag was true gets the selected colour.
        assertEquals(ContextCompat.getColor(activity, R.color.questionSelected), colour(percent, R.id.leftLine));
        assertEquals(ContextCompat.getColor(activity, R.color.questionNotSelected), colour(percent, R.id.middleLine));
        assertEquals(ContextCompat.getColor(activity, R.color.questionNotSelected), colour(percent, R.id.rightLine));

        CustomQuestionPercent unanswered = new CustomQuestionPercent(activity);
        show(unanswered);
        // All shares are zero; the labels must still read 0%. The middle label is not checked
        // here.
        unanswered.setValue(0, "Home", false, 0, "Away", false, 0, "Draw", false);
        relayout();
        assertEquals("0%\nHome", text(unanswered, R.id.leftDescription));
        assertEquals("0%\nAway", text(unanswered, R.id.rightDescription));
    }

    @Test
    public void rightArrowStepsToTheNextQuestion() {
        CustomQuestions questions = new CustomQuestions(activity);
        // A horizontal manager with rows of parent width shows one question at a time, so the
        // first fully visible position is the current question.
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        questions.setLayoutManager(manager);
        questions.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                // Full width and 100 px high.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("Question " + position);
            }

            @Override
            public int getItemCount() {
                // Three items, so there is a next question after position 0.
                return 3;
            }
        });
        show(questions);
        relayout();
        assertEquals(0, manager.findFirstCompletelyVisibleItemPosition());
        // The right arrow belongs to CustomQuestions itself, so it is found on that view rather
        // than on the activity.
        questions.findViewById(R.id.rightArrow).performClick();
        relayout();
        assertEquals(1, manager.findFirstCompletelyVisibleItemPosition());
    }

    @Test
    public void checkboxDialogHandsTheStateOnOkAndProgressDialogIgnoresBack() {
        AtomicReference<Boolean> checked = new AtomicReference<>();
        Dialog dialog = FragmentDialog.getCheckboxDialog(activity, "Vote saved", "Don't ask again", "OK",
                checked::set, "Cancel", null, true);
        dialog.show();
        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog sends button clicks through a handler message, so the callback runs only
        // once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, checked.get());

        ProgressDialogFragment progress = ProgressDialogFragment.getInstance();
        progress.show(activity.getSupportFragmentManager(), "progress");
        shadowOf(Looper.getMainLooper()).idle();
        // A back press is sent as a DOWN followed by an UP, because a dialog acts on back at the
        // UP of a tracked DOWN; an UP alone would prove nothing.
        progress.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        progress.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        // Still showing after a full back press means the progress dialog swallows back.
        assertTrue(progress.getDialog().isShowing());
    }

    @Test
    public void pollAnswerIsKeptUntilDeleted() {
        Context context = activity;
        // Null means no answer is stored for question 7.
        assertNull(DBWrapper.getAnswerIdOfQuestion(context, 7));
        DBWrapper.saveQuestion(context, 7, 2);
        // A second answer for the same question does not replace the first, so 2 is the one kept.
        DBWrapper.saveQuestion(context, 7, 3);
        assertEquals(Integer.valueOf(2), DBWrapper.getAnswerIdOfQuestion(context, 7));
        DBWrapper.deleteAnswerIdOfQuestion(context, 7);
        assertNull(DBWrapper.getAnswerIdOfQuestion(context, 7));
    }

    private void show(View view) {
        FrameLayout host = new FrameLayout(activity);
        // A fixed 600 px width gives the percent bar and the question list a known size; the
        // height wraps the content.
        host.addView(view, new FrameLayout.LayoutParams(600, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(host);
    }

    /**
     * Idles twice so that work posted during the first pass, such as a layout requested while
     * laying out, also runs before sizes are read.
     */
    private static void relayout() {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int colour(View parent, int id) {
        // The cast needs a plain ColorDrawable background and throws if the view has any other
        // kind.
        return ((ColorDrawable) parent.findViewById(id).getBackground()).getColor();
    }
}
