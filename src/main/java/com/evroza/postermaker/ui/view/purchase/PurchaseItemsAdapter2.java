/*
 * Renders billing products as selectable cards and reports the chosen one to a listener. The
 * constructor preselects the product whose SKU matches a remote-config default. onBindViewHolder
 * fills each card from its SkuDetails: plan length, price, trial and intro offer. It colours the
 * card by whether its position equals choosenPlan. Tapping a card moves choosenPlan, passes that
 * product to the listener and rebinds every row, so only the tapped card shows the selected
 * colours.
 */
package com.evroza.postermaker.ui.view.purchase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.card.MaterialCardView;
import com.evroza.postermaker.R;
import com.evroza.postermaker.util.ActivePurchasesWrapper;
import com.evroza.postermaker.util.AppUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PurchaseItemsAdapter2 extends RecyclerView.Adapter<PurchaseItemsAdapter2.HomeMenuHolder>{

    Context context;
    List<SkuDetails> skuDetailsList;
    /**
     * Position of the highlighted card. It starts at 0, so the first card is drawn as selected
     * even when no SKU matches the remote default. In that case the listener has not yet been told
     * of any selection.
     */
    int choosenPlan = 0;



    @Override
    public int getItemCount() {
        // The list reference given to the constructor is used directly, so its size at bind time
        // is what counts.
        return skuDetailsList.size();
    }

    PurchaseItemsListener listener;

    public PurchaseItemsAdapter2(Context context, List<SkuDetails> skuDetailsList, ActivePurchasesWrapper activePurchasesWrapper, PurchaseItemsListener listener) {
        this.context = context;
        this.skuDetailsList = skuDetailsList;
        this.activePurchasesWrapper = activePurchasesWrapper;
        this.listener=listener;
        // Every product is compared case-insensitively with the remote default SKU. If several
        // match, the listener hears each of them and the last match's index is kept.
        for(SkuDetails skuDetails:skuDetailsList){
            if(skuDetails.getSku().equalsIgnoreCase(AppUtil.getRemoteStringValue(context,"sub_default_product_v3"))){
                // indexOf returns the first equal element, so with duplicate entries the
                // highlighted index can point at an earlier copy.
                choosenPlan=skuDetailsList.indexOf(skuDetails);
                listener.onPurchaseSelected(skuDetails);
            }
        }
    }

    private static  int  VIEW_TYPE_INTRO =  1;

    private static int  VIEW_TYPE_NORMAL = 0;

    private ActivePurchasesWrapper activePurchasesWrapper;
    @Override
    public int getItemViewType(int position) {
        // Returns VIEW_TYPE_INTRO (1) when the product has a non-null introductory price,
        // otherwise VIEW_TYPE_NORMAL (0).
        if(skuDetailsList.get(position)!=null && skuDetailsList.get(position).getIntroductoryPrice()!=null){
            return VIEW_TYPE_INTRO;
        }


        return VIEW_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(HomeMenuHolder holder, final int position) {
        // Both branches set every coloured view, so a recycled holder never keeps the other
        // state's colours.
        if(choosenPlan==holder.getAdapterPosition()){
            holder.subscriptionCard.setCardBackgroundColor(context.getResources().getColor(R.color.subscriptionSelectedColor));
            holder.freeTrail.setTextColor(context.getResources().getColor(R.color.subscriptionSelectedTextColor));
            holder.nextPrice.setTextColor(context.getResources().getColor(R.color.subscriptionSelectedTextColor));
            holder.planDuration.setTextColor(context.getResources().getColor(R.color.subscriptionSelectedTextColor));
            holder.price.setTextColor(context.getResources().getColor(R.color.subscriptionSelectedTextColor));
            holder.priceSubText.setTextColor(context.getResources().getColor(R.color.subscriptionSelectedTextColor));
            holder.subText.setTextColor(context.getResources().getColor(R.color.subscriptionSelectedTextColor));

        }
        else {
            holder.subscriptionCard.setCardBackgroundColor(context.getResources().getColor(R.color.subscriptionUnSelectedColor));
            holder.freeTrail.setTextColor(context.getResources().getColor(R.color.subscriptionUnSelectedTextColor));
            holder.nextPrice.setTextColor(context.getResources().getColor(R.color.subscriptionUnSelectedTextColor));
            holder.planDuration.setTextColor(context.getResources().getColor(R.color.subscriptionUnSelectedTextColor));
            holder.price.setTextColor(context.getResources().getColor(R.color.subscriptionUnSelectedTextColor));
            holder.priceSubText.setTextColor(context.getResources().getColor(R.color.subscriptionUnSelectedTextColor));
            holder.subText.setTextColor(context.getResources().getColor(R.color.subscriptionUnSelectedTextColor));
        }
        SkuDetails skuDetails = skuDetailsList.get(position);
        // Visibility is reset on each bind because recycled views may carry it over from another
        // product. offerTitle is hidden first and shown only when the SKU matches the remote
        // "recommended" value.
        holder.priceSubText.setVisibility(View.VISIBLE);
        holder.offerTitle.setVisibility(View.GONE);
        if(skuDetails.getSku().equalsIgnoreCase(AppUtil.getRemoteStringValue(context,"sub_recommended_product_v3"))){
            holder.offerTitle.setVisibility(View.VISIBLE);
        }

        // "subs" is the billing library's subscription type. Any other type is shown as a one-time
        // lifetime purchase.
        if (skuDetails.getType().equalsIgnoreCase("subs")) {
            String planDuration = "";
            String planSuffix = "";
            String periodString = skuDetails.getSubscriptionPeriod();

            // Subscription periods are ISO 8601 durations. For example, "P3M" is three months and
            // selects the 3-month label and the per-3-months suffix. A period not listed leaves
            // both texts empty.
            switch (periodString) {
                case "P1M":
                    planDuration = context.getString(R.string.monthly_plan);
                    planSuffix = context.getString(R.string.per_month);
                    break;

                case "P3M":
                    planDuration = context.getString(R.string.three_month_plan);
                    planSuffix = context.getString(R.string.per_3_months);
                    break;

                case "P6M":
                    planDuration = context.getString(R.string.six_months_plan);
                    planSuffix = context.getString(R.string.per_6_months);
                    break;


                case "P1Y":
                    planDuration = context.getString(R.string.yearly_plan);
                    planSuffix = context.getString(R.string.per_year);
                    break;

                case "P1W":
                    planDuration = context.getString(R.string.weekly_plan);
                    planSuffix = context.getString(R.string.per_week);
                    break;
            }
            holder.planDuration.setText(planDuration);
            holder.priceSubText.setText(planSuffix);
            holder.subText.setText("*" + context.getString(R.string.cancel_anytime));
            holder.subText.setVisibility(View.VISIBLE);
        } else {
            holder.priceSubText.setText(context.getString(R.string.pay_only_once));
            holder.planDuration.setText(context.getString(R.string.lifetime));
            // INVISIBLE rather than GONE keeps the line's space in the layout.
            holder.subText.setVisibility(View.INVISIBLE);
        }
        // This is the default price. The block below replaces it whenever an intro price is set.
        holder.price.setText(skuDetails.getPrice());

        // isNotEmpty treats both null and "" as no trial, which hides the trial label.
        if (StringUtils.isNotEmpty(skuDetails.getFreeTrialPeriod())) {
            String trialFormat = "";
            String period = skuDetails.getFreeTrialPeriod();
            // Only 3- to 7-day trials map to a number. For example, "P7D" gives "7", which is
            // formatted into days_free_trail. Any other period, such as "P14D", passes an empty
            // string.
            switch (period) {
                case "P7D":
                    trialFormat = "7";
                    break;
                case "P3D":
                    trialFormat =  "3";
                    break;
                case "P4D":
                    trialFormat =  "4";
                    break;
                case "P5D":
                    trialFormat =  "5";
                    break;
                case "P6D":
                    trialFormat =  "6";
                    break;

            }
            String daysFree = String.format(context.getString(R.string.days_free_trail), trialFormat);
            holder.freeTrail.setText(daysFree);
            holder.freeTrail.setVisibility(View.VISIBLE);
        }
        else {
            holder.freeTrail.setVisibility(View.GONE);
        }

        // With an introductory price, the price line shows it. The regular price moves to the "next
        // cycle" line, and the suffix is reformatted with the intro cycles. This replaces the suffix
        // for both subscription and one-time items.
        if (StringUtils.isNotEmpty(skuDetails.getIntroductoryPrice())) {
            holder.price.setText(skuDetails.getIntroductoryPrice());
            String subText="";
            String periodString = skuDetails.getSubscriptionPeriod();
            // Picks the intro template by the subscription's unit, and P1M, P3M and P6M all share
            // the months text. The intro cycle count fills it in, so a 3-cycle offer on "P1M"
            // formats first_months with 3. An unmatched period leaves subText empty, which formats
            // to "".
            switch (periodString) {
                case "P1M":
                case "P3M":
                case "P6M":
                    subText = context.getString(R.string.first_months);
                    break;


                case "P1Y":
                    subText = context.getString(R.string.first_years);
                    break;

                case "P1W":
                    subText = context.getString(R.string.first_weeks);
                    break;
            }
            String nextCycle = context.getString(R.string.from_next_cycle);
            // from_next_cycle is formatted with the regular price. The card then shows the intro
            // price on top and the normal price for later cycles.
            holder.nextPrice.setText(String.format(nextCycle,skuDetails.getPrice()));
            holder.nextPrice.setVisibility(View.VISIBLE);
            holder.priceSubText.setText(String.format(subText,skuDetails.getIntroductoryPriceCycles()));
            holder.priceSubText.setVisibility(View.VISIBLE);
        } else {
            holder.nextPrice.setVisibility(View.GONE);
        }

        // The holder's adapter position is read at tap time. notifyDataSetChanged rebinds all rows
        // so the previously selected card returns to the unselected colours.
        holder.itemView.setOnClickListener(v->{
            choosenPlan = holder.getAdapterPosition();
            listener.onPurchaseSelected(skuDetailsList.get(holder.getAdapterPosition()));
            notifyDataSetChanged();
        });

    }

    @Override
    public HomeMenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every view type inflates the same layout, so holders can be reused between intro and
        // normal products.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscription_intro_item2,parent, false);
        return new HomeMenuHolder(view);
    }


    /**
     * Looks up the card's child views once per inflated layout, so binding only sets their
     * contents.
     */
    public class HomeMenuHolder extends RecyclerView.ViewHolder {
        TextView planDuration;
        TextView price;
        TextView subText;
        TextView freeTrail;
        TextView priceSubText;
        TextView nextPrice;
        View offerTitle;
        MaterialCardView subscriptionCard;

        public HomeMenuHolder(View itemView) {
            super(itemView);
            planDuration = itemView.findViewById(R.id.planDuration);
            price = itemView.findViewById(R.id.price);
            priceSubText = itemView.findViewById(R.id.priceSubText);
            freeTrail = itemView.findViewById(R.id.freeTrail);
            freeTrail = itemView.findViewById(R.id.freeTrail);
            subText = itemView.findViewById(R.id.subText);
            nextPrice = itemView.findViewById(R.id.nextPrice);
            offerTitle = itemView.findViewById(R.id.offerTitle);
            subscriptionCard=itemView.findViewById(R.id.subscription_card);
        }
    }

    /**
     * Implemented by the host to learn the selected product. It is called from the constructor for
     * the remote default and again on every tap.
     */
    public interface PurchaseItemsListener{
        void onPurchaseSelected(SkuDetails skuDetails);
    }

}
