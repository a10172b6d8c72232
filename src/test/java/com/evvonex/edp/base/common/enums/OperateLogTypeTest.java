/*
 * Checks OperateLogType's code-to-name lookup and the message template with ${name!default}
 * placeholders that each type carries.
 */
package com.evvonex.edp.base.common.enums;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OperateLogTypeTest {

	@Test
	public void namesKnownCodesAndEmptyForOthers() {
		assertEquals("用户登录", OperateLogType.getName(8));
		// A code with no type, 5, and null both give an empty string rather than an exception.
		assertEquals("", OperateLogType.getName(5));
		assertEquals("", OperateLogType.getName(null));
	}

	@Test
	public void templateFollowsTypeCode() {
		assertEquals("用户[${userName}]${type!'未知操作'}${result!''}！", OperateLogType.LOGINOUT.getTemplate());
		assertEquals("${type!'未知操作'} ${userName!''} ${moduleName!'未知'}[${result!''}]", OperateLogType.USBTAG.getTemplate());
		assertEquals("${type!'未知操作'}${moduleName!'未知'}[${result!''}]", OperateLogType.POLICY.getTemplate());
	}
}
