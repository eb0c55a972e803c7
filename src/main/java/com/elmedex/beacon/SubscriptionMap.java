package com.elmedex.beacon;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One subscription per key (a device address): a new one for the same key replaces the old one,
 * which is unsubscribed.
 */
public class SubscriptionMap {

    private final ConcurrentHashMap<String, rx.o> subscriptions = new ConcurrentHashMap<>();

    public void put(String key, rx.o subscription) {
        // The old one is taken out before it is unsubscribed: its unsubscribe may call back into
        // remove() for the same key, which must not take the new one.
        remove(key);
        if (subscription != null) {
            // A null subscription only unsubscribes and clears the key.
            subscriptions.put(key, subscription);
        }
    }

    public void remove(String key) {
        rx.o subscription = subscriptions.remove(key);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void clear() {
        // A ConcurrentHashMap key view allows removal while it is iterated, so this does not throw
        // ConcurrentModificationException.
        for (String key : subscriptions.keySet()) {
            remove(key);
        }
    }
}
