/*
 * Lists the saved designs kept as PNG files under the app's files directory and lets the user
 * open, delete or duplicate them. initialize runs on every onResume, delete and duplicate. It
 * scans the folder on an IO thread, then on the main thread shows either a two-column staggered
 * grid or the empty-state view. Empty-state taps and item clicks go to the host through
 * NewHomeFragment.NewHomeListener.
 */
package com.evroza.postermaker.ui.view.Home;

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

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.apache.commons.io.FileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import org.apache.commons.lang3.StringUtils;

public class SavedFragment extends Fragment  implements ImageListAdapter.ImageListClickListener {

    private FragmentSavedBinding binding;
    private NewHomeFragment.NewHomeListener listener;
    Disposable savedSub;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NewHomeFragment.NewHomeListener) listener = (NewHomeFragment.NewHomeListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSavedBinding.inflate(inflater, container, false);
        // This local name shadows the field, so the field must be reached as this.listener; both
        // empty-state views open the "create" menu item.
        View.OnClickListener listener = view -> {
            this.listener.onMenuSelected(new HomeMenuItem("create", "create"));
        };
        binding.noItems.setOnClickListener(listener);
        binding.noListAdd.setOnClickListener(listener);

        return binding.getRoot();
    }



    /**
     * Entered from onResume, onDelete and onDuplicate; each call replaces savedSub and rebuilds
     * the adapter from a fresh scan.
     */
    private void initialize(){

        try {
            listener.showLoading();
            savedSub = Single.defer(() ->
                            Single.just(initSavedDesigns(getContext())))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        Optional<List<FileVO>> optional = result;
                        // The loading indicator is hidden before the result is checked, so an
                        // empty Optional from a failed scan leaves the previous list or empty view
                        // unchanged.
                        listener.hideLoading();
                        try {
                            if (optional.isPresent()) {
                                List<FileVO> savedFileList = optional.get();
                                // A scan that succeeds but finds no files shows the empty-state
                                // view instead of the list.
                                if(savedFileList.size() > 0) {
                                    binding.savedDesignsRecycler.setVisibility(View.VISIBLE);
                                    binding.noItems.setVisibility(View.GONE);
                                    ImageListAdapter savedDesignsAdapter = new ImageListAdapter(savedFileList, getContext(), this,"edit");
                                    binding.savedDesignsRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                                    binding.savedDesignsRecycler.setAdapter(savedDesignsAdapter);
                                } else {
                                    binding.noItems.setVisibility(View.VISIBLE);
                                    binding.savedDesignsRecycler.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            AppUtil.logException(e);
                        }
                    }, error -> {
                        AppUtil.logException(error);
                        listener.hideLoading();
                    });


        } catch (Exception e) {
            AppUtil.logException(e);
        }

    }


    /**
     * mkdirs makes the folder exist on first use, so the listing sees an existing, possibly empty,
     * directory. Any exception is logged and turns into an empty Optional.
     */
    private Optional<List<FileVO>> initSavedDesigns(Context context) {
        try {
            File file = FileUtils.getFile(context.getFilesDir(),"edit" , "image");
            file.mkdirs();
            return Optional.of(AppUtil.getListOfFilesFromFolder(getContext(), file.getAbsolutePath(), new String[]{"png"},"edit"));
        } catch (Exception e) {
            AppUtil.logException(e);
        }
        return Optional.empty();
    }

    @Override
    public void onResume() {
        // Reloading on every resume picks up designs saved or changed while another screen was
        // shown.
        super.onResume();
        initialize();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtil.disposeSubscription(savedSub);
    }

    @Override
    public void onClick(int position, FileVO fileVO) {
        // Passes the design's name and its edit file path, not the PNG path.
        listener.openSavedFile(fileVO.getFileName(), fileVO.getEditFilePath());
    }

    @Override
    public void onUpload(int position, FileVO fileVO) {

    }

    @Override
    public void onDelete(int position, FileVO fileVO) {
        try {
            File imageFile = FileUtils.getFile(fileVO.getAbsolutePath());
            // The separate edit file is deleted only when a path is recorded for it; the PNG is
            // deleted after it and the list is then rescanned.
            if(StringUtils.isNotEmpty(fileVO.getEditFileAbsolutePath()))FileUtils.getFile(fileVO.getEditFileAbsolutePath()).delete();
            imageFile.delete();
            initialize();
        } catch (Exception exc) {
            AppUtil.logException(exc);
        }
    }

    @Override
    public void onDuplicate(int position, FileVO fileVO) {
        try {
            // Duplication is done by AppUtil; the rescan afterwards makes the copy appear in the
            // grid.
            AppUtil.duplicateSavedFile(fileVO);
            initialize();
        } catch (Exception exc) {
            AppUtil.logException(exc);
        }
    }
}
