/*
 * Shows the user's saved PNG designs from the app's files/edit/image folder in a two-column
 * staggered grid, or an empty-state view that opens the create menu. Each onResume, delete and
 * duplicate reruns initialize, which disposes any earlier load, scans the folder on an io thread
 * and sets a fresh ImageListAdapter on the main thread. The host activity supplies the listener in
 * onAttach and receives the loading, menu and open-file calls. savedSub holds the one load in
 * flight and is disposed again in onDestroy.
 */
package com.evroza.postermaker.ui.view.RedesignHome;

import io.reactivex.rxjava3.disposables.Disposable;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evroza.postermaker.data.model.FileVO;
import com.evroza.postermaker.data.model.HomeMenuItem;
import com.evroza.postermaker.databinding.FragmentSavedBinding;
import com.evroza.postermaker.ui.view.Image.ImageListAdapter;
import com.evroza.postermaker.util.AppUtil;

import java.io.File;
import java.util.List;
import java.util.Optional;

import org.apache.commons.io.FileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.apache.commons.lang3.StringUtils;

public class RedesignSavedFragment extends Fragment implements ImageListAdapter.ImageListClickListener {

    private FragmentSavedBinding binding;
    /**
     * Subscription of the latest folder load, replaced on each initialize.
     */
    Disposable savedSub;
    /**
     * Set only when the attached context implements RedesignHomeListener; every click and load
     * callback here calls it.
     */
    private RedesignHomeFragment.RedesignHomeListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RedesignHomeFragment.RedesignHomeListener) {
            listener = (RedesignHomeFragment.RedesignHomeListener) context;
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentSavedBinding.inflate(inflater, container, false);

        // Both the empty-state view and the add button send the same create menu item.
        binding.noItems.setOnClickListener(v -> {
            listener.onMenuSelected(new HomeMenuItem("create", "create"));
        });

        binding.noListAdd.setOnClickListener(v -> {
            listener.onMenuSelected(new HomeMenuItem("create", "create"));
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtil.disposeSubscription(savedSub);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up designs saved or changed while the fragment was
        // hidden.
        initialize();
    }

    private void initialize() {
        try {
            listener.showLoading();
            // Load saved designs in the background, show them on the main thread
            AppUtil.disposeSubscription(savedSub);
            // defer postpones the folder scan until subscription, so it runs on the io scheduler
            // instead of the calling thread.
            savedSub = Single.defer(() -> {
                        return Single.just(initSavedDesigns(getContext()));
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(composite -> {
                                // Loading is hidden on both the success and the error path.
                                listener.hideLoading();
                                try {
                                    // An empty Optional means the scan failed and was logged; the
                                    // views are then left as they were.
                                    if (composite.isPresent()) {
                                        List<FileVO> savedList = composite.get();
                                        if (!savedList.isEmpty()) {
                                            binding.savedDesignsRecycler.setVisibility(View.VISIBLE);
                                            binding.noItems.setVisibility(View.GONE);
                                            // A new adapter and layout manager are set on each
                                            // load rather than updating the old adapter; "edit" is
                                            // passed through to the adapter.
                                            ImageListAdapter listAdapter = new ImageListAdapter(savedList, getContext(), this, "edit");
                                            StaggeredGridLayoutManager savedLayout = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                            binding.savedDesignsRecycler.setLayoutManager(savedLayout);
                                            binding.savedDesignsRecycler.setAdapter(listAdapter);
                                        } else {
                                            binding.noItems.setVisibility(View.VISIBLE);
                                            binding.savedDesignsRecycler.setVisibility(View.GONE);
                                        }
                                    }

                                } catch (Exception e) {
                                    AppUtil.logException(e);
                                }
                            },
                            e -> {
                                AppUtil.logException(e);
                                listener.hideLoading();
                            }
                    );
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public void onClick(int position, FileVO image) {
        // Opens the design by its file name and its edit file path.
        listener.openSavedFile(image.getFileName(), image.getEditFilePath());
    }

    @Override
    public void onUpload(int position, FileVO image) {

    }

    @Override
    public void onDelete(int position, FileVO image) {
        try {
            File imageFile = FileUtils.getFile(image.getAbsolutePath());
            // The edit file is deleted only when the design has one; the delete results are not
            // checked, and the list reloads either way.
            if (StringUtils.isNotEmpty(image.getEditFileAbsolutePath())) {
                File editFile = FileUtils.getFile(image.getEditFileAbsolutePath());
                editFile.delete();
            }
            imageFile.delete();
            initialize();
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public void onDuplicate(int position, FileVO image) {
        try {
            // Reloading after the copy makes the duplicate appear in the grid.
            AppUtil.duplicateSavedFile(image);
            initialize();
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    private Optional<List<FileVO>> initSavedDesigns(Context cont) {
        try {
            // mkdirs creates files/edit/image when missing, so the first listing has a folder to
            // read; the listing is given the "png" extension filter and the "edit" tag.
            File dir = FileUtils.getFile(cont.getFilesDir(), "edit", "image");
            dir.mkdirs();
            return Optional.of(AppUtil.getListOfFilesFromFolder(getContext(), dir.getAbsolutePath(), new String[]{"png"}, "edit"));
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return Optional.empty();
    }
}
