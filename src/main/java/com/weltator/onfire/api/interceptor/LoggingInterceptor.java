/*
 * Logs every HTTP exchange that passes through an OkHttp chain: the outgoing URL and headers, the
 * elapsed time with the response headers, then the full body text. Each logged value goes through
 * mask() first, so credential values show as "***". Reading the body uses it up, so intercept()
 * rebuilds the response around the buffered text before returning it.
 */
package com.weltator.onfire.api.interceptor;

import com.weltator.onfire.util.Logger;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;
import okhttp3.Request;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoggingInterceptor implements Interceptor {
    /**
     * Group 1 keeps the key, an optional quote and the = or : separator, and the value is replaced
     * up to the next &, ;, comma, whitespace or quote. Example: "access_token=abc&page=2" becomes
     * "access_token=***&page=2", and "\"openid\": \"xyz\"" becomes "\"openid\": \"***\"".
     */
    private static final Pattern CREDENTIAL = Pattern.compile(
            "((?:access_token|openid|PHPSESSID|SERVERID)\"?\\s*[=:]\\s*\"?)[^&;,\\s\"]+",
            Pattern.CASE_INSENSITIVE);

    /**
     * Null is passed through unchanged, so String.format prints "null". Any other object is masked
     * through its toString() form.
     */
    private static String mask(Object value) {
        if (value == null) {
            return null;
        }
        Matcher matcher = CREDENTIAL.matcher(String.valueOf(value));
        return matcher.replaceAll("$1***");
    }
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Only the difference between the two nanoTime readings matters. Dividing by 1e6 turns
        // nanoseconds into milliseconds, so 2,500,000 ns is logged as 2.5ms.
        long t1 = System.nanoTime();
        Logger.debug(String.format("Sending request %s on %s%n%s",
                mask(request.url()), chain.connection(), mask(request.headers())));
        Response response = chain.proceed(request);
        long t2 = System.nanoTime();
        Logger.debug(String.format("Received response for %s in %.1fms%n%s",
                mask(response.request().url()), (t2 - t1) / 1e6d, mask(response.headers())));
        // string() reads the entire body into one String in memory before anything is logged.
        String result = response.body().string();
        Logger.event("pull","请求地址"+mask(request.url())+request.method());
        Logger.event("pull", "返回的数据"+mask(result));
        Logger.event("pull", "请求头"+mask(request.headers()));
        Logger.info(mask(result));
        // The body has been consumed above, so hand back a fresh one with the same content
        return response.newBuilder().body(ResponseBody.create(
                response.body().contentType(), result)).build();
    }
}
