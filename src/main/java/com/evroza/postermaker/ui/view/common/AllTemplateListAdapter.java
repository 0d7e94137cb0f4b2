/*
 * Builds a vertical list with one row per template category, each row holding a title, a "more"
 * link and a horizontal nested list of that category's templates. The constructor copies the map's
 * values into a list, so rows follow the order in which the map returned them. Each bind creates a
 * fresh nested TemplatesListAdapter and routes template taps and "more" taps to the
 * AllTemplateListListener given at construction. A failure while binding one row is logged instead
 * of thrown.
 */
package com.evroza.postermaker.ui.view.common;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.TemplateCategory;
import com.evroza.postermaker.data.model.templates.OnlineTemplate;
import com.evroza.postermaker.ui.view.Home.TemplatesListAdapter;
import com.evroza.postermaker.util.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AllTemplateListAdapter extends RecyclerView.Adapter<AllTemplateListAdapter.AllTemplateListHolder> {
    /**
     * A new list holding the same TemplateCategory objects as the map, so later changes to the
     * map's key set are not reflected here.
     */
    List<TemplateCategory> templateCategories;
    Context context;
    AllTemplateListListener listener;
    private static final String TAG = "AllTemplateListAdapter";

    /**
     * Caches the row's four views; templateMore and templateMoreButton both open the same
     * category.
     */
    public static class AllTemplateListHolder extends RecyclerView.ViewHolder {
        RecyclerView templatesRecycler;
        TextView categoryTitle;
        View templateMore, templateMoreButton;

        public AllTemplateListHolder(@NonNull View itemView) {
            super(itemView);
            templatesRecycler = itemView.findViewById(R.id.templatesRecycler);
            categoryTitle = itemView.findViewById(R.id.categoryTitle);
            templateMore = itemView.findViewById(R.id.templateMore);
            templateMoreButton = itemView.findViewById(R.id.templateMoreButton);
        }
    }

    /**
     * The map must be non-null; its values() order fixes the row order for the adapter's lifetime.
     */
    public AllTemplateListAdapter(Map<String, TemplateCategory> templateCategories, Context context, AllTemplateListListener listener) {
        this.templateCategories = new ArrayList<>(templateCategories.values());
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AllTemplateListAdapter.AllTemplateListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_template_list_item, parent, false);
        return new AllTemplateListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllTemplateListHolder holder, int position) {
        try {
            TemplateCategory templateCategory = templateCategories.get(position);
            // A category with no templates still takes a row, because getItemCount counts it. Its
            // title and the more link are hidden and its nested list is emptied.
            if(templateCategory != null && templateCategory.getTemplates() != null && !templateCategory.getTemplates().isEmpty()) {
                holder.categoryTitle.setVisibility(View.VISIBLE);
                holder.templateMore.setVisibility(View.VISIBLE);

                Log.d(TAG, "onBindViewHolder: Displaying:" + templateCategory.getCategory());
                // Title choice: non-empty display text wins; otherwise the category value is
                // looked up as the name of a string resource, e.g. a category "sale" resolves to a
                // string resource named sale if the package has one.
                if (StringUtils.isNotEmpty(templateCategory.getDisplay())) {
                    holder.categoryTitle.setText(templateCategory.getDisplay());
                } else {
                    int resourceId = context.getResources().getIdentifier(templateCategory.getCategory(), "string", context.getPackageName());
                    // getIdentifier returns 0 when no resource has that name; the text is then
                    // blanked so a recycled holder does not keep the previous row's title.
                    if (resourceId != 0)
                        holder.categoryTitle.setText(context.getText(resourceId));
                    else
                        holder.categoryTitle.setText("");
                }

                // Both click targets fire the same listener call; the lambdas capture this row's
                // category and are replaced on every bind, so a recycled holder never opens its
                // old category.
                holder.templateMore.setOnClickListener(view -> {
                    listener.onShowSingleCategory(templateCategory.getCategory(), templateCategory.getDisplay());
                });

                holder.templateMoreButton.setOnClickListener(view -> {
                    listener.onShowSingleCategory(templateCategory.getCategory(), templateCategory.getDisplay());
                });

                // A new nested adapter per bind; its listener maps a tapped template to
                // onShowPreview with the category name as the source, and its own "more" item to
                // the single-category view.
                TemplatesListAdapter templateListAdapter = new TemplatesListAdapter(templateCategory.getTemplates(), context,
                        20, 0, "all", new TemplatesListAdapter.TemplateListListener() {
                    @Override
                    public void onItemSelected(int position, OnlineTemplate onlineTemplate) {
                        Log.d(TAG, "onItemSelected: ");
                        listener.onShowPreview(onlineTemplate, templateCategory.getCategory(), position);
                    }

                    @Override
                    public void onMoreSelected() {
                        listener.onShowSingleCategory(templateCategory.getCategory(), templateCategory.getDisplay());
                    }
                });

                holder.templatesRecycler.setAdapter(templateListAdapter);
                // The layout manager is set again on each bind so the nested list always scrolls
                // horizontally.
                holder.templatesRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            } else {
                holder.categoryTitle.setVisibility(View.GONE);
                holder.templateMore.setVisibility(View.GONE);
                // Removing the adapter keeps a recycled holder from showing the templates of the
                // category it last displayed.
                holder.templatesRecycler.setAdapter(null);
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public int getItemCount() {
        return templateCategories.size();
    }

    /**
     * Implemented by the hosting dialog, which turns these calls into a preview or a
     * single-category screen.
     */
    public interface AllTemplateListListener {
        void onShowPreview(OnlineTemplate onlineTemplate, String from, int position);
        void onShowSingleCategory(String category, String categoryDisplay);
    }
}
