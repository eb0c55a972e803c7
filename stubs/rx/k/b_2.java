/*
 * Stand-in for RxJava 1's rx.subscriptions.CompositeSubscription (a final class) under its
 * obfuscated name `rx.k.b_2`: holds a real CompositeSubscription and hands on to it.
 */
package rx.k;

import rx.Subscription;
import rx.o;
import rx.subscriptions.CompositeSubscription;

public class b_2 implements o {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /** add(Subscription). */
    public void a(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public boolean isUnsubscribed() {
        return subscriptions.isUnsubscribed();
    }

    @Override
    public void unsubscribe() {
        subscriptions.unsubscribe();
    }
}
