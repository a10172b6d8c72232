/*
 * JPA entity for the DAO tests: an id generated on save and two nullable string columns, name and
 * kind.
 */
package com.evvonex.edp.base.dao;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/**
 * 测试用实体
 */
@Entity
public class Item {

	@Id
	@GeneratedValue
	private Integer id;
	private String name;
	private String kind;

	/**
	 * Hibernate needs this no-argument constructor to create instances when loading rows.
	 */
	public Item() {
	}

	public Item(String name, String kind) {
		this.name = name;
		this.kind = kind;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}
}
