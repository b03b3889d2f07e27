/*
 * Draws a sport icon on top of the layout's children after they are drawn, scaled to 1.4 times the
 * first child's width and centred on that child. Construction picks the icon from the build's
 * league id and prepares two paints: one in the theme colour and one using XOR transfer mode. The
 * icon is drawn in colour until shouldAnimate is set, either directly or after a delay through
 * setDelayAnimate; from then on it cuts the icon's shape out of what lies beneath. Every draw pass
 * needs at least one child and builds the bitmap again.
 */
package rentalin.lf.com.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import rentalin.lf.com.BuildConfig;
import rentalin.lf.com.R;
import rentalin.lf.com.model.livescore.EnumLunoSoftwareLeagueId;

/**
 * @brief Relative Layout to show a transparent drawable
 */
public class CustomSplashscreenRelativeLayout extends RelativeLayout {

    //Drawable to print on the screen
    private Drawable drawable;

    //Paint transparent
    private Paint paintTransparent;

    //Paint with color
    private Paint paintColor;

    //Variable to control the animation
    private boolean shouldAnimate;

    //Parameter for bigger image
    private static final float ADJUST_MULTIPLIER = 1.4f;


    public CustomSplashscreenRelativeLayout(Context context) {
        super(context);
        initializer();
    }

    public CustomSplashscreenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializer();
    }

    public CustomSplashscreenRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializer();
    }

    /**
     * Initialize Paints
     */
    private void initializer(){

        // The hardware layer gives this view its own buffer, so the XOR paint blends only with
        // pixels drawn by this view and its children.
        setLayerType(LAYER_TYPE_HARDWARE, null);

        // Paint for transparency
        paintTransparent = new Paint();
        paintTransparent.setAntiAlias(true);
        // With XOR, wherever the opaque icon overlaps opaque pixels already drawn, both become
        // transparent, which punches the icon shape out of the children.
        paintTransparent.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));

        // Paint with color
        paintColor = new Paint();
        paintColor.setAntiAlias(true);
        paintColor.setColor(ContextCompat.getColor(getContext(), R.color.thirdColor));

        // The icon is chosen by the build's league id; no id or any unmatched id gets the soccer
        // icon.
        if (BuildConfig.LUNOSOFTWARE_LEAGUE_ID == null){
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_soccer);
        }else if (BuildConfig.LUNOSOFTWARE_LEAGUE_ID == EnumLunoSoftwareLeagueId.MLB.getId()){
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_baseball);
        }else if (BuildConfig.LUNOSOFTWARE_LEAGUE_ID == EnumLunoSoftwareLeagueId.NFL.getId()){
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_football);
        }else if (BuildConfig.LUNOSOFTWARE_LEAGUE_ID == EnumLunoSoftwareLeagueId.NBA.getId()){
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_basket);
        }else if (BuildConfig.LUNOSOFTWARE_LEAGUE_ID == EnumLunoSoftwareLeagueId.NHL.getId()){
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_hockey);
        }else{
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_soccer);
        }

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        runAnimate(canvas);
    }


    /**
     * Run the animation with drawable
     */
    private void runAnimate(Canvas canvas){

        //Ajust values
        int height = (drawable.getIntrinsicHeight() * getChildAt(0).getWidth()) / drawable.getIntrinsicWidth();
        int width = getChildAt(0).getWidth();
        // The icon keeps its aspect ratio at the child's width and is then enlarged by 1.4; e.g. a
        // 100x50 icon over a 200 px wide child gives 200x100, scaled to 280x140.
        int newHeight = (int) (height * ADJUST_MULTIPLIER);
        int newWidth = (int) (width * ADJUST_MULTIPLIER);
        Bitmap transformImageBitmap = drawableToBitmap(drawable, newWidth, newHeight);

        //Calculate positions with margin
        double halfNewWidth = (newWidth - width) / 2;
        double halfNewHeight = (newHeight - height) / 2;
        // Moving left and up by half the growth keeps the enlarged icon centred on the child:
        // (280-200)/2 = 40 and (140-100)/2 = 20. The y value also centres the icon within the
        // child's height.
        float x = (float) (getChildAt(0).getX() - halfNewWidth);
        float y = (float) (getChildAt(0).getY() + (getChildAt(0).getHeight() - height) / 2 - halfNewHeight);

        if (shouldAnimate){
            canvas.drawBitmap(transformImageBitmap, x, y, paintTransparent);
        }else{
            canvas.drawBitmap(transformImageBitmap, x, y, paintColor);
        }
    }

    /**
     * Transform drawable to Bitmap
     * @param drawable
     * @return
     */
    public Bitmap drawableToBitmap(Drawable drawable, double width, double height) {

        // A BitmapDrawable returns its own bitmap at its own size and ignores the requested width
        // and height. Any other drawable is rendered into a new ALPHA_8 bitmap, which holds only
        // alpha, so drawBitmap fills the shape with the paint's colour.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(
                (int)width,
                (int)height,
                Bitmap.Config.ALPHA_8
        );
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Set the flag shouldAnimate
     * @param value
     */
    public void setShouldAnimate(boolean value){
        // No redraw is requested here, so the new paint is used only from the next draw pass.
        shouldAnimate = value;
    }

    /**
     * Set the flag with a delay
     * @param millis
     */
    public void setDelayAnimate(int millis){
        // new Handler() binds to the calling thread's looper, so this must be called on a thread
        // that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setShouldAnimate(true);
            }
        }, millis);
    }
}
