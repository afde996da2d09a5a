/*
 * Click handler for the positive button of DeviceUtils.showPlayUnavailableDialog. It keeps the
 * activity that showed the dialog and starts a market: VIEW intent from that activity.
 */
package ir.syvovel.gooshy_yab;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page of Google Play services.
 */
final class PlayStoreClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    PlayStoreClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.google.android.gms")));
    }
}
