package com.evroza.postermaker.data.model.unsplash;

import java.util.List;

/**
 * One search page. total and totalPages are separate nullable Longs, and results stays null until
 * set. Check before iterating or unboxing.
 */
public class UnSplashResult {

    @hc.c_2("results")
    private List<Result> mResults;
    @hc.c_2("total")
    private Long mTotal;
    @hc.c_2("total_pages")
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
