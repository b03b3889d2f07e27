/*
 * Shows a progress dialog that cannot be dismissed, holding only an accent-tinted spinner over a
 * transparent window with no title.
 */
package rentalin.lf.com.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import rentalin.lf.com.R;

public class ProgressDialogFragment extends DialogFragment {


    /**
     * Attaches an empty argument bundle; the dialog reads no arguments.
     */
    public static ProgressDialogFragment getInstance() {
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        progressDialogFragment.setArguments(bundle);
        return progressDialogFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so no parent is used to resolve the root element's layout
        // parameters.
        View view = inflater.inflate(R.layout.fragment_progress_dialog, null, false);
        ProgressBar progressBar = view.findViewById(R.id.progress);
        // Without a context the spinner keeps its default colour.
        if (getContext() == null) return view;
        // SRC_IN keeps the drawable's shape and alpha and replaces its colour with colorAccent.
        progressBar.getIndeterminateDrawable().setColorFilter(getContext().getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // With no window the dialog is returned as built, without the no-title, transparent and
        // non-cancelable settings below.
        if (dialog.getWindow() == null) return dialog;
        // requestFeature has to run before content is set on the window, which is why it happens
        // here while the dialog is being created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // These two calls block dismissal by the back key and by touches outside the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Swallow back and search keys so the dialog cannot be dismissed
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_SEARCH)) {
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }


}
