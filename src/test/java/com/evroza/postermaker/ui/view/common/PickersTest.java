/*
 * Drives each editor picker the way the page does: a bridge call opens a dialog on the editor, and
 * taps choose a package and then an item in dialogs nested as children of the package dialog. Each
 * test then reads the call the app made back to the page through editor.pageCall. The rule syncs
 * app data before each test, and openEditor builds a new design, so no earlier page call carries
 * over. Stickers, fonts and audio must reach the page as local files, textures as asset paths, and
 * backgrounds, frames and crop shapes as server URLs.
 */
package com.evroza.postermaker.ui.view.common;

import static com.evroza.postermaker.TestApp.await;
import static com.evroza.postermaker.TestApp.find;
import static com.evroza.postermaker.TestApp.shown;
import static com.evroza.postermaker.TestApp.tap;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.evroza.postermaker.R;
import com.evroza.postermaker.TestApp;
import com.evroza.postermaker.ui.view.common.background.BgItemsListDialog;
import com.evroza.postermaker.ui.view.common.background.BgPackageListDialog;
import com.evroza.postermaker.ui.view.common.frames.FramesItemsListDialog;
import com.evroza.postermaker.ui.view.common.frames.FramesPackageListDialog;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each editor picker, opened by the page through the bridge, lists what the sync wrote and
 * hands the chosen item (downloaded from the stand-in server where it is one) to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /**
     * The package and item positions tapped below follow the order of the synced data, so changing
     * that data moves which item each tap picks.
     */
    @Rule
    public final TestApp content = TestApp.synced();
    /**
     * openEditor replaces this before every test, so dialogs left open by one test never reach the
     * next.
     */
    private EditorPage editor;

    @Before
    public void openEditor() {
        editor = EditorPage.newDesign();
    }

    /** The page opens the stickers; the badges package's items. */
    private StickerItemsListDialog badges() {
        // The item dialog opens in the package dialog's child fragment manager, not the editor's,
        // so it is looked up there after tapping package position 1.
        editor.bridge.showStickers();
        StickerPackageListDialog packages = editor.dialog("fragment_sticker_package");
        tap(find(packages, R.id.stickerPackageRecycler), 1);
        return shown(packages.getChildFragmentManager(), "fragment_sticker_item");
    }

    @Test
    public void stickerIsDownloadedAndHandedToThePage() {
        // The item list reuses the stickerPackageRecycler id. The expected text ends in a quote,
        // so the page must get a local path ending the JSON string, not the remote URL.
        tap(find(badges(), R.id.stickerPackageRecycler), 0);
        assertThat(editor.pageCall("stickerselected"), containsString("/files/sticker/1.png\""));
    }

    @Test
    public void premiumStickerStaysLockedForAnUnpaidUser() {
        StickerItemsListDialog items = badges();
        // Tapping a premium item must open the purchase dialog instead: no download dialog is
        // added and pageCall() stays null.
        tap(find(items, R.id.stickerPackageRecycler), 1);   // badges/2.png, premium
        assertNotNull(shown(items.getChildFragmentManager(), "fragment_purchase"));
        assertNull(items.getChildFragmentManager().findFragmentByTag("fragment_stickerdownload"));
        assertNull(editor.pageCall());
    }

    @Test
    public void backgroundFromItsPackageIsHandedToThePage() {
        editor.bridge.showBg();
        BgPackageListDialog packages = editor.dialog("fragment_bg_package");
        tap(find(packages, R.id.bgPackageRecycler), 2);   // colors
        BgItemsListDialog items = shown(packages.getChildFragmentManager(), "fragment_bg_item");
        tap(find(items, R.id.stickerPackageRecycler), 0);
        // The expected URL is built with content.server.url, so the check holds whatever host and
        // port the server is bound to.
        assertThat(editor.pageCall("backgroundselected"), containsString(content.server.url("bg/colors/1.png")));
    }

    @Test
    public void frameAndCropShapeAreHandedToThePage() {
        editor.bridge.showFrames();
        FramesPackageListDialog packages = editor.dialog("fragment_frame_package");
        tap(find(packages, R.id.bgPackageRecycler), 1);   // simple
        FramesItemsListDialog items = shown(packages.getChildFragmentManager(), "fragment_frame_item");
        tap(find(items, R.id.stickerPackageRecycler), 0);
        assertThat(editor.pageCall("frameselected"), containsString(content.server.url("frames/simple/1.png")));

        // The crop picker reuses the frame package dialog and its tag; the circle shape at
        // position 0 has no item list and goes to the page on the package tap alone.
        editor.bridge.showCrop();
        FramesPackageListDialog shapes = editor.dialog("fragment_frame_package");
        tap(find(shapes, R.id.bgPackageRecycler), 0);     // circle, shown directly
        assertThat(editor.pageCall("cropselected"), containsString(content.server.url("crop/circle.png")));
    }

    @Test
    public void downloadedFontIsUnzippedAndHandedToThePage() {
        editor.bridge.showFontDownload();
        tap(find(editor.dialog("fragment_fonts"), R.id.stickerPackageRecycler), 0);   // DejaVu Sans
        assertThat(editor.pageCall("fontsupdated"), containsString("\"name\":\"DejaVuSans\""));
        // The file check shows the downloaded font was unpacked under the app's files dir, not
        // only named in the page call.
        assertTrue(new File(content.app.getFilesDir(), "fonts/DejaVuSans.ttf").isFile());
    }

    @Test
    public void textEffectIsHandedToThePage() {
        editor.bridge.showTextEffects();
        tap(find(editor.dialog("fragment_text_effect"), R.id.stickerPackageRecycler), 0);
        assertThat(editor.pageCall("texteffectselected"), containsString("\"fill\":\"#FFB300\""));
    }

    @Test
    public void textureIsHandedToThePage() {
        editor.bridge.showTextures();
        tap(find(editor.dialog("fragment_texture"), R.id.stickerPackageRecycler), 0);
        // The texture is handed over as an assets path, so no download step is involved.
        assertThat(editor.pageCall("textureselected"), containsString("\"assets/texture/texture (1).png\""));
    }

    @Test
    public void audioIsDownloadedThenHandedToThePage() {
        editor.bridge.selectAudio();
        AudioSelectDialog audio = editor.dialog("fragment_audio_select");
        RecyclerView list = find(audio, R.id.audioListRecycler);
        // A row that is not yet downloaded sends nothing when tapped; only its download button
        // acts.
        tap(list, 0);   // not downloaded yet: nothing
        assertNull(editor.pageCall());
        // The click goes to the row's download button, because tap only hits the row itself.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.download).performClick();
        // The view holder is checked for null again because the list can rebind after the
        // download; the row is ready once the download dialog is gone and its play button shows.
        await(() -> audio.getChildFragmentManager().findFragmentByTag("fragment_audiodownload") == null
                && list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.play).isShown());
        tap(list, 0);
        assertThat(editor.pageCall("video_audioselected"), containsString("/files/audio/beat.mp3\""));
        // Choosing the audio also closes the audio dialog.
        assertFalse(audio.isAdded());
    }
}
