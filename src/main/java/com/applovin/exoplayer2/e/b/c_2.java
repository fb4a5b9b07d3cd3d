/*
 * Adapts one stored object to three callback interfaces, and each interface method casts c to the
 * type it needs: p_2 for time conversion, ValueSource for the task, and GalleryActivity for the
 * activity result. An instance only works through the interface that matches the object it was
 * built with, and any other method throws ClassCastException. On an activity result, RESULT_OK
 * only logs, code 99 starts a GalleryPositionTask for the selected position, and null or any other
 * code does nothing.
 */
package com.applovin.exoplayer2.e.b;

import android.app.Activity;
import android.util.Log;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.activity.result.ActivityResult;
import androidx.lifecycle.ViewModelKt;

import com.applovin.exoplayer2.e.p_2;
import com.bralatec.auto.blur.activities.GalleryActivity;

import source.ValueSource;
import tasks.TaskRunner;
import viewmodel.GalleryPositionTask;
import viewmodels.GalleryViewModel;

public final class c_2 implements com.applovin.exoplayer2.e.a_2.d_2, TaskRunner.Task, androidx.activity.result.ActivityResultCallback<ActivityResult> {
    // Wrapped target; its type depends on which interface method is called.
    public final Object c;

    public c_2(Object obj) {
        this.c = obj;
    }

    @Override // com.applovin.exoplayer2.e.a_2.d_2
    public long timeUsToTargetTime(long positionUs) {
        return ((p_2) this.c).a(positionUs);
    }

    @Override // tasks.TaskRunner.Task
    public Object c() {
        return ((ValueSource) this.c).get();
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult activityResult) {
        GalleryActivity activity = (GalleryActivity) this.c;

        if (activityResult != null) {
            int resultCode = activityResult.getResultCode();
            // Every code other than RESULT_OK returns here, so the log below runs only for
            // RESULT_OK.
            if (resultCode != Activity.RESULT_OK) {
                if (resultCode == 99) {
                    GalleryViewModel galleryViewModel = activity.viewModel;
                    // The position is read when the result arrives, not when the callback was
                    // created.
                    int position = activity.selectedPosition;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(galleryViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GalleryPositionTask(galleryViewModel, position, null));
                }
                return;
            }
            Log.d("GalleryActivityXX", ": result ok ");
        }
    }
}
