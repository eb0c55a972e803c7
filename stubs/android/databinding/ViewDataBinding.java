/*
 * Stand-in for the data binding runtime's android.databinding.ViewDataBinding (library 3.1, not
 * served; 1.3.1 lacks what the app's binding classes call). A small working runtime:
 * - mapBindings walks an inflated plain-XML layout and collects the root (tag "layout/<name>_0"),
 *   the views tagged "binding_N" and the views whose ids the binding lists in sViewsWithIds;
 * - updateRegistration watches an Observable (a view model, an ObservableField ...) for a local
 *   field; a change goes to the binding's onFieldChange and, when it counts, schedules a rebind;
 * - requestRebind posts one executePendingBindings to the main thread; executePendingBindings runs
 *   the binding's executeBindings while it has pending bindings.
 */
package android.databinding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable {

    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    private final WeakListener[] localFieldObservers;
    private final Runnable rebindRunnable = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        executePendingBindings();
    };
    private boolean pendingRebind;
    private boolean executing;

    /** The include lists of a layout; the app's layouts have none (always null). */
    protected static class IncludedLayouts {
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.localFieldObservers = new WeakListener[localFieldCount];
    }

    /** The outermost view of the layout. */
    public View getRoot() {
        return root;
    }

    public abstract boolean setVariable(int variableId, Object value);

    /** Called when a watched observable of local field localFieldId changed; true to rebind. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Marks every expression dirty and schedules a rebind. */
    public void invalidateAll() {
    }

    /**
     * This method, invalidateAll and executeBindings get default bodies here (false and nothing),
     * whereas the library makes them abstract; without overrides nothing is ever bound.
     */
    public boolean hasPendingBindings() {
        return false;
    }

    /** Writes the dirty expressions into the views. */
    protected void executeBindings() {
    }

    /** Runs the pending bindings now, on the calling thread. */
    public void executePendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** Schedules executePendingBindings on the main thread (once until it runs). */
    protected void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        // Always a main Handler post; the library, on API 16 and up, waits for the next
        // Choreographer frame.
        MAIN.post(rebindRunnable);
    }

    /** Marks the root so that DataBindingUtil.getBinding finds this binding. */
    protected void setRootTag(View view) {
        // Sets the plain tag and replaces any tag the root had; the library keys it under
        // R.id.dataBinding on API 14 and up.
        view.setTag(this);
    }

    /**
     * Watches observable for local field localFieldId (null stops watching); returns true when the
     * watched object changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        WeakListener listener = localFieldObservers[localFieldId];
        if (observable == null) {
            return unregisterFrom(localFieldId);
        }
        if (listener != null && listener.target == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        listener = new WeakListener(this, localFieldId, observable);
        localFieldObservers[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
        return true;
    }

    private boolean unregisterFrom(int localFieldId) {
        WeakListener listener = localFieldObservers[localFieldId];
        if (listener == null) {
            return false;
        }
        listener.target.removeOnPropertyChangedCallback(listener);
        localFieldObservers[localFieldId] = null;
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** Tells this binding about changes of one watched observable; holds the binding weakly. */
    private static final class WeakListener extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        final Observable target;

        WeakListener(ViewDataBinding binding, int localFieldId, Observable target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                sender.removeOnPropertyChangedCallback(this);
                return;
            }
            if (owner.localFieldObservers[localFieldId] == this) {
                owner.handleFieldChange(localFieldId, sender, propertyId);
            }
        }
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        // Needs API 21; the library uses Resources.getDrawable below that.
        return view.getContext().getDrawable(resourceId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                                   boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(view, (DataBindingComponent) bindingComponent, layoutId);
    }

    /**
     * The views of a layout by binding index: [0] the root, then the views tagged binding_N, then
     * the views whose ids viewsWithIds lists.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // includes is not used here.
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && DataBindingUtil.getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        boolean bound = false;
        if (isRoot && tagText != null && tagText.startsWith("layout")) {
            int index = parseIndex(tagText, tagText.lastIndexOf('_') + 1);
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
            }
            bound = true;
        } else if (tagText != null && tagText.startsWith(BINDING_TAG_PREFIX)) {
            int index = parseIndex(tagText, BINDING_TAG_PREFIX.length());
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
            }
            bound = true;
        }
        if (!bound && viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseIndex(String text, int start) {
        if (start <= 0 || start >= text.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }
}
