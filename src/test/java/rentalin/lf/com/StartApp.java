/*
 * Runs one launch end to end and reports it on standard output. Once the visible page's list has
 * rows, it prints the toolbar title, each tab (marking the selected one), the text of each
 * laid-out row and of any dialog still showing. It then draws the window, with that dialog centred
 * on top, into a PNG. The qualifiers fix a 360×640 dp screen so output and image sizes stay the
 * same between runs. Without a rule here, the server is stopped by hand at the end.
 */
package rentalin.lf.com;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import rentalin.lf.com.standin.StandInServer;
import rentalin.lf.com.ui.activity.MainActivity;

/**
 * The README's start command: starts the stand-in server, launches the app as Android would,
 * prints what the first screen shows and writes target/screenshot.png. Not part of the test run
 * (run it with -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = TestApp.startServer(TestApp.DATA);
        // Reads the property by its literal name to show the address the app was pointed at.
        System.out.println("Stand-in server: " + System.getProperty("rentalin.server"));
        MainActivity activity = TestApp.launch().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The wait's result is not checked, so if no rows arrive within ten seconds the report
        // simply goes on with what is on screen.
        TestApp.idleUntil(() -> TestApp.rows(visibleList(pager)) > 0);

        System.out.println("Toolbar: " + ((TextView) activity.findViewById(R.id.toolbarTitle)).getText());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.text);
            System.out.println("Tab: " + title.getText() + (tabs.getSelectedTabPosition() == i ? "  (selected)" : ""));
        }
        RecyclerView list = visibleList(pager);
        // RecyclerView creates row views during layout, so the list is measured and laid out by
        // hand at the pager's exact size. Without this, getChildCount could still be zero.
        list.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pager.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(0, 0, pager.getWidth(), pager.getHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("Row: " + String.join(" | ", texts(list.getChildAt(i), new ArrayList<>())));
        }
        // getLatestDialog returns the last dialog created even if it has since been dismissed,
        // hence the isShowing checks.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + String.join(" | ", texts(dialog.getWindow().getDecorView(), new ArrayList<>())));
        }

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // A dialog has its own window and is not part of the decor view's drawing, so it is
            // drawn afterwards, shifted by half the size difference on each axis: a 1080-px-wide
            // root and a 900-px dialog give an x offset of 90.
            canvas.translate((root.getWidth() - dialogView.getWidth()) / 2f, (root.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        File png = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    private static RecyclerView visibleList(ViewPager pager) {
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        // Null while the page's fragment has no view yet.
        return page.getView() == null ? null : (RecyclerView) page.getView().findViewById(R.id.recyclerview);
    }

    private static List<String> texts(View view, List<String> out) {
        // Depth-first walk that collects, in child order, the text of each TextView (buttons
        // included) that is itself VISIBLE and non-empty. Only the view's own visibility is
        // checked, so text inside a hidden parent is still collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
