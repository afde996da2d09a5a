/*
 * Click handler holding its RemoteControlFragment. A click passes the fragment's activity to
 * PolicyHelper, which either sends the password SMS or shows a toast naming the missing
 * support-phone step.
 */
package ir.syvovel.gooshy_yab.ui;

import android.view.View;

import ir.syvovel.gooshy_yab.PolicyHelper;

/**
 * Wired to the forget-password button. It sends the remote password to support.
 */
final class ForgetPasswordClickListener implements View.OnClickListener {

    final RemoteControlFragment fragment;

    ForgetPasswordClickListener(RemoteControlFragment paramRemoteControlFragment) {
        fragment = paramRemoteControlFragment;
    }

    @Override
    public final void onClick(final View paramView) {
        PolicyHelper.sendRemotePasswordToSupport(fragment
                .getActivity());
    }
}
