/*
 * Checks the JSON ModelMapper builds: a page gives rows and total, a list gives rows, a boolean
 * gives success, and a list passed as Object is written as it is; main prints a failure.
 */
package com.evvonex.edp.base.utils;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

public class ModelMapperTest {

	@Test
	public void writesPageRowsAndSuccess() throws Exception {
		PageUI page = new PageUI();
		page.setResults(Arrays.asList("a", "b"));
		page.setTotalSize(5L);
		JsonNode node = JsonUtils.convertJsonToJsonNode(ModelMapper.successWithPage(page));
		assertEquals("[\"a\",\"b\"]", node.get("rows").toString());
		assertEquals(5, node.get("total").asLong());
		assertEquals(2, node.size());
		assertEquals("{\"rows\":[\"a\"]}", ModelMapper.successRows(Collections.singletonList("a")));
		assertEquals("{\"success\":true}", ModelMapper.successJson(true));
		assertEquals("[1,2]", ModelMapper.successJson((Object) Arrays.asList(1, 2)));
	}

	@Test
	public void mainPrintsFailure() throws Exception {
		// System.out is swapped for a UTF-8 buffer and restored in finally, so later tests never
		// print into it.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			ModelMapper.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// The exact match shows main prints without a trailing newline.
		assertEquals("{\"success\":false}", buffer.toString("UTF-8"));
	}
}
