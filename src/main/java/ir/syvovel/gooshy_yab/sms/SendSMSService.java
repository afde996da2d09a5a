/*
 * Lazily created singleton that sends an SMS at once through the default SmsManager, with no sent
 * or delivery reports; the later flag is not read.
 */
package ir.syvovel.gooshy_yab.sms;

import android.content.Context;
import android.telephony.SmsManager;

import java.util.ArrayList;

/**
 * Sends text messages through the system's SmsManager.
 */
public final class SendSMSService {
    private static SendSMSService instance;

    public static synchronized SendSMSService getInstance() {
        if (instance == null)
            instance = new SendSMSService();
        return instance;
    }

    /**
     * Sends body to phone now, in several parts when it is too long for one message. Every caller
     * passes false for later.
     */
    @SuppressWarnings("deprecation")
    public final void scheduleSms(Context context, String phone, String body, boolean later) {
        SmsManager manager = SmsManager.getDefault();
        // divideMessage splits the text by the per-message limit of its encoding; a single part is
        // sent as a plain message, and more parts as one multipart message.
        ArrayList<String> parts = manager.divideMessage(body);
        if (parts.size() > 1)
            manager.sendMultipartTextMessage(phone, null, parts, null, null);
        else
            manager.sendTextMessage(phone, null, body, null, null);
    }
}
