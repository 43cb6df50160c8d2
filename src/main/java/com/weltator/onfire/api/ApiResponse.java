/*
 * Sorts a Retrofit response into success or failure and keeps the body, the raw response and an
 * error message. A response counts as successful only when HTTP succeeded, the body is non-null
 * and, for a BaseResponse2 body, status.code is 0. The no-argument constructor stands for a
 * network failure with no data, and the retry and token checks read the status code of an
 * unsuccessful BaseResponse2 body.
 */
package com.weltator.onfire.api;

import android.text.TextUtils;

import java.io.IOException;

import com.weltator.onfire.model.BaseResponse2;
import com.weltator.onfire.util.Logger;

import retrofit2.Call;
import retrofit2.Response;

/**
 * API Response 处理类
 */
public class ApiResponse<T> {

    private final T data;

    private Response<T> rawResponse;

    // response is successful or not
    private final boolean successful;
    private String errorMessage = null;

    public ApiResponse() {
        successful = false;
        data = null;
    }

    public ApiResponse(Call<T> call, Response<T> response) {
        rawResponse = response;
        data = response.body();

        // response is successfully and parse result is successfully
        boolean success = false;

        // For a non-2xx response, the message is the whole error body text; a BaseResponse2 with a
        // nonzero code takes status.message instead.
        if (response.isSuccessful() && data != null) {
            if (data instanceof BaseResponse2) {
                BaseResponse2 baseResponse = (BaseResponse2) data;

                try {
                    if (baseResponse.status.code == 0) {
                        success = true;
                    } else {
                        errorMessage = baseResponse.status.message;
                    }
                } catch (Exception e) {
                    // If reading status fails, the exception is logged and the response stays
                    // unsuccessful.
                    Logger.logException(e);
                }
            } else {
                success = true;
            }
        } else {
            try {
                if (response.errorBody() != null) {
                    errorMessage = response.errorBody().string();
                }
            } catch (IOException e) {
                Logger.logException(e);
            }
        }

        successful = success;
    }

    public boolean isSuccessful() {
        return successful;
    }


    public Response<T> getRawResponse() {
        return rawResponse;
    }

    public T getData() {
        return data;
    }

    public boolean isRetryable() {
        boolean retryable = false;

        // Only codes 1 and 2 are retryable; a successful response, or one without a BaseResponse2
        // body, never is.
        if (!successful && data != null && data instanceof BaseResponse2) {
            int errorCode = ((BaseResponse2) data).status.code;
            retryable = (errorCode == 1 || errorCode == 2);
        }

        return retryable;
    }

    public boolean isTokenExpired() {
        boolean expired = false;

        if (!successful && data != null && data instanceof BaseResponse2) {
            int errorCode = ((BaseResponse2) data).status.code;
            expired = (errorCode == 32);
        }

        return expired;
    }

    public String getErrorMessage() {
        // Falls back to a fixed user-facing text when no message was captured, for example after
        // onFailure.
        return !TextUtils.isEmpty(errorMessage) ? errorMessage : "网络还是弱弱的，还是过会再试一下";
    }

}
