package app.loader;

import android.content.Context;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import app.crypto2.EncodedText;
import app.crypto2.StringDecryptor;
import app.drawable.DrawableLoader;
import app.drawable.ResourceLoader;
import app.remote.RemoteSource;
import net.ralmero.ConnectionFactory;
import net.ralmero.PinningException;
import app.token.Token;
import lib.text.cipher.CharCipher;

/**
 * Persistently loads and stores resources on disk.
 */
public final class DiskCache {

    public static char keyA = '\ub81a';

    public static char keyB = '\uc297';

    public static char keyC = '\u1588';

    public static char keyD = '\ub332';

    /** Cache of resources stored in memory. */
    public final LruCache<String, Object> memoryCache = new LruCache<>(4 * 1024 * 1024);

    /**
     * Returns singleton instance.
     *
     * @return singleton instance
     */
    public static DiskCache getInstance() {
        return INSTANCE;
    }

    public static final DiskCache INSTANCE = new DiskCache();

    /**
     * Returns the name under which a resource is stored in the cache.
     *
     * @param model container of the location where the resource can be resolved
     * @return the name under which the resource is stored
     */
    public static String buildCacheName(ModelLoader<?, ?, ?, ?> model) {
        DrawableRequest request = (DrawableRequest) model;
        return decodeName("").intern()
                + ((StringDecryptor) request.getDataType()).getLabel()
                + decodeName("").intern()
                + ((Token) request.getModel()).getDigest();
    }

    /**
     * Tries to load a resource from disk cache.
     *
     * @param context android context
     * @param model   container of the location where the resource can be resolved
     * @param <ObjRes> resource type
     * @return cached resource or null if the resource file could not be decoded
     * @throws CacheException if the resource file is missing or the cached object has another type
     */
    public final <ObjRes> ObjRes getCached(Context context, ModelLoader<?, ?, ? extends ResourceLoader<ObjRes>, ObjRes> model) throws CacheException {
        ensureCached(context, model);
        synchronized (memoryCache) {
            Object image = memoryCache.get(buildCacheName(model));
            if (image == null) return null;
            // Make sure the cached object is of the type the decoder produces.
            DrawableLoader decoder = (DrawableLoader) ((DrawableRequest) model).getDecoder();
            if (!decoder.getValueType().isAssignableFrom(image.getClass()))
                throw new CacheException(decodeName("").intern());
            return (ObjRes) image;
        }
    }

    /**
     * Removes the cache files that the filter selects for the given type and cache names.
     *
     * @param context android context
     * @param type type of data registrar
     * @param models containers of the locations where the resources can be resolved
     * @param <Type> type of data registrar
     */
    public final <Type extends EncodedText> void removeStale(Context context, Type type, Collection<ModelLoader<Type, ?, ?, ?>> models) {
        List<String> cacheNames = new ArrayList<>(models.size());
        for (ModelLoader<Type, ?, ?, ?> model : models)
            cacheNames.add(buildCacheName(model));
        CacheFileFilter fnf = new CacheFileFilter(type, cacheNames);
        File[] allFiles = context.getCacheDir().listFiles(fnf);
        if (allFiles != null) for (File file : allFiles) {
            memoryCache.remove(file.getName());
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }

    /**
     * Downloads a resource to be stored in the disk cache.
     *
     * @param context android context
     * @param model containers of the location where the resource can be resolved
     * @return true if the resource was downloaded to disk, false if its file already existed
     */
    public final boolean downloadTo(Context context, ModelLoader<?, ?, ?, ?> model) throws CacheException {
        boolean exists;
        File file = new File(context.getCacheDir(), buildCacheName(model));
        if (file.isFile())
        {
            exists = file.exists();
        }
        else
        {
            exists = false;
        }
        if (!exists)
        {
            DrawableRequest request = (DrawableRequest) model;
            Token token = (Token) request.getModel();
            RemoteSource source = (RemoteSource) token.openSession();
            InputStream data;
            try
            {
                new ConnectionFactory();
                URL url = new URL(source.endpoint.getUrl());
                HttpsURLConnection conn = ConnectionFactory.open(url);
                conn.setUseCaches(false);
                for (Map.Entry<String, String> header : source.endpoint.getHeaders().entrySet())
                    conn.setRequestProperty(header.getKey(), header.getValue());
                int responseCode = conn.getResponseCode();
                if (responseCode < 200 || responseCode >= 300)
                    throw new CacheException(RemoteSource.decodeText((short) 0, (byte) -27, 1857807193, -717264224, 7).intern() + responseCode);
                data = conn.getInputStream();
            }
            catch (IOException | PinningException e)
            {
                throw new CacheException(e.getMessage());
            }
            FileOutputStream out = null;
            try
            {
                if (!file.createNewFile())
                    throw new IOException(decodeName("").intern());
                out = new FileOutputStream(file);
                byte[] block = new byte[8 * 1024];
                while (true)
                {
                    int ofs = data.read(block);
                    if (ofs == -1) break;
                    out.write(block, 0, ofs);
                }
            }
            catch (IOException e) {
                if (out != null)
                    //noinspection ResultOfMethodCallIgnored
                    file.delete();
                throw new CacheException(e.getMessage());
            }
            finally {
                try {
                    data.close();
                }
                catch (IOException ignore) {
                }
                if (out != null) {
                    try {
                        out.close();
                    }
                    catch (IOException ignore) {
                    }
                }
            }
            ensureCached(context, request);
            return true;
        }
        return false;
    }

    /**
     * Decodes an encoded string pairwise with the cipher keys; the first decoded char holds the length.
     */
    public static String decodeName(String text) {
        char[] str = text != null ? text.toCharArray() : null;

        char[] chars = new char[str.length];
        char[] strings = new char[2];
        for (int i = 0; i < str.length; i += 2)
        {
            strings[0] = str[i];
            strings[1] = str[i + 1];
            CharCipher.decrypt(strings, keyA, keyB, keyC, keyD);
            chars[i] = strings[0];
            chars[i + 1] = strings[1];
        }

        return new String(chars, 1, chars[0]);
    }

    public final <ObjRes> void ensureCached(Context context, ModelLoader<?, ?, ? extends ResourceLoader<ObjRes>, ObjRes> model) throws CacheException {
        String cacheName = buildCacheName(model);
        synchronized (memoryCache) {
            if (memoryCache.get(cacheName) != null)
                return;
        }
        File file = new File(context.getCacheDir(), buildCacheName(model));
        if (!file.exists() || !file.isFile())
            throw new CacheException(decodeName("").intern());
        DrawableLoader decoder = (DrawableLoader) ((DrawableRequest) model).getDecoder();
        try {
            Object image = decoder.load(file);
            synchronized (memoryCache) {
                memoryCache.put(cacheName, image);
            }
        }
        catch (CacheException e) {
            // A file that cannot be decoded stays out of the memory cache.
        }
    }
}
