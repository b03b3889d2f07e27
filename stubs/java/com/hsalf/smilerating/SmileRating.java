// Plain stand-in for the SmileRating view library (not the library): only the members the app
// calls. Five tappable faces in a row; tapping one selects it and marks it.
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Each face here is a plain text label that is highlighted when chosen, unlike the SmileRating
 * library, which draws smiley faces.
 */
public class SmileRating extends LinearLayout {

    private static final String[] FACES = {"Terrible", "Bad", "Okay", "Good", "Great"};

    private final TextView[] faces = new TextView[FACES.length];
    private int selectedSmile = -1;

    public SmileRating(Context context) {
        this(context, null);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < FACES.length; i++) {
            final int index = i;
            TextView face = new TextView(context);
            face.setText(FACES[i]);
            face.setGravity(Gravity.CENTER);
            face.setPadding(0, 24, 0, 24);
            face.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedSmile(index);
                }
            });
            faces[i] = face;
            addView(face, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * Index 0 (worst) to 4 (best).
     */
    public void setSelectedSmile(int smile) {
        selectedSmile = smile;
        for (int i = 0; i < faces.length; i++) {
            boolean selected = i == smile;
            faces[i].setBackgroundColor(selected ? Color.rgb(255, 193, 7) : Color.TRANSPARENT);
            faces[i].setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public int getSelectedSmile() {
        return selectedSmile;
    }
}
