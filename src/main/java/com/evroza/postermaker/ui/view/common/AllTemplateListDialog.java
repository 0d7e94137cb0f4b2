/*
 * Full-screen dialog that loads templates off the main thread, groups them by category, then
 * either hands one category to the host activity or lays out every category. onCreateView starts
 * two RxJava loads on the io scheduler, one for the grouped templates and one checking for a saved
 * draft file, and applies both results on the main thread; onDestroyView disposes them.
 * showTemplates builds rows either as child HomeTemplateFragments with optional promotion slots or
 * as an AllTemplateListAdapter, chosen by the remote "use_recycler" flag. The host activity must
 * implement TemplateListListener.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.interactor.AppServerDataHandler;
import com.evroza.postermaker.data.model.AdConfig;
import com.evroza.postermaker.data.model.PurchaseDataToSend;
import com.evroza.postermaker.data.model.TemplateCategory;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.ui.view.Home.HomeTemplateFragment;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;
import com.evroza.postermaker.util.PromotionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.apache.commons.io.FileUtils;

import org.apache.commons.lang3.StringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

public class AllTemplateListDialog extends DialogFragment implements AllTemplateListAdapter.AllTemplateListListener {
    private static final String TAG = "AllTemplateListDialog";
    ProgressBar progressBar;
    LinearLayout templateContainer;
    RecyclerView recyclerView;
    Context context;
    /**
     * Both are disposed in onDestroyView so their main-thread callbacks stop once the views are
     * gone.
     */
    Disposable initSubscription, draftSubscription;
    /**
     * null means every category is shown; a non-null value makes the dialog close itself and open
     * that category instead.
     */
    String category;

    /**
     * Finds the dialog by the shared "fragment_template" tag that both show methods use; any
     * exception, including a cast failure when another fragment holds that tag, is ignored.
     */
    public static void closeAllTemplateListDialog(FragmentManager fragmentManager) {
        try {
            Fragment prev = fragmentManager.findFragmentByTag("fragment_template");
            if (prev != null)
                ((DialogFragment) prev).dismiss();
        } catch (Exception ignored) {}
    }


    /**
     * Runs on the io thread from onCreateView; the draft is expected at filesDir/draft/draft.json,
     * and any exception counts as no draft.
     */
    private boolean draftFileExists(Context context) {
        try {
            File file = FileUtils.getFile(context.getFilesDir(), "draft", "draft.json");
            return file.exists();
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return false;
    }

    /**
     * Requires the application object to be MyApplication; with a null category the requested
     * TemplateCategory is treated as empty, so every loaded category is used.
     */
    private Map<String, TemplateCategory> getTemplatesByCategory(List<OnlineTemplate> onlineTemplates, TemplateCategory templateCategory) {
        MyApplication myApp = (MyApplication) getContext().getApplicationContext();
        // If no categories are loaded, the list is empty. When the requested category is not
        // empty, grouping uses only that category.
        List<TemplateCategory> templateCategories = myApp.getTemplateCategories() != null ? myApp.getTemplateCategories() : new ArrayList<>();
        if(templateCategory != null && StringUtils.isNotEmpty(templateCategory.getCategory())) {
            templateCategories = Arrays.asList(templateCategory);
        }
        return AppUtil.groupTemplates(getContext(), onlineTemplates, templateCategories, -1);
    }

    /**
     * Runs on the io thread. The fetched list is copied before grouping, and the TemplateCategory
     * built here only carries the category string. A null list or any exception yields an empty
     * Optional, after which the subscriber just reveals the main view with no rows.
     */
    private Optional<Map<String, TemplateCategory>> initData(Context context, String category) {
        try {
            Log.d("AllTemplateListDialog", "initData: Start");
            List<OnlineTemplate> templates = AppServerDataHandler.getInstance(context).getTemplateDataDirect();
            if (templates != null) {
                List<OnlineTemplate> onlineTemplates = new ArrayList<>(templates);
                TemplateCategory templateCategory = new TemplateCategory();
                templateCategory.setCategory(category);

                Log.d("AllTemplateListDialog", "initData: End");
                return Optional.of(getTemplatesByCategory(onlineTemplates, templateCategory));
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return Optional.empty();
    }

    /**
     * Implemented by the host activity; onAttach enforces this with a cast.
     */
    public interface TemplateListListener {

        void onTemplateSelected(OnlineTemplate onlineTemplate);

        void showTemplates();

        void showSingleCategory(String category, String categoryDisplay);

        void onNewSelected();

        void openDraft();
    }

    private TemplateListListener templateListListener;

    /**
     * Removes any fragment already under the tag before showing a new one there. Passing "all"
     * behaves like showDialog, because onCreate turns it into null. Showing after the manager has
     * saved its state throws IllegalStateException, which is only logged.
     */
    public static void showCategoryDialog(FragmentManager fragmentManager, String category) {
        try {
            Fragment prev = fragmentManager.findFragmentByTag("fragment_template");
            if (prev != null) {
                fragmentManager.beginTransaction().remove(prev).commit();
            }
            DialogFragment dialogFragment = new AllTemplateListDialog();
            Bundle bundle = new Bundle();
            bundle.putString("category", category);
            dialogFragment.setArguments(bundle);
            dialogFragment.show(fragmentManager, "fragment_template");
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    /**
     * No arguments are set, so onCreate leaves category null and every category is shown.
     */
    public static void showDialog(FragmentManager fragmentManager) {
        try {
            Fragment prev = fragmentManager.findFragmentByTag("fragment_template");
            if (prev != null) {
                fragmentManager.beginTransaction().remove(prev).commit();
            }
            DialogFragment dialogFragment = new AllTemplateListDialog();
            dialogFragment.show(fragmentManager, "fragment_template");

        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails here with a message naming the
            // activity, rather than later on a null listener.
            templateListListener = (TemplateListListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    activity.toString() + " must implement TemplateListListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Show as dialog
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);

        if(getArguments() != null) {
            // "all" in any letter case is mapped to null so it takes the every-category path.
            category = getArguments().getString("category", "");
            if(category != null && category.equalsIgnoreCase("all")) {
                category = null;
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        new PreferenceManager(getContext());
        // The remote flag picks between the LinearLayout and the RecyclerView layout;
        // showTemplates reads the same flag to decide which of the two views to fill.
        View root = inflater.inflate(AppUtil.getRemoteBooleanValue(getContext(), "use_recycler") ? R.layout.fragment_all_template_list_dialog_new : R.layout.fragment_all_template_list_dialog, parent, false);
        progressBar = root.findViewById(R.id.progressBar);
        // The spinner shows and the content stays hidden until the template load delivers a
        // result.
        progressBar.setVisibility(View.VISIBLE);
        View mainView = root.findViewById(R.id.mainView);
        mainView.setVisibility(View.GONE);

        templateContainer = root.findViewById(R.id.templateLayoutParent);
        recyclerView = root.findViewById(R.id.templateListRecycler);
        // Single.defer delays initData until subscription, so it runs on the io scheduler;
        // Single.just alone would run it right away on the main thread while the chain is built.
        initSubscription = Single.defer(() -> Single.just(initData(getContext(), category)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(optionalMap -> {
                    try {
                        // The content is revealed whether or not data came back, so an empty
                        // Optional still clears the spinner.
                        mainView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        AppUtil.logException(e);
                    }

                    optionalMap.ifPresent(templateMap -> {
                        try {
                            // With a category requested, the dialog closes and passes the
                            // category's name and display text to the activity; if grouping
                            // produced no entry under that key, nothing follows the dismissal.
                            if (category != null) {
                                try {
                                    dismiss();
                                } catch (Exception ignored) {}
                                TemplateCategory templateCategory = templateMap.get(category);
                                if(templateCategory != null)
                                    templateListListener.showSingleCategory(templateCategory.getCategory(), templateCategory.getDisplay());
                            } else {
                                showTemplates(templateMap);
                            }
                        } catch (Exception e) {
                            AppUtil.logException(e);
                        }
                    });
                }, AppUtil::logException);

        root.findViewById(R.id.createCard).setOnClickListener(view -> {
            templateListListener.onNewSelected();
        });

        root.findViewById(R.id.search).setOnClickListener(view -> {
            TagListDialog.showDialog(getChildFragmentManager());
        });

        View draftCard = root.findViewById(R.id.draftCard);
        // Same deferred pattern as the template load, so the file check also runs on the io
        // thread.
        draftSubscription = Single.defer(() -> Single.just(draftFileExists(getContext())))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(draftExists -> {
                    try {
                        draftCard.setVisibility(draftExists ? View.VISIBLE : View.GONE);
                    } catch (Exception e) {
                        AppUtil.logException(e);
                    }
                }, AppUtil::logException);

        draftCard.setOnClickListener(view -> {
            templateListListener.openDraft();
        });

        return root;
    }

    /**
     * The field category is not consulted here; it runs only on the every-category path.
     */
    private void showTemplates(Map<String, TemplateCategory> templateMap) throws Exception {
        boolean useRecycler = AppUtil.getRemoteBooleanValue(getContext(), "use_recycler");
        if(!useRecycler) {
            // Clear all old views before making new views
            templateContainer.removeAllViewsInLayout();
            // Each row's HomeTemplateFragment reads its category from the application's map.
            ((MyApplication) getContext().getApplicationContext()).groupedTemplates = templateMap;
            // count advances only for categories that produced a row, so ad intervals refer to row
            // indexes rather than map positions.
            int count = 0;
            try {
                // Find the ad config for the all templates placement
                AdConfig allTemplateAdConfig = null;
                try {
                    MyApplication myApp = (MyApplication) getContext().getApplicationContext();
                    List<AdConfig> adConfigList = myApp.getAdConfigs() != null ? myApp.getAdConfigs() : new ArrayList<>();
                    for (AdConfig adConfig : adConfigList) {
                        // The first config with the "all_templates" placement wins; with none, no
                        // promotions are inserted.
                        if ("all_templates".equalsIgnoreCase(adConfig.getPlacement())) {
                            allTemplateAdConfig = adConfig;
                            break;
                        }
                    }
                } catch (Exception e) {
                    AppUtil.logException(e);
                }

                for(String key : templateMap.keySet()) {
                    // This local shadows the field of the same name for the rest of the loop.
                    TemplateCategory category = templateMap.get(key);
                    // Check if templates are available
                    List<OnlineTemplate> templates = category.getTemplates();
                    if (templates != null && !templates.isEmpty()) {
                        LinearLayout linearLayout = new LinearLayout(getContext());
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        // A generated id lets the fragment transaction find this row as its
                        // container; HomeTemplateFragment gets only the map key and reads the
                        // category from the application's map.
                        linearLayout.setId(View.generateViewId());
                        templateContainer.addView(linearLayout);
                        Log.d("Home", "displayCategories: " + linearLayout.getId());
                        AppUtil.addFirebaseLog("HomeTemplateFragment loading for ID: " + linearLayout.getId());
                        // commitAllowingStateLoss lets the commit proceed even after state is
                        // saved, at the cost of the transaction not being restored later.
                        if(linearLayout.getId() != 0 && templateContainer.findViewById(linearLayout.getId()) != null)
                            getChildFragmentManager().beginTransaction()
                                    .replace(linearLayout.getId(), HomeTemplateFragment.newInstance(key))
                                    .commitAllowingStateLoss();
                        // Show ad config
                        try {
                            // The promotion goes right after the row just added. Example: an
                            // interval containing 0 and 2 puts one after the first and third
                            // non-empty categories: count is 0, then 2, when those rows are added.
                            if (allTemplateAdConfig != null && allTemplateAdConfig.getInterval() != null && allTemplateAdConfig.getInterval().contains(count)) {
                                FrameLayout promotionLayout = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.promotion_layout, templateContainer, false);
                                TextView adLabel = promotionLayout.findViewById(R.id.adLabel);
                                adLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                                templateContainer.addView(promotionLayout);
                                PromotionUtil.showPromotion(getContext(), getChildFragmentManager(), promotionLayout.findViewById(R.id.promotionLayout), allTemplateAdConfig);
                            }
                        } catch (Exception e) {
                            AppUtil.logException(e);
                        }
                        count++;
                    }
                }
            } catch (Exception e) {
                Log.e("AllTemplateListFragment", "Template fragment load error", e);
            }
        } else {
            // Passes this dialog as the row listener, so taps reach onShowPreview and
            // onShowSingleCategory below.
            AllTemplateListAdapter templateListAdapter = new AllTemplateListAdapter(templateMap, getContext(), this);
            recyclerView.setAdapter(templateListAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on each resume so the window keeps full width; getDialog() must be non-null here.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        // Disposing both subscriptions keeps their callbacks from touching views after they are
        // gone. A load that ends while the app is in the background still fills the list.
        AppUtil.disposeSubscription(initSubscription);
        AppUtil.disposeSubscription(draftSubscription);
        super.onDestroyView();
    }

    /**
     * Builds the purchase data with this screen name and the row's category as the section, then
     * shows the preview only after the ad callback fires.
     */
    @Override
    public void onShowPreview(OnlineTemplate onlineTemplate, String from, int position) {
        try {
            Log.d("AllTemplateListDialog", "onItemSelected: ");
            PurchaseDataToSend purchaseDataToSend = new PurchaseDataToSend();
            purchaseDataToSend.setScreenName("All Template List");
            purchaseDataToSend.setFromSuggestions(false);
            purchaseDataToSend.setPosition(position);
            purchaseDataToSend.setSection(from);

            MyApplication application = (MyApplication) getContext().getApplicationContext();
            application.getMyAdUtil().showAd(() -> {
                // The ad callback may arrive after the dialog is gone; without this check
                // getChildFragmentManager would throw on a detached fragment.
                if(isAdded())
                    TemplatePreviewDialog.showDialog(getChildFragmentManager(), onlineTemplate, purchaseDataToSend, false);
            }, getActivity(), true);
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Forwards to the host activity; a failure there is logged rather than crashing the row tap.
     */
    @Override
    public void onShowSingleCategory(String category, String categoryDisplay) {
        try {
            templateListListener.showSingleCategory(category, categoryDisplay);
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }
}
