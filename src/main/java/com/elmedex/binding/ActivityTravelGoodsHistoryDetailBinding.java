/*
 * Gives typed access to the six views of the travel goods history detail layout and holds a
 * SettingsViewModel, together with static factories that create the binding. Overloads without a
 * component pass DataBindingUtil's default component to their deprecated twins. Those twins either
 * inflate R.layout.activity_travel_goods_history_detail or bind an existing view through
 * ViewDataBinding, then cast the result. A concrete subclass resolves the views, hands them to the
 * constructor and implements setViewModel to fill the viewModel field.
 */
package com.elmedex.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmedex.R;
import com.elmedex.viewModel.SettingsViewModel;

public abstract class ActivityTravelGoodsHistoryDetailBinding extends android.databinding.ViewDataBinding {
  /**
   * Text view from R.id.add_goods; like every view field it is final and set only in the
   * constructor.
   */
  public final TextView addGoods;
  /**
   * Text view found under R.id.add_to_new_list.
   */
  public final TextView addToNewList;
  /**
   * Image view found under R.id.back.
   */
  public final ImageView backView;
  /**
   * List view found under R.id.recycler_view; its adapter is set by callers.
   */
  public final RecyclerView recyclerView;
  /**
   * Text view found under R.id.travel_name.
   */
  public final TextView travelName;
  /**
   * Text view found under R.id.travel_time.
   */
  public final TextView travelTime;

  @Bindable
  protected SettingsViewModel viewModel;

  /**
   * Views arrive in alphabetical order of their field names, not in layout order, so the subclass
   * must match this parameter list exactly.
   */
  protected ActivityTravelGoodsHistoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addGoods, TextView addToNewList, ImageView backView,
      RecyclerView recyclerView, TextView travelName, TextView travelTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addGoods = addGoods;
    this.addToNewList = addToNewList;
    this.backView = backView;
    this.recyclerView = recyclerView;
    this.travelName = travelName;
    this.travelTime = travelTime;
  }

  /**
   * Implemented by the subclass that stores the value in viewModel.
   */
  public abstract void setViewModel(SettingsViewModel viewModel);

  /**
   * Returns the stored view model, or null before one is set.
   */
  public SettingsViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Inflates a fresh hierarchy; when attachToRoot is true the new root becomes a child of root.
   */
  public static ActivityTravelGoodsHistoryDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static ActivityTravelGoodsHistoryDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast is valid because the base class builds the binding class registered for this layout
    // id.
    return (ActivityTravelGoodsHistoryDetailBinding)inflateInternal(inflater, R.layout.activity_travel_goods_history_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and nothing is attached.
   */
  public static ActivityTravelGoodsHistoryDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static ActivityTravelGoodsHistoryDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // The null root and false flag mean the returned hierarchy is detached.
    return (ActivityTravelGoodsHistoryDetailBinding)inflateInternal(inflater, R.layout.activity_travel_goods_history_detail, null, false, component);
  }

  /**
   * Use this for a view already inflated from the detail layout.
   */
  public static ActivityTravelGoodsHistoryDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityTravelGoodsHistoryDetailBinding bind(View view,
      Object component) {
    // The layout id selects which binding class the base class builds around the view.
    return (ActivityTravelGoodsHistoryDetailBinding)bind(component, view, R.layout.activity_travel_goods_history_detail);
  }
}
