/*
 * Full-screen dialog that lists background packages and routes a picked package to the right next
 * step. onCreateView may show an ad banner for non-premium users and fills a two-column staggered
 * grid with packages from AppServerDataHandler. onPackageSelected then decides, in a fixed order,
 * whether to open the purchase dialog or pass a single background URL to the host. The other
 * outcomes are opening an image search, asking the host to start an upload, or opening
 * BgItemsListDialog for that package. The host activity must implement
 * BgItemsListDialog.BgItemListener, since both dialogs report picks through it.
 */
package com.evroza.postermaker.ui.view.common.background;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.AdConfig;
import com.evroza.postermaker.data.model.PurchaseDataToSend;
import com.evroza.postermaker.data.model.stickers.OnlineStickers;
import com.evroza.postermaker.ui.view.common.PixabaySearchDialog;
import com.evroza.postermaker.ui.view.common.StickerItemsListDialog;
import com.evroza.postermaker.ui.view.purchase.PurchaseDialogWithSlide;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BgPackageListDialog extends DialogFragment implements BgPackageAdapter.StickerPackageListener {
    private BgItemsListDialog.BgItemListener stickerItemListener;

    /**
     * Any dialog already under this tag is removed before showing. An IllegalStateException, for
     * example after the host's state has been saved, is logged, and nothing is shown.
     */
    public static void showDialog(FragmentManager fragmentManager, Context appContext) {
        try {
            String tag = "fragment_bg_package";
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null) fragmentManager.beginTransaction().remove(fragment).commit();
            BgPackageListDialog dialog = new BgPackageListDialog();
            dialog.show(fragmentManager, tag);
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The window only exists once the dialog is created. Any failure while setting the
            // animation is logged and does not stop the dialog.
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;      //style id
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the listener fails here at attach time rather than on
            // the first pick.
            stickerItemListener = (BgItemsListDialog.BgItemListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement StickerItemListener");
        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PreferenceManager preferenceManager = new PreferenceManager(getContext());
// Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bg_package_list_dialog, container, false);
        ImageView adImageView = (ImageView) view.findViewById(R.id.bgPackageProAd);
        RecyclerView listView = (RecyclerView) view.findViewById(R.id.bgPackageRecycler);
        // The banner starts hidden and only becomes visible when a matching ad config is found
        // below.
        adImageView.setVisibility(View.GONE);

        if (!preferenceManager.isPremium()) {
            MyApplication myApplication = (MyApplication) getContext().getApplicationContext();
            // A null list from the application is treated as empty, so the loop simply does
            // nothing.
            java.util.List<AdConfig> adConfigs = (myApplication.getAdConfigs() != null ? myApplication.getAdConfigs() : new ArrayList<>());
            for (AdConfig adConfig : adConfigs) {
                // The placement match ignores case, and the break means only the first matching
                // config drives the banner.
                if ("bg_package".equalsIgnoreCase(adConfig.getPlacement())) {
                    Glide.with(getContext()).load(adConfig.getImage()).into(adImageView);
                    adImageView.setVisibility(View.VISIBLE);
                    adImageView.setOnClickListener(v -> {
                        PurchaseDialogWithSlide.showDialog(getContext(), getChildFragmentManager(), "image", adConfig.getAdName());
                    });
                    break;
                }
            }
        }

        final AppServerDataHandler templateHandler = AppServerDataHandler.getInstance(getContext());

        List<OnlineStickers> onlineStickers = templateHandler.getBgData();
        // With null or empty data no adapter or layout manager is set, so the list stays blank and
        // only the back button works.
        if (onlineStickers != null && !onlineStickers.isEmpty()) {
            listView.setAdapter(new BgPackageAdapter(getContext(), onlineStickers, this));
            listView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        }
        view.findViewById(R.id.backButton).setOnClickListener(v -> {
            dismiss();
        });

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);

    }

    @Override
    public void onPackageSelected(OnlineStickers onlineStickers) {
        PreferenceManager preferenceManager = new PreferenceManager(getContext());
        // Premium gating is checked before every other branch. For example, a package with premium
        // "Y" and isShowDirectly() true still opens the purchase dialog for a non-premium user.
        if (StringUtils.equals(onlineStickers.getPremium(), "Y") && !preferenceManager.isPremium()) {
            PurchaseDataToSend purchaseData = new PurchaseDataToSend();
            purchaseData.setTemplateName(onlineStickers.getPackageName());
            purchaseData.setPurchaseType("BG");
            purchaseData.setScreenName("BG PACKAGE");
            purchaseData.setSection(onlineStickers.getPackageName());
            PurchaseDialogWithSlide.showDialog(getContext(), getChildFragmentManager(), "image", purchaseData);
        } else if (onlineStickers.isShowDirectly()) {
            // Direct packages carry their background in the thumbnail field, which is passed to
            // the host as the background URL.
            stickerItemListener.onBgSelected(onlineStickers.getThumbnail());
        } else if (onlineStickers.getPackageName().equalsIgnoreCase("search")) {
            PixabaySearchDialog.showDialog(getChildFragmentManager(), getContext(), false);
        } else if (onlineStickers.getPackageName().equalsIgnoreCase("upload")) {
            // This dialog closes before the host is told to start an upload. The other branches
            // leave it open beneath any child dialog.
            dismiss();
            stickerItemListener.onBgUploadSelected();
        } else {
            // All remaining packages open BgItemsListDialog as a child dialog for that
            // package.
            BgItemsListDialog.showDialog(getChildFragmentManager(), getContext(), onlineStickers);
        }
    }


}
