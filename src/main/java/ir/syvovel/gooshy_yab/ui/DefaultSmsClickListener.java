/*
 * Opens the system prompt that asks the user to make this app the default SMS app, putting the
 * app's own package name in the "package" extra that the prompt reads.
 */
package ir.syvovel.gooshy_yab.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.view.View;

final class DefaultSmsClickListener implements
        android.view.View.OnClickListener {

    final RemoteControlFragment fragment;

    DefaultSmsClickListener(RemoteControlFragment paramRemoteControlFragment) {
        fragment = paramRemoteControlFragment;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final void onClick(final View paramView) {
        final String packageName = fragment.hostActivity.getPackageName();
        final Intent intent = new Intent(
                "android.provider.Telephony.ACTION_CHANGE_DEFAULT");
        intent.putExtra("package", packageName);
        // Nothing is read back from the prompt here; the outcome is only seen through the system's
        // SMS setting.
        fragment.startActivity(intent);
    }
}
