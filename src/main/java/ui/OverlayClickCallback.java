/*
 * The asset name is model.path with ASSET_PREFIX cut off. The image is decoded and handed to
 * ultraView, then the radius and both flip buttons are set to match the new overlay.
 * try-with-resources closes the stream whether decoding succeeds or not.
 */
package ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bralatec.auto.blur.activities.SecondActivity;

import databinding.SecondActivityBinding;

import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import photo.editor.AssetModel;

/**
 * An overlay item was tapped: its image is read from the assets and laid over the picture at the
 * size slider's radius, unflipped.
 */
public final class OverlayClickCallback extends Lambda<Unit> implements Function1<AssetModel, Unit> {
    public static final String ASSET_PREFIX = "file:///android_asset/";

    public final SecondActivity activity;

    public OverlayClickCallback(SecondActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(AssetModel model) {
        SecondActivityBinding binding = activity.getBinding();
        try (InputStream in = activity.getAssets().open(model.path.substring(ASSET_PREFIX.length()))) {
            Bitmap overlay = BitmapFactory.decodeStream(in);
            binding.ultraView.setOverlay(overlay);
            // 100 is added before the cast to int truncates, so a slider at 50.7 gives radius 150.
            binding.ultraView.setOverlayRadius((int) (binding.overlaysRadiusSeekbar.getValue() + 100));
            binding.horizontalFlip.setActivated(false);
            binding.verticalFlip.setActivated(false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
