/*
 * Builds JSON response strings for callers by wrapping data in small maps and serializing them
 * with JsonUtils, so nulls appear as empty strings, e.g. successRows(null) gives {"rows":""}.
 */
package com.evvonex.edp.base.utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelMapper
{
    public static String successWithPage(PageUI page)
            throws Exception
    {
        Map<String, Object> modelMap = new HashMap<String, Object>(2);
        modelMap.put("rows", page.getResults());
        // Produces {"rows":[...],"total":n} from the page's results and total size.
        modelMap.put("total", page.getTotalSize());
        return JsonUtils.convertObj2Json(modelMap);
    }

    public static String successRows(List data)
            throws Exception
    {
        Map<String, Object> modelMap = new HashMap<String, Object>(2);
        modelMap.put("rows", data);
        return JsonUtils.convertObj2Json(modelMap);
    }

    public static String successJson(boolean bln)
            throws Exception
    {
        Map<String, Object> modelMap = new HashMap<String, Object>(2);
        // successJson(false) gives {"success":false}; a primitive boolean picks this overload over
        // the Object one.
        modelMap.put("success", bln);
        return JsonUtils.convertObj2Json(modelMap);
    }
    
    public static String successJson(Object obj){
    	try {
			return JsonUtils.convertObj2Json(obj);
		} catch (IOException e) {
			// On a serialization error the stack trace is printed and null is returned instead of
			// throwing.
			e.printStackTrace();
		}
    	return null;
    }
    public static void main(String[] args)
            throws Exception
    {
        System.out.print(successJson(false));
    }
}
