/*
 * Settings screen based on PHSettingsActivity that adds a close button. onCloseClicked ends the
 * screen just as the back key does.
 */
package com.bralatec.auto.blur.activities;

import android.os.Bundle;

import com.zipoapps.premiumhelper.ui.settings.PHSettingsActivity;
import com.bralatec.auto.blur.photo.R;

import listeners.CloseClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class CustomSettingsActivity extends PHSettingsActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The lookup follows super.onCreate, because findViewById finds nothing until a content
        // view is set.
        findViewById(R.id.closeBtn).setOnClickListener(new CloseClickListener(this, 1));
    }

    public static void onCloseClicked(CustomSettingsActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
