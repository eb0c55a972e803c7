/*
 * Gives typed access to the views of the travel goods history layout and holds a
 * SettingsViewModel, together with static factories that create the binding. Each inflate or bind
 * overload that takes no component passes DataBindingUtil's default component to its deprecated
 * twin. That twin inflates R.layout.activity_travel_goods_history, or binds an existing view,
 * through the base ViewDataBinding and casts the result to this type. A concrete subclass hands
 * the views to the constructor and implements setViewModel, which fills the viewModel field that
 * getViewModel reads.
 */
package com.elmedex.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elmedex.R;
import com.elmedex.viewModel.SettingsViewModel;

public abstract class ActivityTravelGoodsHistoryBinding extends android.databinding.ViewDataBinding {
  /**
   * Set once in the constructor from the view found under R.id.back; it can never be reassigned.
   */
  public final ImageView backView;
  /**
   * The list view from R.id.recycler_view; adapters and layout managers are attached by callers,
   * not here.
   */
  public final RecyclerView recyclerView;

  @Bindable
  protected SettingsViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observable fields it must track; the concrete
   * class passes 1, for the view model.
   */
  protected ActivityTravelGoodsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.recyclerView = recyclerView;
  }

  /**
   * The subclass decides how the value is stored and whether any rebind follows.
   */
  public abstract void setViewModel(SettingsViewModel viewModel);

  /**
   * Returns the last value given to setViewModel, or null if none was set.
   */
  public SettingsViewModel getViewModel() {
    return viewModel;
  }

  /**
   * attachToRoot keeps LayoutInflater's meaning: when true, the new root is added to root as a
   * child.
   */
  public static ActivityTravelGoodsHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static ActivityTravelGoodsHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds because the base class creates the binding class registered for this layout
    // id.
    return (ActivityTravelGoodsHistoryBinding)inflateInternal(inflater, R.layout.activity_travel_goods_history, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root is not attached and no parent layout params are
   * applied.
   */
  public static ActivityTravelGoodsHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static ActivityTravelGoodsHistoryBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityTravelGoodsHistoryBinding)inflateInternal(inflater, R.layout.activity_travel_goods_history, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityTravelGoodsHistoryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityTravelGoodsHistoryBinding bind(View view, Object component) {
    // The layout id tells the base class which binding class to build around the view.
    return (ActivityTravelGoodsHistoryBinding)bind(component, view, R.layout.activity_travel_goods_history);
  }
}
