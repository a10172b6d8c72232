/*
 * Keeps the Spring root web application context in a static field so code without injection can
 * look beans up by name; initWebApplicationManage must run, typically at web startup, before
 * getBean.
 */
package com.evvonex.edp.base.utils;

import javax.servlet.ServletContext;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Spring上下文工具类
 *
 */
public class ApplicationBeanUtils {
    /** spring web 应用程序上下文参数  */
    private static WebApplicationContext webApplicationContext = null ;

    /**
     * 通过servlet上下文初情spring 中的web应用程序上下文参数
     * @param servletContext 应用程序上下文
     */
    public static void initWebApplicationManage(ServletContext servletContext) {
        // The first non-null context sticks; if no root context exists yet the field stays null
        // and a later call tries again.
        if (webApplicationContext == null) {
        	webApplicationContext = WebApplicationContextUtils
					.getWebApplicationContext(servletContext);
        }
    }

    /**
     * 根据beanName获取配置在spring中的bean
     * @param beanName bean name
     * @return bean实例
     */
    public static Object getBean(String beanName) {
        return webApplicationContext.getBean(beanName) ;
    }
}
