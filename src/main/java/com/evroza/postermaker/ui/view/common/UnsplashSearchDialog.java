/*
 * Full-screen dialog that searches Unsplash photos for a typed query and pages through the results
 * in a two-column staggered grid. Submitting a query resets the page to 1 and clears the shared
 * imagesList, and the adapter's "more" callback repeats the same query with the next page. Each
 * search sets the adapter's loading, error and hasMore flags and its error text, then notifies
 * only the positions that changed. A reply is applied only if it belongs to the latest request and
 * the dialog is still attached. Picking an image dismisses the dialog and passes the link to the
 * host activity, as a sticker or as a background depending on the isSticker argument.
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

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.api.ApiClient;
import com.evroza.postermaker.data.api.ApiInterface;
import com.evroza.postermaker.data.model.unsplash.Result;
import com.evroza.postermaker.data.model.unsplash.UnSplashResult;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnsplashSearchDialog extends DialogFragment implements UnsplashAdapter.UnSplashListener {
    /**
     * Created on the first search that finds a network and reused for every later page and query.
     */
    private ApiInterface apiInterface;

    public interface BackgroundSearchListener {
        void onBackgroundSelected(String downloadLink);
    }

    Context context;

    UnsplashAdapter unsplashAdapter;
    /**
     * One-based page of the current query: set to 1 on submit and raised by one for each "more"
     * request.
     */
    int page;
    /**
     * Last submitted query, which onMoreSelected repeats; it stays empty until the first submit.
     */
    private String mQuery="";

    /**
     * Request of the latest search; replies from any other request are ignored.
     */
    private Call<UnSplashResult> currentCall;

    /**
     * Holds the results of every page fetched for the current query. The adapter's searchResults
     * points at this same list, so clearing or appending here changes what the grid shows.
     */
    List<Result> imagesList;

    private StickerItemsListDialog.StickerItemListener stickerItemListener;
    private BackgroundSearchListener backgroundSearchListener;

    /**
     * Read from the arguments in onCreate; it decides which listener receives the chosen image.
     */
    private boolean isSticker;

    private void search(String query, int page) {
        // Pointing the adapter at the list first means the offline branch below also works on the
        // list that submit has just cleared.
        unsplashAdapter.searchResults = imagesList;

        // When offline, no request is sent and the error text is shown at the last adapter
        // position.
        if (!AppUtil.isNetworkAvailable(getContext())) {
            unsplashAdapter.showLoading = false;
            unsplashAdapter.showError = true;
            unsplashAdapter.errorMessage = getString(R.string.noInternet);
            unsplashAdapter.notifyItemChanged(unsplashAdapter.getItemCount() - 1);
            return;
        }

        if(apiInterface==null ){
            apiInterface = ApiClient.getClient().create(ApiInterface.class);
        }

        // Asks for the given page of the query, 30 photos per page.
        Call<UnSplashResult> resultCall = apiInterface.searchUnsplash("https://api.unsplash.com/search/photos", "YOUR_UNSPLASH_ACCESS_KEY", page, 30, query);

        // Stored before enqueueing so the callbacks can tell a reply to this request from a reply
        // to an older one.
        currentCall = resultCall;

        unsplashAdapter.showLoading = true;
        unsplashAdapter.showError = false;

        // A first page follows a cleared list, so the whole grid is redrawn. A later page only
        // refreshes the position just past the last image; with 30 images loaded, that is position
        // 30.
        if (page == 1) {
            unsplashAdapter.notifyDataSetChanged();
        } else {
            unsplashAdapter.notifyItemChanged(unsplashAdapter.searchResults.size());
        }

        resultCall.enqueue(new Callback<UnSplashResult>() {
            @Override
            public void onResponse(Call<UnSplashResult> call, Response<UnSplashResult> response) {
                // The reply can arrive after the dialog is detached, when getString would throw.
                // Such replies are dropped, as are replies to an earlier search.
                if (getContext() == null || getActivity() == null || call != currentCall) {
                    return;
                }
                if (response.isSuccessful()) {
                    UnSplashResult results = response.body();

                    if (results != null && results.getResults() != null && results.getResults().size() > 0) {

                        // For a first page the list is empty, so startIndex is 0: items 0 to 29
                        // are inserted, then position 30 is refreshed.
                        int startIndex = imagesList.size();
                        imagesList.addAll(results.getResults());

                        if (unsplashAdapter != null) {
                            // With 5 total pages, page 2 leaves hasMore true and page 5 sets it
                            // false.
                            unsplashAdapter.hasMore = results.getTotalPages() > page;
                            unsplashAdapter.showLoading = false;
                            unsplashAdapter.showError = false;
                            unsplashAdapter.searchResults = imagesList;
                            unsplashAdapter.notifyItemRangeInserted(startIndex, results.getResults().size());
                            unsplashAdapter.notifyItemChanged(imagesList.size());
                        }

                    } else {
                        // An empty or missing result list shows the "no results" error, even when
                        // it is the reply for a later page.
                        unsplashAdapter.showLoading = false;
                        unsplashAdapter.showError = true;
                        unsplashAdapter.errorMessage = getString(R.string.no_results);
                        unsplashAdapter.notifyItemChanged(unsplashAdapter.getItemCount() - 1);
                    }
                } else {

                    // A non-success HTTP status shows the generic search error.
                    unsplashAdapter.showLoading = false;
                    unsplashAdapter.showError = true;
                    unsplashAdapter.errorMessage = getString(R.string.error_search_image);
                    unsplashAdapter.notifyItemChanged(unsplashAdapter.getItemCount() - 1);
                }
            }

            @Override
            public void onFailure(Call<UnSplashResult> call, Throwable t) {
                if (getContext() == null || getActivity() == null || call != currentCall) {
                    return;
                }
                // A network or conversion failure shows the same error as a non-success status.
                unsplashAdapter.showLoading = false;
                unsplashAdapter.showError = true;
                unsplashAdapter.errorMessage = getString(R.string.error_search_image);
                unsplashAdapter.notifyItemChanged(unsplashAdapter.getItemCount() - 1);
            }
        });

    }

    public static void showDialog(FragmentManager fm, Context ctx, boolean isSticker) {
        try {
            // Any dialog already shown under this tag is removed first, so only one search dialog
            // is open at a time.
            Fragment prev = fm.findFragmentByTag("fragment_image_search");

            if (prev != null) {
                fm.beginTransaction().remove(prev).commit();
            }

            UnsplashSearchDialog dialog = new UnsplashSearchDialog();

            Bundle bundle = new Bundle();
            bundle.putBoolean("isSticker", isSticker);
            dialog.setArguments(bundle);
            dialog.show(fm, "fragment_image_search");
        } catch (IllegalStateException exception) {
            // If the fragment manager throws IllegalStateException, it is only logged and no
            // dialog is shown.
            Log.e("IllegalStateException", "Exception", exception);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement both listener interfaces, although each dialog uses
            // only one; if either cast fails, a ClassCastException is thrown.
            stickerItemListener = (StickerItemsListDialog.StickerItemListener) activity;
            backgroundSearchListener = (BackgroundSearchListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement StickerItemListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Created once per fragment instance, before the view exists, so search() always has a
        // list to fill.
        imagesList = new ArrayList<>();
        // getArguments() must be non-null, so the dialog has to be created through showDialog.
        isSticker = getArguments().getBoolean("isSticker", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        new PreferenceManager(getContext());

        View imageSearchView = inflater.inflate(R.layout.fragment_image_search, container, false);

        View backButton = imageSearchView.findViewById(R.id.backButton);
        backButton.setOnClickListener(view -> {
            dismiss();
        });

        SearchView searchBox = imageSearchView.findViewById(R.id.searchBox);
        searchBox.setActivated(true);
        searchBox.setIconified(false);
        searchBox.onActionViewExpanded();
        searchBox.setSubmitButtonEnabled(true);
        searchBox.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {
                // Every submit starts a new query from page 1 on an emptied list. Returning false
                // leaves the SearchView's default submit handling in place.
                mQuery=query;
                page=1;
                imagesList.clear();
                search(query, page);
                return false;
            }

            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        RecyclerView imageListRecycler = imageSearchView.findViewById(R.id.imageListRecycler);
        imageListRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter starts with its own empty list; the first search replaces it with
        // imagesList.
        unsplashAdapter = new UnsplashAdapter(getContext(), false, new ArrayList<>(), this);
        imageListRecycler.setAdapter(unsplashAdapter);

        // The offline error can appear when the dialog opens, before any query is typed.
        if (!AppUtil.isNetworkAvailable(getContext())) {
            unsplashAdapter.showLoading = false;
            unsplashAdapter.showError = true;
            unsplashAdapter.errorMessage = getString(R.string.noInternet);
            unsplashAdapter.notifyItemChanged(unsplashAdapter.getItemCount() - 1);
        }

        return imageSearchView;
    }

    @Override
    public void onImageSelected(String filePath) {
        // The dialog is dismissed before the listener gets the link.
        dismiss();
        if (isSticker) {
            stickerItemListener.onStickerSelected(filePath);
        } else {
            backgroundSearchListener.onBackgroundSelected(filePath);
        }
    }

    @Override
    public void onMoreSelected() {
        // Fetches the next page of the last query. The results are appended to imagesList, not
        // swapped in.
        page++;
        search(mQuery,page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Widens the dialog window to the full width on every resume.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

}
