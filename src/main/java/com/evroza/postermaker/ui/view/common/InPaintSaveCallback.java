/*
 * Handles the Retrofit reply to an in-paint save request, whose body is a map of strings. On
 * success, WebViewFragment.writeResponseBody runs on an IO thread, and its optional URI result is
 * handled on the main thread. The resulting subscription is stored in the fragment's
 * inPaintSaveResponseSub field. runHideLoading is called on every outcome: network failure,
 * non-success status, write error, thrown exception or finished write.
 */
package com.evroza.postermaker.ui.view.common;

import android.util.Log;

import com.google.gson.Gson;
import com.evroza.postermaker.util.AppUtil;

import java.util.Map;

import io.reactivex.rxjava3.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Single;

/**
 * The isDirect and isHD flags are fixed per request, and only the pair choose what happens with
 * the written URI.
 */
class InPaintSaveCallback implements Callback<Map<String, String>> {

    final WebViewFragment fragment;
    final boolean isDirect;
    final boolean isHD;

    InPaintSaveCallback(WebViewFragment fragment, boolean isDirect, boolean isHD) {
        this.fragment = fragment;
        this.isDirect = isDirect;
        this.isHD = isHD;
    }

    @Override
    public void onFailure(Call<Map<String, String>> call, Throwable t) {
        WebViewFragment.runHideLoading(fragment);
        AppUtil.logException(t);
    }

    @Override
    public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
        try {
            // Only a successful status starts the write; any other status just logs the HTTP
            // message.
            if (response.isSuccessful()) {
                // Writes the response body off the main thread, then handles the result on the main thread
                fragment.inPaintSaveResponseSub = Single.defer(() -> Single.just(
                        WebViewFragment.writeResponseBody(
                                fragment.getContext(),
                                response.body(),
                                isDirect && isHD)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            // An empty result does nothing further after this call.
                            WebViewFragment.runHideLoading(fragment);
                            if (result.isPresent()) {
                                String uri = result.get();
                                // For example, isDirect=true with isHD=true opens the dialog;
                                // isDirect=false with isHD=true sends "loadinpainthd"; isHD=false
                                // sends "loadinpaint" whatever isDirect is.
                                if (isDirect && isHD) {
                                    SaveSuccessDialog.showDialog(fragment.getChildFragmentManager(), uri, 0, 0);
                                } else {
                                    // Gson turns the URI into a quoted, escaped JSON string
                                    // literal before it is handed to the handler.
                                    fragment.callResponseHandler(isHD ? "loadinpainthd" : "loadinpaint", new Gson().toJson(uri));
                                }
                            }
                        }, err -> {
                            WebViewFragment.runHideLoading(fragment);
                            AppUtil.logException(err);
                        });
            } else {
                WebViewFragment.runHideLoading(fragment);
                Log.e("WebViewFragment", "onResponse: " + response.message());
            }
        } catch (Exception e) {
            WebViewFragment.runHideLoading(fragment);
            AppUtil.logException(e);
        }
    }
}
