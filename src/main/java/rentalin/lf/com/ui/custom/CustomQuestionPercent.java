/*
 * Shows a horizontal bar split into a left, an optional middle and a right segment, each sized by
 * its answer's share of the total, with a percentage and a label under each segment. Construction
 * inflates the layout and looks up the child views. setValue works out the three percentages right
 * away but leaves sizing to a one-shot global layout listener on the content view, because widths
 * are only known after layout. That listener measures the free width, hides the middle segment and
 * its separator when the middle count is zero, sets the widths and texts, colours the selected
 * segment and then removes itself.
 */
package rentalin.lf.com.ui.custom;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import rentalin.lf.com.R;
import rentalin.lf.com.utils.Utils;

public class CustomQuestionPercent extends RelativeLayout {

    private RelativeLayout content;

    private AppCompatTextView title;

    private RelativeLayout leftLine;
    private RelativeLayout firstSeparator;
    private RelativeLayout middleLine;
    private RelativeLayout secondSeparator;
    private RelativeLayout rightLine;

    private AppCompatTextView leftDescription;
    private AppCompatTextView middleDescription;
    private AppCompatTextView rightDescription;

    /**
     * The first argument is followed by a literal percent sign (the escaped %%), then a line
     * break, then the second argument as the label.
     */
    private static final String PLACEHOLDER_RESULTS = "%1$s%%\n%2$s";

    public CustomQuestionPercent(Context context) {
        super(context);
        initialice(context, null);
    }

    public CustomQuestionPercent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialice(context, attrs);
    }

    /**
     * Private method to initialice the view using attributes
     */
    private void initialice(Context context, AttributeSet attrs){

        //Initialize view
        inflate(context, R.layout.custom_question_percent, this);

        content = findViewById(R.id.content);

        title = findViewById(R.id.title);

        // Lineas
        leftLine = findViewById(R.id.leftLine);
        firstSeparator = findViewById(R.id.firstSeparator);
        middleLine = findViewById(R.id.middleLine);
        secondSeparator = findViewById(R.id.secondSeparator);
        rightLine = findViewById(R.id.rightLine);

        // Descripciones
        leftDescription = findViewById(R.id.leftDescription);
        middleDescription = findViewById(R.id.middleDescription);
        rightDescription = findViewById(R.id.rightDescription);

    }

    /**
     * Method to set the title to component
     * @param title
     */
    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * Each side takes its count, its label and whether it is the chosen answer. The three triples
     * are left, right, then middle, and the middle one is shown only when its count is non-zero.
     */
    public void setValue(final float comment1, final String description1, final boolean selected1,
                         final float comment2, final String description2, final boolean selected2,
                         final float middleValue, final String middleTeamName, final boolean selectedMiddle){

        float totalComments = comment1 + comment2 + middleValue;
        // Example: comment1 30, comment2 50, middleValue 20 give a total of 100, so left is 30 and
        // middle is 20. Right is 100 - 30 - 20 = 50, so the three shares add up to 100. With no
        // answers yet (a total of 0) every share is 0.
        final float commentPerString = totalComments == 0 ? 0 : (comment1 * 100)/totalComments;
        final float commentMiddlePerString = totalComments == 0 ? 0 : (middleValue * 100)/totalComments;
        final float commentPerString2 = totalComments == 0 ? 0 : 100 - commentPerString - commentMiddlePerString;

        // Obtener el ancho disponible en la vista
        ViewTreeObserver vto = content.getViewTreeObserver();
        // Each call adds its own listener. It runs on the next global layout, once the content
        // view has a width, and removes itself at the end so it fires once.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Ancho total en pixeles disponible para dibujar
                int width = content.getWidth() - firstSeparator.getWidth();

                if (middleValue != 0) {// Si tiene valor en el medio restar ancho del segundo separador y mostrar ambos separadores
                    width = width - secondSeparator.getWidth();
                    middleLine.setVisibility(VISIBLE);
                    secondSeparator.setVisibility(VISIBLE);
                }else{ // Si no, ocultarlo
                    middleLine.setVisibility(GONE);
                    secondSeparator.setVisibility(GONE);
                }

                // The int casts truncate; e.g. 296 px at 30% and 20% gives 88.8 and 59.2, cut to
                // 88 and 59.
                int leftWidth = (int) (commentPerString * width / 100);
                int middleWidth = (int) (commentMiddlePerString * width / 100);

                leftLine.getLayoutParams().width = leftWidth;
                leftLine.requestLayout();

                // The right segment takes whatever remains, so the truncated pixels land there and
                // the three segments fill the width exactly: 296 - 88 - 59 = 149.
                rightLine.getLayoutParams().width = width - leftWidth - middleWidth;
                rightLine.requestLayout();

                middleLine.getLayoutParams().width = middleWidth;
                middleLine.requestLayout();

                leftDescription.setVisibility(VISIBLE);
                leftDescription.setText(String.format(PLACEHOLDER_RESULTS, Utils.roundDecimalNumber(commentPerString), description1));

                rightDescription.setVisibility(VISIBLE);
                rightDescription.setText(String.format(PLACEHOLDER_RESULTS, Utils.roundDecimalNumber(commentPerString2), description2));

                if (middleValue != 0){ // Si tiene valor en el medio, setean el descriptor del medio
                    middleDescription.setVisibility(VISIBLE);
                    middleDescription.setText(String.format(PLACEHOLDER_RESULTS, Utils.roundDecimalNumber(commentMiddlePerString), middleTeamName));
                }else{
                    middleDescription.setVisibility(GONE);
                }

                // Poner colores a las barras
                leftLine.setBackgroundColor(ContextCompat.getColor(leftLine.getContext(), R.color.questionNotSelected));
                rightLine.setBackgroundColor(ContextCompat.getColor(rightLine.getContext(), R.color.questionNotSelected));
                middleLine.setBackgroundColor(ContextCompat.getColor(middleLine.getContext(), R.color.questionNotSelected));
                if (selected1){
                    leftLine.setBackgroundColor(ContextCompat.getColor(leftLine.getContext(), R.color.questionSelected));
                }else if (selected2){
                    rightLine.setBackgroundColor(ContextCompat.getColor(rightLine.getContext(), R.color.questionSelected));
                }else if (selectedMiddle){
                    middleLine.setBackgroundColor(ContextCompat.getColor(middleLine.getContext(), R.color.questionSelected));
                }

                // removeOnGlobalLayoutListener exists only from API 16; older devices use the
                // older removeGlobalOnLayoutListener name for the same removal.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    content.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });


    }


}
