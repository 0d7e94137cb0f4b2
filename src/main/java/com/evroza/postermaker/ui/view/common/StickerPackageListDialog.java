/*
 * Shows a full-screen dialog listing sticker packages in a two-column grid and routes each pick to
 * a purchase prompt, a Pixabay search or the package's item list. The package list is loaded on an
 * IO thread and delivered on the main thread into a StickerPackageAdapter, which calls back into
 * onPackageSelected with this dialog as its listener. For non-premium users it may also show the
 * first "sticker_package" ad banner from the app's ad configs. Two flags read in onCreateView
 * decide in onPackageSelected whether an ad is shown before the item list opens.
 */
package com.evroza.postermaker.ui.view.common;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.AdConfig;
import com.evroza.postermaker.data.model.PurchaseDataToSend;
import com.evroza.postermaker.data.model.stickers.OnlineStickers;
import com.evroza.postermaker.ui.view.purchase.PurchaseDialogWithSlide;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

import com.bumptech.glide.Glide;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.apache.commons.lang3.StringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class StickerPackageListDialog extends DialogFragment implements StickerPackageAdapter.StickerPackageListener {


    RecyclerView stickerRecycler;
    Disposable subscription;

    /**
     * Removes any existing fragment with the same tag before showing a new one, so repeated calls
     * leave a single dialog; an IllegalStateException, such as one from showing after state is
     * saved, is only logged.
     */
    public static void showDialog(FragmentManager fragmentManager, Context context) {
        try {
            Fragment prev = fragmentManager.findFragmentByTag("fragment_sticker_package");

            if (prev != null) {
                fragmentManager.beginTransaction().remove(prev).commit();
            }

            DialogFragment dialogFragment = new StickerPackageListDialog();
            dialogFragment.show(fragmentManager, "fragment_sticker_package");
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The window only exists once the dialog is created, so the enter and exit animation
            // is set here; any failure is logged and the dialog simply shows without it.
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            PreferenceManager preferenceManager = new PreferenceManager(getContext());
            View inflatedView = inflater.inflate(R.layout.fragment_sticker_package_list_dialog, container, false);
            ImageView proAdView = inflatedView.findViewById(R.id.stickerPackageProAd);
            // Hidden by default, so premium users and non-premium users with no matching ad config
            // never see the banner.
            proAdView.setVisibility(View.GONE);
            // Non-premium users see the first ad banner configured for this screen
            if (!preferenceManager.isPremium()) {
                MyApplication application = (MyApplication) getContext().getApplicationContext();
                List<AdConfig> adConfigs = application.getAdConfigs() != null ? application.getAdConfigs() : new ArrayList<>();
                // Placement is compared ignoring case; the loop breaks on the first match, so
                // later configs for the same placement are ignored.
                for (AdConfig config : adConfigs) {
                    if ("sticker_package".equalsIgnoreCase(config.getPlacement())) {
                        Glide.with(getContext()).load(config.getImage()).into(proAdView);
                        proAdView.setVisibility(View.VISIBLE);
                        proAdView.setOnClickListener(e -> {
                            PurchaseDialogWithSlide.showDialog(getContext(), getChildFragmentManager(), "image", "sticker");
                        });
                        break;
                    }
                }
            }
            stickerRecycler = inflatedView.findViewById(R.id.stickerPackageRecycler);
            // The sticker data is read inside defer on an IO thread and handed to the main thread,
            // where the adapter and grid are attached.
            subscription = Single.defer(() -> {
                        return Single.just(AppServerDataHandler.getInstance(getContext()).getStickerData());
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(allStickers -> {
                        allStickers.ifPresent((stickers -> {
                            try {
                                // An empty or absent list leaves the recycler without an adapter,
                                // so the screen just shows no packages.
                                if (!stickers.isEmpty()) {
                                    StickerPackageAdapter adapter = new StickerPackageAdapter(getContext(), stickers, StickerPackageListDialog.this);
                                    stickerRecycler.setAdapter(adapter);
                                    stickerRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
                                }
                            } catch (Exception e) {
                                AppUtil.logException(e);
                            }
                        }));

                    }, e -> {
                        AppUtil.logException(e);
                    });

            inflatedView.findViewById(R.id.backButton).setOnClickListener(v -> {
                try {
                    dismiss();
                } catch (Exception e) {
                }
            });

            // Both flags are read once per view creation and kept in fields so onPackageSelected
            // can decide about an ad without reading them again.
            showInterAd = AppUtil.getRemoteBooleanValue(getContext(), "show_ad_sticker_pack");
            forceShowInterAd = AppUtil.getRemoteBooleanValue(getContext(), "show_ad_webview_force_show");

            return inflatedView;
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        // Reached only when building the view threw; the exception has already been logged.
        return null;
    }

    @Override
    public void onDestroy() {
        // Passes the load's Disposable to AppUtil.disposeSubscription before the fragment is torn
        // down.
        AppUtil.disposeSubscription(subscription);
        super.onDestroy();
    }

    @Override
    public void onPackageSelected(OnlineStickers onlineStickers) {
        try {
            MyApplication application = (MyApplication) getContext().getApplicationContext();
            PreferenceManager preferenceManager = application.getPreferenceManager();
            // Branch order matters: the premium check comes first, so a package marked "Y" that is
            // also named "search" still opens the purchase dialog for a non-premium user, and
            // premium users never reach the ad branch.
            if (StringUtils.equals(onlineStickers.getPremium(), "Y") && !preferenceManager.isPremium()) {
                PurchaseDataToSend model = new PurchaseDataToSend();
                model.setTemplateName(onlineStickers.getPackageName());
                model.setPurchaseType("STICKER");
                model.setScreenName("STICKER PACKAGE");
                model.setSection(onlineStickers.getPackageName());
                // The purchase dialog gets the package name both as template name and as section,
                // tagged with a STICKER purchase type and the STICKER PACKAGE screen.
                PurchaseDialogWithSlide.showDialog(getContext(), getChildFragmentManager(), "image", model);
            } else if (onlineStickers.getPackageName().equalsIgnoreCase("search")) {
                PixabaySearchDialog.showDialog(getChildFragmentManager(),getContext(),true);
            }
            else if (showInterAd && !preferenceManager.isPremium()) {
                // The item list is opened from the callback passed to showAd, with
                // forceShowInterAd passed along as the last argument.
                application.getMyAdUtil().showAd(() -> {
                    StickerItemsListDialog.showDialog(getChildFragmentManager(), getContext(), onlineStickers);
                }, getActivity(), forceShowInterAd);
            } else {
                StickerItemsListDialog.showDialog(getChildFragmentManager(), getContext(), onlineStickers);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on each resume so the dialog window stretches to the full screen width.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Set in onCreateView from the "show_ad_sticker_pack" value; true and a non-premium user sends
     * package picks through the ad util first.
     */
    private boolean showInterAd;
    /**
     * Set in onCreateView from the "show_ad_webview_force_show" value and passed unchanged to
     * showAd.
     */
    private boolean forceShowInterAd;
}
