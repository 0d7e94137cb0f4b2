/*
 * Shows a full-screen dialog listing one sticker package in a four-column grid and decides what a
 * tap does. showDialog serializes the package into the arguments, onAttach requires the activity
 * to implement StickerItemListener, and onCreate reads the package back. onCreateView builds the
 * list from bundled assets, when the package name maps to an asset folder, followed by the
 * package's own items. Taps come back from StickerItemAdapter into onStickerSelected. For a
 * non-premium user a premium item opens a purchase dialog; otherwise an optional interstitial ad
 * may run first. Remote stickers are then downloaded through StickerDownloadDialog, and local
 * paths go straight to the activity.
 */
package com.evroza.postermaker.ui.view.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.PurchaseDataToSend;
import com.evroza.postermaker.data.model.stickers.OnlineStickerItem;
import com.evroza.postermaker.data.model.stickers.OnlineStickers;
import com.evroza.postermaker.ui.view.purchase.PurchaseDialogWithSlide;
import com.evroza.postermaker.util.AppConstants;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class StickerItemsListDialog extends DialogFragment implements StickerItemAdapter.StickerItemListener {
    public static final String PACKAGE_DATA_KEY = "packagedata";
    OnlineStickers onlineStickers;
    Context context;
    private StickerItemListener stickerItemListener;
    /**
     * Read from remote config in onCreateView and checked in onStickerSelected to decide whether
     * an ad precedes the selection.
     */
    private boolean showInterAd;
    /**
     * Passed to the ad helper as its force flag.
     */
    private boolean forceShowInterAd;

    public static void showDialog(FragmentManager fm, Context context, OnlineStickers onlineStickers) {
        try {
            Fragment frag = fm.findFragmentByTag("fragment_sticker_item");
            if (frag != null) {
                fm.beginTransaction().remove(frag).commit();
            }
            DialogFragment df = new StickerItemsListDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable(PACKAGE_DATA_KEY, onlineStickers);
            df.setArguments(bundle);
            df.show(fm, "fragment_sticker_item");
        } catch (Exception e) {
            Log.e("IllegalStateException", "Exception", e);
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The dialog can only attach to activities implementing this class's
            // StickerItemListener; a failed cast is rethrown with a message naming the activity.
            stickerItemListener = (StickerItemListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement StickerItemListener");
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so it is called here; it gives a
        // full-screen theme with no title bar.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        onlineStickers = (OnlineStickers) getArguments().getSerializable(PACKAGE_DATA_KEY);
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        try {
            new PreferenceManager(getContext());
            View view = inflater.inflate(R.layout.fragment_sticker_item_list_dialog, container, false);
            try {
                // Maps package names to asset folder URLs; a package missing from the map gets no
                // asset items and itemPath stays null.
                Map<String, String> stasticAssetMap = AppConstants.getStickerPath();
                String itemPath = null;
                if (stasticAssetMap.containsKey(onlineStickers.getPackageName())) {
                    itemPath = stasticAssetMap.get(onlineStickers.getPackageName());
                }

                List<OnlineStickerItem> onlineStickerItems = new ArrayList<>();

                if (itemPath != null) {
                    String path = itemPath.replace("file:///android_asset/", "");
                    String[] images = getContext().getAssets().list(path);
                    if (images != null) {
                        // For the "shapes" package, files from the fixed asset folder
                        // "assets/path" are added before the folder's own files, so they come
                        // first in the grid.
                        if (onlineStickers.getPackageName().equalsIgnoreCase("shapes")) {
                            String[] shapeImages = getContext().getAssets().list("assets" + File.separator + "path");
                            if (shapeImages != null) {
                                for (String name : shapeImages) {
                                    OnlineStickerItem onlineStickerItem = new OnlineStickerItem();
                                    onlineStickerItem.setStickerUrl("file:///android_asset/assets" + File.separator + "path" + File.separator + name);
                                    onlineStickerItems.add(onlineStickerItem);
                                }
                            }
                        }

                        for (String name : images) {
                            OnlineStickerItem onlineStickerItem = new OnlineStickerItem();
                            onlineStickerItem.setStickerUrl("file:///android_asset/" + path + File.separator + name);
                            onlineStickerItems.add(onlineStickerItem);
                        }
                    }

                }

                // Items carried by the package itself follow all asset items, so the final order
                // is shape extras, folder files, then these.
                if (onlineStickers != null && (onlineStickers.getItems() != null && !onlineStickers.getItems().isEmpty())) {
                    onlineStickerItems.addAll(onlineStickers.getItems());
                }

                RecyclerView stickerPackageList = view.findViewById(R.id.stickerPackageRecycler);
                StickerItemAdapter stickerItemAdapter = new StickerItemAdapter(getContext(), getActivity(), onlineStickerItems, StickerItemsListDialog.this);
                stickerPackageList.setAdapter(stickerItemAdapter);
                // Four columns per row.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
                stickerPackageList.setLayoutManager(gridLayoutManager);
            } catch (IOException e) {
                e.printStackTrace();
            }

            view.findViewById(R.id.backButton)
                    .setOnClickListener(view1 ->
                            dismiss());

            // Both flags are re-read each time the view is built.
            showInterAd = AppUtil.getRemoteBooleanValue(getContext(), "show_ad_sticker_item");
            forceShowInterAd = AppUtil.getRemoteBooleanValue(getContext(), "show_ad_webview_force_show");

            return view;
        } catch (Exception e) {
            // Any other failure is logged and null is returned, leaving the dialog without a
            // content view.
            AppUtil.logException(e);
        }
        return null;

    }


    public void onResume() {
        super.onResume();
        // Same width handling as the download dialog: the window is widened once it exists.
        android.view.WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onStickerSelected(int position, OnlineStickerItem stickerItem) {
        try {
            MyApplication myApplication = (MyApplication) getContext().getApplicationContext();
            PreferenceManager preferenceManager = myApplication.getPreferenceManager();
            // The purchase dialog opens only when the item's premium flag equals "Y" and the user
            // is not premium. It receives the sticker URL as template name, type "STICKER", the
            // tapped position and the package name as section.
            if (StringUtils.equals(stickerItem.getPremium(), "Y") && !preferenceManager.isPremium()) {
                PurchaseDataToSend purchaseDataToSend = new PurchaseDataToSend();
                purchaseDataToSend.setTemplateName(stickerItem.getStickerUrl());
                purchaseDataToSend.setPurchaseType("STICKER");
                purchaseDataToSend.setScreenName("STICKER ITEMS");
                purchaseDataToSend.setPosition(position);
                purchaseDataToSend.setSection(onlineStickers.getPackageName());
                // The purchase dialog is hosted by the child fragment manager, so it shows on top
                // of this dialog.
                PurchaseDialogWithSlide.showDialog(getContext(), getChildFragmentManager(), "image", purchaseDataToSend);
            } else {
                // The ad is considered only for non-premium users with the remote flag on; the
                // selection code is handed to showAd as a callback.
                if (showInterAd && !preferenceManager.isPremium()) {
                    myApplication.getMyAdUtil().showAd(() -> {
                        // URLs starting with "http" (this includes "https") are downloaded first.
                        // StickerDownloadDialog casts its own activity to StickerDownloadListener,
                        // so the result reaches the activity through that interface rather than
                        // this one.
                        if (stickerItem.getStickerUrl().startsWith("http")) {
                            StickerDownloadDialog.showDialog(getChildFragmentManager(), stickerItem.getStickerUrl());
                        } else {
                            stickerItemListener.onStickerSelected(stickerItem.getStickerUrl());
                        }
                    }, getActivity(), forceShowInterAd);
                } else {
                    // Same branching as inside the ad callback, for users who skip the ad.
                    if (stickerItem.getStickerUrl().startsWith("http")) {
                        StickerDownloadDialog.showDialog(getChildFragmentManager(), stickerItem.getStickerUrl());
                    } else {
                        stickerItemListener.onStickerSelected(stickerItem.getStickerUrl());
                    }
                }
            }
        } catch (Exception e) {
            // Failures are only logged; the tap then has no visible effect.
            AppUtil.logException(e);
        }
    }

    /**
     * Implemented by the hosting activity; for asset stickers it receives the path after the
     * adapter has stripped the asset prefix.
     */
    public interface StickerItemListener {
        public void onStickerSelected(String stickerUrl);
    }

}
