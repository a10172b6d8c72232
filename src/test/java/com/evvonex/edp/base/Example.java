/*
 * Prints the licence information LicenseManage reports for this machine, then the JSON that
 * ModelMapper.successWithPage builds for a two-row page.
 */
package com.evvonex.edp.base;

import java.util.Arrays;

import com.evvonex.edp.base.common.license.LicenseManage;
import com.evvonex.edp.base.utils.ModelMapper;
import com.evvonex.edp.base.utils.PageUI;

/**
 * README 示例：像调用方一样读取授权信息并输出分页 JSON
 */
public class Example {

	public static void main(String[] args) throws Exception {
		System.out.println(LicenseManage.getInstance().getLicenseToo().getLicense());
		PageUI page = new PageUI();
		page.setResults(Arrays.asList("first", "second"));
		// PageUI does not derive the total from the list; it is set by hand.
		page.setTotalSize(2L);
		System.out.println(ModelMapper.successWithPage(page));
	}
}
