/*
 * Lists aspect-ratio choices as a free-size item at position 0, followed by seven fixed ratios at
 * positions 1 to 7. Selection lives in adapter fields: selectedRatio (null means free size),
 * lastSelectedView and lastSelectedFreeView. Because of these fields, a click can unhighlight the
 * previous choice directly, without rebinding the list. Fixed-ratio clicks go through
 * ViewHolder.onClick and free-size clicks through a handler set in onBindViewHolder. Both report
 * to the OnNewSelectedListener set through setListener.
 */
package com.evroza.postermaker.ui.view.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.util.AppUtil;

import java.util.Arrays;
import java.util.List;

public class AspectRatioPreviewAdapter extends RecyclerView.Adapter<AspectRatioPreviewAdapter.ViewHolder> {
    private List<AspectRatio> ratios;
    /**
     * Null means the free-size option is the current choice, which is also the initial state.
     */
    private AspectRatio selectedRatio;
    private boolean isFreeSizeSelected;
    /**
     * The highlighted fixed-ratio view, kept so the next click can clear it; it is dropped when a
     * recycled holder is rebound to another ratio.
     */
    private AspectRatioPreviewView lastSelectedView;
    private ImageView lastSelectedFreeView;
    private  OnNewSelectedListener listener;
    Context context;

    public AspectRatioPreviewAdapter(Context context) {
        this.context = context;
        // List order fixes the adapter positions: 1:1 sits at position 1 and 3:1 at position 7.
        ratios = Arrays.asList(new AspectRatio(1, 1),
                new AspectRatio(2, 3),
                new AspectRatio(3, 4),
                new AspectRatio(4, 5),
                new AspectRatio(16, 9),
                new AspectRatio(5, 7),
                new AspectRatio(3, 1));
        selectedRatio = null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 inflates the fixed-ratio layout, and type 1 the free-size layout.
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType == 0 ? R.layout.item_aspect_ratio : R.layout.item_aspect_ratio_free, parent, false);
        return new ViewHolder(v);
    }

    // The first item is the free-size option, the rest are fixed ratios
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            if (holder.getItemViewType() == 0) {
                // Offset by one for the free item at position 0; for example, position 5 binds
                // ratios[4], which is 16:9.
                AspectRatio ratio = ratios.get(position - 1);
                holder.ratioView.setAspectRatio(ratio);

                // Compared with equals, so the highlight follows the ratio value rather than the
                // holder instance that was clicked.
                if (ratio.equals(selectedRatio)) {
                    lastSelectedView = holder.ratioView;
                    holder.ratioView.setSelected(true);
                } else {
                    holder.ratioView.setSelected(false);
                    if (lastSelectedView == holder.ratioView) {
                        lastSelectedView = null;
                    }
                }
            } else {
                // The free-size item is highlighted on bind only while no fixed ratio is
                // chosen.
                if (selectedRatio == null) {
                    lastSelectedFreeView = holder.ratioViewFreeImage;
                    lastSelectedFreeView.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));
                }
                // Selecting free size highlights its icon in the accent colour, clears any
                // fixed-ratio highlight and resets selectedRatio to null.
                holder.itemView.setOnClickListener(v -> {
                    try {
                        listener.onFreeAspect();
                        lastSelectedFreeView = holder.ratioViewFreeImage;

                        lastSelectedFreeView.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));
                        isFreeSizeSelected = true;
                        if (lastSelectedView != null) {
                            lastSelectedView.setSelected(false);
                            lastSelectedView = null;
                        }
                        selectedRatio = null;
                    } catch (Exception e) {
                        AppUtil.logException(e);
                    }
                });
            }
        } catch (Exception e) {
            AppUtil.logException(e);
        }
    }

    @Override
    public int getItemCount() {
        // One extra item for the free-size option ahead of the fixed ratios.
        return ratios.size() + 1;
    }

    public void setListener(OnNewSelectedListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AspectRatioPreviewView ratioView;
        private ImageView ratioViewFreeImage;
        private View ratioViewFree;

        public ViewHolder(View itemView) {
            super(itemView);
            ratioView = itemView.findViewById(R.id.aspect_ratio_preview);
            // The holder's kind is detected by which view its layout contains: only the fixed
            // layout has aspect_ratio_preview.
            if (ratioView != null)
                ratioView.setOnClickListener(this);
            else
                ratioViewFreeImage = itemView.findViewById(R.id.cropImageIcon);
        }

        @Override
        public void onClick(View v) {
            try {
                isFreeSizeSelected = false;
                // Clicking the already-highlighted view only re-syncs selectedRatio and does not
                // notify the listener.
                if (lastSelectedView == ratioView) {
                    selectedRatio = ratioView.getRatio();
                    return;
                }

                // A ratio equal to the current choice is ignored, so repeated taps do not fire the
                // callback again.
                if (ratioView.getRatio().equals(selectedRatio)) {
                    return;
                }

                if (lastSelectedView != null) {
                    lastSelectedView.setSelected(false);
                }

                if (lastSelectedFreeView != null) {
                    // The free-size icon is reset to white so that only the new fixed ratio
                    // appears selected.
                    lastSelectedFreeView.setColorFilter(ContextCompat.getColor(context
                            , R.color.white));
                }

                ratioView.setSelected(true);

                selectedRatio = ratioView.getRatio();
                lastSelectedView = ratioView;

                // The callback fires only after selectedRatio and lastSelectedView are updated, so
                // the listener sees consistent state.
                if (listener != null)
                    listener.onNewAspectRatioSelected(selectedRatio);
            } catch (Exception e) {
                AppUtil.logException(e);
            }
        }
    }

    public interface OnNewSelectedListener {
        void onNewAspectRatioSelected(AspectRatio aspectRatio);
        void onFreeAspect();
    }
}
