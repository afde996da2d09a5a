/*
 * Handles the remote tab screen's popup menu by item id. Id 2 shares the share_text string through
 * an app chooser and id 10 opens AboutUsActivity; any other id does nothing, yet the click is
 * still reported as handled.
 */
package ir.syvovel.gooshy_yab.ui;

import android.content.Intent;
import android.view.MenuItem;

import ir.oxin.gooshy_yab.R;

final class OptionsMenuItemListener implements
        android.support.v7.widget.PopupMenu.OnMenuItemClickListener {

    final RemoteTabActivity activity;

    OptionsMenuItemListener(RemoteTabActivity remoteTabActivity) {
        activity = remoteTabActivity;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem paramMenuItem) {
        switch (paramMenuItem.getItemId()) {
            // Placing default first does not change matching, so this branch still only catches
            // ids other than 2 and 10.
            default:
                break;
            case 2:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        activity.getString(R.string.share_text));
                // createChooser makes the system show an app picker titled with select_share_by
                // rather than using a default sharing app.
                activity.startActivity(Intent.createChooser(
                        shareIntent,
                        activity.getString(R.string.select_share_by)));
                break;
            case 10:
                Intent aboutIntent = new Intent(activity,
                        AboutUsActivity.class);
                activity.startActivity(aboutIntent);
        }
        return true;
    }
}
