package com.elmedex.beacon;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Any number of subscriptions under one key (a device address, or an address with a suffix):
 * each put adds to the key's group; remove unsubscribes the whole group.
 */
public class SubscriptionStore {

    private final ConcurrentHashMap<String, rx.k.b_2> subscriptions = new ConcurrentHashMap<>();

    public void put(String key, rx.o subscription) {
        // computeIfAbsent is atomic, so puts for the same key at the same time share one group.
        subscriptions.computeIfAbsent(key, k -> new rx.k.b_2()).a(subscription);
    }

    public void remove(String key) {
        // The key is removed before the group is unsubscribed. A put that arrives meanwhile starts
        // a new group instead of joining the old one.
        rx.k.b_2 group = subscriptions.remove(key);
        if (group != null) {
            group.unsubscribe();
        }
    }

    public boolean contains(String key) {
        return subscriptions.containsKey(key);
    }

    public boolean hasSubscriptions() {
        return !subscriptions.isEmpty();
    }

    public void clear() {
        // Removing keys while iterating is allowed on a ConcurrentHashMap key view.
        for (String key : subscriptions.keySet()) {
            remove(key);
        }
    }
}
