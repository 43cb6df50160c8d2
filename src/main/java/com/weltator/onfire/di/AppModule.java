/*
 * Supplies the app's shared objects to Dagger, each as a singleton: the application, its
 * preferences file, an RxSharedPreferences wrapper whose keyed Preference objects back the stored
 * settings, a Gson with the app's custom adapters, the cookie store and the network stack. The
 * base URL, the OkHttpClient and the Gson flow into Retrofit, and Retrofit into ApiService. Every
 * Preference provider hangs off the one RxSharedPreferences, which is built from the one
 * SharedPreferences.
 */
package com.weltator.onfire.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.weltator.onfire.R;
import com.weltator.onfire.api.ApiService;
import com.weltator.onfire.api.PersistentCookieStore;
import com.weltator.onfire.api.interceptor.LoggingInterceptor;
import com.weltator.onfire.api.interceptor.SessionInterceptor;
import com.weltator.onfire.database.ArticleDatabase;
import com.weltator.onfire.deserializer.AdItemListDeserializer;
import com.weltator.onfire.deserializer.ApiResponseDeserializer;
import com.weltator.onfire.deserializer.ColoredTextListDeserializer;
import com.weltator.onfire.deserializer.ContentType;
import com.weltator.onfire.deserializer.ContentTypeAdapter;
import com.weltator.onfire.deserializer.CountDeserializer;
import com.weltator.onfire.deserializer.DateTypeAdapter;
import com.weltator.onfire.deserializer.DetailDeserializer;
import com.weltator.onfire.deserializer.HomeDataDeserializer;
import com.weltator.onfire.deserializer.ShopInfoDeserializer;
import com.weltator.onfire.model.AdItem;
import com.weltator.onfire.model.AwardsResponse;
import com.weltator.onfire.model.Channel;
import com.weltator.onfire.model.ColoredText;
import com.weltator.onfire.model.CountInfo;
import com.weltator.onfire.model.LaunchResponse;
import com.weltator.onfire.model.TaskResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * What the app component is built from. The server address is the resource base_url; the system
 * property onfire.server (for runs and tests on this machine) replaces it, and then also every
 * absolute URL that ApiService names.
 */
@Module
public class AppModule {
    /**
     * This is a JVM system property, not an Android resource. It has to be set in the running
     * process before the singletons that read it are built.
     */
    public static final String SERVER_PROPERTY = "onfire.server";

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides @Singleton
    HttpUrl provideBaseUrl() {
        // When the property is set, it wins over the resource. HttpUrl.parse gives null for text
        // that is not an http or https URL.
        return HttpUrl.parse(System.getProperty(SERVER_PROPERTY, application.getString(R.string.base_url)));
    }

    @Provides @Singleton
    Application provideApplication() {
        return application;
    }

    @Provides @Singleton
    SharedPreferences provideSharedPreferences(Application app) {
        // A single private file named onfire holds every Preference key provided below.
        return app.getSharedPreferences("onfire", Context.MODE_PRIVATE);
    }

    @Provides @Singleton
    RxSharedPreferences providePrefsHelper(SharedPreferences preferences) {
        // Wraps that same preferences object, so plain reads and Rx reads see the same values.
        return RxSharedPreferences.create(preferences);
    }

    @Provides @Singleton
    Gson provideGson() {
        // Adapters registered with a TypeToken match only that exact parameterized type; for
        // example, ArrayList<AdItem> matches, but a raw ArrayList or List<AdItem> does not.
        // DateTypeAdapter is given the pattern yyyy-MM-dd HH:mm:ss, which has no time zone.
        return new GsonBuilder()
                .registerTypeAdapter(ContentType.class, new ContentTypeAdapter())
                .registerTypeAdapter(Date.class, new DateTypeAdapter("yyyy-MM-dd HH:mm:ss"))
                .registerTypeAdapter(new TypeToken<ArrayList<AdItem>>() {}.getType(), new AdItemListDeserializer())
                .registerTypeAdapter(new TypeToken<ArrayList<ColoredText>>() {}.getType(), new ColoredTextListDeserializer())
                .registerTypeAdapter(LaunchResponse.class, new ApiResponseDeserializer())
                .registerTypeAdapter(CountInfo.class, new CountDeserializer())
                .registerTypeAdapter(Channel.class, new DetailDeserializer())
                .registerTypeAdapter(AwardsResponse.class, new HomeDataDeserializer())
                .registerTypeAdapter(TaskResponse.class, new ShopInfoDeserializer())
                .create();
    }

    @Provides @Singleton
    PersistentCookieStore provideCookieStore(Application app) {
        // Built once per component, with the application as its context.
        return new PersistentCookieStore(app);
    }

    @Provides @Singleton
    OkHttpClient provideOkHttpClient(Application app, SessionInterceptor session, LoggingInterceptor logging) {
        // Interceptors run in the order they are added: session, then logging, then the optional
        // host rewrite. The first two therefore see the request URL before any rewrite. Connecting
        // gives up after 15 seconds and reading after 20.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(session)
                .addInterceptor(logging);
        // The property is read once, when this singleton client is built. Setting it later does
        // not reroute a client that already exists.
        final String server = System.getProperty(SERVER_PROPERTY);
        if (server != null) {
            final HttpUrl local = HttpUrl.parse(server);
            // Only the scheme, host and port change; the path, query, headers and body stay. For
            // example, a property naming http, host h and port 8080 sends a request for /api/x on
            // any host to /api/x on h at 8080. If the property names no port, local.port() gives
            // the scheme's default, 80 for http.
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder()
                            .scheme(local.scheme()).host(local.host()).port(local.port()).build())
                    .build()));
        }
        return builder.build();
    }

    @Provides @Singleton
    Retrofit provideRetrofit(HttpUrl baseUrl, OkHttpClient client, Gson gson) {
        // Retrofit asks converters in the order they were added, so the scalars converter handles
        // String and primitive bodies first. The Gson converter accepts any type and therefore has
        // to stay last.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Provides @Singleton
    ApiService provideApiService(Retrofit retrofit) {
        // Creates a proxy whose methods turn ApiService's annotations into calls on this Retrofit.
        return retrofit.create(ApiService.class);
    }

    @Provides @Singleton
    ArticleDatabase provideDatabase() {
        return new ArticleDatabase(application);
    }

    @Provides @Singleton
    Preference<String> providePhpSessionId(RxSharedPreferences prefs) {
        // Each Preference provider from here on names one key in the onfire file. Only login_type
        // and schedule_cba give a default.
        return prefs.getString("PHPSESSID");
    }

    @Provides @Singleton
    Preference<String> provideServerId(RxSharedPreferences prefs) {
        return prefs.getString("SERVERID");
    }

    @Provides @Singleton
    public Preference<String> provideLoginType(RxSharedPreferences prefs) {
        // An unset login_type reads as the empty string rather than null.
        return prefs.getString("login_type", "");
    }

    @Provides @Singleton
    Preference<String> provideOauthData(RxSharedPreferences prefs) {
        return prefs.getString("oauth_data");
    }

    @Provides @Singleton
    Preference<String> provideMyselfData(RxSharedPreferences prefs) {
        return prefs.getString("myself_data");
    }

    @Provides @Singleton
    Preference<String> provideHasVoice(RxSharedPreferences prefs) {
        return prefs.getString("has_voice");
    }

    @Provides @Singleton
    Preference<String> provideUnreadReplyCount(RxSharedPreferences prefs) {
        return prefs.getString("unread_reply_count");
    }

    @Provides @Singleton
    Preference<String> provideLaunchImageData(RxSharedPreferences prefs) {
        return prefs.getString("launch_image_data");
    }

    @Provides @Singleton
    Preference<String> provideUserBgFileName(RxSharedPreferences prefs) {
        return prefs.getString("user_bg_file_name");
    }

    @Provides @Singleton
    Preference<String> provideNewsColumnsData(RxSharedPreferences prefs) {
        return prefs.getString("news_columns_data");
    }

    @Provides @Singleton
    Preference<String> provideRumorColumnsData(RxSharedPreferences prefs) {
        return prefs.getString("rumor_columns_data");
    }

    @Provides @Singleton
    Preference<String> provideCircleTab(RxSharedPreferences prefs) {
        return prefs.getString("circle_tab");
    }

    @Provides @Singleton
    Preference<String> provideRongToken(RxSharedPreferences prefs) {
        return prefs.getString("rong_token");
    }

    @Provides @Singleton
    Preference<Boolean> provideCba(RxSharedPreferences prefs) {
        // Reads as false until something stores a value.
        return prefs.getBoolean("schedule_cba", false);
    }

    @Provides @Singleton
    Preference<String> provideChargeItems(RxSharedPreferences prefs) {
        return prefs.getString("charge_items");
    }

    @Provides @Singleton
    Preference<String> provideChargeIntro(RxSharedPreferences prefs) {
        return prefs.getString("charge_intro");
    }

    @Provides @Singleton
    Preference<String> provideSetting(RxSharedPreferences prefs) {
        return prefs.getString("setting");
    }

    @Provides @Singleton
    Preference<String> provideRongUserId(RxSharedPreferences prefs) {
        return prefs.getString("rong_user_id");
    }

    @Provides @Singleton
    Preference<String> provideEditTextPlaceHolder(RxSharedPreferences prefs) {
        return prefs.getString("edit_text_place_holder");
    }

    @Provides @Singleton
    Preference<String> provideGetuiId(RxSharedPreferences prefs) {
        // Holds the push client id. PushIdReporter keeps its pending flag under a separate key,
        // getui_id_pending.
        return prefs.getString("getui_id");
    }
}
