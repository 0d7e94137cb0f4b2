/*
 * Binds billing product details to selectable plan rows in a RecyclerView. getItemViewType picks
 * the intro layout when a product has an introductory price, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder labels subscriptions by their ISO-8601 period code (P1W, P1M,
 * P3M, P6M, P1Y) or as "Lifetime" otherwise, and adds free-trial and introductory-price lines. A
 * tap on the row or its select button reports that row's product to PurchaseItemsListener.
 */
package com.evroza.postermaker.ui.view.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.card.MaterialCardView;
import com.evroza.postermaker.R;
import com.evroza.postermaker.util.ActivePurchasesWrapper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PurchaseItemsAdapter extends RecyclerView.Adapter<PurchaseItemsAdapter.HomeMenuHolder> {
    Context context;
    List<SkuDetails> skuDetailsList;
    PurchaseItemsListener listener;
    /**
     * View type codes returned by getItemViewType and read back in onCreateViewHolder.
     */
    private static int VIEW_TYPE_INTRO = 1;
    private static int VIEW_TYPE_NORMAL = 0;
    private ActivePurchasesWrapper activePurchasesWrapper;

    public PurchaseItemsAdapter(Context context, List<SkuDetails> skuDetailsList, ActivePurchasesWrapper activePurchasesWrapper, PurchaseItemsListener listener) {
        this.context = context;
        this.skuDetailsList = skuDetailsList;
        this.activePurchasesWrapper = activePurchasesWrapper;
        this.listener = listener;
    }

    @NonNull
    @Override
    public HomeMenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the normal code gets subscription_item, and any other code gets the intro layout.
        int layout = viewType == VIEW_TYPE_NORMAL ? R.layout.subscription_item : R.layout.subscription_intro_item;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new HomeMenuHolder(view);
    }

    @Override
    public int getItemCount() {
        return skuDetailsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Entries with a non-null intro price use the intro layout. Null entries fall back to normal
        // type.
        if (skuDetailsList.get(position) != null && skuDetailsList.get(position).getIntroductoryPrice() != null) {
            return VIEW_TYPE_INTRO;
        }
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMenuHolder holder, int position) {
        // priceSubText and offerTitle start hidden on every bind because holders are reused. Only
        // the monthly-plan branch and the intro-price branch turn them back on.
        SkuDetails skuDetails = skuDetailsList.get(position);
        holder.priceSubText.setVisibility(View.INVISIBLE);
        holder.offerTitle.setVisibility(View.INVISIBLE);
        // The type check ignores case, and every non-"subs" product is shown as a one-time
        // "Lifetime" purchase without the cancel note.
        if (skuDetails.getType().equalsIgnoreCase("subs")) {
            String planDuration = "";
            // A period outside the five listed codes leaves the plan label empty. Only the monthly
            // plan shows the offer title.
            switch (skuDetails.getSubscriptionPeriod()) {
                case "P1W":
                    planDuration = "Weekly plan";
                    break;
                case "P1M":
                    planDuration = "Monthly plan";
                    holder.offerTitle.setVisibility(View.VISIBLE);
                    break;
                case "P3M":
                    planDuration = "3 Months plan";
                    break;
                case "P6M":
                    planDuration = "6 Months plan";
                    break;
                case "P1Y":
                    planDuration = "Yearly plan";
                    break;
            }
            holder.planDuration.setText(planDuration);
            holder.subText.setText("*cancel anytime");
            holder.subText.setVisibility(View.VISIBLE);
        } else {
            holder.planDuration.setText("Lifetime");
            holder.subText.setVisibility(View.INVISIBLE);
        }
        // The regular price is shown first and is replaced below when an introductory price
        // exists.
        holder.price.setText(skuDetails.getPrice());
        // Free-trial periods P3D to P7D get a label, and any other non-empty period sets an empty
        // label.
        if (StringUtils.isNotEmpty(skuDetails.getFreeTrialPeriod())) {
            String freeTrial = "";
            switch (skuDetails.getFreeTrialPeriod()) {
                case "P3D":
                    freeTrial = "3 days free trail";
                    break;
                case "P4D":
                    freeTrial = "4 days free trail";
                    break;
                case "P5D":
                    freeTrial = "5 days free trail";
                    break;
                case "P6D":
                    freeTrial = "6 days free trail";
                    break;
                case "P7D":
                    freeTrial = "7 days free trail";
                    break;
            }
            holder.freeTrail.setText(freeTrial);
        } else {
            holder.freeTrail.setVisibility(View.INVISIBLE);
        }

        // The intro price is shown; the price moves to the "from next cycle" line. The cycles fill the
        // count: with 2 cycles on P1M the line reads "for first 2 month(s)". For an unlisted
        // period both formats are "", so both lines end up empty.
        if (StringUtils.isNotEmpty(skuDetails.getIntroductoryPrice())) {
            holder.price.setText(skuDetails.getIntroductoryPrice());
            String priceSubText = "";
            String nextCyclePrice = "";
            switch (skuDetails.getSubscriptionPeriod()) {
                case "P1W":
                    priceSubText = "for first %1$s week(s)";
                    nextCyclePrice = "%1$s from next cycle";
                    break;
                case "P1M":
                    priceSubText = "for first %1$s month(s)";
                    nextCyclePrice = "%1$s from next cycle";
                    break;
                case "P3M":
                    priceSubText = "for first %1$s month(s)";
                    nextCyclePrice = "%1$s from next cycle";
                    break;
                case "P6M":
                    priceSubText = "for first %1$s month(s)";
                    nextCyclePrice = "%1$s from next cycle";
                    break;
                case "P1Y":
                    priceSubText = "for first %1$s year(s)";
                    nextCyclePrice = "%1$s from next cycle";
                    break;
            }
            // %1$s takes the regular price, e.g. "$4.99 from next cycle". The cycle count fills
            // the sub line.
            holder.nextPrice.setText(String.format(nextCyclePrice, skuDetails.getPrice()));
            holder.priceSubText.setText(String.format(priceSubText, skuDetails.getIntroductoryPriceCycles()));
            holder.priceSubText.setVisibility(View.VISIBLE);
        } else {
            holder.nextPrice.setVisibility(View.INVISIBLE);
        }

        // Both click targets resolve the item through getAdapterPosition at tap time, so the
        // reported product follows the holder's current position.
        holder.selectOffer.setOnClickListener(v -> {
            listener.onPurchaseSelected(skuDetailsList.get(holder.getAdapterPosition()));
        });

        holder.itemView.setOnClickListener(v -> {
            listener.onPurchaseSelected(skuDetailsList.get(holder.getAdapterPosition()));
        });
    }

    public interface PurchaseItemsListener {
        void onPurchaseSelected(SkuDetails skuDetails);
    }

    /**
     * Caches the row's views once per holder so binding does not repeat findViewById.
     */
    public class HomeMenuHolder extends RecyclerView.ViewHolder {
        TextView planDuration;
        TextView price;
        TextView priceSubText;
        TextView subText;
        TextView nextPrice;
        TextView freeTrail;
        View selectOffer;
        View offerTitle;
        MaterialCardView subscriptionCard;

        public HomeMenuHolder(View itemView) {
            super(itemView);
            planDuration = itemView.findViewById(R.id.planDuration);
            price = itemView.findViewById(R.id.price);
            priceSubText = itemView.findViewById(R.id.priceSubText);
            freeTrail = itemView.findViewById(R.id.freeTrail);
            subText = itemView.findViewById(R.id.subText);
            freeTrail = itemView.findViewById(R.id.freeTrail);
            nextPrice = itemView.findViewById(R.id.nextPrice);
            selectOffer = itemView.findViewById(R.id.selectOffer);
            offerTitle = itemView.findViewById(R.id.offerTitle);
            subscriptionCard = itemView.findViewById(R.id.subscription_card);
        }
    }
}
