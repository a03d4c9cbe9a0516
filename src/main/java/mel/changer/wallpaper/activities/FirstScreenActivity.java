/*
 * Shows the splash layout and then hands control to an ad held by the application object, opening
 * MainActivity once the ad finishes or when it cannot be shown. If the application is not a
 * MyApplication, MainActivity opens at once. If an ad is already on screen or none has loaded, a
 * five-second CountDownTimer runs first. When the timer ends, the code checks again, but only
 * whether an ad is showing. The ad is shown right away only on the path where one is loaded and
 * none is showing.
 */
package mel.changer.wallpaper.activities;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import mel.changer.wallpaper.MyApplication;
import mel.changer.wallpaper.R;

import helper.Logger;

public class FirstScreenActivity extends AppCompatActivity {


    /**
     * Completion callback that the direct path at the end of onCreate passes to showAd; it opens
     * the main screen.
     */
    private void onShowAdComplete(){
        Logger.getInstance().log("onShowAdComplete V1");
        openMainActivity();
    }

    public void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        Application application = getApplication();
        // Without MyApplication there is no ad state to read, so the splash is skipped.
        if (!(application instanceof MyApplication)) {
            Logger.getInstance().log("Failed to cast application to MyApplication.");
            openMainActivity();
            return;
        }

        MyApplication myApp = (MyApplication) application;
        // The timer runs for 5000 ms and ticks every 1000 ms, so it logs about five ticks before
        // onFinish.
        if (myApp.adShowing || !myApp.adLoaded) {
            // No ad ready yet: wait, then try to show it
            new CountDownTimer(5000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    Logger.getInstance().log("onTick:"+millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    Logger.getInstance().log("onFinish");

                    // The application is read again because onFinish runs seconds later; this
                    // myApp hides the outer one of the same name.
                    Application application = getApplication();
                    if (!(application instanceof MyApplication)) {
                        openMainActivity();
                        return;
                    }
                    MyApplication myApp = (MyApplication) application;
                    // showAd is skipped while another ad is still on screen, and the main screen
                    // opens at once.
                    if (!myApp.adShowing) {
                        myApp.showAd(FirstScreenActivity.this, this::onAdComplete);
                    } else {
                        openMainActivity();
                    }
                }

                // Callback for the timer path; its "V2" log text tells it apart from
                // onShowAdComplete.
                private void onAdComplete() {
                    Logger.getInstance().log("onShowAdComplete V2");
                    openMainActivity();
                }
            }.start();
            // Without this return, the direct showAd below would also run while the timer is still
            // pending.
            return;
        }
        // Reached only when an ad is loaded and none is showing.
        myApp.showAd(this, this::onShowAdComplete);
    }
}
