/*
 * Loads an Advertisement's image into adImage. setAdvertisement sets bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags under the lock. When bit 0x1 or the
 * full-refresh bit 0x2 is set, it reads resId and url and calls ImageLoadUtils twice on the same
 * view. invalidateAll in the constructor makes the first pass load even before any advertisement
 * is set.
 */
package com.elmedex.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class ItemAdvertisementBindingImpl extends ItemAdvertisementBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id table because both views are found by their tags: slot 0 is the root and slot
     * 1 the image, filling the 2-element array from mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemAdvertisementBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAdvertisementBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means Advertisement is not observed, so changing its fields
        // after it is set takes another setAdvertisement or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.root.setTag(null);
        this.adImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 41 is the id that setAdvertisement passes to notifyPropertyChanged; other ids return
        // false.
        if (41 == variableId) {
            setAdvertisement((com.elmedex.model.Advertisement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdvertisement(com.elmedex.model.Advertisement Advertisement) {
        this.mAdvertisement = Advertisement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elmedex.model.Advertisement advertisement = mAdvertisement;
        int advertisementResId = 0;
        java.lang.String advertisementUrl = null;
        // Mask 0x3 matches either a new advertisement (0x1) or a full refresh (0x2). For example,
        // after construction the flags are 0x2, and 0x2 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null advertisement leaves resId at 0 and url null, and both loaders are still
                // called with those values.
                if (advertisement != null) {
                    // read advertisement.resId
                    advertisementResId = advertisement.resId;
                    // read advertisement.url
                    advertisementUrl = advertisement.url;
                }

                // The resource load runs first and the url load second, on the same view, with
                // ad_default as the url placeholder. What each loader does with 0 or null is up to
                // ImageLoadUtils.
                com.elmedex.view.utils.ImageLoadUtils.loadResource(this.adImage, advertisementResId);
                com.elmedex.view.utils.ImageLoadUtils.loadUrlWithPlaceholder(this.adImage, advertisementUrl, getDrawableFromResource(this.adImage, com.elmedex.R.drawable.ad_default));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): advertisement
        flag 1 (0x2L): null
    flag mapping end*/
}
