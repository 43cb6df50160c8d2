/*
 * Adapts Retrofit callbacks so subclasses get one ApiResponse: a delivered response is wrapped
 * with its call, and a network or parsing failure becomes an empty, unsuccessful ApiResponse.
 */
package com.weltator.onfire.api;

import com.weltator.onfire.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 转换 retrofit 的 Response 为 ApiResponse 类
 */

public abstract class ApiCallback<T> implements Callback<T> {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            handleResponse(new ApiResponse<>(call, response));
        } catch (Exception e) {
            // Exceptions from wrapping or from handleResponse are logged here, so the subclass is
            // not called a second time.
            Logger.logException(e);
            Logger.event("pull", "请求错误" + e.toString());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable th) {
        Logger.event("pull", "解析数据出错" + th.toString());
        th.printStackTrace();
        handleResponse(new ApiResponse<T>());
    }

    public abstract void handleResponse(ApiResponse<T> response);
}
