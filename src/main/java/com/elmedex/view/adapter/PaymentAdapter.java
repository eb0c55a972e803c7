/*
 * Lays out payment plans in a grid grouped by gateway: alipay plans first, then paypal plans. Each
 * group is sorted with DataPlan as comparator and preceded by a header entry. Headers are DataPlan
 * objects with only the gateway set. getItemViewType tells them apart by their missing
 * totalAmount, and onAttachedToRecyclerView gives headers the whole row width and plans half of
 * it. Plan rows show duration, price and a struck-through original price, and a click hands the
 * plan's token to PaymentActivity.startPayment.
 */
package com.elmedex.view.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elmedex.R;
import com.elmedex.binding.PaymentGatewayItemBinding;
import com.elmedex.binding.PaymentItemBinding;
import com.elmedex.model.DataPlan;
import com.elmedex.view.activity.PaymentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private static final int TYPE_PLAN = 0;
    private static final int TYPE_GATEWAY = 1;

    /**
     * Filled only in the constructor, headers included, so positions never shift afterwards.
     * getItemId and the click listeners rely on that.
     */
    private List<DataPlan> plans = new ArrayList<>();
    private PaymentActivity activity;

    public PaymentAdapter(PaymentActivity activity, List<DataPlan> plans) {
        List<DataPlan> alipayPlans = new ArrayList<>();
        List<DataPlan> paypalPlans = new ArrayList<>();
        // Plans whose gateway is neither alipay nor paypal are dropped. Example: two alipay plans
        // and one paypal plan give [alipay header, a1, a2, paypal header, p1], five items in all.
        for (DataPlan plan: plans) {
            if (plan.gateway == DataPlan.Gateway.alipay) {
                alipayPlans.add(plan);
            } else if (plan.gateway == DataPlan.Gateway.paypal) {
                paypalPlans.add(plan);
            }
        }
        Collections.sort(alipayPlans, new DataPlan());
        Collections.sort(paypalPlans, new DataPlan());
        // Each gateway group starts with a header entry that only carries the gateway
        if (alipayPlans.size()>0) {
            DataPlan alipayRoot = new DataPlan();
            alipayRoot.gateway = DataPlan.Gateway.alipay;
            this.plans.add(alipayRoot);
            this.plans.addAll(alipayPlans);
        }
        if (paypalPlans.size()>0) {
            DataPlan paypalRoot = new DataPlan();
            paypalRoot.gateway = DataPlan.Gateway.paypal;
            this.plans.add(paypalRoot);
            this.plans.addAll(paypalPlans);
        }

        this.activity = activity;
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PLAN) {
            PaymentItemBinding paymentItem = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_payment, parent, false);
            return new PlanViewHolder(paymentItem);
        } else {
            PaymentGatewayItemBinding gatewayItem = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_payment_gateway, parent, false);
            return new GatewayViewHolder(gatewayItem);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlanViewHolder) {
            PlanViewHolder plan = (PlanViewHolder)holder;
            plan.binding.tvTime.setText(plans.get(position).duration
                    + activity.getResources().getString(R.string.payment_month));

            // Only CNY gets the yuan sign, and every other currency is shown with a dollar sign.
            // The original amount below uses the same rule, written the other way round.
            String amount = plans.get(position).totalAmount.currency == DataPlan.Currency.CNY ? "￥" : "$";

            plan.binding.tvTotalAmount.setText(amount + plans.get(position).totalAmount.value);

            amount = plans.get(position).originalAmount.currency != DataPlan.Currency.CNY ? "$" : "￥";
            plan.binding.tvOriginalAmount.setText(amount + plans.get(position).originalAmount.value);
            // The lambda keeps this bind's position. Because the list never changes, it still
            // points at the same plan when clicked.
            plan.binding.rlItem.setOnClickListener((view) -> onPlanClicked(position, view));

            // A discountPercent of 100 hides the original price. The paint flags are reset in both
            // branches because a recycled holder may still carry another plan's strike-through.
            if (plans.get(position).discountPercent == 100) {
                plan.binding.tvOriginalAmount.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                plan.binding.tvOriginalAmount.setVisibility(View.GONE);
            } else {
                plan.binding.tvOriginalAmount.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                plan.binding.tvOriginalAmount.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof GatewayViewHolder) {
            GatewayViewHolder gateway = (GatewayViewHolder)holder;
            // Any gateway other than alipay shows the paypal icon.
            if (plans.get(position).gateway == DataPlan.Gateway.alipay) {
                gateway.binding.ivGateway.setImageResource(R.drawable.icon_alipay);
            } else {
                gateway.binding.ivGateway.setImageResource(R.drawable.icon_paypal);
            }
        }
    }

    private void onPlanClicked(int position, View view) {
        activity.startPayment(plans.get(position).token);
    }

    @Override
    public int getItemViewType(int position) {
        DataPlan plan = plans.get(position);
        // Header entries are built with a gateway but no totalAmount, which is exactly the
        // combination this test looks for.
        if (plan.totalAmount == null && plan.gateway != null)
            return TYPE_GATEWAY;
        else
            return TYPE_PLAN;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Only a GridLayoutManager gets this lookup, and any other layout manager keeps its own
        // sizing.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (getItemViewType(position)) {
                        case TYPE_GATEWAY:
                            return layoutManager.getSpanCount();
                        default:
                            // Integer division sets the plan width. With span count 4, a header
                            // takes 4 and each plan 2, so two plans share a row. With span count
                            // 3, a plan takes 1.
                            return layoutManager.getSpanCount()/2;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.plans.size();
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as stable ids, which works because the list is built once and never
        // reordered.
        return position;
    }

    static class PlanViewHolder extends RecyclerView.ViewHolder {
        private PaymentItemBinding binding;

        PlanViewHolder(PaymentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    static class GatewayViewHolder extends RecyclerView.ViewHolder {
        private PaymentGatewayItemBinding binding;

        GatewayViewHolder(PaymentGatewayItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
