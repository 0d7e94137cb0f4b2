package com.evroza.postermaker.data.model.pixabay;

import java.util.List;

/**
 * Wraps one search page. hits stays null until set, and total and totalHits are separate nullable
 * Longs.
 */
public class PixabayResult {

    @hc.c_2("hits")
    private List<Hit> mHits;
    @hc.c_2("total")
    private Long mTotal;
    @hc.c_2("totalHits")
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
