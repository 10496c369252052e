// Stand-in for ESAC's absi library, which no registry serves: only the members this project calls.
package esac.archive.absi.persistence.dao.impl;

import esac.archive.absi.persistence.dao.IHibernateDAO;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Runs the generic operations and the DAOs' queries through Spring's HibernateTemplate.
 */
public abstract class AbstractHibernateDAOImpl extends HibernateDaoSupport implements IHibernateDAO {

    public abstract Class getPersistentClass();

    public void save(Object object) {
        getHibernateTemplate().save(object);
    }

    public void update(Object object) {
        getHibernateTemplate().update(object);
    }

    public void delete(Object object) {
        getHibernateTemplate().delete(object);
    }

    public List findByExample(Object example) {
        return getHibernateTemplate().findByExample(example);
    }

    public List executeCriteriaQuery(DetachedCriteria criteria) {
        return getHibernateTemplate().findByCriteria(criteria);
    }

    public List executeHqlQuery(String hql) {
        return getHibernateTemplate().find(hql);
    }
}
