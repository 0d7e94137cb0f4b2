package com.evroza.postermaker.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.AdConfig;
import com.evroza.postermaker.ui.view.purchase.PurchaseDialogWithSlide;

import org.apache.commons.lang3.StringUtils;

/**
 * Fills a promotion slot (the promotionLayout view of promotion_layout) from an ad config: its
 * image, and a tap that opens the config's target URL or, without a target, the purchase dialog.
 * Promotions of the purchase (no target) are hidden from premium users.
 */
public class PromotionUtil {

    public static void showRedesignPromotion(Context context, PreferenceManager preferenceManager, FragmentManager fragmentManager, View view, AdConfig config) {
        try {
            if (view == null) {
                return;
            }
            if (config == null || StringUtils.isEmpty(config.getImage())
                    || (StringUtils.isEmpty(config.getTarget()) && preferenceManager.isPremium())) {
                view.setVisibility(View.GONE);
                return;
            }
            view.setVisibility(View.VISIBLE);
            ImageView adImage = view.findViewById(R.id.adImage);
            String image = config.getImage();
            Glide.with(context).load(AppUtil.isAssetUrl(image) ? AppUtil.getAssetUrl(image) : image).into(adImage);
            view.setOnClickListener(v -> {
                AppUtil.trackEvent(context, "Promotion", "Clicked", config.getAdName());
                if (StringUtils.isEmpty(config.getTarget())) {
                    PurchaseDialogWithSlide.showDialog(context, fragmentManager, "default", config.getAdName());
                } else {
                    AppUtil.externalUrl(config.getTarget(), context);
                }
            });
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    public static void showPromotion(Context context, FragmentManager fragmentManager, View view, AdConfig config) {
        showRedesignPromotion(context, new PreferenceManager(context), fragmentManager, view, config);
    }

    /**
     * Shows the first stored ad config whose placement matches (ignoring case), or hides the slot
     * when none does.
     */
    public static void showPromotion(Context context, FragmentManager fragmentManager, View view, String placement) {
        AdConfig config = null;
        try {
            for (AdConfig adConfig : AppServerDataHandler.getInstance(context).getAdConfigData()) {
                if (placement.equalsIgnoreCase(adConfig.getPlacement())) {
                    config = adConfig;
                    break;
                }
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        showPromotion(context, fragmentManager, view, config);
    }
}
