package com.evroza.postermaker.ui.view.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.ui.view.common.background.BgItemsListDialog;
import com.evroza.postermaker.ui.view.common.background.BgPackageListDialog;
import com.evroza.postermaker.ui.view.common.frames.FramesItemsListDialog;
import com.evroza.postermaker.ui.view.common.frames.FramesPackageListDialog;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J13: each editor picker, opened by the page through the bridge, lists what the sync wrote and
 * hands the chosen item (downloaded from the stand-in server where it is one) to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class PickersTest extends EditorTestBase {

    private static final String PACKAGE_LIST = "fragment_sticker_package";

    private void waitForPage(String handler) {
        waitFor(() -> pageCall() != null && pageCall().contains("(\"" + handler + "\""));
    }

    @Test
    public void stickerIsDownloadedAndHandedToThePage() {
        page.showStickers();
        StickerPackageListDialog packages = shown(fragment.getChildFragmentManager(), PACKAGE_LIST);
        tapItem(packages, R.id.stickerPackageRecycler, 1);   // badges
        StickerItemsListDialog items = shown(packages.getChildFragmentManager(), "fragment_sticker_item");
        tapItem(items, R.id.stickerPackageRecycler, 0);
        waitForPage("stickerselected");
        assertTrue(pageCall(), pageCall().contains("/files/sticker/1.png\""));
    }

    @Test
    public void premiumStickerStaysLockedForAnUnpaidUser() {
        page.showStickers();
        StickerPackageListDialog packages = shown(fragment.getChildFragmentManager(), PACKAGE_LIST);
        tapItem(packages, R.id.stickerPackageRecycler, 1);
        StickerItemsListDialog items = shown(packages.getChildFragmentManager(), "fragment_sticker_item");
        tapItem(items, R.id.stickerPackageRecycler, 1);   // badges/2.png, premium
        assertNotNull(shown(items.getChildFragmentManager(), "fragment_purchase"));
        assertNull(items.getChildFragmentManager().findFragmentByTag("fragment_stickerdownload"));
        assertNull(pageCall());
    }

    @Test
    public void backgroundFromItsPackageIsHandedToThePage() {
        page.showBg();
        BgPackageListDialog packages = shown(fragment.getChildFragmentManager(), "fragment_bg_package");
        tapItem(packages, R.id.bgPackageRecycler, 2);   // colors
        BgItemsListDialog items = shown(packages.getChildFragmentManager(), "fragment_bg_item");
        tapItem(items, R.id.stickerPackageRecycler, 0);
        waitForPage("backgroundselected");
        assertTrue(pageCall(), pageCall().contains(server.url("bg/colors/1.png")));
    }

    @Test
    public void frameAndCropShapeAreHandedToThePage() {
        page.showFrames();
        FragmentManager fm = fragment.getChildFragmentManager();
        FramesPackageListDialog packages = shown(fm, "fragment_frame_package");
        tapItem(packages, R.id.bgPackageRecycler, 1);   // simple
        FramesItemsListDialog items = shown(packages.getChildFragmentManager(), "fragment_frame_item");
        tapItem(items, R.id.stickerPackageRecycler, 0);
        waitForPage("frameselected");
        assertTrue(pageCall(), pageCall().contains(server.url("frames/simple/1.png")));

        page.showCrop();
        FramesPackageListDialog shapes = shown(fm, "fragment_frame_package");
        tapItem(shapes, R.id.bgPackageRecycler, 0);     // circle, shown directly
        waitForPage("cropselected");
        assertTrue(pageCall(), pageCall().contains(server.url("crop/circle.png")));
    }

    @Test
    public void downloadedFontIsUnzippedAndHandedToThePage() {
        page.showFontDownload();
        FontsListDialog fonts = shown(fragment.getChildFragmentManager(), "fragment_fonts");
        tapItem(fonts, R.id.stickerPackageRecycler, 0);   // DejaVu Sans
        waitForPage("fontsupdated");
        assertTrue(pageCall(), pageCall().contains("\"name\":\"DejaVuSans\""));
        assertTrue(new File(app.getFilesDir(), "fonts/DejaVuSans.ttf").isFile());
    }

    @Test
    public void textEffectIsHandedToThePage() {
        page.showTextEffects();
        TextEffectListDialog effects = shown(fragment.getChildFragmentManager(), "fragment_text_effect");
        tapItem(effects, R.id.stickerPackageRecycler, 0);
        waitForPage("texteffectselected");
        assertTrue(pageCall(), pageCall().contains("\"fill\":\"#FFB300\""));
    }

    @Test
    public void textureIsHandedToThePage() {
        page.showTextures();
        TexturesListDialog textures = shown(fragment.getChildFragmentManager(), "fragment_texture");
        tapItem(textures, R.id.stickerPackageRecycler, 0);
        waitForPage("textureselected");
        assertTrue(pageCall(), pageCall().contains("\"assets/texture/texture (1).png\""));
    }

    @Test
    public void audioIsDownloadedThenHandedToThePage() {
        page.selectAudio();
        AudioSelectDialog audio = shown(fragment.getChildFragmentManager(), "fragment_audio_select");
        RecyclerView list = audio.requireView().findViewById(R.id.audioListRecycler);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();   // not downloaded yet: nothing
        assertNull(pageCall());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.download).performClick();
        waitFor(() -> audio.getChildFragmentManager().findFragmentByTag("fragment_audiodownload") == null
                && list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.play).isShown());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitForPage("video_audioselected");
        assertTrue(pageCall(), pageCall().contains("/files/audio/beat.mp3\""));
        assertFalse(audio.isAdded());
    }
}
