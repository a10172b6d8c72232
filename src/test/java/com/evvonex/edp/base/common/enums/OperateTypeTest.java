/*
 * Checks that OperateType names codes 1 and 19 and gives an empty string for 20 and for null.
 */
package com.evvonex.edp.base.common.enums;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OperateTypeTest {

	@Test
	public void namesKnownCodesAndEmptyForOthers() {
		assertEquals("新增", OperateType.getName(1));
		assertEquals("还原", OperateType.getName(19));
		assertEquals("", OperateType.getName(20));
		assertEquals("", OperateType.getName(null));
	}
}
