/*
 * Keeps HTTP cookies in memory, grouped by a normalised URI, and mirrors each one into
 * SharedPreferences under the key uri|cookieName so they survive restarts. The constructor loads
 * every stored entry back into the map. add replaces and persists a cookie. Lookups collect the
 * cookies whose stored host and path match the request and drop expired ones from both memory and
 * storage. The public methods are synchronized on the store.
 */
package com.weltator.onfire.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 以 SharedPreferences 持久化的 CookieStore
 */
public class PersistentCookieStore implements CookieStore {
    private static final String LOG_TAG = PersistentCookieStore.class.getSimpleName();
    /**
     * HttpCookie equality uses name, domain and path, so each set holds one cookie for each such
     * combination.
     */
    private Map<URI, Set<HttpCookie>> cookies;
    private SharedPreferences preferences;

    public PersistentCookieStore(Context context) {
        this.preferences = context.getSharedPreferences("cookieStore", Context.MODE_PRIVATE);
        loadCookies();
    }

    private void loadCookies() {
        this.cookies = new HashMap<>();

        Map<String, ?> allKVs = this.preferences.getAll();
        Iterator<?> it = allKVs.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();

            // key 格式: uri|cookieName
            String[] uriAndCookie = ((String) entry.getKey()).split("\\|", 2);
            try {
                URI uri = new URI(uriAndCookie[0]);
                String encodedCookie = (String) entry.getValue();

                CookieSerializer cs = new CookieSerializer();

                HttpCookie cookie = cs.decode(encodedCookie);

                Set<HttpCookie> targetCookies = this.cookies.get(uri);
                if (targetCookies == null) {
                    targetCookies = new HashSet<>();
                    this.cookies.put(uri, targetCookies);
                }

                targetCookies.add(cookie);
            } catch (URISyntaxException e) {
                // Entries whose key does not parse as a URI are skipped with a warning and stay in
                // the preferences.
                Log.w(LOG_TAG, e);
            }
        }
    }

    public synchronized void add(URI uri, HttpCookie cookie) {
        uri = normalizeUri(uri, cookie);

        Set<HttpCookie> targetCookies = this.cookies.get(uri);
        if (targetCookies == null) {
            targetCookies = new HashSet<>();
            this.cookies.put(uri, targetCookies);
        }

        // Removing first lets the new cookie replace an equal one, since HashSet.add keeps the
        // element already present.
        targetCookies.remove(cookie);
        targetCookies.add(cookie);

        saveCookie(uri, cookie);
    }

    private static URI normalizeUri(URI uri, HttpCookie cookie) {
        String cookieDomain = cookie.getDomain();
        if (cookieDomain != null) {
            String domain = cookieDomain;
            if (domain.charAt(0) == '.') {
                domain = domain.substring(1);
            }

            try {
                uri = new URI(uri.getScheme() == null ? "http" : uri.getScheme(), domain, cookie.getPath() == null ? "/" : cookie.getPath(), null);
            } catch (URISyntaxException e) {
                Log.w(LOG_TAG, e);
            }
        }
        return uri;
    }

    private void saveCookie(URI uri, HttpCookie cookie) {
        SharedPreferences.Editor editor = this.preferences.edit();

        CookieSerializer cs = new CookieSerializer();
        String encodedCookie = cs.encode(cookie);

        // Saving under the same key overwrites the earlier value for that URI and name.
        editor.putString(uri.toString() + "|" + cookie.getName(), encodedCookie);
        editor.apply();
    }

    public synchronized List<HttpCookie> get(URI uri) {
        return findCookies(uri);
    }

    public synchronized List<HttpCookie> getCookies() {
        List<HttpCookie> ret = new ArrayList<>();
        // Each stored URI is looked up through findCookies, so a cookie that also matches other
        // stored URIs can appear more than once, and expired cookies are pruned along the way.
        for (URI uri : this.cookies.keySet()) {
            ret.addAll(findCookies(uri));
        }

        return ret;
    }

    private List<HttpCookie> findCookies(URI uri) {
        Set<HttpCookie> targetCookies = new HashSet<>();

        for (URI storedUri : this.cookies.keySet()) {
            if ((domainMatches(storedUri.getHost(), uri.getHost())) && (pathMatches(storedUri.getPath(), uri.getPath()))) {
                targetCookies.addAll(this.cookies.get(storedUri));
            }

        }

        List<HttpCookie> cookiesToRemove = null;
        if (targetCookies != null) {
            cookiesToRemove = new ArrayList<>();
            Iterator<HttpCookie> iterator = targetCookies.iterator();
            while (iterator.hasNext()) {
                HttpCookie cookie = iterator.next();
                if (cookie.hasExpired()) {
                    cookiesToRemove.add(cookie);
                    iterator.remove();
                }
            }

            // When an expired cookie was found, the matching stored sets are scanned again so
            // expired entries leave both the map and the preferences.
            if (!cookiesToRemove.isEmpty()) {
                for (Map.Entry<URI, Set<HttpCookie>> entry : this.cookies.entrySet()) {
                    URI storedUri = entry.getKey();
                    if (!(domainMatches(storedUri.getHost(), uri.getHost()) && pathMatches(storedUri.getPath(), uri.getPath()))) {
                        continue;
                    }
                    List<HttpCookie> expired = new ArrayList<>();
                    Iterator<HttpCookie> storedIterator = entry.getValue().iterator();
                    while (storedIterator.hasNext()) {
                        HttpCookie storedCookie = storedIterator.next();
                        if (storedCookie.hasExpired()) {
                            expired.add(storedCookie);
                            storedIterator.remove();
                        }
                    }
                    if (!expired.isEmpty()) {
                        removeExpired(storedUri, expired);
                    }
                }
            }
        }

        return new ArrayList<>(targetCookies);
    }

    private boolean domainMatches(String domain, String host) {
        return (host.equals(domain)) || (host.endsWith("." + domain));
    }

    private boolean pathMatches(String cookiePath, String requestPath) {
        // The request path must equal the cookie path, or start with it where the cookie path ends
        // in / or the next request character is /; so cookie path /a matches /a/b but not /ab.
        return (requestPath.equals(cookiePath))
                || ((requestPath.startsWith(cookiePath)) && (cookiePath.charAt(cookiePath.length() - 1) == '/'))
                || ((requestPath.startsWith(cookiePath)) && (requestPath.substring(cookiePath
                .length())
                .charAt(0) == '/'));
    }

    private void removeExpired(URI uri, List<HttpCookie> cookiesToRemove) {
        SharedPreferences.Editor editor = this.preferences.edit();
        for (HttpCookie cookie : cookiesToRemove) {
            editor.remove(uri.toString() + "|" + cookie.getName());
        }
        editor.apply();
    }

    public synchronized List<URI> getURIs() {
        return new ArrayList<>(this.cookies.keySet());
    }

    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        // The given URI is used as is, without normalising, so the cookie is found only under the
        // key it was stored with.
        Set<HttpCookie> targetCookies = this.cookies.get(uri);

        boolean cookieRemoved = false;

        if (targetCookies != null) {
            cookieRemoved = targetCookies.remove(cookie);
        }

        if (cookieRemoved) {
            deleteCookie(uri, cookie);
        }

        return cookieRemoved;
    }

    private void deleteCookie(URI uri, HttpCookie cookie) {
        SharedPreferences.Editor editor = this.preferences.edit();

        editor.remove(uri.toString() + "|" + cookie.getName());
        editor.apply();
    }

    public synchronized boolean removeAll() {
        // Empties the map and the whole cookieStore preferences file, and always reports true.
        this.cookies.clear();
        clearStore();
        return true;
    }

    private void clearStore() {
        SharedPreferences.Editor editor = this.preferences.edit();

        editor.clear();
        editor.apply();
    }
}
