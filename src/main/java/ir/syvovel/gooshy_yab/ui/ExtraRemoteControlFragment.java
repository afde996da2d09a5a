/*
 * Screen that lists the extra remote-control features as buttons, each of which opens an
 * information dialog about its feature when tapped. onCreateView only inflates the layout;
 * onActivityCreated then finds the buttons through the host activity and gives each its own
 * listener class, constructed with this fragment. Every listener calls back into showInfoDialog
 * with a title, a text and an icon id, and that method shows a RemoteActionDialog.
 */
package ir.syvovel.gooshy_yab.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ir.oxin.gooshy_yab.R;

import unnamed.RemoteActionDialog;

/*
 * extra remote controle -> wipe, divert sms, wipe ...
 */
public final class ExtraRemoteControlFragment extends android.support.v4.app.Fragment {

    private Button dozdgirButton, forgotPasswordButton;
    private Button helpButton;
    private Button wipeAllDataButton;
    private Button simChangeButton;
    private Button flasherButton;
    private Button unSilentButton;
    private Button callMeButton;
    private Button sendDivertSmsButton;
    private Button sendDivertCallButton;
    private Button sendLocationButton;


    /**
     * Host activity, assigned in onActivityCreated and null before then.
     */
    private android.support.v4.app.FragmentActivity activity;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.extra_remote_control_fragment, container, false);
    }


    /**
     * Shows a RemoteActionDialog for the given title, text and icon ids under an empty tag; being
     * protected, it is also reachable by the listener classes in this package.
     */
    protected final void showInfoDialog(int title, int txt, int icon) {
        new RemoteActionDialog(title, txt, icon).show(getFragmentManager(), "");
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // Buttons are looked up on the activity rather than on this fragment's view, which works
        // because the inflated layout is attached by this point; an id that is not found gives
        // null, and setOnClickListener below then throws.
        wipeAllDataButton = (Button) activity.findViewById(R.id.extra_remote_wipe_all_data_btn);
        flasherButton = (Button) activity.findViewById(R.id.extra_remote_flasher_btn);
        unSilentButton = (Button) activity.findViewById(R.id.extra_remote_un_silent_btn);
        callMeButton = (Button) activity.findViewById(R.id.extra_remote_call_me_btn);
        sendDivertSmsButton = (Button) activity.findViewById(R.id.extra_remote_send_divert_sms_btn);
        sendDivertCallButton = (Button) activity.findViewById(R.id.extra_remote_send_divert_call_btn);
        dozdgirButton = (Button) activity.findViewById(R.id.extra_remote_dozdgir_btn);
        sendLocationButton = (Button) activity.findViewById(R.id.extra_remote_send_location_btn);
        forgotPasswordButton = (Button) activity.findViewById(R.id.extra_remote_forgot_password_btn);
        simChangeButton = (Button) activity.findViewById(R.id.extra_remote_simchange_btn);
        helpButton = (Button) activity.findViewById(R.id.extra_remote_help_btn);


        // Each button gets a new listener holding this fragment; the forgot-password button is the
        // one handled by SendPasswordClickListener.
        forgotPasswordButton.setOnClickListener(new SendPasswordClickListener(this));
        dozdgirButton.setOnClickListener(new DozdgirClickListener(this));
        flasherButton.setOnClickListener(new FlasherClickListener(this));
        unSilentButton.setOnClickListener(new UnSilentClickListener(this));
        callMeButton.setOnClickListener(new CallMeClickListener(this));
        sendDivertSmsButton.setOnClickListener(new SmsDivertClickListener(this));
        sendDivertCallButton.setOnClickListener(new CallDivertClickListener(this));
        wipeAllDataButton.setOnClickListener(new WipeClickListener(this));
        simChangeButton.setOnClickListener(new SimChangeClickListener(this));
        sendLocationButton.setOnClickListener(new SendLocationClickListener(this));
        helpButton.setOnClickListener(new HelpClickListener(this));
    }
}
