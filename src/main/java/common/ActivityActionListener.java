package common;

import android.content.Intent;
import android.view.View;

import com.bralatec.auto.blur.activities.FirstActivity;
import com.bralatec.auto.blur.activities.FitRectActivity;
import com.bralatec.auto.blur.app.MyApplication;
import com.bralatec.auto.blur.customViews.UltraView;

/** The header's next card (kind 1): hands the edited photo and its blur to the frame screen. */
public final class ActivityActionListener implements View.OnClickListener {
    public final FirstActivity activity;
    public final int kind;

    public ActivityActionListener(FirstActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        UltraView ultraView = activity.getBinding().ultraView;
        MyApplication app = activity.getApp();
        app.sourceBitmap = ultraView.renderResult();
        app.blurBitmap = ultraView.getBlurredBitmap();
        activity.startActivity(new Intent(activity, FitRectActivity.class));
        activity.finish();
    }
}
