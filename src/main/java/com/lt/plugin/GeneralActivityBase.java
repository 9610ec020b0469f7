package com.lt.plugin;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.haoyishenghuo.app.R;

/**
 * Base for plugin pages with a title bar: the title ("k_title") and a back button, in a dark or
 * light bar ("k_dark_theme"), over the container the page puts its content in.
 */
public class GeneralActivityBase extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, or the findViewById calls below find nothing.
        setContentView(R.layout.plg_general_activity);
        // With no extra the bar is light: a white bar with a black title and back arrow.
        boolean dark = getIntent().getBooleanExtra("k_dark_theme", false);
        TextView title = findViewById(R.id.title);
        title.setText(getIntent().getStringExtra("k_title"));
        title.setTextColor(dark ? Color.WHITE : Color.BLACK);
        findViewById(R.id.title_bar).setBackgroundColor(dark ? Color.BLACK : Color.WHITE);
        ImageView back = findViewById(R.id.back);
        back.setColorFilter(dark ? Color.WHITE : Color.BLACK);
        back.setOnClickListener(v -> finish());
    }
}
