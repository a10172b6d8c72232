/*
 * Checks that ApplicationBeanUtils, once initialised from a servlet context, returns beans by name
 * from the root web application context held there.
 */
package com.evvonex.edp.base.utils;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.GenericWebApplicationContext;

public class ApplicationBeanUtilsTest {

	@Test
	public void findsBeanOfRootContext() {
		MockServletContext servletContext = new MockServletContext();
		GenericWebApplicationContext context = new GenericWebApplicationContext(servletContext);
		Object bean = new Object();
		context.getBeanFactory().registerSingleton("mailService", bean);
		context.refresh();
		// Registered under the root attribute before initialisation, where a web application's
		// context loader would put it.
		servletContext.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, context);

		ApplicationBeanUtils.initWebApplicationManage(servletContext);
		assertSame(bean, ApplicationBeanUtils.getBean("mailService"));
	}
}
