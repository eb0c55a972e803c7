/*
 * Stand-in for RxJava 1's rx.Subscription under its obfuscated name `rx.o`: a real
 * rx.Subscription; `of` gives one for a Subscription handed back by the real library.
 */
package rx;

public interface o extends Subscription {

    static o of(Subscription subscription) {
        if (subscription instanceof o) {
            return (o) subscription;
        }
        return new o() {
            @Override
            public void unsubscribe() {
                subscription.unsubscribe();
            }

            @Override
            public boolean isUnsubscribed() {
                return subscription.isUnsubscribed();
            }
        };
    }
}
