package rentalin.lf.com.interfaces;

/**
 * Runs on the positive button of a checkbox dialog with the checkbox state.
 */
public interface DialogCheckBox {

    void run(boolean checked);
}
