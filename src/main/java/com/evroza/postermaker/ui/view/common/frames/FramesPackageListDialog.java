/*
 * Full-screen dialog listing frame or crop packages, chosen by the popup type passed to
 * showDialog. For non-premium users it may show a promo image taken from the application's ad
 * configs. The package list comes from AppServerDataHandler and is shown through
 * FramesPackageAdapter. onPackageSelected handles taps in this order: purchase gate, direct
 * delivery, search, remove, and otherwise opening FramesItemsListDialog for the package as a child
 * dialog. The host activity must implement FramesItemsListDialog.FramesItemListener, and every
 * selection from both dialogs ends up there.
 */
package com.evroza.postermaker.ui.view.common.frames;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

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
import com.evroza.postermaker.ui.view.purchase.PurchaseDialogWithSlide;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import com.bumptech.glide.Glide;

public class FramesPackageListDialog extends DialogFragment implements FramesPackageAdapter.FramesPackageListener {

    /**
     * Also used by FramesItemsListDialog to pass the popup type along.
     */
    public static final String POPUP_TYPE_KEY = "POPUP_TYPE";
    private static final String TAG = "FramesPackageListDialog";
    /**
     * Popup types this dialog recognises; any other value gives an empty list and no promo image.
     */
    public static final String POPUP_FRAMES = "POPUP_FRAMES";
    public static final String POPUP_CROP = "POPUP_CROP";
    private boolean showInterAd;
    private boolean forceShowInterAd;

    private FramesItemsListDialog.FramesItemListener stickerItemListener;
    private String popupType;

    /**
     * Same tag-replacement pattern as FramesItemsListDialog.showDialog, under
     * "fragment_frame_package".
     */
    public static void showDialog(FragmentManager fragmentManager, Context context, String popupType) {
        try {
            Fragment prev = fragmentManager.findFragmentByTag("fragment_frame_package");
            if (prev != null) {
                fragmentManager.beginTransaction().remove(prev).commit();
            }
            FramesPackageListDialog dialog = new FramesPackageListDialog();
            Bundle bundle = new Bundle();
            bundle.putString(POPUP_TYPE_KEY, popupType);
            dialog.setArguments(bundle);
            dialog.show(fragmentManager, "fragment_frame_package");
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        try {
            // The window exists by now, so the enter and exit animation can be set; any failure is
            // only logged.
            this.getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            stickerItemListener = (FramesItemsListDialog.FramesItemListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement StickerItemListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Without arguments popupType stays null, which matches neither type and leaves the list
        // empty.
        if (getArguments() != null) {
            this.popupType = getArguments().getString(POPUP_TYPE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        try {
            AppUtil.addFirebaseLog(TAG, "onCreateView: " + popupType);
            PreferenceManager preferenceManager = new PreferenceManager(getContext());
            View view = inflater.inflate(R.layout.fragment_bg_package_list_dialog, container, false);
            ImageView proAd = view.findViewById(R.id.bgPackageProAd);
            RecyclerView packageRecyclerView = view.findViewById(R.id.bgPackageRecycler);
            // Hidden by default and shown only when an ad config matches the current popup type.
            proAd.setVisibility(View.GONE);

            if (!preferenceManager.isPremium()) {
                MyApplication myApplication = (MyApplication) getContext().getApplicationContext();
                List<AdConfig> adConfigList;
                if (myApplication.getAdConfigs() != null) {
                    adConfigList = myApplication.getAdConfigs();
                } else {
                    adConfigList = new ArrayList<>();
                }
                // The placement match ignores case: "frame_package" for frames and "crop_package"
                // for crop. The break makes the first match win.
                for (AdConfig adConfig : adConfigList) {
                    if ((POPUP_FRAMES.equalsIgnoreCase(popupType) && "frame_package".equalsIgnoreCase(adConfig.getPlacement())) ||
                            (POPUP_CROP.equalsIgnoreCase(popupType) && "crop_package".equalsIgnoreCase(adConfig.getPlacement()))) {
                        Glide.with(getContext()).load(adConfig.getImage()).into(proAd);
                        proAd.setVisibility(View.VISIBLE);
                        // Tapping the promo opens the purchase dialog, labelled with that config's
                        // ad name.
                        proAd.setOnClickListener(v -> PurchaseDialogWithSlide.showDialog(getContext(), getChildFragmentManager(), "frame", adConfig.getAdName()));
                        break;
                    }
                }
            }
            // Stays empty for an unrecognised popup type.
            List<OnlineStickers> frameList = new ArrayList<>();
            if (POPUP_FRAMES.equalsIgnoreCase(popupType)) {
                frameList = AppServerDataHandler.getInstance(getContext()).getFrameData();
            } else if (POPUP_CROP.equalsIgnoreCase(popupType)) {
                frameList = AppServerDataHandler.getInstance(getContext()).getCropData();
            }

            showInterAd = AppUtil.getRemoteBooleanValue(getContext(), "show_ad_frame_pack");
            forceShowInterAd = AppUtil.getRemoteBooleanValue(getContext(), "show_ad_webview_force_show");
            // With a null or empty list no adapter is set, so the recycler shows nothing while the
            // back button still works.
            if (frameList != null && !frameList.isEmpty()) {
                FramesPackageAdapter adapter = new FramesPackageAdapter(getContext(), frameList, this);
                packageRecyclerView.setAdapter(adapter);
                // Two-column vertical staggered grid, so tiles of different layouts can have
                // different heights.
                packageRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            }

            view.findViewById(R.id.backButton).setOnClickListener(v -> dismiss());

            return view;
        } catch (Exception e) {
            AppUtil.logException(e);
            return null;
        }
    }

    @Override
    public void onPackageSelected(int position, OnlineStickers item) {
        try {
            MyApplication myApplication = (MyApplication) getContext().getApplicationContext();
            PreferenceManager preferenceManager = myApplication.getPreferenceManager();

            if (StringUtils.equals(item.getPremium(), "Y") && !preferenceManager.isPremium()) {
                String packageName;
                // Direct packages are reported by AppUtil.getCropLastPart of their thumbnail,
                // since the thumbnail is the frame itself; other packages are reported by package
                // name.
                if (item.isShowDirectly()) {
                    packageName = AppUtil.getCropLastPart(item.getThumbnail());

                } else {
                    packageName = item.getPackageName();
                }

                PurchaseDataToSend sendData = new PurchaseDataToSend();
                sendData.setTemplateName(packageName);
                sendData.setPosition(position);
                // Any popup type other than POPUP_FRAMES is reported as CROP.
                sendData.setPurchaseType(POPUP_FRAMES.equalsIgnoreCase(popupType) ? "FRAME" : "CROP");
                sendData.setScreenName(POPUP_FRAMES.equalsIgnoreCase(popupType) ? "FRAME PACKAGE" : "CROP");
                sendData.setSection(item.getPackageName());
                PurchaseDialogWithSlide.showDialog(getContext(), getChildFragmentManager(), "frame", sendData);
            } else if (item.isShowDirectly()) {
                if (showInterAd && !preferenceManager.isPremium()) {
                    myApplication.getMyAdUtil().showAd(() -> {
                        try {
                            // For direct packages the thumbnail is delivered as the chosen frame,
                            // and this dialog stays open.
                            stickerItemListener.onFrameSelected(item.getThumbnail(), popupType);
                        } catch (Exception e) {
                            AppUtil.logException(e);
                        }
                    }, getActivity(), forceShowInterAd);
                } else {
                    stickerItemListener.onFrameSelected(item.getThumbnail(), popupType);
                }
            } else if (item.getPackageName().equalsIgnoreCase("search")) {
                // "search" (any case) opens the Pixabay search dialog as a child of this one.
                PixabaySearchDialog.showDialog(getChildFragmentManager(), getContext(), true);
            } else if (item.getPackageName().equalsIgnoreCase("remove")) {
                // Unlike the other choices, remove closes this dialog and then tells the activity
                // to drop the frame for this popup type.
                dismiss();
                stickerItemListener.onFrameRemove(popupType);
            } else if (showInterAd && !preferenceManager.isPremium()) {
                // The item dialog opens only from the ad callback, and it opens in the child
                // fragment manager, so it is tied to this dialog.
                myApplication.getMyAdUtil().showAd(() -> FramesItemsListDialog.showDialog(getChildFragmentManager(), getContext(), item, popupType), getActivity(), forceShowInterAd);
            } else {
                FramesItemsListDialog.showDialog(getChildFragmentManager(), getContext(), item, popupType);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Widens the window to the full screen width each time the dialog resumes.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }
}
