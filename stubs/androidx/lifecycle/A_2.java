/*
 * Stand-in for AndroidX lifecycle's MutableLiveData (shortened name): holds a value and hands each new
 * value to its observers. The owner's lifecycle is not tracked.
 */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class A_2<T> {
    private final List<Observer<? super T>> mObservers = new ArrayList<>();
    private T mValue;
    private boolean mHasValue;

    /** h: setValue: stores value and delivers it to every observer. */
    public void h(T value) {
        mValue = value;
        mHasValue = true;
        for (Observer<? super T> observer : new ArrayList<>(mObservers)) {
            observer.onChanged(value);
        }
    }

    /** d: getValue. */
    public T d() {
        return mValue;
    }

    /** e: observe(owner, observer): registers observer and delivers the current value if there is one. */
    public void e(Object owner, Observer<? super T> observer) {
        mObservers.add(observer);
        if (mHasValue) {
            observer.onChanged(mValue);
        }
    }
}
