/*
 * Top-level paged JSON response: a list of Result objects under 'results' and the counts 'total'
 * and 'total_pages', bound with Gson's @SerializedName.
 */
package com.evroza.postermaker.data.model.unsplash;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnSplashResult {

    @SerializedName("results")
    private List<Result> mResults;
    @SerializedName("total")
    private Long mTotal;
    /**
     * This is a boxed Long, so it stays null if the response omits 'total_pages'.
     */
    @SerializedName("total_pages")
    private Long mTotalPages;

    public List<Result> getResults() {
        return mResults;
    }

    public Long getTotal() {
        return mTotal;
    }

    public Long getTotalPages() {
        return mTotalPages;
    }

    public void setResults(List<Result> mResults) {
        this.mResults = mResults;
    }

    public void setTotal(Long mTotal) {
        this.mTotal = mTotal;
    }

    public void setTotalPages(Long mTotalPages) {
        this.mTotalPages = mTotalPages;
    }

}
