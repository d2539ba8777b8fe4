package network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;

import app.support.PreferenceStore;
import app.support.StringUtils;

import kr.calnenix.youyoungmaterial2.R;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The one Retrofit client of the app. Its server is the string resource server_url; every request,
 * including those made with an absolute URL of another host, goes to that server with its path and
 * query kept, and carries the stored ACCESS_TOKEN in the Authorization header.
 */
public class ApiClientBuilder {

    private static final String HEADER_AUTHORIZATION = "Authorization";
    private static final String PREF_ACCESS_TOKEN = "ACCESS_TOKEN";

    private static Context cachedContext;
    private static String cachedBaseUrl;
    private static Retrofit cachedRetrofit;

    /**
     * The client is built once per application context and server address and then reused.
     * Callbacks run on the main thread.
     */
    public static synchronized Retrofit build(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String baseUrl = appContext.getString(R.string.server_url).trim();
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }

        if (cachedRetrofit == null || cachedContext != appContext || !baseUrl.equals(cachedBaseUrl)) {
            HttpUrl server = HttpUrl.get(baseUrl);

            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new ServerInterceptor(appContext, server))
                    .build();

            Executor mainThread = new Executor() {
                @Override
                public void execute(Runnable command) {
                    new Handler(Looper.getMainLooper()).post(command);
                }
            };

            // Scalars first, so Call<String> gets the body as plain text; everything else is Gson.
            cachedRetrofit = new Retrofit.Builder()
                    .baseUrl(server)
                    .client(client)
                    .callbackExecutor(mainThread)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            cachedContext = appContext;
            cachedBaseUrl = baseUrl;
        }
        return cachedRetrofit;
    }

    private static class ServerInterceptor implements Interceptor {
        private final Context context;
        private final HttpUrl server;

        ServerInterceptor(Context context, HttpUrl server) {
            this.context = context;
            this.server = server;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            // Only scheme, host and port change: path and query stay as the call made them.
            HttpUrl url = request.url().newBuilder()
                    .scheme(server.scheme())
                    .host(server.host())
                    .port(server.port())
                    .build();

            Request.Builder builder = request.newBuilder().url(url);

            // Read on every request, so a login or logout takes effect at once.
            String token = new PreferenceStore(context).getValue(PREF_ACCESS_TOKEN, "");
            if (!StringUtils.isEmpty(token)) {
                builder.header(HEADER_AUTHORIZATION, token);
            }
            return chain.proceed(builder.build());
        }
    }
}
