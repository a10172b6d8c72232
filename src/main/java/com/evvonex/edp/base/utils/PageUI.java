/*
 * One page of query results plus the total record count, which ModelMapper.successWithPage writes
 * as rows and total.
 */
package com.evvonex.edp.base.utils;

import java.util.List;

/**
 * 分页数据：当前页的记录和记录总数
 */
public class PageUI {

	private List<?> results;// 当前页记录
	private Long totalSize;// 记录总数

	public List<?> getResults() {
		return results;
	}

	public void setResults(List<?> results) {
		this.results = results;
	}

	public Long getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(Long totalSize) {
		this.totalSize = totalSize;
	}
}
