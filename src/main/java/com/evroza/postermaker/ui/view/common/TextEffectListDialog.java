/*
 * Shows a full-screen dialog that lists text effects in a two-column grid and hands the chosen
 * effect to the hosting activity. The effect data is fetched on an IO thread and bound on the main
 * thread. On dismiss, the grid's first visible position is written to the application object; it
 * is read back to restore the scroll position the next time data is bound. Taps go through
 * onTextEffectSelected, which opens a purchase dialog, shows an interstitial ad before delivering,
 * or delivers at once through the activity's TextEffectListener.
 */
package com.evroza.postermaker.ui.view.common;

import io.reactivex.rxjava3.disposables.Disposable;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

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
import com.evroza.postermaker.data.model.PurchaseDataToSend;
import com.evroza.postermaker.ui.view.purchase.PurchaseDialogWithSlide;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.util.Map;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Single;

public class TextEffectListDialog extends DialogFragment implements TextEffectItemAdapter.TextEffectListener{

    private RecyclerView stickerRecycler;
    private TextEffectListener textEffectListener;
    Disposable subscription;
    Context context;

    public TextEffectListDialog() {

    }


    /**
     * Removes any fragment already under the same tag before showing a new one, so repeated calls
     * leave a single dialog. An IllegalStateException from the transaction or from show, for
     * example after state is saved, is logged instead of thrown.
     */
    public static void showDialog(FragmentManager fragmentManager) {
        try {

            Fragment prev = fragmentManager.findFragmentByTag("fragment_text_effect");
            if (prev != null) {
                fragmentManager.beginTransaction().remove(prev).commit();
            }

            TextEffectListDialog fragment = new TextEffectListDialog();
            fragment.show(fragmentManager, "fragment_text_effect");
        } catch (IllegalStateException ex) {
            Log.e("IllegalStateException", "Exception", ex);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try{
            // Sets the enter and exit animation on the dialog window. Any failure here, such as a
            // null dialog, is logged and the dialog shows without the animation.
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }catch (Exception e){AppUtil.logException(e);}

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try{
            // The host activity must implement TextEffectListener; otherwise attaching fails with
            // a ClassCastException that names the activity.
            textEffectListener = (TextEffectListener) activity;
        }catch (ClassCastException e){
            throw new ClassCastException(activity.toString()
                    + " must implement TextEffectListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses a full-screen theme with no title bar. onResume also forces the window width to
        // match the parent.
        setStyle(STYLE_NORMAL,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    /**
     * Remote flags read in onCreateView and checked in onTextEffectSelected for non-premium users
     * only.
     */
    private boolean showInterAd;
    private boolean forceShowInterAd;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        try{
            PreferenceManager preferenceManager = new PreferenceManager(getContext());
            View rootView = inflater.inflate(R.layout.fragment_text_effect_list_dialog, container, false);

            stickerRecycler = rootView.findViewById(R.id.stickerPackageRecycler);
            // The data call is deferred so it runs on the IO scheduler at subscription time, not
            // on the calling thread. Results arrive on the main thread, where the adapter is
            // attached. An absent or empty result leaves the grid with no adapter.
            subscription = Single
                    .defer(()-> Single.just(AppServerDataHandler.getInstance(getContext()).getTextEffectsData()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(map -> map.ifPresent(map1 -> {
                        try {
                            if (map1.isEmpty())
                                return;

                            stickerRecycler.setAdapter(new TextEffectItemAdapter(getContext(), map1, this));
                            stickerRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
                            MyApplication myApplication = (MyApplication) getContext().getApplicationContext();
                            try {
                                // Restores the position saved in onDismiss. Zero is skipped
                                // because the grid already starts there, and an index not below
                                // the map size is ignored. For example, with 10 effects only
                                // positions 1 to 9 cause a scroll.
                                int index = myApplication.textEffectAdapterPosition;
                                if (index > 0 && index < map1.size()) {
                                    stickerRecycler.getLayoutManager().scrollToPosition(myApplication.textEffectAdapterPosition);
                                }
                            }catch (Exception e){}

                        }catch (Exception e){AppUtil.logException(e);}
                    }), AppUtil::logException);
            showInterAd = AppUtil.getRemoteBooleanValue(getContext(), "show_ad_text_item");
            forceShowInterAd = AppUtil.getRemoteBooleanValue(getContext(), "show_ad_webview_force_show");

            rootView.findViewById(R.id.backButton).setOnClickListener(e1-> dismiss());
            return rootView;
        }catch (Exception e){AppUtil.logException(e);}
        // Reached only when building the view threw; the exception has been logged and no view is
        // returned.
        return null;
    }
    @Override
    public void onDestroy() {
        // Disposes the data subscription so its callback no longer runs against the recycler after
        // the fragment is destroyed.
        AppUtil.disposeSubscription(subscription);
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        try{
            // Saves the first visible grid position into the application object so the next dialog
            // instance can scroll back to it. This is skipped when the view was never created.
            if(stickerRecycler != null)
                ((MyApplication) getContext().getApplicationContext()).textEffectAdapterPosition = ((GridLayoutManager) stickerRecycler.getLayoutManager()).findFirstVisibleItemPosition();
        }catch (Exception e){}

    }

    @Override
    public void onResume() {
        super.onResume();
        // Widens the dialog window to full width each time the fragment resumes.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onTextEffectSelected(int position, String screenName, Object textEffectData) {
        try{
            MyApplication myApplication = (MyApplication) getContext().getApplicationContext();
            PreferenceManager preferenceManager = myApplication.getPreferenceManager();
            // Positions 8 and above are locked for non-premium users. For example, tapping
            // position 8 opens the purchase dialog with the effect's screen name and position,
            // while position 7 falls through to the ad path or the direct path.
            if(position >= 8 && !preferenceManager.isPremium()){
                PurchaseDataToSend data = new PurchaseDataToSend();
                data.setTemplateName(screenName);
                data.setPurchaseType("TEXTEFFECT");
                data.setScreenName("TEXTEFFECT");
                data.setPosition(position);
                PurchaseDialogWithSlide.showDialog(getContext(), getChildFragmentManager(), "default", data);
            }else if (showInterAd && !preferenceManager.isPremium()) {
                // The dialog is dismissed and the effect delivered only from the ad callback, once
                // the ad flow finishes. forceShowInterAd is passed through to the ad utility.
                myApplication.getMyAdUtil().showAd(() -> {
                    try {
                        AppUtil.dismissDialog(this);
                        textEffectListener.onTextEffectSelected((Map<String, Object>) textEffectData);
                    } catch (Exception e) {
                        AppUtil.logException(e);
                    }
                }, getActivity(), forceShowInterAd);
            } else {
                // Premium users, and non-premium users when the ad flag is off, get the effect
                // immediately.
                AppUtil.dismissDialog(this);
                textEffectListener.onTextEffectSelected((Map<String, Object>) textEffectData);
            }
        }
        catch(Exception e){AppUtil.logException(e);}

    }


    /**
     * Implemented by the host activity to receive the chosen effect's data map.
     */
    public interface TextEffectListener{
        void onTextEffectSelected(Map<String, Object> textEffectData);
    }
}
