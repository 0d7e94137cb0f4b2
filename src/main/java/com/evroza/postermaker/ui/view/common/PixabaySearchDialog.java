/*
 * Full-screen dialog that searches Pixabay and returns the chosen image to its host activity as a
 * sticker or a background, depending on the "isSticker" argument. Submitting a query resets the
 * page and list and calls search; tapping the adapter's "more" button calls search with the next
 * page. search sets the adapter's footer state, queues the Retrofit call and, on response, appends
 * hits to imagesList, which the adapter shows. The host must implement both the sticker and
 * background listener interfaces, and onImageSelected dismisses the dialog before calling one of
 * them.
 */
package com.evroza.postermaker.ui.view.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.api.ApiClient;
import com.evroza.postermaker.data.api.ApiInterface;
import com.evroza.postermaker.data.model.pixabay.Hit;
import com.evroza.postermaker.data.model.pixabay.PixabayResult;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PixabaySearchDialog extends DialogFragment implements PixabayAdapter.UnSplashListener {

    private UnsplashSearchDialog.BackgroundSearchListener backgroundSearchListener;
    /**
     * Shared with the adapter as its searchResults, so appending here adds rows there.
     */
    List<Hit> imagesList;
    Context context;
    /**
     * Page number of the last request, starting at 1 for each new query.
     */
    int page;
    private String mQuery = "";
    PixabayAdapter unsplashAdapter;
    private ApiInterface apiInterface;

    /**
     * i is the page number; page 1 redraws the whole list, later pages refresh only the footer.
     */
    private void search(String query, int i) {

        // Points the adapter at the shared list, which onCreateView first set to a separate empty
        // list.
        unsplashAdapter.searchResults = imagesList;

        if (!AppUtil.isNetworkAvailable(getContext())) {
            unsplashAdapter.showLoading = false;
            unsplashAdapter.showError = true;
            unsplashAdapter.errorMessage = getString(R.string.noInternet);
            // The footer sits at the position equal to the hit count, one past the last image.
            unsplashAdapter.notifyItemChanged(unsplashAdapter.searchResults.size());
            return;
        }

        if (apiInterface == null) {
            apiInterface = ApiClient.getClient().create(ApiInterface.class);
        }

        // Asks for 30 hits per page; stickers pass "transparent" in the last argument, which is
        // null for backgrounds.
        Call<PixabayResult> results = apiInterface.searchPixabay("https://pixabay.com/api", "YOUR_PIXABAY_API_KEY",i,30, query, isSticker?"transparent":null);

        unsplashAdapter.showLoading = true;
        unsplashAdapter.showError = false;
        // The list was cleared on submit, so a full redraw removes the old rows.
        if (i == 1) {
            unsplashAdapter.notifyDataSetChanged();
        } else {
            unsplashAdapter.notifyItemChanged(unsplashAdapter.searchResults.size());
        }

        results.enqueue(new Callback<PixabayResult>() {
            @Override
            public void onResponse(@NonNull Call<PixabayResult> call, @NonNull Response<PixabayResult> response) {
                // The reply can arrive after the dialog is detached, when getString and the views
                // can't be used.
                if ( getContext() == null || getActivity() == null ) {
                    return;
                }
                if (response.isSuccessful()) {
                    PixabayResult searchResult = response.body();
                    // An empty or missing hit list shows "no results" in the footer and leaves the
                    // current rows.
                    if (searchResult == null || searchResult.getHits() == null || searchResult.getHits().size() <= 0) {
                        unsplashAdapter.showLoading = false;
                        unsplashAdapter.showError = true;
                        unsplashAdapter.errorMessage = getString(R.string.no_results);
                        unsplashAdapter.notifyItemChanged(unsplashAdapter.searchResults.size());
                    } else {
                        // The size before appending is where the new hits start. hasMore compares
                        // the total with the count after this page, e.g. a total of 45 keeps the
                        // button after the first 30 and hides it after the last 15.
                        int position = imagesList.size();
                        imagesList.addAll(searchResult.getHits());
                        if(unsplashAdapter != null){
                            unsplashAdapter.hasMore = (searchResult.getTotal() > imagesList.size());
                            unsplashAdapter.showLoading = false;
                            unsplashAdapter.showError = false;
                            unsplashAdapter.searchResults = imagesList;
                            // Inserts only the new rows, then redraws the footer, which now sits
                            // at the new list size.
                            unsplashAdapter.notifyItemRangeInserted(position, searchResult.getHits().size());
                            unsplashAdapter.notifyItemChanged(imagesList.size());
                        }
                    }
                } else {
                    unsplashAdapter.showLoading = false;
                    unsplashAdapter.showError = true;
                    unsplashAdapter.errorMessage = getString(R.string.error_search_image);
                    unsplashAdapter.notifyItemChanged(unsplashAdapter.searchResults.size());
                }
            }

            @Override
            public void onFailure(@NonNull Call<PixabayResult> call, @NonNull Throwable t) {
                if (getContext() == null || getActivity() == null) {
                    return;
                }
                unsplashAdapter.showLoading = false;
                unsplashAdapter.showError = true;
                unsplashAdapter.errorMessage = getString(R.string.error_search_image);
                unsplashAdapter.notifyItemChanged(unsplashAdapter.searchResults.size());
            }
        });
    }

    /**
     * Removes any earlier dialog under the same tag first, so only one instance is shown at a
     * time.
     */
    public static void showDialog(FragmentManager fragmentManager, Context context, boolean isSticker) {

        try {
            final Fragment fragment = fragmentManager.findFragmentByTag("fragment_sticker_search");
            if (fragment != null) {
                fragmentManager.beginTransaction().remove(fragment).commit();
            }
            // Create and show the dialog.
            PixabaySearchDialog newFragment = new PixabaySearchDialog();

            Bundle bundle = new Bundle();
            bundle.putBoolean("isSticker", isSticker);
            newFragment.setArguments(bundle);
            newFragment.show(fragmentManager, "fragment_sticker_search");
        } catch (IllegalStateException e) {
            // An IllegalStateException from the transaction or show is only logged, and no dialog
            // appears.
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    boolean isSticker;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement both listeners; if either cast fails, the exception
            // names only StickerItemListener.
            stickerItemListener = (StickerItemsListDialog.StickerItemListener) activity;
            backgroundSearchListener = (UnsplashSearchDialog.BackgroundSearchListener) activity;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement StickerItemListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NORMAL, theme = 0;
        // theme is always 0 here, so the dialog always uses the full-screen no-title style.
        setStyle(style, theme == 0 ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : theme);

        imagesList = new ArrayList<>();
        // getArguments() is non-null only when the dialog was made through showDialog.
        isSticker = getArguments().getBoolean("isSticker",false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        PreferenceManager preferenceManager = new PreferenceManager(getContext());
        View view = inflater.inflate(R.layout.fragment_image_search, container, false);
        // Background searches get a dark backdrop; sticker searches keep the layout's own.
        if(!isSticker)
            view.setBackgroundColor(getResources().getColor(R.color.popup_dark_color));
        view.findViewById(R.id.searchCredit).setVisibility(View.GONE);
        view.findViewById(R.id.backButton).setOnClickListener(v -> {
            dismiss();
        });

        SearchView searchView = (SearchView)view.findViewById(R.id.searchBox);
        searchView.setActivated(true);
        searchView.setIconified(false);
        searchView.onActionViewExpanded();
        searchView.setSubmitButtonEnabled(true);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener(){
            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
            @Override
            public boolean onQueryTextSubmit(String query) {

                // A new query resets the page and empties the list before the first request.
                mQuery = query;
                page=1;
                imagesList.clear();

                search(query,page);
                // Returning false lets the SearchView run its default submit handling as well.
                return false;
            }
        });


        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.imageListRecycler);
        recycler.setLayoutManager(new StaggeredGridLayoutManager(2,RecyclerView.VERTICAL));

        // The adapter starts with its own empty list, and hasMore false hides the "more" button
        // until a page arrives.
        unsplashAdapter = new PixabayAdapter(getContext(), false, new ArrayList<>(), PixabaySearchDialog.this);
        recycler.setAdapter(unsplashAdapter);

        if(!AppUtil.isNetworkAvailable(getContext())){
            unsplashAdapter.showLoading = false;
            unsplashAdapter.showError = true;
            unsplashAdapter.errorMessage = getString(R.string.noInternet);
            // Without a network connection the footer shows the error before any search is made.
            unsplashAdapter.notifyItemChanged(unsplashAdapter.getItemCount() - 1);
        }

        return view;
    }

    @Override
    public void onImageSelected(String large) {
        // Dismisses first, then passes the URL to the listener that matches the isSticker
        // argument.
        dismiss();
        if(isSticker)
            stickerItemListener.onStickerSelected(large);
        else
            backgroundSearchListener.onBackgroundSelected(large);
    }

    @Override
    public void onMoreSelected() {
        // The next page reuses the last submitted query.
        page=page+1;
        search(mQuery, page);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Widens the dialog window to the full screen width each time it resumes.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    private StickerItemsListDialog.StickerItemListener stickerItemListener;
}
