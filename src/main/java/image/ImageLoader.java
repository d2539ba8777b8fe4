package image;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;

import network.ApiClientBuilder;
import okhttp3.Call;

/**
 * The app's entry to Glide. Pictures are fetched with the app's own OkHttp client, so a picture's
 * URL goes to the server setting as every API call does.
 */
public abstract class ImageLoader {

    private static Glide registeredGlide;
    private static Call.Factory registeredClient;

    public static RequestManager with(Context context) {
        useAppClient(context);
        return Glide.with(context);
    }

    public static RequestManager with(View view) {
        useAppClient(view.getContext());
        return Glide.with(view);
    }

    /** Registers the client with Glide once, and again when Glide or the client is a new one. */
    private static synchronized void useAppClient(Context context) {
        Glide glide = Glide.get(context);
        Call.Factory client = ApiClientBuilder.build(context).callFactory();
        if (glide != registeredGlide || client != registeredClient) {
            glide.getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
            registeredGlide = glide;
            registeredClient = client;
        }
    }
}
