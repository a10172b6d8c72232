/*
 * Generic Hibernate data-access base. A subclass fixes the entity type through its type argument,
 * and each query method builds HQL from that entity's class name and runs it on the session
 * factory's current session. The constructor captures the entity class once, and every other
 * method reads it; no other state is shared. Lookups return lists or the first match,
 * single-object writes call the matching Session operation, and bulk deletes run HQL statements
 * through executeUpdate. Calls need a session bound to the current context, typically inside a
 * transaction.
 */
package com.evvonex.edp.base.dao;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.hibernate.Session;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * 
 * DAO 泛型父类，用于简化Dao开发
 * 
 * @param <T>
 *            泛型
 */
public class BaseHibernateDAO<T> extends HibernateDaoSupport {
	private static Logger logger = LoggerFactory
			.getLogger(BaseHibernateDAO.class);

	/**
	 * Entity class read from the subclass's type argument; it supplies the entity name in every
	 * HQL string and in get lookups.
	 */
	protected Class<T> entityClass;

	/**
	 * 构造函数 初始化泛型实体类
	 */
	@SuppressWarnings("unchecked")
	protected BaseHibernateDAO() {
		// Reads the type argument from the direct superclass declaration, so a subclass must be
		// declared as, e.g., extends BaseHibernateDAO<User>. A subclass without a type argument
		// fails here, and the argument must be a plain class for the cast below.
		Type t = getClass().getGenericSuperclass();
		if (!(t instanceof ParameterizedType))
			throw new RuntimeException(getClass().getName() + "PO is not specified");
		this.entityClass = (Class<T>) ((ParameterizedType) t)
				.getActualTypeArguments()[0];
	}

	protected Session getCurrentSession() {
		logger.debug("{} get current session", this.entityClass.getName());
		// getCurrentSession works only when the session factory's current-session context has a
		// session bound, such as within a transaction; otherwise Hibernate throws.
		return this.getHibernateTemplate().getSessionFactory()
				.getCurrentSession();
	}

	public Serializable save(T entity) {
		logger.debug("save {}", this.entityClass.getName());
		// Returns the identifier Hibernate assigns or reads for the new entity.
		return getCurrentSession().save(entity);
	}

	@SuppressWarnings("unchecked")
	public List<T> findAll() {
		logger.debug("find all {}", this.entityClass.getName());
		StringBuffer hql = new StringBuffer();
		hql.append("from ");
		hql.append(this.entityClass.getName());
		return getCurrentSession().createQuery(hql.toString()).list();
	}

	@SuppressWarnings("unchecked")
	public T findById(String id) {
		// get returns null when no row has this id; the id type must match the entity's mapped
		// identifier type.
		return (T) getCurrentSession().get(entityClass.getName(), id);

	}

	@SuppressWarnings("unchecked")
	public T findById(int id) {
		// The int is boxed to Integer, so this overload suits entities mapped with an Integer id.
		return (T) getCurrentSession().get(entityClass.getName(), id);
	}

	@SuppressWarnings("unchecked")
	public List<T> findByProperty(String propertyName, Object value) {
		StringBuffer hql = new StringBuffer();
		hql.append("from ");
		hql.append(this.entityClass.getName());
		hql.append(" where ");
		hql.append(propertyName);
		// The property name doubles as the named parameter, e.g. propertyName code gives from X
		// where code= :code, with the value bound rather than inlined.
		hql.append("= :");
		hql.append(propertyName);
		return getCurrentSession().createQuery(hql.toString())
				.setParameter(propertyName, value).list();
	}

	public T getByProperty(String propertyName, Object value) {
		List<T> list = findByProperty(propertyName, value);
		// Returns the first element in whatever order the query yields, or null when nothing
		// matches.
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	public void save(List<T> list) {
		if (list != null && list.size() > 0) {
			// One session serves the whole list; a null or empty list does nothing.
			Session session = getCurrentSession();
			for (T entity : list) {
				session.save(entity);
			}
		}
	}

	public void update(T entity) {
		logger.debug("update {}", this.entityClass.getName());
		getCurrentSession().update(entity);
	}

	public void saveOrUpdate(List<T> list) {
		if (list != null && list.size() > 0) {
			Session session = getCurrentSession();
			for (T entity : list) {
				session.saveOrUpdate(entity);
			}
		}
	}

	public void saveOrUpdate(T entity) {
		logger.debug("save or update {}", this.entityClass.getName());
		getCurrentSession().saveOrUpdate(entity);
	}

	@SuppressWarnings("rawtypes")
	private Query createQuery(Map<String, Object> map) {
		StringBuffer hql = new StringBuffer();
		hql.append("from ");
		hql.append(this.entityClass.getName());
		hql.append(" where 1=1");
		for (String key : map.keySet()) {
			hql.append(" and ").append(key).append("=:").append(key);
		}
		Query q = getCurrentSession().createQuery(hql.toString());
		for (String key : map.keySet()) {
			q.setParameter(key, map.get(key));
		}
		return q;
	}

	public Long findTotalCount() {
		logger.debug("find {} total count", this.entityClass.getName());
		// count(*) in HQL returns a Long, hence the cast.
		return (Long) getCurrentSession()
				.createQuery("select count(*) from " + this.entityClass.getName())
				.uniqueResult();
	}

	public void delete(T entity) {
		logger.debug("delete {}", this.entityClass.getName());
		getCurrentSession().delete(entity);
	}

	public void deleteByProperty(String propertyName, Object value) {
		StringBuffer hql = new StringBuffer();
		hql.append("delete from ");
		hql.append(this.entityClass.getName());
		hql.append(" where ");
		hql.append(propertyName);
		hql.append("= :");
		hql.append(propertyName);
		logger.debug("delete property ({}) value ({})",
				new Object[] { propertyName, value,
						this.entityClass.getName() });
		// The bulk HQL delete goes straight to the database, so entities already loaded in the
		// session are not removed from it; the affected row count is discarded.
		getCurrentSession().createQuery(hql.toString())
				.setParameter(propertyName, value).executeUpdate();
	}

	@SuppressWarnings("unchecked")
	public List<T> findAll(Integer start, Integer limit, String property,
			String order) {
		StringBuffer hql = new StringBuffer();
		hql.append("from ");
		hql.append(this.entityClass.getName());
		hql.append(" order by ");
		hql.append(property);
		hql.append(" ");
		hql.append(order);
		// start is a zero-based offset and limit a page size: start 20, limit 10 returns rows 21
		// to 30 in the given order. Both must be non-null for intValue.
		return getCurrentSession().createQuery(hql.toString())
				.setFirstResult(start.intValue()).setMaxResults(limit.intValue()).list();
	}

	@SuppressWarnings("unchecked")
	public List<T> findAll(String order) {
		StringBuffer hql = new StringBuffer();
		hql.append("from ");
		hql.append(this.entityClass.getName());
		hql.append(" order by ");
		// order is appended as-is, so it must be a complete ordering such as name desc.
		hql.append(order);
		return getCurrentSession().createQuery(hql.toString()).list();
	}

	@SuppressWarnings("unchecked")
	public List<T> findByProperties(Map<String, Object> map) {
		StringBuffer hql = new StringBuffer();
		hql.append("from ");
		hql.append(this.entityClass.getName());
		// where 1=1 lets every condition begin with and, and makes an empty map match all rows.
		// Example: {name: a, parent: null} yields where 1=1 and name=:name and parent is null,
		// then binds only name.
		hql.append(" where 1=1");
		// iterate over a copy of the keys, null-valued entries are removed from the map
		for (String key : new ArrayList<String>(map.keySet())) {
			if (map.get(key) == null) {
				hql.append(" and ").append(key).append(" is null");
				map.remove(key);
			} else {
				hql.append(" and ").append(key).append("=:").append(key);
			}
		}
		// Only non-null entries remain in the map here, so each remaining key has a matching named
		// parameter.
		Query q = getCurrentSession().createQuery(hql.toString());
		for (String key : map.keySet()) {
			q.setParameter(key, map.get(key));
		}
		return q.list();
	}

	public T getByProperties(Map<String, Object> map) {
		// The caller's map loses its null-valued keys after this call; the first result, or null,
		// is returned.
		List<T> list = findByProperties(map);
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	public void deleteAll() {
		StringBuffer hql = new StringBuffer();
		hql.append("delete from ");
		hql.append(this.entityClass.getName());
		// Removes every row of the entity in one statement without loading the entities, so
		// session state and Hibernate cascades are not applied.
		getCurrentSession().createQuery(hql.toString()).executeUpdate();
	}
}
