/*
 * Suspend block that swaps a shimmer placeholder for a loaded drawable. The Function2 invoke
 * builds a copy through create and runs invokeSuspend with Unit. That call sets the drawable,
 * hides the layout, calls its b method and completes with Unit without suspending.
 */
package app.shimmer;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;

import continuation.SuspendBlock;

import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import runtime.ResultChecks;

public final class ShimmerRevealContinuation extends SuspendBlock implements Function2 {

    public final ImageView imageView;
    public final Drawable image;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerRevealContinuation(ImageView imageView,
                                     Drawable image,
                                     ShimmerFrameLayout shimmerLayout,
                                     Continuation completion) {
        // Completion may be null, as in the template instance DrawableDispatchTask builds.
        super(completion);
        this.imageView = imageView;
        this.image = image;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShimmerRevealContinuation(
                this.imageView,
                this.image,
                this.shimmerLayout,
                completion
        );
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((ShimmerRevealContinuation) create((CoroutineScope) arg1, (Continuation) arg2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any view is touched.
        ResultChecks.throwOnFailure(result);
        imageView.setImageDrawable(image);
        // Hidden with GONE, so the shimmer also stops taking layout space.
        shimmerLayout.setVisibility(View.GONE);
        // Runs after the visibility change; there are no suspension points, so a single
        // invokeSuspend call finishes the block.
        shimmerLayout.b();
        return Unit.INSTANCE;
    }
}
