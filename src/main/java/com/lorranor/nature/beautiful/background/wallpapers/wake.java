package com.lorranor.nature.beautiful.background.wallpapers;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 *  Success screen: shows the message that hear stored under "shores" just before opening it.
 */
public class wake extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getSharedPreferences(getString(R.string.dheerendra), MODE_PRIVATE).getString("shores", ""));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        text.setGravity(Gravity.CENTER);
        setContentView(text);
    }
}
