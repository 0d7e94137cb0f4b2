/*
 * Shows a full-screen dialog with a two-column grid of bundled texture images and passes the
 * chosen texture to the hosting activity. The list of texture paths is built in code and fed to a
 * TextureItemAdapter. Each tap dismisses the dialog and then calls the activity's TextureListener
 * with the position and path.
 */
package com.evroza.postermaker.ui.view.common;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.util.AppUtil;
import com.evroza.postermaker.util.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class TexturesListDialog extends DialogFragment {


    private RecyclerView stickerRecycler;
    private TextureItemAdapter.TextureListener textureListener;

    public TexturesListDialog() {
    }


    public static void showDialog(FragmentManager fragmentManager) {
        try {

            // Drops any earlier instance under the same tag before showing, so only one texture
            // dialog exists. Any exception is logged, not thrown.
            Fragment prev = fragmentManager.findFragmentByTag("fragment_texture");
            if (prev != null) {
                fragmentManager.beginTransaction().remove(prev).commit();
            }

            TexturesListDialog fragment = new TexturesListDialog();
            fragment.show(fragmentManager, "fragment_texture");
        } catch (Exception ex) {
            Log.e("IllegalStateException", "Exception", ex);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try{
            // The host must implement TextureItemAdapter.TextureListener; otherwise attaching
            // throws a ClassCastException that names the context.
            textureListener = (TextureItemAdapter.TextureListener) context;
        }catch (ClassCastException e){
            throw new ClassCastException(context.toString()
                    + " must implement TextureListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

            PreferenceManager preferenceManager = new PreferenceManager(getContext());
            View rootView = inflater.inflate(R.layout.fragment_textures_list_dialog, container, false);

            stickerRecycler = rootView.findViewById(R.id.stickerPackageRecycler);

            // Builds 151 paths: a .png for each index from 1 to 96, plus a .jpg for indexes 1 to
            // 55. These are interleaved, so the list starts texture (1).png, texture (1).jpg,
            // texture (2).png, and holds only .png entries from texture (56).png to texture
            // (96).png.
            List<String> textures = new ArrayList<>();

            for (int i= 1; i<= 96; i++) {
                textures.add("assets/texture/texture ("+i+").png");
                if(i <= 55)
                    textures.add("assets/texture/texture ("+i+").jpg");

            }

            // The reported position indexes this interleaved list, not the file number. For
            // example, position 1 is texture (1).jpg and position 2 is texture (2).png.
            stickerRecycler.setAdapter(new TextureItemAdapter(getContext(), textures, (position, texture)->{
                try {
                    // Dismisses before notifying the activity; an exception from either step is
                    // logged.
                    dismiss();
                    textureListener.onTextureSelected(position, texture);
                }catch (Exception e){AppUtil.logException(e);}
            }));
            stickerRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));



            rootView.findViewById(R.id.backButton).setOnClickListener(e1-> dismiss());
            return rootView;
    }



    @Override
    public void onResume() {
        super.onResume();
        // Forces the dialog window to full width on every resume.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }



}
