// Stand-in for GlideToVectorYou's SVG module (not served by the registry): hands SVG decoding on to androidsvg
// (served); declared in the manifest as a Glide module, so Glide registers it when it starts.
package com.github.twocoffeesoneteam.glidetovectoryou;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.util.ByteBufferUtil;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.function.Function;

/** An SVG document becomes a PictureDrawable; any other image is left to Glide's own decoders. */
public final class SvgModule implements GlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .prepend(InputStream.class, SVG.class, new SvgDecoder<InputStream>(stream -> stream))
                .prepend(ByteBuffer.class, SVG.class, new SvgDecoder<ByteBuffer>(ByteBufferUtil::toStream));
    }

    private static final class SvgDecoder<T> implements ResourceDecoder<T, SVG> {
        private final Function<T, InputStream> toStream;

        SvgDecoder(Function<T, InputStream> toStream) {
            this.toStream = toStream;
        }

        /** An SVG document names its root element within its first bytes. */
        @Override
        public boolean handles(@NonNull T source, @NonNull Options options) throws IOException {
            byte[] head = new byte[1024];
            int read = toStream.apply(source).read(head);
            return read > 0 && new String(head, 0, read, StandardCharsets.UTF_8).contains("<svg");
        }

        @Nullable
        @Override
        public Resource<SVG> decode(@NonNull T source, int width, int height, @NonNull Options options) throws IOException {
            try {
                return new SimpleResource<>(SVG.getFromInputStream(toStream.apply(source)));
            } catch (SVGParseException e) {
                throw new IOException("Cannot decode the SVG document", e);
            }
        }
    }

    private static final class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
        @Nullable
        @Override
        public Resource<PictureDrawable> transcode(@NonNull Resource<SVG> toTranscode, @NonNull Options options) {
            return new SimpleResource<>(new PictureDrawable(toTranscode.get().renderToPicture()));
        }
    }
}
