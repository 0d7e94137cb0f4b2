/*
 * Top-level JSON response that holds the list of Hit items under 'hits' plus two counts, 'total'
 * and 'totalHits', all bound through Gson's @SerializedName.
 */
package com.evroza.postermaker.data.model.pixabay;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PixabayResult {

    /**
     * This is null, not an empty list, when the response has no 'hits' key.
     */
    @SerializedName("hits")
    private List<Hit> mHits;
    @SerializedName("total")
    private Long mTotal;
    @SerializedName("totalHits")
    private Long mTotalHits;

    public List<Hit> getHits() {
        return mHits;
    }

    public Long getTotal() {
        return mTotal;
    }

    public Long getTotalHits() {
        return mTotalHits;
    }

    public void setHits(List<Hit> mHits) {
        this.mHits = mHits;
    }

    public void setTotal(Long mTotal) {
        this.mTotal = mTotal;
    }

    public void setTotalHits(Long mTotalHits) {
        this.mTotalHits = mTotalHits;
    }

}
