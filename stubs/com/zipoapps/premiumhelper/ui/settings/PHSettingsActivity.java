// Stand-in for the zipoapps premium helper's settings screen: a plain activity whose layout holds closeBtn.
package com.zipoapps.premiumhelper.ui.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bralatec.auto.blur.photo.R;

public class PHSettingsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ph_settings);
    }
}
