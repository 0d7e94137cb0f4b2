/*
 * Shows a full-screen preview of one template: a still image or a looping cached video, its size
 * variants, its category chips and up to three rows of related templates. showDialog packs the
 * template, purchase data and a home flag into arguments, which onCreate reads back. onCreateView
 * then inflates the binding and calls initializeView. initializeView runs again when a related
 * template is picked through setTemplate. The base template and an optional chosen size variant
 * (currentTemplate) are shared state, and the variant takes precedence wherever it is set. The
 * video player is built in initializeView, paused in onPause and released in onDestroyView.
 */
package com.evroza.postermaker.ui.view.common;

import io.reactivex.rxjava3.disposables.Disposable;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.HomeMenuItem;
import com.evroza.postermaker.data.model.PurchaseDataToSend;
import com.evroza.postermaker.data.model.TemplateCategory;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.databinding.FragmentTemplatePreviewBinding;
import com.evroza.postermaker.ui.view.Home.HomeMenuAdapter;
import com.evroza.postermaker.ui.view.Home.HomeTemplateFragment;
import com.evroza.postermaker.ui.view.Home.TemplatesListAdapter;
import com.evroza.postermaker.ui.view.purchase.PurchaseDialogWithSlide;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.apache.commons.lang3.StringUtils;

/**
 * Implements the download listener so the child video download dialog can call back into
 * onPreviewDownloaded once a preview file is saved.
 */
public class TemplatePreviewDialog extends DialogFragment implements VideoPreviewDownloadDialog.VideoPreviewDownloadListener {
    /**
     * Argument keys are written by showDialog and read only in onCreate, so both must agree on
     * them.
     */
    private static final String TEMPLATE_KEY = "TEMPLATE_KEY";
    private static final String PURCHASE_KEY = "PURCHASE_KEY";
    private static final String FROM_HOME = "FROM_HOME";
    private static final String TAG = "TemplatePreviewDialog";

    /**
     * template is the base template, from the arguments or from setTemplate; currentTemplate is
     * the size variant picked in the size list, and null means the base template is shown.
     */
    OnlineTemplate template, currentTemplate = null;
    /**
     * Comes from the arguments or is created empty in onCreate; the edit click fills in template
     * fields on it before it is sent or passed to the purchase dialog.
     */
    PurchaseDataToSend purchaseDataToSend;
    HomeMenuAdapter adapter;
    FragmentTemplatePreviewBinding imagePreviewBinding;
    PreferenceManager preferenceManager;
    /**
     * Disposed at the start of every initializeView and in onDestroyView, so at most one
     * related-templates load is live.
     */
    Disposable recommendedSubscription;

    /**
     * Set in onAttach from the host context; used to open categories, install the video module or
     * hand back a selected template.
     */
    HomeTemplateFragment.OnFragmentInteractionListener mListener;
    /**
     * Rebuilt by initVideoPlayer on each initializeView for a video template, and null until the
     * first video template is shown.
     */
    ExoPlayer player;

    /**
     * fromHome picks how a row's "more" opens a category; fromSuggestions becomes true once
     * setTemplate is used; both video flags are recomputed in initializeView, the module flag only
     * for video templates.
     */
    boolean fromHome;
    boolean fromSuggestions;
    boolean isVideoTemplate;
    boolean isVideoModuleInstalled;

    /**
     * Looks up the dialog by the same tag showDialog uses; a missing fragment is ignored and any
     * error from dismiss is swallowed.
     */
    public static void closeTemplatePreviewDialog(FragmentManager fragmentManager) {
        try {
            Fragment fragment = fragmentManager.findFragmentByTag("fragment_template_preview");
            if (fragment != null) {
                ((DialogFragment) fragment).dismiss();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Dismisses only when the given fragment is attached and actually a TemplatePreviewDialog; any
     * other fragment or a null is left alone.
     */
    public static void closeTemplatePreviewDialog(Fragment fragment) {
        try {
            if (fragment != null && !fragment.isDetached() && fragment.isAdded()) {
                if (fragment instanceof TemplatePreviewDialog) {
                    ((TemplatePreviewDialog) fragment).dismiss();
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Fills one horizontal row of related templates for the category key; picking an item swaps
     * this dialog's template in place, and "more" opens the whole category.
     */
    private void displayRecommendedTemplates(RecyclerView recommendedList1, String key, List<OnlineTemplate> templates) {
        try {
            TemplatesListAdapter adapter = new TemplatesListAdapter(templates, getContext(), 5, 0, "preview", new TemplatesListAdapter.TemplateListListener() {
                @Override
                public void onItemSelected(int index, OnlineTemplate template) {
                    Log.d(TAG, "onItemSelected: ");
                    PurchaseDataToSend purchaseDataToSend = new PurchaseDataToSend();
                    purchaseDataToSend.setScreenName("Home");
                    purchaseDataToSend.setFromSuggestions(true);
                    purchaseDataToSend.setPosition(index);
                    purchaseDataToSend.setSection(key);
                    ((MyApplication) getContext().getApplicationContext()).getMyAdUtil().showAd(() -> {
                        if (isAdded()) {
                            setTemplate(template);
                            initializeView();
                        }
                    }, getActivity(), true);
                }

                @Override
                public void onMoreSelected() {
                    // From home, openCategory dismisses first and uses the three-argument listener
                    // call; otherwise the listener's two-argument call is used and the dialog
                    // stays open.
                    if (fromHome) {
                        HomeMenuItem item = new HomeMenuItem(key, key);
                        openCategory(item);
                    } else {
                        mListener.showSingleCategory(key, key);
                    }
                }
            });

            recommendedList1.setVisibility(View.VISIBLE);
            recommendedList1.setAdapter(adapter);
            recommendedList1.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Fills a MemoryInfo from the system ActivityManager; it needs an attached context because
     * getContext is dereferenced.
     */
    private ActivityManager.MemoryInfo getAvailableMemory() {
        ActivityManager activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    /**
     * Runs on the io thread from initializeView. It reads all template data and groups it against
     * the category list, passing 6 and the base template's id to AppUtil. It returns empty when
     * the data is null or empty or any step throws, which leaves the related rows hidden.
     */
    private Optional<Map<String, TemplateCategory>> getRecommendedTemplates(List<TemplateCategory> categoryList) {
        try {
            List<OnlineTemplate> templateDataDirect = AppServerDataHandler.getInstance(getContext()).getTemplateDataDirect();
            if (templateDataDirect != null && !templateDataDirect.isEmpty()) {
                Map<String, TemplateCategory> templateMap = AppUtil.groupTemplatesRecommended(getContext(), templateDataDirect, categoryList, 6, template.getTemplateId());

                return Optional.of(templateMap);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return Optional.empty();
    }

    /**
     * Uses the last path segment of the effective template's preview URL as the cached file name,
     * e.g. ".../previews/abc.mp4" gives "abc.mp4" in the preview folder; a URL with no slash is
     * used whole.
     */
    private File getVideoFile() {
        OnlineTemplate templateToUse = currentTemplate == null ? template : currentTemplate;
        String[] urlArr = templateToUse.getVideoPreviewUrl().split("/");
        String fileName = urlArr[urlArr.length - 1];
        return FileUtils.getFile(AppUtil.getVideoPreviewDestFolder(getContext()), fileName);
    }

    private void initVideoPlayer() {
        // initializeView can run more than once per view, so the old player is released before a
        // new one takes over the player view.
        if (player != null) {
            player.release();
        }
        player = new ExoPlayer.Builder(getContext()).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                imagePreviewBinding.videoPlayerView.setVisibility(View.GONE);
                imagePreviewBinding.videoPreviewPlay.setVisibility(View.VISIBLE);
                imagePreviewBinding.templateImage.setVisibility(View.VISIBLE);
            }
        });
        imagePreviewBinding.videoPlayerView.setPlayer(player);
    }

    /**
     * Binds every view to the current template; it returns at once when there is no binding yet,
     * and it is safe to call again after setTemplate.
     */
    public void initializeView() {
        try {
            if (imagePreviewBinding == null) {
                return;
            }

            // Disposing first keeps a slower load for the previous template from filling rows
            // after the swap.
            AppUtil.disposeSubscription(recommendedSubscription);

            isVideoTemplate = "Y".equalsIgnoreCase(template.getIsVideo());
            if (isVideoTemplate) {
                // The video module counts as installed only when the split install manager lists
                // "videogenerate"; the edit click depends on this flag.
                isVideoModuleInstalled = ((MyApplication) getContext().getApplicationContext()).getSplitInstallManager()
                        .getInstalledModules().contains("videogenerate");

                imagePreviewBinding.videoPreviewPlay.setVisibility(View.VISIBLE);
                // The play button passes true so a missing file opens the download dialog, while
                // the initial call passes false and only plays an already cached file.
                imagePreviewBinding.videoPreviewPlay.setOnClickListener(v -> playVideo(true));
                initVideoPlayer();

                playVideo(false);
            }

            if (template.getTemplates() != null && !template.getTemplates().isEmpty()) {
                imagePreviewBinding.sizeTitle.setVisibility(View.VISIBLE);
                // The size list starts with the base template and follows with each variant; every
                // item's value is its template id as a string, which the click handler parses
                // back.
                List<HomeMenuItem> sizes = new ArrayList<>();
                sizes.add(new HomeMenuItem(template.getImageUrl(), template.getSize(), String.valueOf(template.getTemplateId())));
                sizes.addAll(template.getTemplates().stream().map(t -> new HomeMenuItem(t.getImageUrl(), t.getSize(), String.valueOf(t.getTemplateId()))).collect(Collectors.toList()));

                adapter = new HomeMenuAdapter(getContext(), sizes, "aspect", String.valueOf(template.getTemplateId()), item -> {
                    // A base id selects the base template; any other id picks the first variant
                    // with that id, and an id with no match leaves currentTemplate as it was.
                    int selectedIndex = Integer.parseInt(item.getValue());
                    if (selectedIndex == template.getTemplateId()) {
                        currentTemplate = template;
                    } else {
                        Optional<OnlineTemplate> first = template.getTemplates().stream().filter(t -> t.getTemplateId() == selectedIndex).findFirst();
                        if (first.isPresent()) {
                            currentTemplate = first.get();
                        }
                    }

                    if (currentTemplate != null) {
                        // The still image is reloaded only when no cached video would cover it, so
                        // a playing preview is not overdrawn.
                        if (!isVideoTemplate || !getVideoFile().exists()) {
                            Glide.with(getContext())
                                    .load(currentTemplate.getImageUrl().startsWith("http") ? currentTemplate.getImageUrl() : "file:///android_asset/" + currentTemplate.getImageUrl())
                                    .apply(RequestOptions.placeholderOf(R.drawable.placeholder))
                                    .into(imagePreviewBinding.templateImage);
                        }

                        if (isVideoTemplate) {
                            playVideo(false);
                        }

                        // Marks the chosen value in the adapter before the redraw, so the
                        // highlighted size follows the click.
                        adapter.setDefaultValue(item.getValue());
                        adapter.notifyDataSetChanged();
                    }
                });

                imagePreviewBinding.sizeRecycler.setAdapter(adapter);

                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
                layoutManager.setFlexDirection(0);
                layoutManager.setJustifyContent(2);
                imagePreviewBinding.sizeRecycler.setLayoutManager(layoutManager);
            } else {
                imagePreviewBinding.sizeTitle.setVisibility(View.GONE);
            }

            imagePreviewBinding.proLabel.setVisibility(AppUtil.isPremiumTemplate(getContext(), template) ? View.VISIBLE : View.GONE);

            if (getContext() != null) {
                Glide.with(getContext())
                        .load("file:///android_asset/app_images/crown.png")
                        .into(imagePreviewBinding.proLabel);
            }

            // Shared by the edit button and the image, and resolved against whichever template or
            // variant is selected at the time of the click.
            final View.OnClickListener onClickListener = v -> {
                OnlineTemplate templateToUse = currentTemplate == null ? template : currentTemplate;

                preferenceManager.addInterestedCategory(templateToUse.getCategory());
                purchaseDataToSend.setTemplateName(AppUtil.getTemplateLastPart(templateToUse.getTemplateUrl()));
                purchaseDataToSend.setTemplateId(templateToUse.getTemplateId());
                purchaseDataToSend.setFromSuggestions(fromSuggestions);
                // A premium template opens the purchase dialog as a child. Otherwise the purchase
                // data is sent first, and one of three paths follows. A video template without the
                // module is handed off for install. An online template (non-zero id and offline
                // not "Y") gets the download dialog. Anything else is returned directly to the
                // host.
                if (AppUtil.isPremiumTemplate(getContext(), templateToUse)) {
                    purchaseDataToSend.setPurchaseType("TEMPLATE");
                    PurchaseDialogWithSlide.showDialog(
                            getContext(),
                            getChildFragmentManager(),
                            "default",
                            purchaseDataToSend);
                } else {
                    AppServerDataHandler.getInstance(getContext()).sendData(purchaseDataToSend, false);
                    if (isVideoTemplate && !isVideoModuleInstalled) {
                        dismiss();
                        mListener.installVideoModule(templateToUse);
                    } else if (templateToUse.getTemplateId() != 0 && !"Y".equalsIgnoreCase(templateToUse.getOffline())) {
                        TemplateDownloadDialog.showDialog(getChildFragmentManager(), templateToUse);
                    } else {
                        dismiss();
                        mListener.onTemplateSelected(templateToUse);
                    }
                }
            };
            imagePreviewBinding.edit.setOnClickListener(onClickListener);
            imagePreviewBinding.templateImage.setOnClickListener(onClickListener);

            // category list
            List<TemplateCategory> categoryList = new ArrayList<>();
            // Categories and tags are joined into one comma list, e.g. category "Sale" with tag
            // "Food,Offer" gives three entries. When the category is empty, tags are ignored
            // and categoryList stays empty, which also skips recommendations.
            if (StringUtils.isNotEmpty(template.getCategory())) {
                String category = template.getCategory();
                if (StringUtils.isNotEmpty(template.getTag())) {
                    category += "," + template.getTag();
                }

                String[] split = category.split(",");

                // categoryList feeds the related-templates load, while the same split entries
                // become chips whose value is the trimmed raw name and whose label is capitalized.
                categoryList.addAll(Arrays.stream(split).map(StringUtils::trim).map(s -> new TemplateCategory(s)).collect(Collectors.toList()));

                List<HomeMenuItem> categories = Arrays.stream(split).map(StringUtils::trim).map(s -> new HomeMenuItem(StringUtils.capitalize(s), s)).collect(Collectors.toList());
                imagePreviewBinding.categoryListRecycler.setAdapter(new HomeMenuAdapter(getContext(), categories, "theme2", item -> {
                    // A chip click dismisses here and again inside openCategory before the
                    // category is opened.
                    dismiss();
                    openCategory(item);
                }));

                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
                layoutManager.setFlexDirection(0);
                layoutManager.setJustifyContent(2);
                imagePreviewBinding.categoryListRecycler.setLayoutManager(layoutManager);
            }

            if (!isVideoTemplate || !getVideoFile().exists()) {
                // Uses the base template because after setTemplate currentTemplate is null, so
                // base and effective templates match at this point.
                Glide.with(getContext())
                        .load(template.getImageUrl().startsWith("http") ? template.getImageUrl() : "file:///android_asset/" + template.getImageUrl())
                        .apply(RequestOptions.placeholderOf(R.drawable.placeholder))
                        .into(imagePreviewBinding.templateImage);
            }

            // Every related view is hidden first so a rerun for a new template never leaves rows
            // from the last one visible.
            imagePreviewBinding.recommendedTitle.setVisibility(View.GONE);
            imagePreviewBinding.recommendedList1.setVisibility(View.GONE);
            imagePreviewBinding.recommendedList2.setVisibility(View.GONE);
            imagePreviewBinding.recommendedList3.setVisibility(View.GONE);
            if (AppUtil.getRemoteBooleanValue(getContext(), "show_related") && !categoryList.isEmpty()) {
                imagePreviewBinding.recommendedTitle.setVisibility(View.VISIBLE);
                imagePreviewBinding.recommendedLoading.setVisibility(View.VISIBLE);

                // defer keeps getRecommendedTemplates from running until subscription, so the
                // lookup happens on the io thread and the result arrives on the main thread.
                recommendedSubscription = Single.defer(() -> Single.just(getRecommendedTemplates(categoryList)))
                        .subscribeOn(Schedulers.io()) // Perform in background thread
                        .observeOn(AndroidSchedulers.mainThread()) //Callback in UI thread
                        .subscribe((t) -> {
                            try {
                                imagePreviewBinding.recommendedLoading.setVisibility(View.GONE);
                                if (t.isPresent()) {
                                    Map<String, TemplateCategory> map = t.get();
                                    if (map != null && !map.isEmpty()) {
                                        int index = 0;
                                        // Map keys fill rows in iteration order, and the index
                                        // grows even for an empty category. For keys A, B (empty),
                                        // C, D, rows 1 and 3 show A and C, row 2 stays hidden and
                                        // D is never shown.
                                        for (String key : map.keySet()) {
                                            TemplateCategory category = map.get(key);
                                            List<OnlineTemplate> templates = category.getTemplates();
                                            if (templates != null && !templates.isEmpty()) {
                                                if (index == 0) {
                                                    displayRecommendedTemplates(imagePreviewBinding.recommendedList1, key, templates);
                                                } else if (index == 1) {
                                                    displayRecommendedTemplates(imagePreviewBinding.recommendedList2, key, templates);
                                                } else if (index == 2) {
                                                    displayRecommendedTemplates(imagePreviewBinding.recommendedList3, key, templates);
                                                }
                                            }
                                            index++;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                AppUtil.logException(e);
                            }
                        },
                        error -> {
                            try {
                                // On failure only the loading indicator is hidden; the title stays
                                // visible with no rows.
                                imagePreviewBinding.recommendedLoading.setVisibility(View.GONE);
                            } catch (Exception e) {
                                AppUtil.logException(e);
                            }
                        });
                Log.d(TAG, "initializeView: End related");
            } else {
                // With related templates off or no categories, the title stays hidden along with
                // all lists.
                imagePreviewBinding.recommendedTitle.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof HomeTemplateFragment.OnFragmentInteractionListener) {
            mListener = (HomeTemplateFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement TemplatePreviewListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Expects arguments as set by showDialog; a missing purchase entry is replaced by an empty
        // PurchaseDataToSend so the edit click can always fill it.
        super.onCreate(savedInstanceState);
        AppUtil.addFirebaseLog(TAG, "onCreate: ");
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
        template = (OnlineTemplate) getArguments().getSerializable(TEMPLATE_KEY);
        purchaseDataToSend = (PurchaseDataToSend) getArguments().getSerializable(PURCHASE_KEY);
        fromHome = getArguments().getBoolean(FROM_HOME, false);
        if (purchaseDataToSend == null) {
            purchaseDataToSend = new PurchaseDataToSend();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The preference manager is fetched before initializeView because the edit click handler
        // built there uses it; on any failure null is returned and the error is logged.
        try {
            Log.d(TAG, "onCreateView: start");
            imagePreviewBinding = FragmentTemplatePreviewBinding.inflate(inflater, container, false);
            Log.d(TAG, "onCreateView: End Inflate");

            preferenceManager = ((MyApplication) getContext().getApplicationContext()).getPreferenceManager();

            initializeView();

            imagePreviewBinding.backButton.setOnClickListener(v -> dismiss());

            return imagePreviewBinding.getRoot();
        } catch (Exception e) {
            AppUtil.logException(e);
        }

        return null;
    }

    @Override
    public void onDestroyView() {
        try {
            // Disposing here stops the recommendation callback from touching views after the view
            // is destroyed.
            AppUtil.disposeSubscription(recommendedSubscription);

            if (player != null) {
                player.release();
                AppUtil.callGC();
            }

            AppUtil.addFirebaseLog(TAG, "onDestroyView: ");
        } catch (Exception e) {
            Log.e("Video", "Exception on destroy", e);
        }
        super.onDestroyView();

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isVideoTemplate && player != null) {
            pausePlayer();
            imagePreviewBinding.videoPreviewPlay.setVisibility(View.VISIBLE);
            imagePreviewBinding.templateImage.setVisibility(View.VISIBLE);
            imagePreviewBinding.videoPlayerView.setVisibility(View.GONE);

            OnlineTemplate templateToUse = currentTemplate == null ? template : currentTemplate;
            Glide.with(getContext())
                    .load(templateToUse.getImageUrl().startsWith("http") ? templateToUse.getImageUrl() : "file:///android_asset/" + templateToUse.getImageUrl())
                    .apply(RequestOptions.placeholderOf(R.drawable.placeholder))
                    .into(imagePreviewBinding.templateImage);
        }
    }

    /**
     * Called by the download dialog after the file is saved; it passes false so a still-missing
     * file does not reopen the dialog.
     */
    @Override
    public void onPreviewDownloaded() {
        playVideo(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = -1;
        window.setAttributes(layoutParams);
    }

    /**
     * Dismisses before asking the host to open the category, so the category screen is not covered
     * by this dialog.
     */
    public void openCategory(HomeMenuItem item) {
        dismiss();
        mListener.showSingleCategory(item.getValue(), item.getDisplayName(), true);
    }

    /**
     * Errors from the player are logged rather than thrown, so onPause always finishes its view
     * changes.
     */
    private void pausePlayer() {
        try {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        } catch (Exception e) {
            Log.e("Preview", "Pause error", e);
        }
    }


    /**
     * Any dialog already under the shared tag is removed first, so only one preview is open;
     * errors such as committing after state is saved are logged and nothing is shown.
     */
    public static void showDialog(FragmentManager fragmentManager,
                                  OnlineTemplate template,
                                  PurchaseDataToSend purchaseDataToSend,
                                  boolean fromHome) {
        try {

            Fragment previous = fragmentManager.findFragmentByTag("fragment_template_preview");
            if (previous != null) {
                fragmentManager.beginTransaction().remove(previous).commit();
            }

            // Create and show the dialog.
            TemplatePreviewDialog newFragment = new TemplatePreviewDialog();
            Bundle args = new Bundle();
            args.putSerializable(TEMPLATE_KEY, template);
            args.putSerializable(PURCHASE_KEY, purchaseDataToSend);
            args.putBoolean(FROM_HOME, fromHome);
            newFragment.setArguments(args);

            newFragment.show(fragmentManager, "fragment_template_preview");
        } catch (Exception e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    /**
     * Starts from the image state with the player stopped and emptied. A cached file switches to
     * the looping player. Otherwise passing true opens the download dialog, and passing false
     * leaves the image. It needs a built player; without one the error is logged.
     */
    public void playVideo(boolean showDialog) {
        try {
            imagePreviewBinding.videoPlayerView.setVisibility(View.GONE);
            imagePreviewBinding.videoPreviewPlay.setVisibility(View.VISIBLE);
            imagePreviewBinding.templateImage.setVisibility(View.VISIBLE);

            OnlineTemplate templateToUse = currentTemplate == null ? template : currentTemplate;
            player.stop(); player.clearMediaItems();

            File destFile = getVideoFile();

            if (destFile.exists()) {
                imagePreviewBinding.videoPlayerView.setVisibility(View.VISIBLE);
                imagePreviewBinding.videoPreviewPlay.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the image's layout space while the player sits
                // in front.
                imagePreviewBinding.templateImage.setVisibility(View.INVISIBLE);

                MediaItem mediaItem = MediaItem.fromUri(Uri.parse(destFile.getAbsolutePath()));
                player.setMediaItem(mediaItem);
                player.prepare();
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
                player.play();
            } else if (showDialog) {
                VideoPreviewDownloadDialog.showDialog(getChildFragmentManager(), templateToUse.getVideoPreviewUrl());
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Marks later purchase data as coming from suggestions; the caller must run initializeView
     * afterwards for the views to follow.
     */
    public void setTemplate(OnlineTemplate template) {
        this.fromSuggestions = true;
        this.template = template;
        // a size picked for the previous template no longer applies
        this.currentTemplate = null;
    }
}
