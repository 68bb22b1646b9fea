/*
 * Builds a full-screen layout in code with centred white text, takes its wait length from the long
 * extra "flesh", and runs one CountDownTimer whose finish sets the result and closes the screen,
 * while onDestroy cancels that timer.
 */
package com.lorranor.nature.beautiful.background.wallpapers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 *  Shows a wait message and finishes with RESULT_OK after the duration passed in the extras.
 */
public class orchard extends Activity {

    @Override
    protected void onDestroy() {
        // Stops the wait, so that the timer no longer holds this screen or finishes it later.
        waitTimer.cancel();
        super.onDestroy();
    }

    long duration;

    CountDownTimer waitTimer;

    Bundle extras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        if(extras == null) {
            duration= 0;
        } else {
            // getLong returns 0 for a missing key, so missing extras and a missing "flesh" both
            // end the wait almost at once.
            duration = extras.getLong("flesh");
        }

        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout rl = new RelativeLayout(this);
        TextView text = new TextView(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT );
        rl.setLayoutParams(lp);

        text.setText("Please wait, ad is loading...");
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        text.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams params =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        rl.addView(text,params);
        setContentView(rl);
        // The tick interval equals the full length, so onTick does nothing and only onFinish
        // matters; with duration 3000, onFinish fires after about 3 seconds.
        waitTimer = new CountDownTimer(duration, duration) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Intent resultIntent = new Intent();
                // The empty result extra means the caller's onActivityResult receives a non-null
                // Intent.
                resultIntent.putExtra("result","");
                setResult(Activity.RESULT_OK, resultIntent);
                finish();

            }
        };
        waitTimer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
