/*
 * Kotlin's coroutine machinery calls invoke, which builds a fresh task through create and runs
 * invokeSuspend on it. The body has no suspension point, so it finishes within that first call and
 * returns Unit.
 */
package viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import viewmodels.GalleryViewModel;

/**
 * Body of the coroutine GalleryActivity's result callback launches when FullImageActivity closed
 * with result 99 (a picture was deleted): reloads the gallery's images from disk. position is the
 * item the user had opened.
 */
public final class GalleryPositionTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final GalleryViewModel viewModel;
    public final int position;

    public GalleryPositionTask(GalleryViewModel viewModel, int position, Continuation<? super GalleryPositionTask> completion) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, (Continuation<Object>) completion);
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new instance for each start, so every run has its own continuation state.
        return (Continuation) new GalleryPositionTask(viewModel, position, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((GalleryPositionTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it before any reload happens.
        kotlin.ResultKt.throwOnFailure(result);
        viewModel.loadImages();
        return Unit.INSTANCE;
    }
}
