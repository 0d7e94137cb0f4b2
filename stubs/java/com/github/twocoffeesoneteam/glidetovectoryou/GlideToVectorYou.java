package com.github.twocoffeesoneteam.glidetovectoryou;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for GlideToVectorYou (com.github.corouteam:GlideToVectorYou, served only by JitPack).
 * Only the members the app calls: init().with(context).load(uri, imageView) loads an SVG through
 * Glide, parsed and drawn by the served AndroidSVG (com.caverock:androidsvg-aar), as the library
 * does.
 */
public class GlideToVectorYou {

    /** The Glide instance whose registry has the SVG decoder (Glide is rebuilt after tearDown). */
    private static Glide registeredGlide;

    private Context context;

    private GlideToVectorYou() {
    }

    public static GlideToVectorYou init() {
        return new GlideToVectorYou();
    }

    public GlideToVectorYou with(Context context) {
        this.context = context;
        return this;
    }

    public void load(Uri uri, ImageView imageView) {
        registerSvg(context);
        // a PictureDrawable is drawn in software only
        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        Glide.with(context).as(PictureDrawable.class).load(uri).into(imageView);
    }

    private static synchronized void registerSvg(Context context) {
        Glide glide = Glide.get(context);
        if (registeredGlide != glide) {
            Registry registry = glide.getRegistry();
            registry.append(InputStream.class, SVG.class, new SvgDecoder())
                    .register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder());
            registeredGlide = glide;
        }
    }

    private static class SvgDecoder implements ResourceDecoder<InputStream, SVG> {
        @Override
        public boolean handles(@NonNull InputStream source, @NonNull Options options) {
            return true;
        }

        @Override
        public Resource<SVG> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
            try {
                return new SimpleResource<>(SVG.getFromInputStream(source));
            } catch (SVGParseException e) {
                throw new IOException("Cannot load SVG from stream", e);
            }
        }
    }

    private static class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
        @Override
        public Resource<PictureDrawable> transcode(@NonNull Resource<SVG> toTranscode, @NonNull Options options) {
            return new SimpleResource<>(new PictureDrawable(toTranscode.get().renderToPicture()));
        }
    }
}
