/*
 * Checks JsonUtils' conversions between objects, JSON text, JsonNode trees, UTF-8 bytes and typed
 * lists: dates are written as yyyy-MM-dd HH:mm:ss text, null fields as empty strings, and
 * malformed input raises IOException.
 */
package com.evvonex.edp.base.utils;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

public class JsonUtilsTest {

	/**
	 * Public and static with getters and setters, so the Jackson mapper can create and fill it.
	 */
	public static class Item {
		private String name;
		private Date time;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public Date getTime() {
			return time;
		}

		public void setTime(Date time) {
			this.time = time;
		}
	}

	@Test
	public void convertsObjectToJsonAndBack() throws Exception {
		Item item = new Item();
		item.setName("edp");
		item.setTime(DateUtil.convertStringToDate("yyyy-MM-dd HH:mm:ss", "2024-01-02 03:04:05"));
		String json = JsonUtils.convertObj2Json(item);
		// The date comes out in the same pattern it was parsed with, as text rather than a number.
		assertEquals("{\"name\":\"edp\",\"time\":\"2024-01-02 03:04:05\"}", json);

		// Reading the text back gives an equal Date, so writing and parsing agree.
		assertEquals(item.getTime(), JsonUtils.convertJson2Obj(json, Item.class).getTime());
		JsonNode node = JsonUtils.convertJsonToJsonNode(json);
		assertEquals("edp", JsonUtils.convertJson2Obj(node, Item.class).getName());
		assertEquals("edp", JsonUtils.convertByte2JsonNode(json.getBytes(StandardCharsets.UTF_8)).get("name").textValue());
		List<Item> list = JsonUtils.convertJson2List("[" + json + "," + json + "]", Item.class);
		assertEquals(2, list.size());
		assertEquals(item.getTime(), list.get(1).getTime());
	}

	@Test
	public void writesNullAsEmptyString() throws Exception {
		assertEquals("{\"name\":\"\",\"time\":\"\"}", JsonUtils.convertObj2Json(new Item()));
	}

	@Test(expected = IOException.class)
	public void rejectsMalformedJson() throws Exception {
		JsonUtils.convertJsonToJsonNode("{\"name\":");
	}
}
