package app.blur;

import android.graphics.Bitmap;

import com.android.billingclient.api.i0_2;

import jf.t_2;

import kotlinx.coroutines.a0_2;

import nf.d_2;

import pf.e_2;
import pf.i_2;

import vf.l_2;
import vf.p_2;

import wf.k_2;

/**
 * Runs the work for BlurProcessor.blur. It copies the working bitmap, applies both Gaussian passes
 * with one kernel, and passes the enlarged result to callback.
 */
@e_2(c = "com.example.auto.blur.blurFun.MyBlur$blur$1", f = "MyBlur.kt", l = {}, m = "invokeSuspend")
public final class BlurTask extends i_2 implements p_2 {
    public final int radius;
    public final l_2<Bitmap, t_2> callback;
    public final BlurProcessor processor;

    public BlurTask(BlurProcessor processor, int radius, l_2<? super Bitmap, t_2> callback, d_2<? super BlurTask> completion) {
        super(2, (d_2) completion);
        this.processor = processor;
        this.radius = radius;
        this.callback = (l_2<Bitmap, t_2>)callback;
    }

    @Override
    public final d_2<t_2> create(Object value, d_2<?> completion) {
        // Each run gets a fresh task with the same processor, radius and callback. The launch
        // scope is stored in scope for the check before the callback.
        final Object blur = new BlurTask(processor, this.radius, this.callback, (d_2) completion);
        ((BlurTask)blur).scope = value;
        return (d_2<t_2>)blur;
    }

    @Override
    public final Object invoke(final Object scope, final Object labels) {
        return ((BlurTask) (Object) create(scope, (d_2<?>)labels)).invokeSuspend(t_2.a);
    }

    public Object scope;

    @Override
    public final Object invokeSuspend(Object Obj) {
        com.google.android.play.core.appupdate.p_2.n(Obj);
        a0_2 coroutineScope = (a0_2) this.scope;

        BlurProcessor processor1 = this.processor;
        // Every bitmap read goes through processor.bitmap at run time, so it sees whatever
        // scaleBitmap last set.
        Bitmap bitmapInternal = processor1.bitmap;
        k_2.c(bitmapInternal);
        Bitmap widthSource = this.processor.bitmap;
        k_2.c(widthSource);
        int width = widthSource.getWidth();
        Bitmap heightSource = this.processor.bitmap;
        k_2.c(heightSource);
        // Results are written into this copy, so the working bitmap itself is never changed.
        Bitmap copy = Bitmap.createBitmap(bitmapInternal, 0, 0, width, heightSource.getHeight());
        k_2.e(copy, "createBitmap(...)");

        float[] kernel = BlurProcessor.gaussianKernel((int) (float)radius);
        Bitmap bitmap1 = this.processor.bitmap;
        k_2.c(bitmap1);
        int pixelWidth = bitmap1.getWidth();
        int pixelHeight = bitmap1.getHeight();
        int[] pixels = new int[pixelWidth * pixelHeight];
        bitmap1.getPixels(pixels, 0, pixelWidth, 0, 0, pixelWidth, pixelHeight);
        // Separable Gaussian: horizontal pass, then vertical pass.
        int[] blurred = BlurProcessor.blurVertical(pixelWidth, pixelHeight, kernel, BlurProcessor.blurHorizontal(pixelWidth, pixelHeight, kernel, pixels));
        Bitmap strideSource = this.processor.bitmap;
        k_2.c(strideSource);
        int stride = strideSource.getWidth();
        Bitmap targetWidthSource = this.processor.bitmap;
        k_2.c(targetWidthSource);
        int targetWidth = targetWidthSource.getWidth();
        Bitmap targetHeightSource = this.processor.bitmap;
        k_2.c(targetHeightSource);
        int targetHeight = targetHeightSource.getHeight();
        copy.setPixels(blurred, 0, stride, 0, 0, targetWidth, targetHeight);
        // callback runs only when this scope check passes. A dropped result is never reported.
        if (i0_2.v(coroutineScope)== true) {
            Bitmap scaled = Bitmap.createBitmap(copy, 0, 0, copy.getWidth(), copy.getHeight(), processor1.matrix, false);
            k_2.e(scaled, "createBitmap(...)");
            callback.invoke(scaled);
            copy.recycle();
        }

        return t_2.a;
    }
}
