/*
 * Builds the screen that lists every template category, along with a create-new card, a search
 * button, and a draft card that appears only when a saved draft file exists. A remote boolean flag
 * picks one of two layouts. One is a RecyclerView fed by AllTemplateListAdapter. The other is a
 * LinearLayout filled with one child HomeTemplateFragment per non-empty category, with promotion
 * blocks inserted at the positions listed in the "all_templates" ad config. The grouped templates
 * are read from the application in onCreate, before any view is built. Card clicks and adapter
 * callbacks are forwarded to the hosting activity, which must implement TemplateListListener.
 */
package com.evroza.postermaker.ui.view.common;

import io.reactivex.rxjava3.disposables.Disposable;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.MyApplication;
import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.AdConfig;
import com.evroza.postermaker.data.model.PurchaseDataToSend;
import com.evroza.postermaker.data.model.TemplateCategory;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.ui.view.Home.HomeTemplateFragment;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PromotionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.apache.commons.io.FileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

public class AllTemplateListFragment extends Fragment implements AllTemplateListAdapter.AllTemplateListListener {
    private static final String TEMPLATE_LIST = "templateList";
    private static final String TAG = "AllTemplateListFragment";

    /**
     * Category key to category; each key is passed to HomeTemplateFragment.newInstance or to the
     * adapter, and the map is never null after onCreate.
     */
    private Map<String, TemplateCategory> templateList;
    private TemplateListListener templateListListener;

    /**
     * Pending background check for the draft file; disposed in onDestroyView so the result never
     * reaches a card whose view is gone.
     */
    Disposable draftSubscription;

    public AllTemplateListFragment() {
    }

    public static AllTemplateListFragment newInstance() {
        return new AllTemplateListFragment();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            // The host activity receives every click from this screen, so a host that does not
            // implement the interface fails here at attach time, with its own name in the message.
            templateListListener = (TemplateListListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement TemplateListListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing grouping is replaced by an empty map, so the row loop and the adapter simply
        // show no categories.
        templateList = ((MyApplication) getContext().getApplicationContext()).getGroupedTemplates();
        if (templateList == null) {
            templateList = new HashMap<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The flag is read on each view creation, so a recreated view may use a different layout
        // than the previous one.
        boolean useRecycler = AppUtil.getRemoteBooleanValue(getContext(), "use_recycler");

        int layoutToLoad = useRecycler ? R.layout.fragment_all_template_list_new : R.layout.fragment_all_template_list;

        View root = inflater.inflate(layoutToLoad, container, false);

        View createCard = root.findViewById(R.id.createCard);
        createCard.setOnClickListener(v -> {templateListListener.onNewSelected();});

        root.findViewById(R.id.search).setOnClickListener(v -> TagListDialog.showDialog(getChildFragmentManager()));

        View draftCard = root.findViewById(R.id.draftCard);

        // Check for a saved draft in the background and show the draft card only if one exists
        draftSubscription = Single.defer(() -> Single.just(draftFileExists(getContext())))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(draftExists -> {
                    try {
                        // Guarded because the result arrives later on the main thread, when the
                        // view hierarchy may no longer be usable.
                        draftCard.setVisibility(draftExists ? View.VISIBLE : View.GONE);
                    } catch (Exception e) {
                        AppUtil.logException(e);
                    }
                }, t -> {
                    AppUtil.logException(t);
                });


        // The click handler is set even while the card is hidden, so it works as soon as the check
        // makes the card visible.
        draftCard.setOnClickListener(v -> templateListListener.openDraft());

        if (!useRecycler) {
            LinearLayout templatesLayout = root.findViewById(R.id.templateLayoutParent);
            templatesLayout.removeAllViewsInLayout();
            // Category fragments kept from an earlier view point at rows that no longer exist,
            // so they are removed before the rows are rebuilt.
            FragmentTransaction staleTransaction = getChildFragmentManager().beginTransaction();
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof HomeTemplateFragment) {
                    staleTransaction.remove(child);
                }
            }
            // Committing before the rows are added keeps old children from being matched to the
            // new, freshly generated container ids.
            staleTransaction.commit();
            AdConfig adConfig = null;
            try {
                MyApplication application = ((MyApplication) getContext().getApplicationContext());
                // A null list from the application is treated as empty, which leaves adConfig null
                // and disables promotions.
                List<AdConfig> adConfigList = application.getAdConfigs() != null ? application.getAdConfigs() : new ArrayList<>();
                for (AdConfig config : adConfigList) {
                    // The first config whose placement matches case-insensitively wins; any later
                    // match is ignored.
                    if ("all_templates".equalsIgnoreCase(config.getPlacement())) {
                        adConfig = config;
                        break;
                    }
                }
            } catch (Exception e) {
                AppUtil.logException(e);
            }
            try {
                // Counts only the categories actually shown, so ad intervals refer to displayed
                // rows: with categories A (empty), B, C, D and interval {0, 2}, ads follow B and
                // D.
                int fragPos = 0;
                Set<String> keys = templateList.keySet();
                for (String key : keys) {
                    List<OnlineTemplate> templateListInner = templateList.get(key).getTemplates();
                    if (templateListInner == null || templateListInner.isEmpty()) {
                        continue;
                    }
                    LinearLayout tempLayout = new LinearLayout(getContext());
                    tempLayout.setOrientation(LinearLayout.HORIZONTAL);
                    // Each row gets a fresh unique id, because replace() locates its container by
                    // id inside this fragment's view.
                    tempLayout.setId(View.generateViewId());

                    templatesLayout.addView(tempLayout);
                    Log.d("Home", "displayCategories: " + tempLayout.getId());
                    AppUtil.addFirebaseLog("HomeTemplateFragment loading for ID: " + tempLayout.getId());

                    // The row was just added to root, so the lookup confirms the container is
                    // reachable before the child fragment is placed into it.
                    if (tempLayout.getId() != 0 && root.findViewById(tempLayout.getId()) != null) {
                        getChildFragmentManager()
                                .beginTransaction()
                                .replace(tempLayout.getId(), HomeTemplateFragment.newInstance(key))
                                .commit();
                    }
                    try {
                        if (adConfig != null && adConfig.getInterval() != null && adConfig.getInterval().contains(fragPos)) {
                            // The promotion block is added after the row for the current position,
                            // so it sits between that category and the next.
                            FrameLayout frameLayout = (FrameLayout) inflater.inflate(R.layout.promotion_layout, container, false);
                            TextView adLabel = frameLayout.findViewById(R.id.adLabel);
                            adLabel.setTextColor(getContext().getResources().getColor(R.color.white));
                            templatesLayout.addView(frameLayout);
                            PromotionUtil.showPromotion(getContext(), getChildFragmentManager(), frameLayout.findViewById(R.id.promotionLayout), adConfig);
                        }
                    } catch (Exception e) {
                        AppUtil.logException(e);
                    }
                    fragPos++;
                }
            } catch (Exception e) {
                // An error here stops the remaining rows, but the partly filled root is still
                // returned.
                Log.e("AllTemplateListFragment", "Template fragment load error", e);
            }
        } else {
            RecyclerView recycler = root.findViewById(R.id.templateListRecycler);
            // This fragment is the adapter's listener, so preview and category taps arrive at
            // onShowPreview and onShowSingleCategory.
            recycler.setAdapter(new AllTemplateListAdapter(templateList, getContext(), this));
            recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        return root;
    }

    /**
     * Looks for filesDir/draft/draft.json on the io scheduler; any exception is logged and
     * reported as no draft.
     */
    private boolean draftFileExists(Context context) {
        try {
            File file = FileUtils.getFile(context.getFilesDir(), "draft", "draft.json");
            return file.exists();
        } catch (Exception e) {
            AppUtil.logException(e);
            return false;
        }
    }

    // on selecting preview template.
    @Override
    public void onShowPreview(OnlineTemplate template, String sectionsName, int itemPosition) {
        try {
            Log.d(TAG, "onItemSelected: ");
            // Tracking data for the preview tells where the tap came from: this screen, not from
            // suggestions, with its section and item position.
            PurchaseDataToSend purchaseDataToSend = new PurchaseDataToSend();
            purchaseDataToSend.setScreenName("All Template List");
            purchaseDataToSend.setFromSuggestions(false);
            purchaseDataToSend.setPosition(itemPosition);
            purchaseDataToSend.setSection(sectionsName);

            MyApplication application = ((MyApplication) getContext().getApplicationContext());
            // The preview opens only from the ad callback, and isAdded() skips it if the fragment
            // was detached while the ad was showing.
            application.getMyAdUtil().showAd(() -> {
                if (isAdded()) {
                    TemplatePreviewDialog.showDialog(getChildFragmentManager(), template, purchaseDataToSend, false);
                }
            }, getActivity(), true);
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public void onShowSingleCategory(String category, String sectionName) {
        try {
            // Forwarded to the host; failures are logged so that a tap never crashes the list.
            templateListListener.showSingleCategory(category, sectionName);
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    /**
     * Contract for the host activity; this fragment calls only onNewSelected, openDraft and
     * showSingleCategory.
     */
    public interface TemplateListListener {
        void onTemplateSelected(OnlineTemplate template);
        void showTemplates();
        void onNewSelected();

        void showSingleCategory(String category, String sectionName);
        void openDraft();
    }

    @Override
    public void onDestroyView() {
        // Disposed before super so the draft callback cannot touch draftCard after the view is
        // destroyed.
        AppUtil.disposeSubscription(draftSubscription);

        super.onDestroyView();
    }
}
