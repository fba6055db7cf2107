/*
 * RoboSpice service that runs Retrofit requests against the URL from
 * FutbolistoRequests.getBaseUrl(). One Gson converter per service instance serves both the REST
 * adapter and the cache persister, so cached and fresh responses are mapped the same way. Each
 * adapter builder also gets the static ApiHeaders interceptor and a log level tied to the debug
 * flag.
 */
package es.brararex.base.api.services;

import android.app.Application;

import com.google.gson.Gson;
import com.octo.android.robospice.persistence.CacheManager;
import com.octo.android.robospice.persistence.exception.CacheCreationException;
import com.octo.android.robospice.persistence.retrofit.RetrofitObjectPersisterFactory;
import com.octo.android.robospice.retrofit.RetrofitSpiceService;

import es.brararex.elfutbolisto.BuildConfig;
import es.brararex.elfutbolisto.FutbolistoRequests;

import java.io.File;

import retrofit.RestAdapter;
import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;

public class BrararexRetrofitSpiceService extends RetrofitSpiceService {

    /**
     * Static, so every service instance and every adapter it builds attaches this same
     * interceptor.
     */
    public static ApiHeaders apiHeaders = new ApiHeaders();
    /**
     * Set once in the constructor and then handed out by createConverter, createCacheManager and
     * createRestAdapterBuilder, so all three share one instance.
     */
    private Converter converter;

    public BrararexRetrofitSpiceService(){

        converter = new GsonConverter(new Gson());
    }

    @Override
    protected Converter createConverter() {
        return converter;
    }

    @Override
    public void onCreate() {

        super.onCreate();
    }

    @Override
    public CacheManager createCacheManager(Application application) throws CacheCreationException {

        CacheManager cacheManager = new CacheManager();
        RetrofitObjectPersisterFactory jsonObjectPersisterFactory =
                new RetrofitObjectPersisterFactory(application, converter, getCacheFolder());
        // This is the only persister registered, so every cached result is written and read
        // through the shared Gson converter.
        cacheManager.addPersister(jsonObjectPersisterFactory);

        return cacheManager;
    }

    @Override
    protected String getServerUrl() {

        return FutbolistoRequests.getBaseUrl();
    }

    @Override
    protected RestAdapter.Builder createRestAdapterBuilder() {

        RestAdapter.Builder builder = super.createRestAdapterBuilder();
        builder.setConverter(converter);
        // FULL logs the headers and bodies of every request and response, tokens included, so
        // only a debug build logs them.
        builder.setLogLevel(BuildConfig.DEBUG ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE);
        builder.setRequestInterceptor(apiHeaders);


        return builder;
    }

    public File getCacheFolder() {
        return null;
    }

}
