/*
 * Stand-in for AndroidX lifecycle's MutableLiveData: holds a value and hands each new value to its
 * observers. The owner's lifecycle is not tracked.
 */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class MutableLiveData<T> {
    private final List<Observer<? super T>> mObservers = new ArrayList<>();
    private T mValue;
    private boolean mHasValue;

    /** Stores value and delivers it to every observer. */
    public void setValue(T value) {
        // Any thread may call this here, unlike LiveData, whose setValue throws when called off
        // the main thread.
        mValue = value;
        mHasValue = true;
        for (Observer<? super T> observer : new ArrayList<>(mObservers)) {
            observer.onChanged(value);
        }
    }

    public T getValue() {
        return mValue;
    }

    /** Registers observer and delivers the current value if there is one. */
    public void observe(Object owner, Observer<? super T> observer) {
        mObservers.add(observer);
        if (mHasValue) {
            observer.onChanged(mValue);
        }
    }
}
