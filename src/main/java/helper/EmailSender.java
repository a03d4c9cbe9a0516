/*
 * Builds a mail intent with recipient, optional copy, subject and body, and starts it from the
 * given activity. It returns whether a mail app accepted it, and logs a warning when none did.
 */
package helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the user's mail app with a message ready to send.
 */
public class EmailSender {
    private static EmailSender instance;

    public static synchronized EmailSender getInstance() {
        if (instance == null) {
            instance = new EmailSender();
        }
        return instance;
    }

    /**
     * A mail to the address, with a copy to cc when one is given. False when no mail app is there.
     */
    public boolean send(Activity activity, String cc, String to, String subject, String body) {
        // A null activity, or a null or blank recipient, returns false before any intent is built.
        if (activity == null || !Validator.getInstance().isValid(to)) {
            return false;
        }
        // ACTION_SENDTO with a bare mailto: limits handlers to mail apps. The recipient goes in
        // EXTRA_EMAIL instead of the address.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        // cc is optional: null or blank leaves EXTRA_CC off.
        if (Validator.getInstance().isValid(cc)) {
            intent.putExtra(Intent.EXTRA_CC, new String[]{cc});
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.getInstance().warn("no mail app: " + e.getMessage());
            return false;
        }
    }
}
