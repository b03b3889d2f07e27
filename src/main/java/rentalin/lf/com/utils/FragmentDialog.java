/*
 * Builds AlertDialogs around custom layouts and returns them without showing them, so callers must
 * call show(). Two builders take their texts and listeners from the caller. The email and rating
 * builders wire their own button actions to Utils helpers and to preferences keyed by Constants.
 * Each builder passes its boolean show to setCancelable, so it decides whether back dismisses the
 * dialog, not whether the dialog appears.
 */
package rentalin.lf.com.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.hsalf.smilerating.SmileRating;

import rentalin.lf.com.R;
import rentalin.lf.com.interfaces.DialogCheckBox;
import rentalin.lf.com.interfaces.RateAppInterface;

/**
 * Clase que recoge todas las ventanas de dialog de la app
 */

public class FragmentDialog extends Fragment {


    /**
     * Fills the title and message into R.layout.dialog. That layout must hold views with ids title
     * and textview, or findViewById yields null and setText throws.
     */
    public static Dialog getTextViewDialog(final Context context,
                                           String title, String sms,
                                           String buttonOk,
                                           DialogInterface.OnClickListener listenerOk,
                                           String buttonCancel,
                                           DialogInterface.OnClickListener listenerCancel,
                                           boolean show) {


        View customView = View.inflate(context, R.layout.dialog, null);
        AppCompatTextView tvTitle = customView.findViewById(R.id.title);
        AppCompatTextView tvSms = customView.findViewById(R.id.textview);
        tvTitle.setText(title);
        tvSms.setText(sms);

        // A listener passed as null leaves its button just closing the dialog.
        return new AlertDialog.Builder(context)
                .setView(customView)
                .setPositiveButton(buttonOk, listenerOk)
                .setNegativeButton(buttonCancel, listenerCancel)
                .setCancelable(show)
                .create();
    }



    /**
     * The checkbox state reaches the caller only through dialogCheckBox, on the positive button;
     * listenerCancel gets no access to it.
     */
    public static Dialog getCheckboxDialog(Context context,
                                           String sms,
                                           String messageCheckBox,
                                           String buttonOk,
                                           final DialogCheckBox dialogCheckBox,
                                           String buttonCancel,
                                           DialogInterface.OnClickListener listenerCancel,
                                           boolean show) {


        View customView = View.inflate(context, R.layout.dialog_with_checkbox, null);
        AppCompatTextView tvSms = customView.findViewById(R.id.textview);
        // Final so the positive-button listener can read it at click time, after the user may have
        // toggled it.
        final AppCompatCheckBox mCheckbox = customView.findViewById(R.id.checkbox);
        tvSms.setText(sms);
        mCheckbox.setText(messageCheckBox);

        return new AlertDialog.Builder(context)
                .setView(customView)
                .setPositiveButton(buttonOk, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialogCheckBox.run(mCheckbox.isChecked());
                    }
                })
                .setNegativeButton(buttonCancel, listenerCancel)
                .setCancelable(show)
                .create();
    }



    /**
     * starsValue only fills the email text built on the positive click; the negative button has no
     * listener and just closes the dialog.
     */
    public static Dialog getSendEmailViewDialog(final Context context,
                                                String buttonOk,
                                                String buttonCancel,
                                                boolean show,
                                                final int starsValue) {


        View customView = View.inflate(context, R.layout.dialog, null);
        AppCompatTextView tvTitle = customView.findViewById(R.id.title);
        AppCompatTextView tvSms = customView.findViewById(R.id.textview);
        tvTitle.setText(context.getString(R.string.sendEmailTitle));
        tvSms.setText(context.getString(R.string.sendEmailMessage));

        return new AlertDialog.Builder(context)
                .setView(customView)
                .setPositiveButton(buttonOk, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The R.string.suggestions format must take three arguments in this order:
                        // the team name string, the literal version string, and starsValue as an
                        // integer. Utils.sendEmail receives that text together with the sendEmail
                        // string.
                        Utils.sendEmail(context,
                                String.format(context.getString(R.string.suggestions),
                                context.getString(R.string.teamNameDisclaimer),
                                        "2.2.0",starsValue),
                                context.getString(R.string.sendEmail));

                    }
                })
                .setNegativeButton(buttonCancel, null)
                .setCancelable(show)
                .create();
    }


    /**
     * Positive and negative both mark TAG_SHOWED_RATE_APP true. Neutral instead sets
     * TAG_CANT_LAUNCHER to 0 and leaves the shown flag untouched. Only the positive button calls
     * rateApp.
     */
    public static Dialog getRateAppViewDialog(final Context context,
                                              String buttonOk,
                                              String buttonCancel,
                                              String maybeLater,
                                              final RateAppInterface rateApp,
                                              boolean show) {


        View customView = View.inflate(context, R.layout.rate_dialog, null);
        final SmileRating smileRating = customView.findViewById(R.id.smileRating);
        // Preselects face index 2, the highest index that still counts as negative below.
        smileRating.setSelectedSmile(2);

        return new AlertDialog.Builder(context)
                .setView(customView)
                .setPositiveButton(buttonOk, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saved before the switch, so the dialog counts as answered even when the
                        // index matches neither branch.
                        Utils.guardarPreferenciaBoolean(context, Constants.TAG_SHOWED_RATE_APP, true);
                        int rate = smileRating.getSelectedSmile();
                        // Las tres primeras caras cuentan como valoración negativa
                        switch (rate) {
                            case 0:
                            case 1:
                            case 2:
                                // The +1 turns indices 0 to 2 into 1 to 3; submitting the
                                // preselected face 2 unchanged calls negativeRate(3).
                                rateApp.negativeRate(rate + 1);
                                break;
                            case 3:
                            case 4:
                            case 5:
                                // Indices 3 to 5 call positiveRate with no value; any other index
                                // calls neither method.
                                rateApp.positiveRate();
                                break;
                        }
                    }
                })
                .setNegativeButton(buttonCancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Utils.guardarPreferenciaBoolean(context, Constants.TAG_SHOWED_RATE_APP, true);
                    }
                })
                .setNeutralButton(maybeLater, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Utils.guardarPreferenciaInteger(context, Constants.TAG_CANT_LAUNCHER, 0);
                    }
                })
                .setCancelable(show)
                .create();
    }
}
