/*
 * Web chrome client, built with a BuyFragment, that keeps JavaScript console messages from the
 * page out of the framework's own log.
 */
package ir.syvovel.gooshy_yab.ui;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

final class ConsoleLogChromeClient extends WebChromeClient {

    private final BuyFragment fragment;

    ConsoleLogChromeClient(BuyFragment buyFragment) {
        fragment = buyFragment;
    }

    /**
     * The older three-argument callback defers to the framework default and prints any exception
     * that it throws rather than letting it escape.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onConsoleMessage(String message, int lineNumber, String sourceID) {
        try {
            super.onConsoleMessage(message, lineNumber, sourceID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning true marks every message as handled, so the framework does not log it itself.
     */
    @Override
    public final boolean onConsoleMessage(ConsoleMessage cm) {
        return true;
    }
}
