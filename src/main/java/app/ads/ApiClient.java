/*
 * Builds one shared Retrofit instance on a single OkHttpClient and hands out ApiService
 * implementations from it. The base URL comes from the api.base.url system property, which is read
 * once when the class loads.
 */
package app.ads;

import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ApiClient {
    public static final String BASE_URL = System.getProperty("api.base.url", "http://203.0.113.10:7200/");

    private static final OkHttpClient httpClient;
    static {
        httpClient = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES).readTimeout(600L,  TimeUnit.SECONDS).writeTimeout(650L,  TimeUnit.SECONDS).build();
    }

    public static ApiService createApi() {
        return getRetrofit().create(ApiService.class);
    }

    private static Retrofit retrofit;
    /**
     * Created on the first call and reused after that. Retrofit's builder throws unless the base
     * URL's path ends in '/'.
     */
    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .build();
        }
        return retrofit;
    }
}
