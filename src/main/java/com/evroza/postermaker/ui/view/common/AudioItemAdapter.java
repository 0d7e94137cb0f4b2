/*
 * Lists audio items in a RecyclerView, each row showing a display name and one action icon chosen
 * by whether the audio file is on disk. Each bind resolves the name and the local file, then
 * resets every icon. It then shows play or pause for a file that exists, with pause for the row
 * equal to currentPlayingItem, or download for a missing one. Taps go to the AudioItemListener
 * with the row position and either a file path or, for download, the item URL. The owner sets the
 * playing row through setCurrentPlayingItem.
 */
package com.evroza.postermaker.ui.view.common;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.data.model.AudioItem;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.io.File;
import java.util.List;

import org.apache.commons.io.FileUtils;

import org.apache.commons.lang3.StringUtils;

public class AudioItemAdapter extends RecyclerView.Adapter<AudioItemAdapter.HomeMenuHolder> {
    Context context;
    List<AudioItem> audioItems ;
    AudioItemListener listener;
    /**
     * -1 means no item is playing; it is compared with the bound position to pick play or pause.
     */
    int currentPlayingItem=-1;
    PreferenceManager preferenceManager;
    public AudioItemAdapter(Context context,   List<AudioItem> audioItems, AudioItemListener listener) {
        this.context = context;
        this.listener=listener;
        this.audioItems = audioItems ;
        preferenceManager=new PreferenceManager(context);

    }

    @Override
    public HomeMenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_select_item, parent, false);
        return new HomeMenuHolder(view);
    }


    @Override
    public int getItemCount() {
        return audioItems.size() ;
    }

    @Override
    public void onBindViewHolder( HomeMenuHolder holder, int position) {
        try {
            AudioItem item=audioItems.get(position);
            String name=item.getName();
            // The last URL segment is taken as the file name, e.g. a URL ending in /audio/song.mp3
            // gives song.mp3. It serves both as the fallback display name and as the local file
            // name.
            String urlParts[] = item.getUrl().split("/");
            String fileNameWithExtension =urlParts[urlParts.length-1];
            // Name fallback order: the item's own name, then a title looked up from its name
            // reference (defaulting to the file name), then the bare file name.
            if (StringUtils.isEmpty(name)) {
                if(StringUtils.isEmpty(item.getNameReference())){
                    name=fileNameWithExtension;
                }else{
                    name= AppUtil.getTitleFromId(context,item.getNameReference(),fileNameWithExtension);
                }
            }
            holder.name.setText(name);
            // Holders are reused across rows, so every icon is hidden before the right one is
            // shown again.
            hideAllIcons(holder);
            File destPath;
            // Offline items treat their URL as a local path. Other items are looked for in the
            // same audio folder the download dialog passes as its destination.
            if(item.isOffline()){
                destPath=new File(item.getUrl());
            }else {
                destPath = FileUtils.getFile(AppUtil.getAudioDestFolder(context),fileNameWithExtension);
            }
            File finalDestPath=destPath;
            holder.itemView.setOnClickListener(v->{
                // Selecting a row does nothing until the file exists.
                if(finalDestPath.exists()){
                    listener.onAudioSelected(position,finalDestPath.getAbsolutePath());
                }
            });
            holder.playView.setOnClickListener(v->{
                        listener.onAudioPlay(position,finalDestPath.getPath());
            });
            holder.pauseView.setOnClickListener(v->{
                                listener.onAudioPause(position,finalDestPath.getPath());
            });
            if(destPath.exists()){
                if(currentPlayingItem==position){
                    holder.pauseView.setVisibility(View.VISIBLE);
                    holder.playView.setVisibility(View.GONE);
                }else{
                    holder.playView.setVisibility(View.VISIBLE);
                    holder.pauseView.setVisibility(View.GONE);
                }
            }else{
                // Download is offered with the remote URL, not the local path.
                holder.downloadView.setVisibility(View.VISIBLE);
                holder.downloadView.setOnClickListener(v->{
                    listener.onAudioDownload(position,item.getUrl());
                });
            }

        }catch (Exception e){
            // Any error while binding, such as a null URL, leaves the row without icons or listeners.
            Log.e("Audio","Error in adapter",e);
            hideAllIcons(holder);
            holder.itemView.setOnClickListener(null);
            holder.playView.setOnClickListener(null);
            holder.pauseView.setOnClickListener(null);
            holder.downloadView.setOnClickListener(null);
        }
    }
    private void hideAllIcons( HomeMenuHolder holder){
        holder.pauseView.setVisibility(View.GONE);
        holder.playView.setVisibility(View.GONE);
        holder.progressView.setVisibility(View.GONE);
        holder.downloadView.setVisibility(View.GONE);
    }

    /**
     * Looks up the row's views once per inflated layout, so each bind reuses them.
     */
    public class HomeMenuHolder extends RecyclerView.ViewHolder {
        TextView name;
        ProgressBar progressView;
        View playView;
        View pauseView;
        View downloadView;
        public HomeMenuHolder(View view) {
            super(view);
            playView=view.findViewById(R.id.play);
            pauseView=view.findViewById(R.id.pause);
            progressView=(ProgressBar)view.findViewById(R.id.downloadProgress);
            downloadView=view.findViewById(R.id.download);
            name=(TextView)view.findViewById(R.id.name);
        }

    }

    /**
     * This only stores the index. The owner must refresh the rows, e.g. with notifyDataSetChanged,
     * before the play and pause icons switch.
     */
    public void setCurrentPlayingItem(int currentPlayingItem) {
        this.currentPlayingItem=currentPlayingItem;
    }


    /**
     * Positions are those captured at bind time. onAudioSelected receives an absolute path, play
     * and pause get the path as built (for offline items the raw URL), and download gets the
     * remote URL.
     */
    public interface AudioItemListener
    {
        public void onAudioSelected(int position, String audioFile);
        public void onAudioPlay(int position,String audioFile);
        public void onAudioPause(int position, String audioFile);
        public void onAudioDownload(int position, String audioFile);
    }
}
