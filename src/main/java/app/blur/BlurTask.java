/*
 * Coroutine body for one full Gaussian blur request from BlurProcessor.blur. When run it reads the
 * processor's working bitmap, blurs a mutable copy with a horizontal then a vertical pass, and, if
 * its scope is still active, hands the copy enlarged through the processor's matrix to the
 * callback. create and invoke build a fresh task for each start and give it the coroutine scope
 * that invokeSuspend checks.
 */
package app.blur;

import android.graphics.Bitmap;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.example.auto.blur.blurFun.MyBlur$blur$1", f = "MyBlur.kt", l = {}, m = "invokeSuspend")
public final class BlurTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Fixed at construction; create copies them into each new instance.
    public final int radius;
    public final Function1<Bitmap, Unit> callback;
    public final BlurProcessor processor;

    public BlurTask(BlurProcessor processor, int radius, Function1<? super Bitmap, Unit> callback, Continuation<? super BlurTask> completion) {
        super(2, (Continuation) completion);
        this.processor = processor;
        this.radius = radius;
        this.callback = (Function1<Bitmap, Unit>)callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        final Object blur = new BlurTask(processor, this.radius, this.callback, (Continuation) completion);
        ((BlurTask)blur).scope = value;
        return (Continuation<Unit>)blur;
    }

    @Override
    public final Object invoke(final Object scope, final Object labels) {
        return ((BlurTask) (Object) create(scope, (Continuation<?>)labels)).invokeSuspend(Unit.INSTANCE);
    }

    // Coroutine scope stored by create; null on an instance built directly until create runs.
    public Object scope;

    @Override
    public final Object invokeSuspend(Object Obj) {
        // Rethrows any failure passed in; the body has no suspension points and runs start to
        // finish.
        kotlin.ResultKt.throwOnFailure(Obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;

        BlurProcessor processor1 = this.processor;
        Bitmap bitmapInternal = processor1.bitmap;
        Intrinsics.checkNotNull(bitmapInternal);
        Bitmap widthSource = this.processor.bitmap;
        Intrinsics.checkNotNull(widthSource);
        int width = widthSource.getWidth();
        Bitmap heightSource = this.processor.bitmap;
        Intrinsics.checkNotNull(heightSource);
        Bitmap copy = bitmapInternal.copy(Bitmap.Config.ARGB_8888, true);
        Intrinsics.checkNotNullExpressionValue(copy, "createBitmap(...)");

        // Both passes share this one kernel; radius must be zero or more for gaussianKernel.
        float[] kernel = BlurProcessor.gaussianKernel((int) (float)radius);
        Bitmap bitmap1 = this.processor.bitmap;
        Intrinsics.checkNotNull(bitmap1);
        int pixelWidth = bitmap1.getWidth();
        int pixelHeight = bitmap1.getHeight();
        int[] pixels = new int[pixelWidth * pixelHeight];
        bitmap1.getPixels(pixels, 0, pixelWidth, 0, 0, pixelWidth, pixelHeight);
        // Separable Gaussian: horizontal pass, then vertical pass.
        int[] blurred = BlurProcessor.blurVertical(pixelWidth, pixelHeight, kernel, BlurProcessor.blurHorizontal(pixelWidth, pixelHeight, kernel, pixels));
        Bitmap strideSource = this.processor.bitmap;
        Intrinsics.checkNotNull(strideSource);
        int stride = strideSource.getWidth();
        Bitmap targetWidthSource = this.processor.bitmap;
        Intrinsics.checkNotNull(targetWidthSource);
        int targetWidth = targetWidthSource.getWidth();
        Bitmap targetHeightSource = this.processor.bitmap;
        Intrinsics.checkNotNull(targetHeightSource);
        int targetHeight = targetHeightSource.getHeight();
        // Writes width * height values from offset 0 with stride equal to the width, matching the
        // row-major layout the blur passes produce.
        copy.setPixels(blurred, 0, stride, 0, 0, targetWidth, targetHeight);
        // A job cancelled by a newer request skips the callback.
        if (CoroutineScopeKt.isActive(coroutineScope)== true) {
            Bitmap scaled = Bitmap.createBitmap(copy, 0, 0, copy.getWidth(), copy.getHeight(), processor1.matrix, false);
            Intrinsics.checkNotNullExpressionValue(scaled, "createBitmap(...)");
            callback.invoke(scaled);
            // Recycled after the callback returns; the callback receives scaled, not copy.
            copy.recycle();
        }

        return Unit.INSTANCE;
    }
}
