/*
 * Walks the first-run flow. SplashActivity waits two seconds, then GuideActivity shows a pager of
 * four pictures followed by a buy page. The buy page fetches its price from a local PriceServer,
 * and payment runs in a WebView with a JavaScript interface. Each test starts with Play services
 * installed and a new PriceServer priced at 1500 set as the proxy, so price requests reach it and
 * server.requests() counts them; tearDown stops it. The AppPrefs commented flag decides whether
 * the splash opens the guide or the remote tabs, and a successful payment sets that flag.
 */
package ir.syvovel.gooshy_yab.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import ir.oxin.gooshy_yab.R;
import ir.syvovel.gooshy_yab.PriceServer;
import ir.syvovel.gooshy_yab.TestHost;
import unnamed.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1 to 4: the splash, the picture guide, the price on the buy page and the payment.
 */
@RunWith(RobolectricTestRunner.class)
public class GuidePriceAndPaymentTest {
    private PriceServer server;

    @Before
    public void setUp() throws Exception {
        TestHost.reset();
        TestHost.installPlayServices();
        // A price of 1500 is what the buy page's text is expected to show in the price test.
        server = new PriceServer(1500);
        server.useAsProxy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns null when nothing was started; otherwise returns the started class name, for direct
     * comparison.
     */
    private static String nextScreen(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashOpensGuideAfterTwoSecondsUntilPaidThenRemoteTabs() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // At 1900 ms the delay has not yet passed. Another 100 ms reaches 2000 ms and the guide
        // opens.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(nextScreen(splash));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(GuideActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());

        // With the commented flag set, the same delay leads to RemoteTabActivity instead.
        AppPrefs.setCommented(TestHost.app());
        splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(RemoteTabActivity.class.getName(), nextScreen(splash));
    }

    /**
     * Opens the guide and turns to its last page, the buy page.
     */
    private GuideActivity openBuyPage() {
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        ((ViewPager) guide.findViewById(R.id.guide_pager)).setCurrentItem(4, false);
        shadowOf(guide.getMainLooper()).idle();
        return guide;
    }

    /**
     * The pager also keeps off-screen neighbours as children, so only the child aligned with the
     * scroll position is checked. Its picture is matched by resource id.
     */
    private static void assertPicture(GuideActivity guide, int page, int picture) {
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_pager);
        pager.setCurrentItem(page, false);
        shadowOf(guide.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // the page on screen is the one the pager has scrolled to
            if (pager.getChildAt(i).getLeft() != pager.getScrollX())
                continue;
            ImageView image = (ImageView) pager.getChildAt(i).findViewById(R.id.imageView1);
            assertEquals(picture, shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void guideShowsFourPicturesThenTheBuyPage() {
        ActivityController<GuideActivity> screen = Robolectric.buildActivity(GuideActivity.class).setup();
        GuideActivity guide = screen.get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_pager);
        // Five pages: four pictures plus the buy page.
        assertEquals(5, pager.getAdapter().getCount());
        int[] pictures = {R.drawable.g1, R.drawable.g2, R.drawable.g3, R.drawable.g4};
        for (int page = 0; page < 4; page++)
            assertPicture(guide, page, pictures[page]);
        // pages that the system recreates, as on a rotation, keep their pictures
        assertPicture(screen.recreate().get(), 3, pictures[3]);
        // recreate replaces the activity, so the new guide and pager are fetched before turning to
        // the buy page.
        guide = screen.get();
        pager = (ViewPager) guide.findViewById(R.id.guide_pager);
        pager.setCurrentItem(4, false);
        shadowOf(guide.getMainLooper()).idle();
        // The view two levels above buy_btn lines up with the scroll position, so the buy page is
        // the one on screen at index 4.
        assertEquals(pager.getScrollX(), ((View) guide.findViewById(R.id.buy_btn).getParent().getParent()).getLeft());
    }

    @Test
    public void buyPageShowsThePriceFromTheServer() throws Exception {
        final GuideActivity guide = openBuyPage();
        // The price arrives asynchronously; waitFor polls until the buy button container is shown.
        TestHost.waitFor(() -> guide.findViewById(R.id.buy_btn_container).getVisibility() == View.VISIBLE);
        // The "$p" placeholder in price_txt is replaced by the server's price.
        String expected = guide.getString(R.string.price_txt).replace("$p", "1500");
        assertEquals(expected, ((TextView) guide.findViewById(R.id.t1)).getText().toString());
        assertEquals(View.GONE, guide.findViewById(R.id.error).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.progressBar1).getVisibility());
        // Exactly one request, so opening the buy page asks for the price only once.
        assertEquals(1, server.requests());
    }

    @Test
    public void noPriceOrNoServerShowsTheErrorAndTryAgainAsksOnceMore() throws Exception {
        // A price of 0 counts as no price and leads to the error view.
        server.setPrice(0);
        final GuideActivity guide = openBuyPage();
        TestHost.waitFor(() -> guide.findViewById(R.id.error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, guide.findViewById(R.id.buy_btn_container).getVisibility());

        server.setPrice(900);
        guide.findViewById(R.id.tryAgain).performClick();
        // Try again hides the error at once and sends a second request, which this time returns
        // 900.
        assertEquals(View.GONE, guide.findViewById(R.id.error).getVisibility());
        TestHost.waitFor(() -> guide.findViewById(R.id.buy_btn_container).getVisibility() == View.VISIBLE);
        assertEquals(2, server.requests());

        // the server is gone: the request fails and reads as no price
        server.stop();
        // Routing through the stopped server makes the connection fail.
        server.useAsProxy();
        guide.findViewById(R.id.tryAgain).performClick();
        TestHost.waitFor(() -> guide.findViewById(R.id.error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, guide.findViewById(R.id.buy_btn_container).getVisibility());
    }

    @Test
    public void offlineOrWithoutPlayServicesNoPriceIsAsked() {
        // When offline, no request is made. The error view and the server_error toast appear on
        // setup, without waiting.
        TestHost.setOnline(false);
        GuideActivity guide = openBuyPage();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.error).getVisibility());
        assertEquals(guide.getString(R.string.server_error), ShadowToast.getTextOfLatestToast());

        TestHost.setOnline(true);
        // Without the Play services package, the not-compatible view shows with no progress bar.
        // The count of 0 covers both halves of the test.
        shadowOf(TestHost.app().getPackageManager()).removePackage("com.google.android.gms");
        guide = openBuyPage();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.not_compatible).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.progressBar1).getVisibility());
        assertEquals(0, server.requests());
    }

    @Test
    public void buyButtonOpensTheBankPageWithTheImeiOrTellsItIsOffline() {
        TelephonyManager phone = (TelephonyManager) TestHost.app().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setDeviceId("356938035643809");
        GuideActivity guide = openBuyPage();
        WebView page = (WebView) guide.findViewById(R.id.webview);
        guide.findViewById(R.id.buy_btn).performClick();
        // The bank page is loaded into the guide's WebView with the device id as the imei query
        // parameter.
        assertEquals("https://shop.example/RTBP/redirectToBankPage.php?imei=356938035643809",
                shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.getVisibility());

        TestHost.setOnline(false);
        // Offline, the same button shows an internet-failure dialog instead of loading the page.
        guide.findViewById(R.id.buy_btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(guide.getString(R.string.internet_failed), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void paymentPageAnswersFailureWithADialogAndSuccessOpensTheRemoteTabs() {
        GuideActivity guide = openBuyPage();
        WebView page = (WebView) guide.findViewById(R.id.webview);
        // The interface registered under "JavaScriptInterface" is called directly, as the payment
        // page's script would call it.
        PaymentJsInterface answer = (PaymentJsInterface) shadowOf(page).getJavascriptInterface("JavaScriptInterface");

        answer.paymentFailed();
        // Idling runs any work posted to the main looper before the dialog is read.
        shadowOf(guide.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(guide.getString(R.string.payment_failed), shadowOf(dialog).getMessage().toString());
        assertEquals(View.GONE, page.getVisibility());
        // Failure hides the WebView and leaves the commented flag unset. Success sets it, opens
        // the remote tabs and finishes the guide.
        assertFalse(AppPrefs.isCommented(guide));

        answer.paymentSuccessfullyDone();
        shadowOf(guide.getMainLooper()).idle();
        assertTrue(AppPrefs.isCommented(guide));
        assertEquals(RemoteTabActivity.class.getName(), nextScreen(guide));
        assertTrue(guide.isFinishing());
    }
}
