/*
 * Acts as a flow collector whose emit behaviour depends on mode. In mode 0 the emitted drawable is
 * handed to a ShimmerRevealContinuation, which puts it on the ImageView and hides the shimmer
 * layout, and that block runs in a context built from the caller's context and m_2.a. Any other
 * mode passes the drawable to the payload's a method along with ImageHolder's first delegated
 * property, then forwards it to the target collector. Both paths pass COROUTINE_SUSPENDED through
 * unchanged and otherwise return Unit.
 */
package app.shimmer;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cancellable.CancellableStart;

import com.facebook.shimmer.ShimmerFrameLayout;

import coroutines.CopyableElementFolds;
import coroutines.CoroutineContexts;
import coroutines.CoroutineDispatcher;
import coroutines.DispatchedCoroutine;
import coroutines.DispatcherHolder;
import coroutines.Job;
import coroutines.JobKey;
import coroutines.JobSupport;
import coroutines.UndispatchedCoroutine;
import coroutines.UndispatchedMarker;

import flow.FlowCollector;

import image.ImageHolder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.internal.m_2;

import runtime.Property;

import undispatched.UndispatchedStart;

public final class DrawableDispatchTask implements FlowCollector {

    /**
     * Zero selects the reveal branch and every other value selects the forwarding branch; the
     * constructor does not check it.
     */
    public final int mode;
    /**
     * An ImageView in mode 0 and a FlowCollector otherwise; a mismatch with mode only fails as a
     * ClassCastException inside emit.
     */
    public final Object target;
    /**
     * A ShimmerFrameLayout in mode 0 and a c_2 otherwise, cast the same late way as target.
     */
    public final Object payload;

    public DrawableDispatchTask(Object target, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (mode) {
            case 0: {
                // Runs the reveal block in the caller's context combined with m_2.a, the way withContext does
                Drawable image = (Drawable) value;
                // reading this field makes sure the dispatcher holder is initialized first
                kotlinx.coroutines.scheduling.d_2 defaultScheduler = DispatcherHolder.defaultScheduler;
                // Built with a null completion as a template; invoke makes a fresh copy through
                // create that is bound to the real continuation.
                ShimmerRevealContinuation block = new ShimmerRevealContinuation(
                        (ImageView) target,
                        image,
                        (ShimmerFrameLayout) payload,
                        null
                );

                CoroutineContext context = continuation.getContext();
                // When m_2.a has no copyable element a plain plus is enough; otherwise the merge
                // goes through CoroutineContexts.foldCopies.
                CoroutineContext combinedContext =
                        !((Boolean) m_2.a.fold(Boolean.FALSE, CopyableElementFolds.HAS_COPYABLE_ELEMENT))
                                ? context.plus(m_2.a)
                                : CoroutineContexts.foldCopies(context, m_2.a, false);

                // A cancelled or completed job fails here, before the block can touch the views.
                Job job = (Job) combinedContext.get(JobKey.INSTANCE);
                if (job != null && !job.isActive()) {
                    throw ((JobSupport) job).getCancellationException();
                }

                // An identical context object needs no switch, so the block starts straight away
                // in the caller's frame through q_2.
                if (combinedContext == context) {
                    kotlinx.coroutines.internal.q_2 coroutine =
                            new kotlinx.coroutines.internal.q_2(continuation, combinedContext);
                    Object result = UndispatchedStart.startUndispatchedOrReturn(coroutine, coroutine, block);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                }

                ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
                // A different interceptor means the block must run on another dispatcher;
                // getResult yields COROUTINE_SUSPENDED until it finishes there.
                if (!Intrinsics.areEqual(combinedContext.get(key), context.get(key))) {
                    DispatchedCoroutine blocking = new DispatchedCoroutine(continuation, combinedContext);
                    CancellableStart.startCoroutineCancellable(block, blocking, blocking);
                    Object result = blocking.getResult();
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                }

                // Same interceptor but a different context: the marker is added only if absent, so
                // it is never stacked twice.
                CoroutineContext finalContext =
                        combinedContext.get(UndispatchedMarker.INSTANCE) != null
                                ? combinedContext
                                : combinedContext.plus(UndispatchedMarker.INSTANCE);

                UndispatchedCoroutine coroutine = new UndispatchedCoroutine(continuation, finalContext);
                coroutine.threadStateToRecover = new ThreadLocal();

                // Only when the caller's interceptor is not a CoroutineDispatcher is the context
                // and value pair stored for later recovery.
                if (!(continuation.getContext().get(key) instanceof CoroutineDispatcher)) {
                    Object oldValue = kotlinx.coroutines.internal.a_2.h(combinedContext, null);
                    kotlinx.coroutines.internal.a_2.b(combinedContext, oldValue);
                    coroutine.threadStateToRecover.set(new Pair(combinedContext, oldValue));
                }

                // The snapshot is passed back in the finally block, so it is applied even when
                // starting the block throws.
                Object snapshot = kotlinx.coroutines.internal.a_2.h(combinedContext, null);
                Object result;
                try {
                    result = UndispatchedStart.startUndispatchedOrReturn(coroutine, coroutine, block);
                } finally {
                    kotlinx.coroutines.internal.a_2.b(combinedContext, snapshot);
                }
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }

            default: {
                // Hands the drawable to the observable delegate, then emits it to the downstream collector
                Drawable image = (Drawable) value;
                // Index 0 is the property that the payload call is tied to.
                Property property = ImageHolder.delegatedProperties[0];
                ((androidx.picker.features.observable.c_2) payload).a(image, property);
                // The payload call runs first, so if it throws, the drawable never reaches the
                // target.
                Object result = ((FlowCollector) target).emit(image, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
