/*
 * Runs BaseHibernateDAO against an in-memory H2 database through a Hibernate 3 session factory set
 * up by hand with Spring, its schema created from Item. Every DAO call runs inside a
 * TransactionTemplate, which binds a session and transaction for it. Before each test the table
 * holds exactly three items: b and c of kind disk, and a with no kind.
 */
package com.evvonex.edp.base.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.hibernate.SessionFactory;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.orm.hibernate3.annotation.AnnotationSessionFactoryBean;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

public class BaseHibernateDAOTest {

	/**
	 * Fixes the type argument to Item; the last test shows a subclass without one fails at
	 * construction.
	 */
	static class ItemDao extends BaseHibernateDAO<Item> {
	}

	private static ItemDao dao;
	private static TransactionTemplate tx;

	@BeforeClass
	public static void startApplication() throws Exception {
		AnnotationSessionFactoryBean factory = new AnnotationSessionFactoryBean();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive when its last connection closes, so
		// rows survive between transactions.
		factory.setDataSource(new DriverManagerDataSource("jdbc:h2:mem:edp;DB_CLOSE_DELAY=-1", "sa", ""));
		factory.setAnnotatedClasses(Item.class);
		Properties properties = new Properties();
		properties.setProperty("hibernate.dialect", "org.hibernate.dialect.H2Dialect");
		// create builds the table from Item's mapping when the factory starts, dropping any
		// existing one.
		properties.setProperty("hibernate.hbm2ddl.auto", "create");
		factory.setHibernateProperties(properties);
		factory.afterPropertiesSet();
		SessionFactory sessionFactory = factory.getObject();
		dao = new ItemDao();
		dao.setSessionFactory(sessionFactory);
		tx = new TransactionTemplate(new HibernateTransactionManager(sessionFactory));
	}

	private static <T> T inTransaction(TransactionCallback<T> callback) {
		return tx.execute(callback);
	}

	@Before
	public void storeItems() {
		inTransaction(status -> {
			// Emptying first makes each test start from the same three rows, whatever earlier
			// tests stored.
			dao.deleteAll();
			dao.save(Arrays.asList(new Item("b", "disk"), new Item("a", null), new Item("c", "disk")));
			return null;
		});
	}

	@Test
	public void storesEntities() {
		final Item item = new Item("d", "usb");
		Serializable id = inTransaction(status -> dao.save(item));
		// save returns the generated id, which Hibernate also writes into the entity.
		assertEquals(item.getId(), id);
		item.setName("e");
		inTransaction(status -> {
			dao.update(item);
			return null;
		});
		assertEquals("e", inTransaction(status -> dao.findById(item.getId().intValue())).getName());
		final Item other = new Item("f", "usb");
		inTransaction(status -> {
			dao.saveOrUpdate(other);
			// The stored item is updated and g inserted, so usb now covers e, f and g: a count of
			// 3.
			dao.saveOrUpdate(Arrays.asList(item, new Item("g", "usb")));
			return null;
		});
		assertEquals(3, inTransaction(status -> dao.findByProperty("kind", "usb")).size());
	}

	@Test
	public void findsEntities() {
		assertEquals(3, inTransaction(status -> dao.findAll()).size());
		Item a = inTransaction(status -> dao.getByProperty("name", "a"));
		assertEquals("a", inTransaction(status -> dao.findById(a.getId().intValue())).getName());
		assertEquals(2, inTransaction(status -> dao.findByProperty("kind", "disk")).size());
		assertNull(inTransaction(status -> dao.getByProperty("name", "z")));

		final Map<String, Object> noKind = new HashMap<String, Object>();
		// A null value matches rows whose column is null: only a has no kind.
		noKind.put("kind", null);
		List<Item> found = inTransaction(status -> dao.findByProperties(noKind));
		assertEquals(1, found.size());
		assertEquals("a", found.get(0).getName());
		final Map<String, Object> properties = new HashMap<String, Object>();
		properties.put("kind", "disk");
		properties.put("name", "c");
		assertEquals("c", inTransaction(status -> dao.getByProperties(properties)).getName());
		properties.put("name", "a");
		// Every property must match: kind disk with name a finds no row, giving null.
		assertNull(inTransaction(status -> dao.getByProperties(properties)));
	}

	@Test
	public void pagesSortsAndCounts() {
		// Arguments 1 and 1 with name descending (c, b, a) return only b, the second row.
		List<Item> page = inTransaction(status -> dao.findAll(1, 1, "name", "desc"));
		assertEquals(1, page.size());
		assertEquals("b", page.get(0).getName());
		List<Item> sorted = inTransaction(status -> dao.findAll("name"));
		assertEquals("a", sorted.get(0).getName());
		assertEquals("c", sorted.get(2).getName());
		assertEquals(Long.valueOf(3), inTransaction(status -> dao.findTotalCount()));
	}

	@Test
	public void deletesEntities() {
		inTransaction(status -> {
			// delete takes a loaded entity and deleteByProperty a column value; of three items
			// only c remains.
			dao.delete(dao.getByProperty("name", "a"));
			dao.deleteByProperty("name", "b");
			return null;
		});
		assertEquals(Long.valueOf(1), inTransaction(status -> dao.findTotalCount()));
		inTransaction(status -> {
			dao.deleteAll();
			return null;
		});
		assertEquals(0, inTransaction(status -> dao.findAll()).size());
	}

	@SuppressWarnings("rawtypes")
	@Test(expected = RuntimeException.class)
	public void subclassWithoutEntityTypeThrows() {
		// A raw anonymous subclass names no entity type, so construction must throw.
		new BaseHibernateDAO() {
		};
	}
}
