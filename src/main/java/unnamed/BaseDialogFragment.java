/*
 * Gives every dialog fragment that extends it a window with no title bar and with the
 * DialogAnimation window animations.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;

import ir.oxin.gooshy_yab.R;

public class BaseDialogFragment extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState){
        // requestFeature has to run before the dialog's content is set, which DialogFragment does
        // after this method returns.
        Dialog dialog=super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        return dialog;
    }
}
